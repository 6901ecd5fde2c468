package com.appspot.steadfast_baton_708.recyclableEnBeanEndpoint.model;

/**
 * Model definition for class RecyclableEnBeanCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the recyclableEnBeanEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class RecyclableEnBeanCollection extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<RecyclableEnBean> items;

  static {
    // reference RecyclableEnBean through Data.nullOf when this class is loaded
    com.google.api.client.util.Data.nullOf(RecyclableEnBean.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<RecyclableEnBean> getItems() {
    // Stays null, not an empty list, until items is set or parsed, so callers must check before
    // iterating.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public RecyclableEnBeanCollection setItems(java.util.List<RecyclableEnBean> items) {
    // Stores the caller's list itself, so later changes to that list show up here.
    this.items = items;
    return this;
  }

  /**
   * Narrowed return type, the same as in RecyclableEnBean.
   */
  @Override
  public RecyclableEnBeanCollection set(String fieldName, Object value) {
    return (RecyclableEnBeanCollection) super.set(fieldName, value);
  }

  @Override
  public RecyclableEnBeanCollection clone() {
    return (RecyclableEnBeanCollection) super.clone();
  }

}
