package com.quarefen.yoreciclable.server.materialBeanLanguagesApi.model;

/**
 * Model definition for MaterialLanguageBean.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the materialBeanLanguagesApi.
 * </p>
 *
 */
public final class MaterialLanguageBean extends com.google.api.client.json.GenericJson {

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
  public MaterialLanguageBean setCreationDay(com.google.api.client.util.DateTime creationDay) {
    // Sent as an RFC 3339 date-time string.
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
  public MaterialLanguageBean setDescription(java.lang.String description) {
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
  public MaterialLanguageBean setId(java.lang.Long id) {
    // Sent and read as a JSON string because of @JsonString, so a Long such as 9007199254740993
    // stays exact instead of being rounded by double-based parsers.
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
  public MaterialLanguageBean setIsRecyclable(java.lang.Integer isRecyclable) {
    // Integer, so the wire value is a JSON number; null means the key is not written at all.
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
  public MaterialLanguageBean setName(java.lang.String name) {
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
  public MaterialLanguageBean setPictureName(java.lang.String pictureName) {
    // Returns this so setters chain; null omits the key.
    this.pictureName = pictureName;
    return this;
  }

  @Override
  public MaterialLanguageBean set(String fieldName, Object value) {
    // Holds the same six keys as MaterialBeanFrench; a name outside them, such as "parentId", is
    // stored as an extra key rather than in a field.
    return (MaterialLanguageBean) super.set(fieldName, value);
  }

  @Override
  public MaterialLanguageBean clone() {
    // super.clone keeps the runtime class, which makes the cast hold.
    return (MaterialLanguageBean) super.clone();
  }

}
