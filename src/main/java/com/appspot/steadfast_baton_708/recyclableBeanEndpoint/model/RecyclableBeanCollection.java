package com.appspot.steadfast_baton_708.recyclableBeanEndpoint.model;

import java.util.List;

/**
 * Model definition for RecyclableBeanCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the recyclableBeanEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class RecyclableBeanCollection extends com.google.api.client.json.GenericJson {

  /**
   * This stays null when a response has no items member, so callers check for null before
   * iterating.
   */
  @com.google.api.client.util.Key
  private List<RecyclableBean> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<RecyclableBean> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public RecyclableBeanCollection setItems(java.util.List<RecyclableBean> items) {
    // The list is kept by reference, so later changes to it show up in this object.
    this.items = items;
    return this;
  }

  @Override
  public RecyclableBeanCollection set(String fieldName, Object value) {
    return (RecyclableBeanCollection) super.set(fieldName, value);
  }

  @Override
  public RecyclableBeanCollection clone() {
    return (RecyclableBeanCollection) super.clone();
  }

}
