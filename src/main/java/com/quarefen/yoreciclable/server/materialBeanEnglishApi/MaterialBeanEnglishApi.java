package com.quarefen.yoreciclable.server.materialBeanEnglishApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import com.quarefen.yoreciclable.server.materialBeanEnglishApi.model.CheerResponse;
import com.quarefen.yoreciclable.server.materialBeanEnglishApi.model.MaterialBeanEnglish;
import com.quarefen.yoreciclable.server.materialBeanEnglishApi.model.MaterialResponse;

import java.io.IOException;

/**
 * Service definition for MaterialBeanEnglishApi (v1).
 */
public class MaterialBeanEnglishApi extends AbstractGoogleJsonClient {

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://recycling-backend.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "materialBeanEnglishApi/v1/";

  /**
   * @param builder builder
   */
  MaterialBeanEnglishApi(Builder builder) {
    super(builder);
  }

  /**
   * Create a request for the method "getAll": every English material.
   *
   * @return the request
   */
  public GetAll getAll() throws IOException {
    GetAll result = new GetAll();
    initialize(result);
    return result;
  }

  public class GetAll extends MaterialBeanEnglishApiRequest<MaterialResponse> {

    /**
     * GET with no body; the answer carries the englishList and the server's updateDay.
     */
    private static final String REST_PATH = "materials";

    protected GetAll() {
      super(MaterialBeanEnglishApi.this, "GET", REST_PATH, null, MaterialResponse.class);
    }
  }

  /**
   * Create a request for the method "getAllByDate": the English materials created after date.
   *
   * @param date
   * @return the request
   */
  public GetAllByDate getAllByDate(DateTime date) throws IOException {
    GetAllByDate result = new GetAllByDate(date);
    initialize(result);
    return result;
  }

  public class GetAllByDate extends MaterialBeanEnglishApiRequest<MaterialResponse> {

    /**
     * The date is not in the template, so it is sent as the query parameter date (RFC 3339).
     */
    private static final String REST_PATH = "materials/bydate";

    protected GetAllByDate(DateTime date) {
      super(MaterialBeanEnglishApi.this, "GET", REST_PATH, null, MaterialResponse.class);
      this.date = Preconditions.checkNotNull(date, "Required parameter date must be specified.");
    }

    @Key
    private DateTime date;
  }

  /**
   * Create a request for the method "insert".
   *
   * @param content the {@link MaterialBeanEnglish}
   * @return the request
   */
  public Insert insert(MaterialBeanEnglish content) throws IOException {
    Insert result = new Insert(content);
    initialize(result);
    return result;
  }

  public class Insert extends MaterialBeanEnglishApiRequest<CheerResponse> {

    /**
     * POST with the bean as the JSON body.
     */
    private static final String REST_PATH = "materials";

    protected Insert(MaterialBeanEnglish content) {
      super(MaterialBeanEnglishApi.this, "POST", REST_PATH, content, CheerResponse.class);
    }
  }

  /**
   * Builder for {@link MaterialBeanEnglishApi}.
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

    /** Builds a new instance of {@link MaterialBeanEnglishApi}. */
    @Override
    public MaterialBeanEnglishApi build() {
      return new MaterialBeanEnglishApi(this);
    }

    @Override
    public Builder setRootUrl(String rootUrl) {
      return (Builder) super.setRootUrl(rootUrl);
    }
  }
}
