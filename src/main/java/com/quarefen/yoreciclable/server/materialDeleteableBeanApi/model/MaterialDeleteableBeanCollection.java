package com.quarefen.yoreciclable.server.materialDeleteableBeanApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

/**
 * Model definition for MaterialDeleteableBeanCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the materialDeleteableBeanApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class MaterialDeleteableBeanCollection extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private List<MaterialDeleteableBean> items;

  /**
   * @return value or {@code null} for none
   */
  public List<MaterialDeleteableBean> getItems() {
    // This returns the stored list itself, not a copy, so changes the caller makes show up when
    // this object is serialized. It is null when the JSON had no items key.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public MaterialDeleteableBeanCollection setItems(List<MaterialDeleteableBean> items) {
    // The list is stored by reference; later changes to it by the caller are seen here.
    this.items = items;
    return this;
  }

  @Override
  public MaterialDeleteableBeanCollection set(String fieldName, Object value) {
    return (MaterialDeleteableBeanCollection) super.set(fieldName, value);
  }

  @Override
  public MaterialDeleteableBeanCollection clone() {
    return (MaterialDeleteableBeanCollection) super.clone();
  }

}
