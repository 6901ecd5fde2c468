package com.quarefen.yoreciclable.server.materialDeleteableBeanApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for MaterialDeleteableBean.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the materialDeleteableBeanApi.
 * </p>
 *
 */
@SuppressWarnings("javadoc")
public final class MaterialDeleteableBean extends GenericJson {

  /**
   * The value may be {@code null}.
   */
  @Key
  private Integer canBeDeleted;

  /**
   * The value may be {@code null}.
   */
  @Key @JsonString
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String language;

  /**
   * The value may be {@code null}.
   */
  @Key
  private String name;

  /**
   * @return value or {@code null} for none
   */
  public Integer getCanBeDeleted() {
    // This is carried as a JSON number, not a boolean. It is null whenever the response had no
    // canBeDeleted key.
    return canBeDeleted;
  }

  /**
   * @param canBeDeleted canBeDeleted or {@code null} for none
   */
  public MaterialDeleteableBean setCanBeDeleted(Integer canBeDeleted) {
    this.canBeDeleted = canBeDeleted;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    // @JsonString sends and reads this Long as a JSON string, so 64-bit ids survive parsers that
    // hold numbers as doubles. For example, 9007199254740993 would otherwise round to
    // 9007199254740992.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public MaterialDeleteableBean setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getLanguage() {
    return language;
  }

  /**
   * @param language language or {@code null} for none
   */
  public MaterialDeleteableBean setLanguage(String language) {
    this.language = language;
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
  public MaterialDeleteableBean setName(String name) {
    this.name = name;
    return this;
  }

  @Override
  public MaterialDeleteableBean set(String fieldName, Object value) {
    // GenericJson.set returns this same object, so the cast holds; chained calls keep the
    // MaterialDeleteableBean type.
    return (MaterialDeleteableBean) super.set(fieldName, value);
  }

  @Override
  public MaterialDeleteableBean clone() {
    // The clone keeps the runtime class, so narrowing back cannot fail.
    return (MaterialDeleteableBean) super.clone();
  }

}
