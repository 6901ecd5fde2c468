package com.quarefen.yoreciclable.server.materialBeanLanguagesApi.model;

/**
 * Model definition for CheerResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the materialBeanLanguagesApi.
 * </p>
 *
 */
public final class CheerResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String message;

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getMessage() {
    // Null means the reply had no "message" key.
    return message;
  }

  /**
   * @param message message or {@code null} for none
   */
  public CheerResponse setMessage(java.lang.String message) {
    this.message = message;
    return this;
  }

  @Override
  public CheerResponse set(String fieldName, Object value) {
    // The cast holds because the base set returns this; the name "message" sets the field, and any
    // other name is kept as an extra JSON key.
    return (CheerResponse) super.set(fieldName, value);
  }

  @Override
  public CheerResponse clone() {
    return (CheerResponse) super.clone();
  }

}
