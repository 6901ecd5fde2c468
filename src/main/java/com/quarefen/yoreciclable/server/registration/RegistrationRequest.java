package com.quarefen.yoreciclable.server.registration;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.util.Key;

/**
 * Registration request.
 *
 * @param <T> the type of the response object
 */
public abstract class RegistrationRequest<T> extends AbstractGoogleJsonClientRequest<T> {

    /**
     * @param client        Google client
     * @param method        HTTP Method
     * @param uriTemplate   URI template for the path relative to the base URL
     * @param content       A POJO that can be serialized into JSON or {@code null} for none
     * @param responseClass response class to parse into
     */
    public RegistrationRequest(Registration client, String method, String uriTemplate,
                               Object content, Class<T> responseClass) {
        // Each non-null @Key field below is added to the URL as a query parameter.
        super(client, method, uriTemplate, content, responseClass);
    }

    /**
     * Data format for the response.
     */
    @Key
    private String alt;

    /**
     * Selector specifying which fields to include in a partial response.
     */
    @Key
    private String fields;

    /**
     * API key.
     */
    @Key
    private String key;

    /**
     * OAuth 2.0 token for the current user.
     */
    @Key("oauth_token")
    private String oauthToken;

    /**
     * Returns response with indentations and line breaks.
     */
    @Key
    private Boolean prettyPrint;

    /**
     * Available to use for quota purposes for server-side applications.
     */
    @Key
    private String quotaUser;

    /**
     * IP address of the site where the request originates.
     */
    @Key
    private String userIp;

    public RegistrationRequest<T> setAlt(String alt) {
        this.alt = alt;
        return this;
    }

    public RegistrationRequest<T> setFields(String fields) {
        this.fields = fields;
        return this;
    }

    public RegistrationRequest<T> setKey(String key) {
        this.key = key;
        return this;
    }

    public RegistrationRequest<T> setOauthToken(String oauthToken) {
        // Sent under the name oauth_token, as given in the @Key annotation.
        this.oauthToken = oauthToken;
        return this;
    }

    public RegistrationRequest<T> setPrettyPrint(Boolean prettyPrint) {
        this.prettyPrint = prettyPrint;
        return this;
    }

    public RegistrationRequest<T> setQuotaUser(String quotaUser) {
        this.quotaUser = quotaUser;
        return this;
    }

    public RegistrationRequest<T> setUserIp(String userIp) {
        this.userIp = userIp;
        return this;
    }
}
