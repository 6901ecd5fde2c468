/*
 * Top-level JSON response bundling three lists of material records, one per bean type, together
 * with an updateDay timestamp. The library parses each list's elements into its declared bean
 * class.
 */
package com.quarefen.yoreciclable.server.materialBeanEspanishApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

import java.util.List;

public final class MaterialResponse extends GenericJson {
  
  /**
   * Right after each list field, a static initializer calls Data.nullOf on the element type once
   * when this class loads; the returned null placeholder is discarded.
   */
  @Key
  private List<MaterialBeanEnglish> englishList;
      static { Data.nullOf(MaterialBeanEnglish.class); }

  @Key
  private List<MaterialLanguageBean> languageList;
      static { Data.nullOf(MaterialLanguageBean.class); }

  @Key
  private List<MaterialBeanEspanish> spanishList;
    static { Data.nullOf(MaterialBeanEspanish.class); }

  /**
   * An RFC 3339 timestamp in JSON, exposed as the library's DateTime.
   */
  @Key
  private DateTime updateDay;

  /**
   * Returns the stored list itself, so changes made by the caller show up in this response.
   */
  public List<MaterialBeanEnglish> getEnglishList() {
    return englishList;
  }

  public MaterialResponse setEnglishList(List<MaterialBeanEnglish> englishList) {
    this.englishList = englishList;
    return this;
  }

  public List<MaterialLanguageBean> getLanguageList() {
    return languageList;
  }

  public MaterialResponse setLanguageList(List<MaterialLanguageBean> languageList) {
    this.languageList = languageList;
    return this;
  }

  public List<MaterialBeanEspanish> getSpanishList() {
    return spanishList;
  }

  public MaterialResponse setSpanishList(List<MaterialBeanEspanish> spanishList) {
    this.spanishList = spanishList;
    return this;
  }

  public DateTime getUpdateDay() {
    return updateDay;
  }

  public MaterialResponse setUpdateDay(DateTime updateDay) {
    this.updateDay = updateDay;
    return this;
  }

  @Override
  public MaterialResponse set(String fieldName, Object value) {
    return (MaterialResponse) super.set(fieldName, value);
  }

  @Override
  public MaterialResponse clone() {
    return (MaterialResponse) super.clone();
  }
}
