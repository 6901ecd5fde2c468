package com.quarefen.yoreciclable;

import com.quarefen.yoreciclable.backend.EndpointsServer;
import com.quarefen.yoreciclable.network.EndpointsHelper;

import org.junit.rules.ExternalResource;

/**
 * Runs the backend stand-in on a free port for one test and points the app's clients at it.
 */
public class BackendRule extends ExternalResource {

    public EndpointsServer server;

    @Override
    protected void before() throws Throwable {
        server = new EndpointsServer(0);
        server.start();
        System.setProperty(EndpointsHelper.ROOT_URL_PROPERTY, server.rootUrl());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(EndpointsHelper.ROOT_URL_PROPERTY);
    }
}
