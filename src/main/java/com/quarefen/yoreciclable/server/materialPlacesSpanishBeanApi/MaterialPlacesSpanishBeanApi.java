package com.quarefen.yoreciclable.server.materialPlacesSpanishBeanApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.util.Key;
import com.google.api.client.util.Preconditions;
import com.quarefen.yoreciclable.server.materialPlacesSpanishBeanApi.model.MaterialPlacesSpanishBean;
import com.quarefen.yoreciclable.server.materialPlacesSpanishBeanApi.model.MaterialPlacesSpanishBeanCollection;

import java.io.IOException;

/**
 * Service definition for MaterialPlacesSpanishBeanApi (v1): recycling places.
 */
public class MaterialPlacesSpanishBeanApi extends AbstractGoogleJsonClient {

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://recycling-backend.example/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "materialPlacesSpanishBeanApi/v1/";

  /**
   * @param builder builder
   */
  MaterialPlacesSpanishBeanApi(Builder builder) {
    super(builder);
  }

  /**
   * Create a request for the method "getAll": the places of one country (pais) and place (lugar).
   *
   * @param country
   * @param place
   * @return the request
   */
  public GetAll getAll(String country, String place) throws IOException {
    GetAll result = new GetAll(country, place);
    initialize(result);
    return result;
  }

  public class GetAll extends MaterialPlacesSpanishBeanApiRequest<MaterialPlacesSpanishBeanCollection> {

    /**
     * GET with no body; country and place are sent as query parameters and the answer is
     * {"items":[...]}.
     */
    private static final String REST_PATH = "places";

    protected GetAll(String country, String place) {
      super(MaterialPlacesSpanishBeanApi.this, "GET", REST_PATH, null, MaterialPlacesSpanishBeanCollection.class);
      this.country = Preconditions.checkNotNull(country, "Required parameter country must be specified.");
      this.place = Preconditions.checkNotNull(place, "Required parameter place must be specified.");
    }

    @Key
    private String country;

    @Key
    private String place;
  }

  /**
   * Create a request for the method "insert".
   *
   * @param content the {@link MaterialPlacesSpanishBean}
   * @return the request
   */
  public Insert insert(MaterialPlacesSpanishBean content) throws IOException {
    Insert result = new Insert(content);
    initialize(result);
    return result;
  }

  public class Insert extends MaterialPlacesSpanishBeanApiRequest<MaterialPlacesSpanishBean> {

    /**
     * POST with the bean as the JSON body; the answer is the stored place with its id.
     */
    private static final String REST_PATH = "places";

    protected Insert(MaterialPlacesSpanishBean content) {
      super(MaterialPlacesSpanishBeanApi.this, "POST", REST_PATH, content, MaterialPlacesSpanishBean.class);
    }
  }

  /**
   * Builder for {@link MaterialPlacesSpanishBeanApi}.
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

    /** Builds a new instance of {@link MaterialPlacesSpanishBeanApi}. */
    @Override
    public MaterialPlacesSpanishBeanApi build() {
      return new MaterialPlacesSpanishBeanApi(this);
    }

    @Override
    public Builder setRootUrl(String rootUrl) {
      return (Builder) super.setRootUrl(rootUrl);
    }
  }
}
