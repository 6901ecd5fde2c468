package com.quarefen.yoreciclable.server.materialDeleteableBeanApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import com.quarefen.yoreciclable.server.materialDeleteableBeanApi.model.CheerResponse;
import com.quarefen.yoreciclable.server.materialDeleteableBeanApi.model.MaterialDeleteableBean;
import com.quarefen.yoreciclable.server.materialDeleteableBeanApi.model.MaterialDeleteableBeanCollection;

import java.io.IOException;

/**
 * Service definition for MaterialDeleteableBeanApi (v1): requests to delete materials.
 */
public class MaterialDeleteableBeanApi extends AbstractGoogleJsonClient {

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://recycling-backend.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "materialDeleteableBeanApi/v1/";

  /**
   * @param builder builder
   */
  MaterialDeleteableBeanApi(Builder builder) {
    super(builder);
  }

  /**
   * Create a request for the method "getAll": the delete records of one language.
   *
   * @param language
   * @return the request
   */
  public GetAll getAll(String language) throws IOException {
    GetAll result = new GetAll(language);
    initialize(result);
    return result;
  }

  public class GetAll extends MaterialDeleteableBeanApiRequest<MaterialDeleteableBeanCollection> {

    /**
     * GET with no body; the answer is {"items":[...]}.
     */
    private static final String REST_PATH = "deleteables/{language}";

    protected GetAll(String language) {
      super(MaterialDeleteableBeanApi.this, "GET", REST_PATH, null, MaterialDeleteableBeanCollection.class);
      this.language = Preconditions.checkNotNull(language, "Required parameter language must be specified.");
    }

    /**
     * The key name must match the {language} placeholder in the path template.
     */
    @Key
    private String language;
  }

  /**
   * Create a request for the method "insert".
   *
   * @param content the {@link MaterialDeleteableBean}
   * @return the request
   */
  public Insert insert(MaterialDeleteableBean content) throws IOException {
    Insert result = new Insert(content);
    initialize(result);
    return result;
  }

  public class Insert extends MaterialDeleteableBeanApiRequest<CheerResponse> {

    /**
     * POST with the bean as the JSON body.
     */
    private static final String REST_PATH = "deleteables";

    protected Insert(MaterialDeleteableBean content) {
      super(MaterialDeleteableBeanApi.this, "POST", REST_PATH, content, CheerResponse.class);
    }
  }

  /**
   * Builder for {@link MaterialDeleteableBeanApi}.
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

    /** Builds a new instance of {@link MaterialDeleteableBeanApi}. */
    @Override
    public MaterialDeleteableBeanApi build() {
      return new MaterialDeleteableBeanApi(this);
    }

    @Override
    public Builder setRootUrl(String rootUrl) {
      return (Builder) super.setRootUrl(rootUrl);
    }
  }
}
