package com.quarefen.yoreciclable.server.registration;

import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

/**
 * Registration request initializer, taken by {@link Registration.Builder}.
 */
public class RegistrationRequestInitializer extends CommonGoogleJsonClientRequestInitializer {
}
