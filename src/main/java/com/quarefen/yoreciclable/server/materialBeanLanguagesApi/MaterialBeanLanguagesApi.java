package com.quarefen.yoreciclable.server.materialBeanLanguagesApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import com.quarefen.yoreciclable.server.materialBeanLanguagesApi.model.CheerResponse;
import com.quarefen.yoreciclable.server.materialBeanLanguagesApi.model.MaterialResponse;

import java.io.IOException;

/**
 * Service definition for MaterialBeanLanguagesApi (v1): materials of languages other than English
 * and Spanish, keyed by language code.
 */
public class MaterialBeanLanguagesApi extends AbstractGoogleJsonClient {

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://recycling-backend.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "materialBeanLanguagesApi/v1/";

  /**
   * @param builder builder
   */
  MaterialBeanLanguagesApi(Builder builder) {
    super(builder);
  }

  /**
   * Create a request for the method "getAll": every material of one language.
   *
   * @param language
   * @return the request
   */
  public GetAll getAll(String language) throws IOException {
    GetAll result = new GetAll(language);
    initialize(result);
    return result;
  }

  public class GetAll extends MaterialBeanLanguagesApiRequest<MaterialResponse> {

    /**
     * GET with no body; the answer carries the languageList and the server's updateDay.
     */
    private static final String REST_PATH = "materials/{language}";

    protected GetAll(String language) {
      super(MaterialBeanLanguagesApi.this, "GET", REST_PATH, null, MaterialResponse.class);
      this.language = Preconditions.checkNotNull(language, "Required parameter language must be specified.");
    }

    /**
     * The key name must match the {language} placeholder in the path template.
     */
    @Key
    private String language;
  }

  /**
   * Create a request for the method "getAllByDate": the materials of one language created after
   * date.
   *
   * @param language
   * @param date
   * @return the request
   */
  public GetAllByDate getAllByDate(String language, DateTime date) throws IOException {
    GetAllByDate result = new GetAllByDate(language, date);
    initialize(result);
    return result;
  }

  public class GetAllByDate extends MaterialBeanLanguagesApiRequest<MaterialResponse> {

    /**
     * The date is not in the template, so it is sent as the query parameter date (RFC 3339).
     */
    private static final String REST_PATH = "materials/{language}/bydate";

    protected GetAllByDate(String language, DateTime date) {
      super(MaterialBeanLanguagesApi.this, "GET", REST_PATH, null, MaterialResponse.class);
      this.language = Preconditions.checkNotNull(language, "Required parameter language must be specified.");
      this.date = Preconditions.checkNotNull(date, "Required parameter date must be specified.");
    }

    @Key
    private String language;

    @Key
    private DateTime date;
  }

  /**
   * Create a request for the method "insert".
   *
   * @param language
   * @param name
   * @param type whether the material is recyclable, as the app's isRecyclable values
   * @return the request
   */
  public Insert insert(String language, String name, Integer type) throws IOException {
    Insert result = new Insert(language, name, type);
    initialize(result);
    return result;
  }

  public class Insert extends MaterialBeanLanguagesApiRequest<CheerResponse> {

    /**
     * POST with no body: the language goes in the path, name and type as query parameters.
     */
    private static final String REST_PATH = "materials/{language}";

    protected Insert(String language, String name, Integer type) {
      super(MaterialBeanLanguagesApi.this, "POST", REST_PATH, null, CheerResponse.class);
      this.language = Preconditions.checkNotNull(language, "Required parameter language must be specified.");
      this.name = Preconditions.checkNotNull(name, "Required parameter name must be specified.");
      this.type = Preconditions.checkNotNull(type, "Required parameter type must be specified.");
    }

    @Key
    private String language;

    @Key
    private String name;

    @Key
    private Integer type;
  }

  /**
   * Builder for {@link MaterialBeanLanguagesApi}.
   */
  public static final class Builder extends AbstractGoogleJsonClient.Builder {

    /**
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(HttpTransport transport, JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
      // The final false turns off the legacy data wrapper, so JSON is sent and read unwrapped.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
    }

    /** Builds a new instance of {@link MaterialBeanLanguagesApi}. */
    @Override
    public MaterialBeanLanguagesApi build() {
      return new MaterialBeanLanguagesApi(this);
    }

    @Override
    public Builder setRootUrl(String rootUrl) {
      return (Builder) super.setRootUrl(rootUrl);
    }
  }
}
