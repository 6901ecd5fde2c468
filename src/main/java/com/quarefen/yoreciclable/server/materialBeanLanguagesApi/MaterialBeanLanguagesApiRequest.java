/*
 * Base class for requests sent through a MaterialBeanLanguagesApi client, built the same way as
 * MaterialBeanEspanishApiRequest but bound to this other client type. The constructor hands the
 * method, URI template, body and response class to AbstractGoogleJsonClientRequest, the @Key
 * fields add optional standard query parameters, and every setter returns this for chaining.
 */
package com.quarefen.yoreciclable.server.materialBeanLanguagesApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

public abstract class MaterialBeanLanguagesApiRequest<T>
    extends AbstractGoogleJsonClientRequest<T> {

  /**
   * Only a MaterialBeanLanguagesApi can be passed in, which the cast in getAbstractGoogleClient
   * depends on.
   */
  public MaterialBeanLanguagesApiRequest(MaterialBeanLanguagesApi client, String method, String uriTemplate, Object content, Class<T> responseClass) {
    super(client, method, uriTemplate, content, responseClass);
  }

  @Key
  private String alt;

  /** Data format for the response.
   */
  public String getAlt() {
    return alt;
  }

  public MaterialBeanLanguagesApiRequest<T> setAlt(String alt) {
    this.alt = alt;
    return this;
  }

  @Key
  private String fields;

  /** Selector specifying which fields to include in a partial response.
   */
  public String getFields() {
    return fields;
  }

  public MaterialBeanLanguagesApiRequest<T> setFields(String fields) {
    this.fields = fields;
    return this;
  }

  @Key
  private String key;

  /** API key.
   */
  public String getKey() {
    return key;
  }

  public MaterialBeanLanguagesApiRequest<T> setKey(String key) {
    this.key = key;
    return this;
  }

  /**
   * The Java field name differs from the wire name, so the annotation fixes the parameter as
   * oauth_token.
   */
  @Key("oauth_token")
  private String oauthToken;

  /** OAuth 2.0 token for the current user.
   */
  public String getOauthToken() {
    return oauthToken;
  }

  public MaterialBeanLanguagesApiRequest<T> setOauthToken(String oauthToken) {
    this.oauthToken = oauthToken;
    return this;
  }

  @Key
  private Boolean prettyPrint;

  /** Returns response with indentations and line breaks.
   */
  public Boolean getPrettyPrint() {
    return prettyPrint;
  }

  public MaterialBeanLanguagesApiRequest<T> setPrettyPrint(Boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
    return this;
  }

  @Key
  private String quotaUser;

  /** Available to use for quota purposes for server-side applications.
   */
  public String getQuotaUser() {
    return quotaUser;
  }

  public MaterialBeanLanguagesApiRequest<T> setQuotaUser(String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  @Key
  private String userIp;

  /** IP address of the site where the request originates.
   */
  public String getUserIp() {
    return userIp;
  }

  public MaterialBeanLanguagesApiRequest<T> setUserIp(String userIp) {
    this.userIp = userIp;
    return this;
  }

  /**
   * Final and cast from the stored client, which the constructor limits to
   * MaterialBeanLanguagesApi.
   */
  @Override
  public final MaterialBeanLanguagesApi getAbstractGoogleClient() {
    return (MaterialBeanLanguagesApi) super.getAbstractGoogleClient();
  }

  @Override
  public MaterialBeanLanguagesApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (MaterialBeanLanguagesApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public MaterialBeanLanguagesApiRequest<T> setRequestHeaders(HttpHeaders headers) {
    return (MaterialBeanLanguagesApiRequest<T>) super.setRequestHeaders(headers);
  }

  /**
   * Like the gzip and header overrides above, this only casts so chained calls keep this request
   * type.
   */
  @Override
  public MaterialBeanLanguagesApiRequest<T> set(String parameterName, Object value) {
    return (MaterialBeanLanguagesApiRequest<T>) super.set(parameterName, value);
  }
}
