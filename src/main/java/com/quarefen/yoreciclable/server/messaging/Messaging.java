package com.quarefen.yoreciclable.server.messaging;

import java.io.IOException;

/**
 * Service definition for Messaging (v1).
 *
 * <p>
 * This service uses {@link MessagingRequestInitializer} to initialize global parameters via its
 * {@link Builder}.
 * </p>
 */
@SuppressWarnings("javadoc")
public class Messaging extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

  static {
    // This runs once, when the class is first loaded. Any other library version makes it throw, so
    // the first use of Messaging fails with an ExceptionInInitializerError. For example, 1.14
    // fails and 1.20 passes, but 2.0 also fails because the major version must equal 1.
    com.google.api.client.util.Preconditions.checkState(
        com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 &&
        com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.20.0 of the messaging library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   *
   */
  public static final String DEFAULT_ROOT_URL = "https://recycling-backend.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   *
   */
  public static final String DEFAULT_SERVICE_PATH = "messaging/v1/";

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
   * @param transport HTTP transport, which should normally be:
   *        <ul>
   *        <li>Google App Engine:
   *        {@code com.google.api.client.extensions.appengine.http.UrlFetchTransport}</li>
   *        <li>Android: {@code newCompatibleTransport} from
   *        {@code com.google.api.client.extensions.android2.AndroidHttp}</li>
   *        <li>Java: {@link com.google.api.client.googleapis.javanet.GoogleNetHttpTransport#newTrustedTransport()}
   *        </li>
   *        </ul>
   * @param jsonFactory JSON factory, which may be:
   *        <ul>
   *        <li>Jackson: {@code com.google.api.client.json.jackson2.JacksonFactory}</li>
   *        <li>Google GSON: {@code com.google.api.client.json.gson.GsonFactory}</li>
   *        <li>Android Honeycomb or higher:
   *        {@code com.google.api.client.extensions.android.json.AndroidJsonFactory}</li>
   *        </ul>
   * @param httpRequestInitializer HTTP request initializer or {@code null} for none
   */
  public Messaging(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
      com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
    // This uses the default root URL and service path. The base URL is their concatenation, ending
    // in messaging/v1/, and request paths below are resolved against it.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  Messaging(Builder builder) {
    // This is package-private, so clients are built only through the public constructor or
    // Builder.build.
    super(builder);
  }

  @Override
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws IOException {
    // This hook runs for every request created below. The superclass applies the request
    // initializer given to the Builder, if one was set.
    super.initialize(httpClientRequest);
  }

  /**
   * An accessor for creating requests from the MessagingEndpoint collection.
   *
   * @return the resource collection
   */
  public MessagingEndpoint messagingEndpoint() {
    // Each call returns a new collection object. It keeps no state of its own, so creating it
    // repeatedly costs little.
    return new MessagingEndpoint();
  }

  /**
   * The "messagingEndpoint" collection of methods.
   */
  public class MessagingEndpoint {

    /**
     * Send a message to the a device
     *
     * Create a request for the method "messagingEndpoint.sendMessage".
     *
     * This request holds the parameters needed by the messaging server.  After setting any optional
     * parameters, call the {@link SendMessage#execute()} method to invoke the remote operation.
     *
     * @param message
     * @return the request
     */
    public SendMessage sendMessage(java.lang.String message) throws IOException {
      // Requests made here always pass through initialize before they are returned, so a
      // MessagingRequestInitializer sees them before execute.
      SendMessage result = new SendMessage(message);
      initialize(result);
      return result;
    }

    public class SendMessage extends MessagingRequest<Void> {

      private static final String REST_PATH = "sendMessage/{message}";

      /**
       * Send a message to the a device
       *
       * Create a request for the method "messagingEndpoint.sendMessage".
       *
       * This request holds the parameters needed by the the messaging server.  After setting any
       * optional parameters, call the {@link SendMessage#execute()} method to invoke the remote
       * operation.
       *
       * @param message
       */
      protected SendMessage(java.lang.String message) {
        // This is a POST with null content, so no body is sent and all input travels in the path.
        // Void.class means execute yields no parsed value.
        super(Messaging.this, "POST", REST_PATH, null, Void.class);
        // Only the constructor rejects null, throwing NullPointerException with this message.
        // setMessage below does not check.
        this.message = com.google.api.client.util.Preconditions.checkNotNull(message, "Required parameter message must be specified.");
      }

      @Override
      public SendMessage setAlt(java.lang.String alt) {
        // Each of these overrides returns the same object, with the type narrowed to SendMessage
        // so calls can be chained.
        return (SendMessage) super.setAlt(alt);
      }

      @Override
      public SendMessage setFields(java.lang.String fields) {
        return (SendMessage) super.setFields(fields);
      }

      @Override
      public SendMessage setKey(java.lang.String key) {
        return (SendMessage) super.setKey(key);
      }

      @Override
      public SendMessage setOauthToken(java.lang.String oauthToken) {
        return (SendMessage) super.setOauthToken(oauthToken);
      }

      @Override
      public SendMessage setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (SendMessage) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public SendMessage setQuotaUser(java.lang.String quotaUser) {
        return (SendMessage) super.setQuotaUser(quotaUser);
      }

      @Override
      public SendMessage setUserIp(java.lang.String userIp) {
        return (SendMessage) super.setUserIp(userIp);
      }

      /**
       * The field name must stay equal to the {message} variable in REST_PATH; otherwise the path
       * cannot be filled from it.
       */
      @com.google.api.client.util.Key
      private java.lang.String message;

      public java.lang.String getMessage() {
        return message;
      }

      /**
       * This is unchecked, unlike the constructor, so null can be stored here after construction.
       */
      public SendMessage setMessage(java.lang.String message) {
        this.message = message;
        return this;
      }

      @Override
      public SendMessage set(String parameterName, Object value) {
        return (SendMessage) super.set(parameterName, value);
      }
    }
    /**
     * Sends messages to all of the devices, EN
     *
     * Create a request for the method "messagingEndpoint.sendMessageToAllEn".
     *
     * This request holds the parameters needed by the messaging server.  After setting any optional
     * parameters, call the {@link SendMessageToAllEn#execute()} method to invoke the remote
     * operation.
     *
     * @param extra
     * @return the request
     */
    public SendMessageToAllEn sendMessageToAllEn(java.lang.String extra) throws IOException {
      SendMessageToAllEn result = new SendMessageToAllEn(extra);
      initialize(result);
      return result;
    }

    public class SendMessageToAllEn extends MessagingRequest<Void> {

      /**
       * {extra} is filled from the extra field below; the two names must match for the path to
       * expand.
       */
      private static final String REST_PATH = "sendMessageToAllEn/{extra}";

      /**
       * Sends messages to all of the devices, EN
       *
       * Create a request for the method "messagingEndpoint.sendMessageToAllEn".
       *
       * This request holds the parameters needed by the the messaging server.  After setting any
       * optional parameters, call the {@link SendMessageToAllEn#execute()} method to invoke the
       * remote operation.
       *
       * @param extra
       */
      protected SendMessageToAllEn(java.lang.String extra) {
        super(Messaging.this, "POST", REST_PATH, null, Void.class);
        // Null is rejected here only; setExtra does not check.
        this.extra = com.google.api.client.util.Preconditions.checkNotNull(extra, "Required parameter extra must be specified.");
      }

      @Override
      public SendMessageToAllEn setAlt(java.lang.String alt) {
        return (SendMessageToAllEn) super.setAlt(alt);
      }

      @Override
      public SendMessageToAllEn setFields(java.lang.String fields) {
        return (SendMessageToAllEn) super.setFields(fields);
      }

      @Override
      public SendMessageToAllEn setKey(java.lang.String key) {
        return (SendMessageToAllEn) super.setKey(key);
      }

      @Override
      public SendMessageToAllEn setOauthToken(java.lang.String oauthToken) {
        return (SendMessageToAllEn) super.setOauthToken(oauthToken);
      }

      @Override
      public SendMessageToAllEn setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (SendMessageToAllEn) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public SendMessageToAllEn setQuotaUser(java.lang.String quotaUser) {
        return (SendMessageToAllEn) super.setQuotaUser(quotaUser);
      }

      @Override
      public SendMessageToAllEn setUserIp(java.lang.String userIp) {
        return (SendMessageToAllEn) super.setUserIp(userIp);
      }

      @com.google.api.client.util.Key
      private java.lang.String extra;

      public java.lang.String getExtra() {
        return extra;
      }

      public SendMessageToAllEn setExtra(java.lang.String extra) {
        this.extra = extra;
        return this;
      }

      @Override
      public SendMessageToAllEn set(String parameterName, Object value) {
        return (SendMessageToAllEn) super.set(parameterName, value);
      }
    }
    /**
     * Sends messages to all of the devices, ES
     *
     * Create a request for the method "messagingEndpoint.sendMessageToAllEs".
     *
     * This request holds the parameters needed by the messaging server.  After setting any optional
     * parameters, call the {@link SendMessageToAllEs#execute()} method to invoke the remote
     * operation.
     *
     * @param extra
     * @return the request
     */
    public SendMessageToAllEs sendMessageToAllEs(java.lang.String extra) throws IOException {
      SendMessageToAllEs result = new SendMessageToAllEs(extra);
      initialize(result);
      return result;
    }

    public class SendMessageToAllEs extends MessagingRequest<Void> {

      /**
       * This has the same shape as SendMessageToAllEn; only the path segment differs, and {extra}
       * must match the field name.
       */
      private static final String REST_PATH = "sendMessageToAllEs/{extra}";

      /**
       * Sends messages to all of the devices, ES
       *
       * Create a request for the method "messagingEndpoint.sendMessageToAllEs".
       *
       * This request holds the parameters needed by the the messaging server.  After setting any
       * optional parameters, call the {@link SendMessageToAllEs#execute()} method to invoke the
       * remote operation.
       *
       * @param extra
       */
      protected SendMessageToAllEs(java.lang.String extra) {
        super(Messaging.this, "POST", REST_PATH, null, Void.class);
        // Null is rejected here only; setExtra does not check.
        this.extra = com.google.api.client.util.Preconditions.checkNotNull(extra, "Required parameter extra must be specified.");
      }

      @Override
      public SendMessageToAllEs setAlt(java.lang.String alt) {
        return (SendMessageToAllEs) super.setAlt(alt);
      }

      @Override
      public SendMessageToAllEs setFields(java.lang.String fields) {
        return (SendMessageToAllEs) super.setFields(fields);
      }

      @Override
      public SendMessageToAllEs setKey(java.lang.String key) {
        return (SendMessageToAllEs) super.setKey(key);
      }

      @Override
      public SendMessageToAllEs setOauthToken(java.lang.String oauthToken) {
        return (SendMessageToAllEs) super.setOauthToken(oauthToken);
      }

      @Override
      public SendMessageToAllEs setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (SendMessageToAllEs) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public SendMessageToAllEs setQuotaUser(java.lang.String quotaUser) {
        return (SendMessageToAllEs) super.setQuotaUser(quotaUser);
      }

      @Override
      public SendMessageToAllEs setUserIp(java.lang.String userIp) {
        return (SendMessageToAllEs) super.setUserIp(userIp);
      }

      @com.google.api.client.util.Key
      private java.lang.String extra;

      public java.lang.String getExtra() {
        return extra;
      }

      public SendMessageToAllEs setExtra(java.lang.String extra) {
        this.extra = extra;
        return this;
      }

      @Override
      public SendMessageToAllEs set(String parameterName, Object value) {
        return (SendMessageToAllEs) super.set(parameterName, value);
      }
    }

  }

  /**
   * Builder for {@link Messaging}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport, which should normally be:
     *        <ul>
     *        <li>Google App Engine:
     *        {@code com.google.api.client.extensions.appengine.http.UrlFetchTransport}</li>
     *        <li>Android: {@code newCompatibleTransport} from
     *        {@code com.google.api.client.extensions.android2.AndroidHttp}</li>
     *        <li>Java: {@link com.google.api.client.googleapis.javanet.GoogleNetHttpTransport#newTrustedTransport()}
     *        </li>
     *        </ul>
     * @param jsonFactory JSON factory, which may be:
     *        <ul>
     *        <li>Jackson: {@code com.google.api.client.json.jackson2.JacksonFactory}</li>
     *        <li>Google GSON: {@code com.google.api.client.json.gson.GsonFactory}</li>
     *        <li>Android Honeycomb or higher:
     *        {@code com.google.api.client.extensions.android.json.AndroidJsonFactory}</li>
     *        </ul>
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
        com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      // The final false turns off the legacy data wrapper, so JSON is not nested inside a data
      // object.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
    }

    /** Builds a new instance of {@link Messaging}. */
    @Override
    public Messaging build() {
      return new Messaging(this);
    }

    /**
     * The root URL and service path are joined to form the base URL, so changing the root keeps
     * messaging/v1/ unless the service path is changed as well.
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
    public Builder setHttpRequestInitializer(com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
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
      // This does not bypass the checkNotNull calls in the request constructors, which always run.
      return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
    }

    @Override
    public Builder setSuppressAllChecks(boolean suppressAllChecks) {
      return (Builder) super.setSuppressAllChecks(suppressAllChecks);
    }

    /**
     * Set the {@link MessagingRequestInitializer}.
     */
    public Builder setMessagingRequestInitializer(
        MessagingRequestInitializer messagingRequestInitializer) {
      // This writes the same slot as setGoogleClientRequestInitializer, so whichever of the two is
      // called last wins. Only one initializer is kept.
      return (Builder) super.setGoogleClientRequestInitializer(messagingRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
