package com.quarefen.yoreciclable.server.materialBeanLanguagesApi.model;

/**
 * Model definition for MaterialBeanFrench.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the materialBeanLanguagesApi.
 * </p>
 *
 */
public final class MaterialBeanFrench extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private com.google.api.client.util.DateTime creationDay;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String description;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private java.lang.Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.Integer isRecyclable;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String name;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.lang.String pictureName;

  /**
   * @return value or {@code null} for none
   */
  public com.google.api.client.util.DateTime getCreationDay() {
    return creationDay;
  }

  /**
   * @param creationDay creationDay or {@code null} for none
   */
  public MaterialBeanFrench setCreationDay(com.google.api.client.util.DateTime creationDay) {
    // Written as an RFC 3339 string.
    this.creationDay = creationDay;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getDescription() {
    return description;
  }

  /**
   * @param description description or {@code null} for none
   */
  public MaterialBeanFrench setDescription(java.lang.String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Long getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public MaterialBeanFrench setId(java.lang.Long id) {
    // @JsonString makes id a JSON string on the wire, so 42 is sent as "42" and large Long values
    // are not rounded by parsers that read numbers as doubles.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getIsRecyclable() {
    return isRecyclable;
  }

  /**
   * @param isRecyclable isRecyclable or {@code null} for none
   */
  public MaterialBeanFrench setIsRecyclable(java.lang.Integer isRecyclable) {
    // A JSON number rather than a boolean; null leaves the key out.
    this.isRecyclable = isRecyclable;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getName() {
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public MaterialBeanFrench setName(java.lang.String name) {
    // Returns this for chaining; null removes name from the serialized output.
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.String getPictureName() {
    return pictureName;
  }

  /**
   * @param pictureName pictureName or {@code null} for none
   */
  public MaterialBeanFrench setPictureName(java.lang.String pictureName) {
    this.pictureName = pictureName;
    return this;
  }

  @Override
  public MaterialBeanFrench set(String fieldName, Object value) {
    // This type has no isDeletable or parentId field, so those names, whether passed here or found
    // in parsed JSON, land in the generic key map rather than in a typed field.
    return (MaterialBeanFrench) super.set(fieldName, value);
  }

  @Override
  public MaterialBeanFrench clone() {
    // The cast holds since cloning keeps the runtime class.
    return (MaterialBeanFrench) super.clone();
  }

}
