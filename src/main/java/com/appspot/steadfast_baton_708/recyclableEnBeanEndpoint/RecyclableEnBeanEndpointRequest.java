package com.appspot.steadfast_baton_708.recyclableEnBeanEndpoint;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;

/**
 * RecyclableEnBeanEndpoint request.
 *
 */
public abstract class RecyclableEnBeanEndpointRequest<T> extends AbstractGoogleJsonClientRequest<T> {

  /**
   * @param client Google client
   * @param method HTTP Method
   * @param uriTemplate URI template for the path relative to the base URL
   * @param content A POJO that can be serialized into JSON or {@code null} for none
   * @param responseClass response class to parse into
   */
  public RecyclableEnBeanEndpointRequest(RecyclableEnBeanEndpoint client, String method,
      String uriTemplate, Object content, Class<T> responseClass) {
    // Pass-through. A null content means the request has no body.
    super(client, method, uriTemplate, content, responseClass);
  }

  /**
   * Each keyed field becomes a query parameter when set and is left out while null. The OAuth
   * token goes out as oauth_token, taken from its Key value rather than the Java field name.
   */
  @com.google.api.client.util.Key
  private String alt;

  /** Selector specifying which fields to include in a partial response. */
  @com.google.api.client.util.Key
  private String fields;

  /** API key. */
  @com.google.api.client.util.Key
  private String key;

  /** OAuth 2.0 token for the current user. */
  @com.google.api.client.util.Key("oauth_token")
  private String oauthToken;

  /** Returns response with indentations and line breaks. */
  @com.google.api.client.util.Key
  private Boolean prettyPrint;

  /** Quota user. */
  @com.google.api.client.util.Key
  private String quotaUser;

  /** IP address of the site where the request originates. */
  @com.google.api.client.util.Key
  private String userIp;

  public String getAlt() {
    return alt;
  }

  /**
   * Setters return this. Request subclasses override them only to narrow the return type by
   * casting.
   */
  public RecyclableEnBeanEndpointRequest<T> setAlt(String alt) {
    this.alt = alt;
    return this;
  }

  /** Selector specifying which fields to include in a partial response.
   */
  public String getFields() {
    return fields;
  }

  /** Selector specifying which fields to include in a partial response. */
  public RecyclableEnBeanEndpointRequest<T> setFields(String fields) {
    this.fields = fields;
    return this;
  }

  /** API key.
   */
  public String getKey() {
    return key;
  }

  /** API key. */
  public RecyclableEnBeanEndpointRequest<T> setKey(String key) {
    this.key = key;
    return this;
  }

  /** OAuth 2.0 token for the current user.
   */
  public String getOauthToken() {
    return oauthToken;
  }

  /** OAuth 2.0 token for the current user. */
  public RecyclableEnBeanEndpointRequest<T> setOauthToken(String oauthToken) {
    this.oauthToken = oauthToken;
    return this;
  }

  /** Returns response with indentations and line breaks.
   */
  public Boolean getPrettyPrint() {
    return prettyPrint;
  }

  /** Returns response with indentations and line breaks. */
  public RecyclableEnBeanEndpointRequest<T> setPrettyPrint(Boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
    return this;
  }

  /** Quota user.
   */
  public String getQuotaUser() {
    return quotaUser;
  }

  /** Quota user. */
  public RecyclableEnBeanEndpointRequest<T> setQuotaUser(String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  /** IP address of the site where the request originates.
   */
  public String getUserIp() {
    return userIp;
  }

  /** IP address of the site where the request originates. */
  public RecyclableEnBeanEndpointRequest<T> setUserIp(String userIp) {
    this.userIp = userIp;
    return this;
  }

  /**
   * The cast holds because the constructor accepts only a RecyclableEnBeanEndpoint client.
   */
  @Override
  public final RecyclableEnBeanEndpoint getAbstractGoogleClient() {
    return (RecyclableEnBeanEndpoint) super.getAbstractGoogleClient();
  }

  /**
   * Covariant overrides for chaining. The casts hold because each base method returns this
   * request.
   */
  @Override
  public RecyclableEnBeanEndpointRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (RecyclableEnBeanEndpointRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public RecyclableEnBeanEndpointRequest<T> setRequestHeaders(HttpHeaders headers) {
    return (RecyclableEnBeanEndpointRequest<T>) super.setRequestHeaders(headers);
  }

  @Override
  public RecyclableEnBeanEndpointRequest<T> set(String parameterName, Object value) {
    return (RecyclableEnBeanEndpointRequest<T>) super.set(parameterName, value);
  }
}
