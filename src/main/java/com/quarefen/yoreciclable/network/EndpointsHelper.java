/*
 * Creates clients for the app's backend APIs. Each getter makes a fresh transport and JSON
 * factory, passes no request initializer, replaces the builder's default root URL with getRootUrl,
 * and builds. Nothing is cached, so each call yields an independent client.
 */
package com.quarefen.yoreciclable.network;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.quarefen.yoreciclable.server.materialBeanEnglishApi.MaterialBeanEnglishApi;
import com.quarefen.yoreciclable.server.materialBeanEspanishApi.MaterialBeanEspanishApi;
import com.quarefen.yoreciclable.server.materialBeanLanguagesApi.MaterialBeanLanguagesApi;
import com.quarefen.yoreciclable.server.materialDeleteableBeanApi.MaterialDeleteableBeanApi;
import com.quarefen.yoreciclable.server.materialPlacesSpanishBeanApi.MaterialPlacesSpanishBeanApi;
import com.quarefen.yoreciclable.server.registration.Registration;
import com.quarefen.yoreciclable.utils.Utility;

/**
 * Builds the backend clients. Every getter builds a new client against the root URL, which is
 * Utility.DEFAULT_URL unless the system property ROOT_URL_PROPERTY names another one.
 */
public class EndpointsHelper {

    /**
     * System property holding the root URL of the backend, e.g. "http://127.0.0.1:8080/_ah/api/".
     */
    public static final String ROOT_URL_PROPERTY = "yoreciclable.endpoints.root";

    /**
     * Read on every call, so setting the property affects clients built afterwards. Clients built
     * earlier keep their URL.
     */
    private static String getRootUrl() {
        return System.getProperty(ROOT_URL_PROPERTY, Utility.DEFAULT_URL);
    }

    public static MaterialBeanEnglishApi getEnEndpoint() {
        // Its getAll and getAllByDate answer with MaterialResponse; getAllByDate sends its date as
        // a query parameter.
        return new MaterialBeanEnglishApi.Builder(AndroidHttp.newCompatibleTransport(),
                new AndroidJsonFactory(), null)
                .setRootUrl(getRootUrl())
                .build();
    }

    public static MaterialBeanEspanishApi getEsEndpoint() {
        // Same request shapes as the English client, with a spanishList in the answer.
        return new MaterialBeanEspanishApi.Builder(AndroidHttp.newCompatibleTransport(),
                new AndroidJsonFactory(), null)
                .setRootUrl(getRootUrl())
                .build();
    }

    public static MaterialBeanLanguagesApi getLanguageEndpoint() {
        // Requests from this client put the language code in the path, for example
        // materials/{language}/bydate.
        return new MaterialBeanLanguagesApi.Builder(AndroidHttp.newCompatibleTransport(),
                new AndroidJsonFactory(), null)
                .setRootUrl(getRootUrl())
                .build();
    }

    public static MaterialDeleteableBeanApi getDeleteEndpoint() {
        return new MaterialDeleteableBeanApi.Builder(AndroidHttp.newCompatibleTransport(),
                new AndroidJsonFactory(), null)
                .setRootUrl(getRootUrl())
                .build();
    }

    public static MaterialPlacesSpanishBeanApi getPlaceEsEndpoint() {
        return new MaterialPlacesSpanishBeanApi.Builder(AndroidHttp.newCompatibleTransport(),
                new AndroidJsonFactory(), null)
                .setRootUrl(getRootUrl())
                .build();
    }

    public static Registration getRegistrationInstance() {
        // setRootUrl runs before build in every getter here, so each Builder's default root URL is
        // not used by these clients.
        return new Registration.Builder(AndroidHttp.newCompatibleTransport(),
                new AndroidJsonFactory(), null)
                .setRootUrl(getRootUrl())
                .build();
    }
}
