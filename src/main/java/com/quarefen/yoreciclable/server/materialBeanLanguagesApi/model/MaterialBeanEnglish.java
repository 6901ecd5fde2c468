package com.quarefen.yoreciclable.server.materialBeanLanguagesApi.model;

/**
 * Model definition for MaterialBeanEnglish.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the materialBeanLanguagesApi.
 * </p>
 *
 */
public final class MaterialBeanEnglish extends com.google.api.client.json.GenericJson {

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
    // Written and read as an RFC 3339 date-time string.
    return creationDay;
  }

  /**
   * @param creationDay creationDay or {@code null} for none
   */
  public MaterialBeanEnglish setCreationDay(com.google.api.client.util.DateTime creationDay) {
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
  public MaterialBeanEnglish setDescription(java.lang.String description) {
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
  public MaterialBeanEnglish setId(java.lang.Long id) {
    // With @JsonString the id is written as a JSON string, so 9007199254740993 is sent as
    // "9007199254740993" and keeps every digit that a double-based JSON parser would round off.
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
  public MaterialBeanEnglish setIsDeletable(java.lang.Integer isDeletable) {
    // isDeletable and isRecyclable are Integer, not Boolean, so they go over the wire as JSON
    // numbers; null leaves the key out rather than sending 0.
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
  public MaterialBeanEnglish setIsRecyclable(java.lang.Integer isRecyclable) {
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
  public MaterialBeanEnglish setName(java.lang.String name) {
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
  public MaterialBeanEnglish setParentId(java.lang.Integer parentId) {
    // parentId is an Integer sent as a plain JSON number, unlike id, which is a Long sent as a
    // string.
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
  public MaterialBeanEnglish setPictureName(java.lang.String pictureName) {
    this.pictureName = pictureName;
    return this;
  }

  @Override
  public MaterialBeanEnglish set(String fieldName, Object value) {
    // The cast holds because the base set returns this; a name matching a field key sets that
    // field, and others are stored as extra keys.
    return (MaterialBeanEnglish) super.set(fieldName, value);
  }

  @Override
  public MaterialBeanEnglish clone() {
    // The cast holds because cloning keeps the runtime class.
    return (MaterialBeanEnglish) super.clone();
  }

}
