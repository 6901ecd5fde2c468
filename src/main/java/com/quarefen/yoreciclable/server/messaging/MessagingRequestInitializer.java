package com.quarefen.yoreciclable.server.messaging;

import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

/**
 * Messaging request initializer, taken by {@link Messaging.Builder}.
 */
public class MessagingRequestInitializer extends CommonGoogleJsonClientRequestInitializer {
}
