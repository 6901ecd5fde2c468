package com.appspot.steadfast_baton_708.recyclableEnBeanEndpoint.model;

/**
 * Model definition for class RecyclableEnBean.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the recyclableEnBeanEndpoint.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class RecyclableEnBean extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String description;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  @com.google.api.client.json.JsonString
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
  public RecyclableEnBean setDescription(String description) {
    // Each setter returns this so calls can be chained, e.g. new
    // RecyclableEnBean().setName(n).setId(i).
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
  public RecyclableEnBean setId(Long id) {
    // Because of @JsonString on the field, this Long is sent and read as a JSON string, e.g. 42L
    // travels as "42" rather than 42.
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
  public RecyclableEnBean setIsDeletable(Integer isDeletable) {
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
  public RecyclableEnBean setIsRecyclable(Integer isRecyclable) {
    this.isRecyclable = isRecyclable;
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
  public RecyclableEnBean setName(String name) {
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
  public RecyclableEnBean setParentId(Integer parentId) {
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
  public RecyclableEnBean setPictureName(String pictureName) {
    this.pictureName = pictureName;
    return this;
  }

  @Override
  public RecyclableEnBean set(String fieldName, Object value) {
    return (RecyclableEnBean) super.set(fieldName, value);
  }

  /**
   * Narrows the return type of GenericJson.clone so callers need no cast.
   */
  @Override
  public RecyclableEnBean clone() {
    return (RecyclableEnBean) super.clone();
  }

}
