package com.quarefen.yoreciclable.server.registration;

import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;

import java.io.IOException;

/**
 * Service definition for Registration (v1).
 */
public class Registration extends AbstractGoogleJsonClient {

    static {
        // Class loading fails with IllegalStateException unless google-api-client has major
        // version 1 and minor version of at least 15. The message reports the version actually
        // found.
        com.google.api.client.util.Preconditions.checkState(com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION.intValue() == 1 && com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION.intValue() >= 15, new StringBuilder().append("You are currently running with version %s of google-api-client. You need at least version 1.15 of google-api-client to run version ").append("1.20.0 of the registration library.").toString(), new Object[]{
                com.google.api.client.googleapis.GoogleUtils.VERSION
        });
    }

    /**
     * The default encoded root URL of the service.
     */
    public static final String DEFAULT_ROOT_URL = "https://registration-service.example/_ah/api/";

    /**
     * The default encoded service path of the service.
     */
    public static final String DEFAULT_SERVICE_PATH = "registration/v1/registerDevice/";

    /**
     * The default encoded base URL of the service.
     */
    public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

    /**
     * Constructor.
     * <p>
     * Use {@link Builder} if you need to specify any of the optional parameters.
     * </p>
     *
     * @param transport              HTTP transport
     * @param jsonFactory            JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Registration(HttpTransport transport, JsonFactory jsonFactory,
                        HttpRequestInitializer httpRequestInitializer) {
        // This goes through Builder so the default root URL and service path are set the same way
        // as for a built client.
        this(new Builder(transport, jsonFactory, httpRequestInitializer));
    }

    /**
     * @param builder builder
     */
    Registration(Builder builder) {
        super(builder);
    }

    /**
     * This only forwards to the base class. Every request made by this client runs through here
     * before it is returned.
     */
    @Override
    protected void initialize(
            AbstractGoogleClientRequest<?> httpClientRequest) throws IOException {
        super.initialize(httpClientRequest);
    }

    /**
     * Create a request for the method "registration.register".
     * <p/>
     * After setting any optional parameters, call the {@link Register#execute()} method to invoke
     * the remote operation.
     *
     * @param regId    Registration ID of the device
     * @param language Language used by the device
     * @return the request
     */
    public Register register(String regId,
                             String language) throws IOException {
        // Register's constructor only checks and stores the arguments. The client-level setup
        // happens in initialize.
        Register result = new Register(regId, language);
        // This must run before the request is returned, or the initializer set on the Builder is
        // never applied to it.
        initialize(result);
        return result;
    }

    /**
     * Builder for {@link Registration}.
     * <p/>
     * <p>
     * Implementation is not thread-safe.
     * </p>
     */
    public static final class Builder extends AbstractGoogleJsonClient.Builder {

        /**
         * Returns an instance of a new builder.
         *
         * @param transport              HTTP transport
         * @param jsonFactory            JSON factory
         * @param httpRequestInitializer HTTP request initializer or {@code null} for none
         */
        public Builder(HttpTransport transport, JsonFactory jsonFactory,
                       HttpRequestInitializer httpRequestInitializer) {
            // The last argument, false, turns off the legacy "data" wrapper, so JSON bodies are
            // sent and parsed unwrapped.
            super(
                    transport,
                    jsonFactory,
                    DEFAULT_ROOT_URL,
                    DEFAULT_SERVICE_PATH,
                    httpRequestInitializer,
                    false);
        }

        /**
         * Builds a new instance of {@link Registration}.
         */
        @Override
        public Registration build() {
            return new Registration(this);
        }

        /**
         * These overrides narrow the return type so chained calls stay on this Builder. The cast
         * holds because the base setters return this.
         */
        @Override
        public Builder setRootUrl(String rootUrl) {
            return (Builder) super.setRootUrl(rootUrl);
        }

        @Override
        public Builder setServicePath(String servicePath) {
            return (Builder) super.setServicePath(servicePath);
        }

        @Override
        public Builder setHttpRequestInitializer(HttpRequestInitializer httpRequestInitializer) {
            return (Builder) super.setHttpRequestInitializer(httpRequestInitializer);
        }

        @Override
        public Builder setApplicationName(String applicationName) {
            return (Builder) super.setApplicationName(applicationName);
        }

        @Override
        public Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
            return (Builder) super.setSuppressPatternChecks(suppressPatternChecks);
        }

        @Override
        public Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
            return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
        }

        @Override
        public Builder setSuppressAllChecks(boolean suppressAllChecks) {
            return (Builder) super.setSuppressAllChecks(suppressAllChecks);
        }

        /**
         * Set the {@link RegistrationRequestInitializer}.
         */
        public Builder setRegistrationRequestInitializer(
                RegistrationRequestInitializer registrationRequestInitializer) {
            // This fills the same slot as setGoogleClientRequestInitializer, so whichever setter
            // is called last wins.
            return (Builder) super.setGoogleClientRequestInitializer(registrationRequestInitializer);
        }

        @Override
        public Builder setGoogleClientRequestInitializer(
                GoogleClientRequestInitializer googleClientRequestInitializer) {
            return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
        }
    }

    /**
     * Request that registers a device. After setting any optional parameters, call the
     * {@link Register#execute()} method to invoke the remote operation.
     */
    public class Register extends RegistrationRequest<Void> {

        private static final String REST_PATH = "{regId}/{language}";

        /**
         * Create a request for the method "registration.register".
         *
         * @param regId    Registration ID of the device
         * @param language Language used by the device
         */
        protected Register(String regId, String language) {
            // This is a POST with no body. Void.class means no response content is parsed.
            super(Registration.this, "POST", REST_PATH, null, Void.class);
            // Null is rejected only here. setRegId and setLanguage store whatever they are given.
            this.regId = Preconditions.checkNotNull(regId, "Required parameter regId must be specified.");
            this.language = Preconditions.checkNotNull(language, "Required parameter language must be specified.");
        }

        /**
         * These are covariant overrides so optional parameters can be chained on Register.
         */
        @Override
        public Register setAlt(String alt) {
            return (Register) super.setAlt(alt);
        }

        @Override
        public Register setFields(String fields) {
            return (Register) super.setFields(fields);
        }

        @Override
        public Register setKey(String key) {
            return (Register) super.setKey(key);
        }

        @Override
        public Register setOauthToken(String oauthToken) {
            return (Register) super.setOauthToken(oauthToken);
        }

        @Override
        public Register setPrettyPrint(Boolean prettyPrint) {
            return (Register) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public Register setQuotaUser(String quotaUser) {
            return (Register) super.setQuotaUser(quotaUser);
        }

        @Override
        public Register setUserIp(String userIp) {
            return (Register) super.setUserIp(userIp);
        }

        /**
         * Registration ID of the device.
         */
        @Key
        private String regId;

        /**
         * Registration ID of the device.
         */
        public String getRegId() {
            return regId;
        }

        /**
         * The path is built at execute time, so a value set after construction is the one that is
         * sent.
         */
        public Register setRegId(String regId) {
            this.regId = regId;
            return this;
        }

        /**
         * Language used by the device.
         */
        @Key
        private String language;

        /**
         * Language used by the device.
         */
        public String getLanguage() {
            return language;
        }

        public Register setLanguage(String language) {
            this.language = language;
            return this;
        }

        @Override
        public Register set(String parameterName, Object value) {
            return (Register) super.set(parameterName, value);
        }
    }
}
