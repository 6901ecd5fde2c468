/*
 * Response body holding a single message string, parsed from JSON by the client library.
 */
package com.quarefen.yoreciclable.server.materialBeanEspanishApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class CheerResponse extends GenericJson {
  
  @Key
  private String message;


  public String getMessage() {
    return message;
  }

  public CheerResponse setMessage(String message) {
    this.message = message;
    return this;
  }

  /**
   * Narrowing the return type keeps chained set calls typed as CheerResponse.
   */
  @Override
  public CheerResponse set(String fieldName, Object value) {
    return (CheerResponse) super.set(fieldName, value);
  }

  @Override
  public CheerResponse clone() {
    return (CheerResponse) super.clone();
  }
}
