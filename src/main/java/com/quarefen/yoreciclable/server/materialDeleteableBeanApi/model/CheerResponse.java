package com.quarefen.yoreciclable.server.materialDeleteableBeanApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for CheerResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the materialDeleteableBeanApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CheerResponse extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private String message;

  /**
   * @return value or {@code null} for none
   */
  public String getMessage() {
    return message;
  }

  /**
   * @param message message or {@code null} for none
   */
  public CheerResponse setMessage(String message) {
    this.message = message;
    return this;
  }

  @Override
  public CheerResponse set(String fieldName, Object value) {
    // GenericJson.set returns this same object, so the cast always holds. The override only
    // narrows the return type, so chained calls keep the CheerResponse type.
    return (CheerResponse) super.set(fieldName, value);
  }

  @Override
  public CheerResponse clone() {
    // The superclass clone produces an object of the same runtime class, so narrowing it back to
    // CheerResponse cannot fail.
    return (CheerResponse) super.clone();
  }

}
