package com.quarefen.yoreciclable.server.materialPlacesSpanishBeanApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

/**
 * Model definition for MaterialPlacesSpanishBeanCollection.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the materialPlacesSpanishBeanApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class MaterialPlacesSpanishBeanCollection extends GenericJson {

  static {
    // references MaterialPlacesSpanishBean so that it is kept as a used class
    Data.nullOf(MaterialPlacesSpanishBean.class);
  }

  /**
   * The value may be {@code null}.
   */
  @Key
  private java.util.List<MaterialPlacesSpanishBean> items;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<MaterialPlacesSpanishBean> getItems() {
    // The element class is named only in an erased generic type and is resolved by reflection
    // during parsing. The static block keeps MaterialPlacesSpanishBean referenced so a code
    // shrinker does not remove it. This returns the stored list itself, or null when items was
    // absent.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public MaterialPlacesSpanishBeanCollection setItems(java.util.List<MaterialPlacesSpanishBean> items) {
    this.items = items;
    return this;
  }

  @Override
  public MaterialPlacesSpanishBeanCollection set(String fieldName, Object value) {
    // GenericJson.set returns this same object, so the cast always holds.
    return (MaterialPlacesSpanishBeanCollection) super.set(fieldName, value);
  }

  @Override
  public MaterialPlacesSpanishBeanCollection clone() {
    return (MaterialPlacesSpanishBeanCollection) super.clone();
  }

}
