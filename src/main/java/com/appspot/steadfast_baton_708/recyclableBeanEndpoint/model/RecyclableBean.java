package com.appspot.steadfast_baton_708.recyclableBeanEndpoint.model;

/**
 * Model definition for RecyclableBean.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the recyclableBeanEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class RecyclableBean extends com.google.api.client.json.GenericJson {

  /**
   * Each keyed field maps to the JSON member of the same name, and a null field is not written.
   * The id below is sent and read as a JSON string because of JsonString, so long values past 2^53
   * are not rounded by readers that hold numbers as doubles.
   */
  @com.google.api.client.util.Key
  private String description;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer isDeletable;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer isRecyclable;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer materialId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String name;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer parentId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String pictureName;

  /**
   * @return value or {@code null} for none
   */
  public String getDescription() {
    return description;
  }

  /**
   * @param description description or {@code null} for none
   */
  public RecyclableBean setDescription(String description) {
    // Setters return this so calls can be chained. Passing null clears the value, which leaves the
    // member out of the serialized body.
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public RecyclableBean setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getIsDeletable() {
    return isDeletable;
  }

  /**
   * @param isDeletable isDeletable or {@code null} for none
   */
  public RecyclableBean setIsDeletable(Integer isDeletable) {
    this.isDeletable = isDeletable;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getIsRecyclable() {
    return isRecyclable;
  }

  /**
   * @param isRecyclable isRecyclable or {@code null} for none
   */
  public RecyclableBean setIsRecyclable(Integer isRecyclable) {
    this.isRecyclable = isRecyclable;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getMaterialId() {
    return materialId;
  }

  /**
   * @param materialId materialId or {@code null} for none
   */
  public RecyclableBean setMaterialId(Integer materialId) {
    this.materialId = materialId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getName() {
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public RecyclableBean setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getParentId() {
    return parentId;
  }

  /**
   * @param parentId parentId or {@code null} for none
   */
  public RecyclableBean setParentId(Integer parentId) {
    this.parentId = parentId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPictureName() {
    return pictureName;
  }

  /**
   * @param pictureName pictureName or {@code null} for none
   */
  public RecyclableBean setPictureName(String pictureName) {
    this.pictureName = pictureName;
    return this;
  }

  /**
   * Covariant override for chaining. The cast holds because the inherited set returns this object.
   */
  @Override
  public RecyclableBean set(String fieldName, Object value) {
    return (RecyclableBean) super.set(fieldName, value);
  }

  /**
   * The cast holds because the inherited clone keeps the runtime class, so the copy is still a
   * RecyclableBean.
   */
  @Override
  public RecyclableBean clone() {
    return (RecyclableBean) super.clone();
  }

}
