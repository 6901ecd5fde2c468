package com.quarefen.yoreciclable;

import com.quarefen.yoreciclable.backend.EndpointsServer;
import com.quarefen.yoreciclable.network.BusWrapper;
import com.quarefen.yoreciclable.network.EndpointsHelper;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Runs the backend stand-in on a free port for one test and points the app's clients at it. It
 * also drops what screens of earlier tests leave in process-wide state: the design library's
 * snackbar queue and the subscribers of the app's event bus.
 */
public class BackendRule extends ExternalResource {

    public EndpointsServer server;

    @Override
    protected void before() throws Throwable {
        ReflectionHelpers.setStaticField(
                Class.forName("android.support.design.widget.SnackbarManager"), "sSnackbarManager", null);
        ((Map<?, ?>) ReflectionHelpers.getField(BusWrapper.getInstance(), "handlersByType")).clear();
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
