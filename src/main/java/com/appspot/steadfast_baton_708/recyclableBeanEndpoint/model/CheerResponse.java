package com.appspot.steadfast_baton_708.recyclableBeanEndpoint.model;

/**
 * Model definition for CheerResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the recyclableBeanEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class CheerResponse extends com.google.api.client.json.GenericJson {

  /**
   * The Key annotation makes this field the JSON member "message". Renaming the field changes what
   * is read and written.
   */
  @com.google.api.client.util.Key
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

  /**
   * Covariant override so that chained set calls keep the CheerResponse type. The cast holds
   * because the inherited set returns this object.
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
