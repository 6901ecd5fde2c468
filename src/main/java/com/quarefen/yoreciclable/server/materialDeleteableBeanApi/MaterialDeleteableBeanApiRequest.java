package com.quarefen.yoreciclable.server.materialDeleteableBeanApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;

/**
 * Base request of the {@link MaterialDeleteableBeanApi} client.
 *
 * <p> Holds the standard query parameters shared by all of the API's requests.
 * </p>
 */
public abstract class MaterialDeleteableBeanApiRequest<T> extends AbstractGoogleJsonClientRequest<T> {

  /**
   * @param client the API client
   * @param method HTTP method
   * @param uriTemplate URI template of the request path
   * @param content request body or {@code null} for none
   * @param responseClass response class to parse into
   */
  public MaterialDeleteableBeanApiRequest(MaterialDeleteableBeanApi client, String method, String uriTemplate, Object content, Class<T> responseClass) {
    // A null content sends no request body, and responseClass is the type the JSON reply is parsed
    // into. Every non-null @Key field below is added to the request URL as a query parameter; null
    // ones are left out.
    super(client, method, uriTemplate, content, responseClass);
  }

  /** Data format for the response. */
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

  /** String used for quota purposes. */
  @com.google.api.client.util.Key
  private String quotaUser;

  /** IP address of the site where the request originates. */
  @com.google.api.client.util.Key
  private String userIp;

  /** Data format for the response. */
  public String getAlt() {
    return alt;
  }

  /** Data format for the response. */
  public MaterialDeleteableBeanApiRequest<T> setAlt(String alt) {
    this.alt = alt;
    // Setters return the base request type, so calling one drops any narrower request type from a
    // chain.
    return this;
  }

  /** Selector specifying which fields to include in a partial response. */
  public String getFields() {
    return fields;
  }

  /** Selector specifying which fields to include in a partial response. */
  public MaterialDeleteableBeanApiRequest<T> setFields(String fields) {
    this.fields = fields;
    return this;
  }

  /** API key. */
  public String getKey() {
    return key;
  }

  /** API key. */
  public MaterialDeleteableBeanApiRequest<T> setKey(String key) {
    this.key = key;
    return this;
  }

  /** OAuth 2.0 token for the current user. */
  public String getOauthToken() {
    return oauthToken;
  }

  /** OAuth 2.0 token for the current user. */
  public MaterialDeleteableBeanApiRequest<T> setOauthToken(String oauthToken) {
    // Sent under the query name "oauth_token", not "oauthToken", because of the explicit key on
    // the field.
    this.oauthToken = oauthToken;
    return this;
  }

  /** Returns response with indentations and line breaks. */
  public Boolean getPrettyPrint() {
    return prettyPrint;
  }

  /** Returns response with indentations and line breaks. */
  public MaterialDeleteableBeanApiRequest<T> setPrettyPrint(Boolean prettyPrint) {
    // Boolean, not boolean, so that null keeps the parameter out of the URL.
    this.prettyPrint = prettyPrint;
    return this;
  }

  /** String used for quota purposes. */
  public String getQuotaUser() {
    return quotaUser;
  }

  /** String used for quota purposes. */
  public MaterialDeleteableBeanApiRequest<T> setQuotaUser(String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  /** IP address of the site where the request originates. */
  public String getUserIp() {
    return userIp;
  }

  /** IP address of the site where the request originates. */
  public MaterialDeleteableBeanApiRequest<T> setUserIp(String userIp) {
    this.userIp = userIp;
    return this;
  }

  @Override
  public final MaterialDeleteableBeanApi getAbstractGoogleClient() {
    // The cast holds because the constructor accepts only a MaterialDeleteableBeanApi client.
    return (MaterialDeleteableBeanApi) super.getAbstractGoogleClient();
  }

  @Override
  public MaterialDeleteableBeanApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    // Narrows the return type only; the behavior is the base class's.
    return (MaterialDeleteableBeanApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public MaterialDeleteableBeanApiRequest<T> setRequestHeaders(HttpHeaders headers) {
    return (MaterialDeleteableBeanApiRequest<T>) super.setRequestHeaders(headers);
  }

  @Override
  public MaterialDeleteableBeanApiRequest<T> set(String parameterName, Object value) {
    // A name matching a field key, such as "oauth_token" or "prettyPrint", sets that field; any
    // other name is sent as an extra query parameter.
    return (MaterialDeleteableBeanApiRequest<T>) super.set(parameterName, value);
  }
}
