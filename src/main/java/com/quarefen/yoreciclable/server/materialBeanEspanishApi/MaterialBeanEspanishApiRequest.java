/*
 * Base class for requests sent through a MaterialBeanEspanishApi client. The constructor hands the
 * HTTP method, URI template, body and response class to AbstractGoogleJsonClientRequest, and the
 * @Key fields add optional standard query parameters whose setters return this for chaining. The
 * overrides only narrow return types, so chained calls keep this class as their static type.
 */
package com.quarefen.yoreciclable.server.materialBeanEspanishApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

public abstract class MaterialBeanEspanishApiRequest<T>
    extends AbstractGoogleJsonClientRequest<T> {

  /**
   * The client parameter is typed MaterialBeanEspanishApi, which is what makes the cast in
   * getAbstractGoogleClient hold.
   */
  public MaterialBeanEspanishApiRequest(MaterialBeanEspanishApi client, String method, String uriTemplate, Object content, Class<T> responseClass) {
    super(client, method, uriTemplate, content, responseClass);
  }

  @Key
  private String alt;

  /** Data format for the response.
   */
  public String getAlt() {
    return alt;
  }

  public MaterialBeanEspanishApiRequest<T> setAlt(String alt) {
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

  public MaterialBeanEspanishApiRequest<T> setFields(String fields) {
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

  public MaterialBeanEspanishApiRequest<T> setKey(String key) {
    this.key = key;
    return this;
  }

  /**
   * The explicit key sends this value as oauth_token rather than under the Java field name.
   */
  @Key("oauth_token")
  private String oauthToken;

  /** OAuth 2.0 token for the current user.
   */
  public String getOauthToken() {
    return oauthToken;
  }

  public MaterialBeanEspanishApiRequest<T> setOauthToken(String oauthToken) {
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

  public MaterialBeanEspanishApiRequest<T> setPrettyPrint(Boolean prettyPrint) {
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

  public MaterialBeanEspanishApiRequest<T> setQuotaUser(String quotaUser) {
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

  public MaterialBeanEspanishApiRequest<T> setUserIp(String userIp) {
    this.userIp = userIp;
    return this;
  }

  /**
   * Declared final so subclasses cannot return a different client, and the downcast cannot fail
   * because only the constructor supplies the client.
   */
  @Override
  public final MaterialBeanEspanishApi getAbstractGoogleClient() {
    return (MaterialBeanEspanishApi) super.getAbstractGoogleClient();
  }

  /**
   * This and the two overrides below only cast the superclass result back, so chained calls keep
   * returning this request type.
   */
  @Override
  public MaterialBeanEspanishApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (MaterialBeanEspanishApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  @Override
  public MaterialBeanEspanishApiRequest<T> setRequestHeaders(HttpHeaders headers) {
    return (MaterialBeanEspanishApiRequest<T>) super.setRequestHeaders(headers);
  }

  @Override
  public MaterialBeanEspanishApiRequest<T> set(String parameterName, Object value) {
    return (MaterialBeanEspanishApiRequest<T>) super.set(parameterName, value);
  }
}
