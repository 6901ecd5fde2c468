package com.appspot.steadfast_baton_708.recyclableEnBeanEndpoint;

import com.google.api.client.googleapis.GoogleUtils;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.Preconditions;

import java.io.IOException;

/**
 * Service definition for RecyclableEnBeanEndpoint (v1).
 *
 * <p>
 * This service uses {@link RecyclableEnBeanEndpointRequestInitializer} to initialize global
 * parameters via its {@link Builder}.
 * </p>
 *
 */
public class RecyclableEnBeanEndpoint extends AbstractGoogleJsonClient {

  // Fails early when the google-api-client on the classpath is too old.
  static {
    // Runs once when the class loads. It requires major version exactly 1 and minor at least 15:
    // 1.14 fails, 1.20 passes, and 2.0 fails as well. A failure here makes any first use of the
    // class throw.
    Preconditions.checkState(
        GoogleUtils.MAJOR_VERSION.intValue() == 1 &&
        GoogleUtils.MINOR_VERSION.intValue() >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.20.0 of the recyclableEnBeanEndpoint library.", GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   *
   */
  public static final String DEFAULT_ROOT_URL = "https://api.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   *
   */
  public static final String DEFAULT_SERVICE_PATH = "recyclableEnBeanEndpoint/v1/";

  /**
   * The default encoded base URL of the service.
   */
  public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

  /**
   * Constructor.
   *
   * <p>
   * Use {@link Builder} if you need to specify any of the optional parameters.
   * </p>
   *
   * @param transport HTTP transport
   * @param jsonFactory JSON factory
   * @param httpRequestInitializer HTTP request initializer or {@code null} for none
   */
  public RecyclableEnBeanEndpoint(HttpTransport transport, JsonFactory jsonFactory,
      HttpRequestInitializer httpRequestInitializer) {
    // Delegates to Builder, so the default root URL and service path apply. Both end in a slash,
    // so the base URL is simply the root followed by the service path. Use Builder to target
    // another server.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  RecyclableEnBeanEndpoint(Builder builder) {
    // Package-private, so clients come only from the public constructor or Builder.build.
    super(builder);
  }

  @Override
  protected void initialize(AbstractGoogleClientRequest<?> httpClientRequest) throws IOException {
    // Pass-through. The base method applies the request initializer set on the builder, if there
    // is one.
    super.initialize(httpClientRequest);
  }

  /**
   * Create a request for the method "getEnRecyclables".
   *
   * This request holds the parameters needed by the recyclableEnBeanEndpoint server.  After setting
   * any optional parameters, call the {@link GetEnRecyclables#execute()} method to invoke the
   * remote operation.
   *
   * @return the request
   */
  public GetEnRecyclables getEnRecyclables() throws IOException {
    // Create first, then initialize, as the request constructors require. Global parameters from
    // the initializer are set before the caller's own setters, so the caller's values override
    // them.
    GetEnRecyclables result = new GetEnRecyclables();
    initialize(result);
    return result;
  }

  public class GetEnRecyclables extends RecyclableEnBeanEndpointRequest<com.appspot.steadfast_baton_708.recyclableEnBeanEndpoint.model.RecyclableEnBeanCollection> {

    /**
     * Relative to the base URL. GET with no body, with the response parsed into a
     * RecyclableEnBeanCollection.
     */
    private static final String REST_PATH = "recyclableenbeancollection";

    /**
     * Create a request for the method "getEnRecyclables".
     *
     * This request holds the parameters needed by the the recyclableEnBeanEndpoint server.  After
     * setting any optional parameters, call the {@link GetEnRecyclables#execute()} method to invoke
     * the remote operation. <p> {@link
     * GetEnRecyclables#initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest)}
     * must be called to initialize this instance immediately after invoking the constructor. </p>
     *
     */
    protected GetEnRecyclables() {
      super(RecyclableEnBeanEndpoint.this, "GET", REST_PATH, null, com.appspot.steadfast_baton_708.recyclableEnBeanEndpoint.model.RecyclableEnBeanCollection.class);
    }

    /**
     * Made public only on the GET requests. The POST request keeps the base version.
     */
    @Override
    public HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    /**
     * Covariant setters return the concrete request type so chained calls can still reach execute
     * with the right result type.
     */
    @Override
    public GetEnRecyclables setAlt(String alt) {
      return (GetEnRecyclables) super.setAlt(alt);
    }

    @Override
    public GetEnRecyclables setFields(String fields) {
      return (GetEnRecyclables) super.setFields(fields);
    }

    @Override
    public GetEnRecyclables setKey(String key) {
      return (GetEnRecyclables) super.setKey(key);
    }

    @Override
    public GetEnRecyclables setOauthToken(String oauthToken) {
      return (GetEnRecyclables) super.setOauthToken(oauthToken);
    }

    @Override
    public GetEnRecyclables setPrettyPrint(Boolean prettyPrint) {
      return (GetEnRecyclables) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetEnRecyclables setQuotaUser(String quotaUser) {
      return (GetEnRecyclables) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetEnRecyclables setUserIp(String userIp) {
      return (GetEnRecyclables) super.setUserIp(userIp);
    }

    @Override
    public GetEnRecyclables set(String parameterName, Object value) {
      return (GetEnRecyclables) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "getRecyclableEnBean".
   *
   * This request holds the parameters needed by the recyclableEnBeanEndpoint server.  After setting
   * any optional parameters, call the {@link GetRecyclableEnBean#execute()} method to invoke the
   * remote operation.
   *
   * @param id
   * @return the request
   */
  public GetRecyclableEnBean getRecyclableEnBean(java.lang.Long id) throws IOException {
    GetRecyclableEnBean result = new GetRecyclableEnBean(id);
    initialize(result);
    return result;
  }

  public class GetRecyclableEnBean extends RecyclableEnBeanEndpointRequest<com.appspot.steadfast_baton_708.recyclableEnBeanEndpoint.model.RecyclableEnBean> {

    /**
     * {id} is filled from the keyed id field when the URL is built.
     */
    private static final String REST_PATH = "recyclableenbean/{id}";

    /**
     * Create a request for the method "getRecyclableEnBean".
     *
     * This request holds the parameters needed by the the recyclableEnBeanEndpoint server.  After
     * setting any optional parameters, call the {@link GetRecyclableEnBean#execute()} method to
     * invoke the remote operation. <p> {@link GetRecyclableEnBean#initialize(com.google.api.client
     * .googleapis.services.AbstractGoogleClientRequest)} must be called to initialize this instance
     * immediately after invoking the constructor. </p>
     *
     * @param id
     */
    protected GetRecyclableEnBean(java.lang.Long id) {
      super(RecyclableEnBeanEndpoint.this, "GET", REST_PATH, null, com.appspot.steadfast_baton_708.recyclableEnBeanEndpoint.model.RecyclableEnBean.class);
      // A null id fails here with a NullPointerException carrying this message, before any HTTP
      // request exists.
      this.id = Preconditions.checkNotNull(id, "Required parameter id must be specified.");
    }

    @Override
    public HttpResponse executeUsingHead() throws IOException {
      return super.executeUsingHead();
    }

    @Override
    public HttpRequest buildHttpRequestUsingHead() throws IOException {
      return super.buildHttpRequestUsingHead();
    }

    @Override
    public GetRecyclableEnBean setAlt(String alt) {
      return (GetRecyclableEnBean) super.setAlt(alt);
    }

    @Override
    public GetRecyclableEnBean setFields(String fields) {
      return (GetRecyclableEnBean) super.setFields(fields);
    }

    @Override
    public GetRecyclableEnBean setKey(String key) {
      return (GetRecyclableEnBean) super.setKey(key);
    }

    @Override
    public GetRecyclableEnBean setOauthToken(String oauthToken) {
      return (GetRecyclableEnBean) super.setOauthToken(oauthToken);
    }

    @Override
    public GetRecyclableEnBean setPrettyPrint(Boolean prettyPrint) {
      return (GetRecyclableEnBean) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public GetRecyclableEnBean setQuotaUser(String quotaUser) {
      return (GetRecyclableEnBean) super.setQuotaUser(quotaUser);
    }

    @Override
    public GetRecyclableEnBean setUserIp(String userIp) {
      return (GetRecyclableEnBean) super.setUserIp(userIp);
    }

    /**
     * The key name "id" must match the {id} placeholder in the path template.
     */
    @com.google.api.client.util.Key
    private java.lang.Long id;

    public java.lang.Long getId() {
      return id;
    }

    public GetRecyclableEnBean setId(java.lang.Long id) {
      this.id = id;
      return this;
    }

    @Override
    public GetRecyclableEnBean set(String parameterName, Object value) {
      return (GetRecyclableEnBean) super.set(parameterName, value);
    }
  }

  /**
   * Create a request for the method "insertRecyclableEnBean".
   *
   * This request holds the parameters needed by the recyclableEnBeanEndpoint server.  After setting
   * any optional parameters, call the {@link InsertRecyclableEnBean#execute()} method to invoke the
   * remote operation.
   *
   * @param content the {@link com.appspot.steadfast_baton_708.recyclableEnBeanEndpoint.model.RecyclableEnBean}
   * @return the request
   */
  public InsertRecyclableEnBean insertRecyclableEnBean(com.appspot.steadfast_baton_708.recyclableEnBeanEndpoint.model.RecyclableEnBean content) throws IOException {
    InsertRecyclableEnBean result = new InsertRecyclableEnBean(content);
    initialize(result);
    return result;
  }

  public class InsertRecyclableEnBean extends RecyclableEnBeanEndpointRequest<com.appspot.steadfast_baton_708.recyclableEnBeanEndpoint.model.RecyclableEnBean> {

    private static final String REST_PATH = "recyclableenbean";

    /**
     * Create a request for the method "insertRecyclableEnBean".
     *
     * This request holds the parameters needed by the the recyclableEnBeanEndpoint server.  After
     * setting any optional parameters, call the {@link InsertRecyclableEnBean#execute()} method to
     * invoke the remote operation. <p> {@link InsertRecyclableEnBean#initialize(com.google.api.client
     * .googleapis.services.AbstractGoogleClientRequest)} must be called to initialize this instance
     * immediately after invoking the constructor. </p>
     *
     * @param content the {@link com.appspot.steadfast_baton_708.recyclableEnBeanEndpoint.model.RecyclableEnBean}
     */
    protected InsertRecyclableEnBean(com.appspot.steadfast_baton_708.recyclableEnBeanEndpoint.model.RecyclableEnBean content) {
      // POST. The content is serialized as the JSON body, and the response is parsed into the same
      // RecyclableEnBean type.
      super(RecyclableEnBeanEndpoint.this, "POST", REST_PATH, content, com.appspot.steadfast_baton_708.recyclableEnBeanEndpoint.model.RecyclableEnBean.class);
    }

    @Override
    public InsertRecyclableEnBean setAlt(String alt) {
      return (InsertRecyclableEnBean) super.setAlt(alt);
    }

    @Override
    public InsertRecyclableEnBean setFields(String fields) {
      return (InsertRecyclableEnBean) super.setFields(fields);
    }

    @Override
    public InsertRecyclableEnBean setKey(String key) {
      return (InsertRecyclableEnBean) super.setKey(key);
    }

    @Override
    public InsertRecyclableEnBean setOauthToken(String oauthToken) {
      return (InsertRecyclableEnBean) super.setOauthToken(oauthToken);
    }

    @Override
    public InsertRecyclableEnBean setPrettyPrint(Boolean prettyPrint) {
      return (InsertRecyclableEnBean) super.setPrettyPrint(prettyPrint);
    }

    @Override
    public InsertRecyclableEnBean setQuotaUser(String quotaUser) {
      return (InsertRecyclableEnBean) super.setQuotaUser(quotaUser);
    }

    @Override
    public InsertRecyclableEnBean setUserIp(String userIp) {
      return (InsertRecyclableEnBean) super.setUserIp(userIp);
    }

    @Override
    public InsertRecyclableEnBean set(String parameterName, Object value) {
      return (InsertRecyclableEnBean) super.set(parameterName, value);
    }
  }

  /**
   * Builder for {@link RecyclableEnBeanEndpoint}.
   *
   */
  public static final class Builder extends AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(HttpTransport transport, JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
      // The final false turns off legacy data wrapping, so bodies are sent and read as plain JSON
      // without an outer data envelope.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
    }

    /** Builds a new instance of {@link RecyclableEnBeanEndpoint}. */
    @Override
    public RecyclableEnBeanEndpoint build() {
      // Each call builds a new client from the builder's current settings.
      return new RecyclableEnBeanEndpoint(this);
    }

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

    /**
     * Turns off both the pattern checks and the required-parameter checks.
     */
    @Override
    public Builder setSuppressAllChecks(boolean suppressAllChecks) {
      return (Builder) super.setSuppressAllChecks(suppressAllChecks);
    }

    /**
     * Set the {@link RecyclableEnBeanEndpointRequestInitializer}.
     *
     */
    public Builder setRecyclableEnBeanEndpointRequestInitializer(
        RecyclableEnBeanEndpointRequestInitializer recyclableenbeanendpointRequestInitializer) {
      // Uses the same slot as setGoogleClientRequestInitializer, so whichever of the two is called
      // last wins.
      return (Builder) super.setGoogleClientRequestInitializer(recyclableenbeanendpointRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
