/*
 * JSON model of a material record with six fields: id, name, description, picture name, creation
 * time and the recyclable flag, but no deletable flag or parent id. Values arrive through the
 * library's parser into the @Key fields and can be set fluently or copied with clone.
 */
package com.quarefen.yoreciclable.server.materialBeanEspanishApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

public final class MaterialLanguageBean extends GenericJson {

  @Key
  private DateTime creationDay;

  @Key
  private String description;

  @Key
  @JsonString
  private Long id;

  @Key
  private Integer isRecyclable;

  @Key
  private String name;

  @Key
  private String pictureName;

  public DateTime getCreationDay() {
    return creationDay;
  }

  public MaterialLanguageBean setCreationDay(DateTime creationDay) {
    this.creationDay = creationDay;
    return this;
  }

  public String getDescription() {
    return description;
  }

  public MaterialLanguageBean setDescription(String description) {
    this.description = description;
    return this;
  }

  public Long getId() {
    return id;
  }

  public MaterialLanguageBean setId(Long id) {
    this.id = id;
    return this;
  }

  public Integer getIsRecyclable() {
    return isRecyclable;
  }

  public MaterialLanguageBean setIsRecyclable(Integer isRecyclable) {
    this.isRecyclable = isRecyclable;
    return this;
  }

  public String getName() {
    return name;
  }

  public MaterialLanguageBean setName(String name) {
    this.name = name;
    return this;
  }

  public String getPictureName() {
    return pictureName;
  }

  public MaterialLanguageBean setPictureName(String pictureName) {
    this.pictureName = pictureName;
    return this;
  }

  /**
   * Returns this type so generic set calls can be chained with the typed setters.
   */
  @Override
  public MaterialLanguageBean set(String fieldName, Object value) {
    return (MaterialLanguageBean) super.set(fieldName, value);
  }

  @Override
  public MaterialLanguageBean clone() {
    return (MaterialLanguageBean) super.clone();
  }

}
