package com.quarefen.yoreciclable.server.materialPlacesSpanishBeanApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

/**
 * MaterialPlacesSpanishBeanApi request.
 *
 * @param <T> the type of the response object
 */
public abstract class MaterialPlacesSpanishBeanApiRequest<T> extends AbstractGoogleJsonClientRequest<T> {

  /**
   * @param client Google client
   * @param method HTTP Method
   * @param uriTemplate URI template for the path relative to the base URL
   * @param content A POJO that can be serialized into JSON or {@code null} for none
   * @param responseClass response class to parse into
   */
  public MaterialPlacesSpanishBeanApiRequest(MaterialPlacesSpanishBeanApi client, String method,
      String uriTemplate, Object content, Class<T> responseClass) {
    // Every @Key field below that is not null is sent as a URL query parameter. Fields left null
    // are left out of the URL, so the server applies its own default.
    super(client, method, uriTemplate, content, responseClass);
  }

  /** Data format for the response. */
  @Key
  private String alt;

  /** Selector specifying which fields to include in a partial response. */
  @Key
  private String fields;

  /** API key. */
  @Key
  private String key;

  /** OAuth 2.0 token for the current user. */
  @Key("oauth_token")
  private String oauthToken;

  /** Returns response with indentations and line breaks. */
  @Key
  private Boolean prettyPrint;

  /** Available to use for quota purposes for server-side applications. */
  @Key
  private String quotaUser;

  /** IP address of the site where the request originates. */
  @Key
  private String userIp;

  /** Data format for the response.
   */
  public String getAlt() {
    return alt;
  }

  /** Data format for the response. */
  public MaterialPlacesSpanishBeanApiRequest<T> setAlt(String alt) {
    this.alt = alt;
    return this;
  }

  /** Selector specifying which fields to include in a partial response.
   */
  public String getFields() {
    return fields;
  }

  /** Selector specifying which fields to include in a partial response. */
  public MaterialPlacesSpanishBeanApiRequest<T> setFields(String fields) {
    this.fields = fields;
    return this;
  }

  /** API key.
   */
  public String getKey() {
    return key;
  }

  /** API key. */
  public MaterialPlacesSpanishBeanApiRequest<T> setKey(String key) {
    this.key = key;
    return this;
  }

  /** OAuth 2.0 token for the current user.
   */
  public String getOauthToken() {
    return oauthToken;
  }

  /** OAuth 2.0 token for the current user. */
  public MaterialPlacesSpanishBeanApiRequest<T> setOauthToken(String oauthToken) {
    // This is sent under the query name oauth_token, taken from its @Key, not under the field name
    // oauthToken. Renaming the field does not change the wire name.
    this.oauthToken = oauthToken;
    return this;
  }

  /** Returns response with indentations and line breaks.
   */
  public Boolean getPrettyPrint() {
    return prettyPrint;
  }

  /** Returns response with indentations and line breaks. */
  public MaterialPlacesSpanishBeanApiRequest<T> setPrettyPrint(Boolean prettyPrint) {
    // Null leaves prettyPrint out of the request, so the server picks the formatting. Only a
    // non-null TRUE or FALSE is sent.
    this.prettyPrint = prettyPrint;
    return this;
  }

  /** Available to use for quota purposes for server-side applications.
   */
  public String getQuotaUser() {
    return quotaUser;
  }

  /** Available to use for quota purposes for server-side applications. */
  public MaterialPlacesSpanishBeanApiRequest<T> setQuotaUser(String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  /** IP address of the site where the request originates.
   */
  public String getUserIp() {
    return userIp;
  }

  /** IP address of the site where the request originates. */
  public MaterialPlacesSpanishBeanApiRequest<T> setUserIp(String userIp) {
    this.userIp = userIp;
    return this;
  }

  @Override
  public final MaterialPlacesSpanishBeanApi getAbstractGoogleClient() {
    // The cast always holds because the only constructor takes a MaterialPlacesSpanishBeanApi
    // client. It is final so subclasses keep this typed accessor.
    return (MaterialPlacesSpanishBeanApi) super.getAbstractGoogleClient();
  }

  @Override
  public MaterialPlacesSpanishBeanApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    // The superclass returns this same request, so the cast only narrows the type for chained
    // calls.
    return (MaterialPlacesSpanishBeanApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public MaterialPlacesSpanishBeanApiRequest<T> setRequestHeaders(HttpHeaders headers) {
    return (MaterialPlacesSpanishBeanApiRequest<T>) super.setRequestHeaders(headers);
  }

  @Override
  public MaterialPlacesSpanishBeanApiRequest<T> set(String parameterName, Object value) {
    // A name that matches no @Key field is still stored, and it is sent as an extra query
    // parameter.
    return (MaterialPlacesSpanishBeanApiRequest<T>) super.set(parameterName, value);
  }
}
