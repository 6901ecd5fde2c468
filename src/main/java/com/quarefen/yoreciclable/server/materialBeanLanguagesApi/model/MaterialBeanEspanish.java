package com.quarefen.yoreciclable.server.materialBeanLanguagesApi.model;

/**
 * Model definition for MaterialBeanEspanish.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the materialBeanLanguagesApi.
 * </p>
 *
 */
public final class MaterialBeanEspanish extends com.google.api.client.json.GenericJson {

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
  private java.lang.Integer isDeletable;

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
  private java.lang.Integer parentId;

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
  public MaterialBeanEspanish setCreationDay(com.google.api.client.util.DateTime creationDay) {
    // Serialized as an RFC 3339 date-time string; null omits it.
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
  public MaterialBeanEspanish setDescription(java.lang.String description) {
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
  public MaterialBeanEspanish setId(java.lang.Long id) {
    // With @JsonString the Long id is parsed from and written as a JSON string; 9007199254740993
    // becomes "9007199254740993", which a JSON number read as a double would round to
    // 9007199254740992.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getIsDeletable() {
    return isDeletable;
  }

  /**
   * @param isDeletable isDeletable or {@code null} for none
   */
  public MaterialBeanEspanish setIsDeletable(java.lang.Integer isDeletable) {
    // Integer rather than boolean: the value is a JSON number, and null means the key is absent,
    // which is not the same as 0.
    this.isDeletable = isDeletable;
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
  public MaterialBeanEspanish setIsRecyclable(java.lang.Integer isRecyclable) {
    // Same rule as isDeletable: a JSON number, with null leaving the key out.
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
  public MaterialBeanEspanish setName(java.lang.String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.lang.Integer getParentId() {
    return parentId;
  }

  /**
   * @param parentId parentId or {@code null} for none
   */
  public MaterialBeanEspanish setParentId(java.lang.Integer parentId) {
    // A JSON number, not a string, so values above Integer.MAX_VALUE (2147483647) cannot be held
    // here, although id can hold them.
    this.parentId = parentId;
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
  public MaterialBeanEspanish setPictureName(java.lang.String pictureName) {
    this.pictureName = pictureName;
    return this;
  }

  @Override
  public MaterialBeanEspanish set(String fieldName, Object value) {
    // Narrows the return type for chaining; names that match no field go to the generic key map.
    return (MaterialBeanEspanish) super.set(fieldName, value);
  }

  @Override
  public MaterialBeanEspanish clone() {
    // super.clone keeps the runtime class, so the cast holds.
    return (MaterialBeanEspanish) super.clone();
  }

}
