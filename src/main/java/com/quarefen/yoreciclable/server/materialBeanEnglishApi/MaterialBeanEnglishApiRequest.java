package com.quarefen.yoreciclable.server.materialBeanEnglishApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

/**
 * <p>
 * This class implements common functionality of any request to MaterialBeanEnglishApi. It serves as
 * base class for all request to MaterialBeanEnglishApi.
 * </p>
 *
 * @param <T> type of response object
 */
public abstract class MaterialBeanEnglishApiRequest<T> extends AbstractGoogleJsonClientRequest<T> {

    @Key
    private java.lang.String alt;

    /**
     * Selector specifying which fields to include in a partial response.
     */
    @Key
    private java.lang.String fields;

    /**
     * API key.
     */
    @Key
    private java.lang.String key;

    /**
     * OAuth 2.0 token for the current user.
     */
    @Key("oauth_token")
    private java.lang.String oauthToken;

    /**
     * Returns response with indentations and line breaks.
     */
    @Key
    private java.lang.Boolean prettyPrint;

    /**
     * Available to use for quota purposes for server-side applications.
     */
    @Key
    private java.lang.String quotaUser;

    /**
     * IP address of the site where the request originates.
     */
    @Key
    private java.lang.String userIp;

    /**
     * Constructor.
     */
    public MaterialBeanEnglishApiRequest(MaterialBeanEnglishApi client,
                                         String method,
                                         String uriTemplate,
                                         Object content,
                                         Class<T> responseClass) {
        // method is the HTTP verb and uriTemplate the path template expanded with this request's
        // fields. content is the request body, or null for none.
        super(client, method, uriTemplate, content, responseClass);
    }

    @Override
    public final MaterialBeanEnglishApi getAbstractGoogleClient() {
        // The cast holds because the constructor only accepts a MaterialBeanEnglishApi.
        return (MaterialBeanEnglishApi) super.getAbstractGoogleClient();
    }

    public java.lang.String getAlt() {
        return alt;
    }

    public MaterialBeanEnglishApiRequest<T> setAlt(java.lang.String alt) {
        this.alt = alt;
        // Setters return this so several parameters can be chained on one request.
        return this;
    }

    /**
     * Selector specifying which fields to include in a partial response.
     */
    public java.lang.String getFields() {
        return fields;
    }

    /**
     * Selector specifying which fields to include in a partial response.
     */
    public MaterialBeanEnglishApiRequest<T> setFields(java.lang.String fields) {
        this.fields = fields;
        return this;
    }

    /**
     * API key.
     */
    public java.lang.String getKey() {
        return key;
    }

    /**
     * API key.
     */
    public MaterialBeanEnglishApiRequest<T> setKey(java.lang.String key) {
        this.key = key;
        return this;
    }

    /**
     * OAuth 2.0 token for the current user.
     */
    public java.lang.String getOauthToken() {
        return oauthToken;
    }

    /**
     * OAuth 2.0 token for the current user.
     */
    public MaterialBeanEnglishApiRequest<T> setOauthToken(java.lang.String oauthToken) {
        // Sent under the name oauth_token, as given in the @Key annotation, not as oauthToken.
        this.oauthToken = oauthToken;
        return this;
    }

    /**
     * Returns response with indentations and line breaks.
     */
    public java.lang.Boolean getPrettyPrint() {
        return prettyPrint;
    }

    /**
     * Returns response with indentations and line breaks.
     */
    public MaterialBeanEnglishApiRequest<T> setPrettyPrint(java.lang.Boolean prettyPrint) {
        this.prettyPrint = prettyPrint;
        return this;
    }

    /**
     * Available to use for quota purposes for server-side applications.
     */
    public java.lang.String getQuotaUser() {
        return quotaUser;
    }

    /**
     * Available to use for quota purposes for server-side applications.
     */
    public MaterialBeanEnglishApiRequest<T> setQuotaUser(java.lang.String quotaUser) {
        this.quotaUser = quotaUser;
        return this;
    }

    /**
     * IP address of the site where the request originates.
     */
    public java.lang.String getUserIp() {
        return userIp;
    }

    /**
     * IP address of the site where the request originates.
     */
    public MaterialBeanEnglishApiRequest<T> setUserIp(java.lang.String userIp) {
        this.userIp = userIp;
        return this;
    }

    @Override
    public MaterialBeanEnglishApiRequest<T> set(String parameterName, Object value) {
        // This and the two overrides below only narrow the return type so chained calls keep this
        // class; the superclass returns the same instance. A name with no matching @Key field is
        // still kept and sent as an extra parameter.
        return (MaterialBeanEnglishApiRequest<T>) super.set(parameterName, value);
    }

    @Override
    public MaterialBeanEnglishApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
        return (MaterialBeanEnglishApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
    }

    @Override
    public MaterialBeanEnglishApiRequest<T> setRequestHeaders(HttpHeaders headers) {
        return (MaterialBeanEnglishApiRequest<T>) super.setRequestHeaders(headers);
    }
}
