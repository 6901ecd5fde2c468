package com.quarefen.yoreciclable.server.materialBeanLanguagesApi.model;

/**
 * Model definition for MaterialResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the materialBeanLanguagesApi.
 * </p>
 *
 */
public final class MaterialResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<MaterialBeanEnglish> englishList;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<MaterialLanguageBean> languageList;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<MaterialBeanEspanish> spanishList;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime updateDay;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<MaterialBeanEnglish> getEnglishList() {
    return englishList;
  }

  /**
   * @param englishList englishList or {@code null} for none
   */
  public MaterialResponse setEnglishList(java.util.List<MaterialBeanEnglish> englishList) {
    // The element type lets the parser build typed entries from the JSON array; null means the key
    // was absent, while an empty list stands for an empty array.
    this.englishList = englishList;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<MaterialLanguageBean> getLanguageList() {
    return languageList;
  }

  /**
   * @param languageList languageList or {@code null} for none
   */
  public MaterialResponse setLanguageList(java.util.List<MaterialLanguageBean> languageList) {
    // Elements parse as MaterialLanguageBean, which has no isDeletable or parentId field.
    this.languageList = languageList;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<MaterialBeanEspanish> getSpanishList() {
    return spanishList;
  }

  /**
   * @param spanishList spanishList or {@code null} for none
   */
  public MaterialResponse setSpanishList(java.util.List<MaterialBeanEspanish> spanishList) {
    this.spanishList = spanishList;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getUpdateDay() {
    return updateDay;
  }

  /**
   * @param updateDay updateDay or {@code null} for none
   */
  public MaterialResponse setUpdateDay(com.google.api.client.util.DateTime updateDay) {
    // An RFC 3339 string on the wire; null leaves it out.
    this.updateDay = updateDay;
    return this;
  }

  @Override
  public MaterialResponse set(String fieldName, Object value) {
    // Names other than the four keys become extra entries in the generic map.
    return (MaterialResponse) super.set(fieldName, value);
  }

  @Override
  public MaterialResponse clone() {
    return (MaterialResponse) super.clone();
  }

  static {
    // references the list element types through their null placeholder instances
    com.google.api.client.util.Data.nullOf(MaterialBeanEnglish.class);
    // Data.nullOf returns the library's per-class placeholder that stands for an explicit JSON
    // null of that type.
    com.google.api.client.util.Data.nullOf(MaterialBeanEspanish.class);
  }

}
