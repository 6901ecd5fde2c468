package com.appspot.steadfast_baton_708.recyclableEnBeanEndpoint;

import com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer;

/**
 * RecyclableEnBeanEndpoint request initializer, taken by {@link RecyclableEnBeanEndpoint.Builder}.
 */
public class RecyclableEnBeanEndpointRequestInitializer extends CommonGoogleJsonClientRequestInitializer {
}
