/*
 * JSON model of one Spanish-language material record, with the same eight fields as
 * MaterialBeanEnglish but kept as its own type, which is what the elements of MaterialResponse's
 * spanishList parse into. The library's parser fills the @Key fields, and the fluent setters and
 * clone return this concrete type.
 */
package com.quarefen.yoreciclable.server.materialBeanEspanishApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

public final class MaterialBeanEspanish extends GenericJson {

  @Key
  private DateTime creationDay;

  @Key
  private String description;

  @Key
  @JsonString
  private Long id;

  /**
   * Integer rather than int, so a missing value leaves null here and callers must check before
   * unboxing.
   */
  @Key
  private Integer isDeletable;

  @Key
  private Integer isRecyclable;

  @Key
  private String name;

  @Key
  private Integer parentId;

  @Key
  private String pictureName;

  public DateTime getCreationDay() {
    return creationDay;
  }

  public MaterialBeanEspanish setCreationDay(DateTime creationDay) {
    this.creationDay = creationDay;
    return this;
  }

  public String getDescription() {
    return description;
  }

  public MaterialBeanEspanish setDescription(String description) {
    this.description = description;
    return this;
  }

  public Long getId() {
    return id;
  }

  public MaterialBeanEspanish setId(Long id) {
    this.id = id;
    return this;
  }

  public Integer getIsDeletable() {
    return isDeletable;
  }

  public MaterialBeanEspanish setIsDeletable(Integer isDeletable) {
    this.isDeletable = isDeletable;
    return this;
  }

  public Integer getIsRecyclable() {
    return isRecyclable;
  }

  public MaterialBeanEspanish setIsRecyclable(Integer isRecyclable) {
    this.isRecyclable = isRecyclable;
    return this;
  }

  public String getName() {
    return name;
  }

  public MaterialBeanEspanish setName(String name) {
    this.name = name;
    return this;
  }

  public Integer getParentId() {
    return parentId;
  }

  public MaterialBeanEspanish setParentId(Integer parentId) {
    this.parentId = parentId;
    return this;
  }

  public String getPictureName() {
    return pictureName;
  }

  public MaterialBeanEspanish setPictureName(String pictureName) {
    this.pictureName = pictureName;
    return this;
  }

  @Override
  public MaterialBeanEspanish set(String fieldName, Object value) {
    return (MaterialBeanEspanish) super.set(fieldName, value);
  }

  /**
   * Casting the GenericJson copy keeps clone returning MaterialBeanEspanish.
   */
  @Override
  public MaterialBeanEspanish clone() {
    return (MaterialBeanEspanish) super.clone();
  }

}
