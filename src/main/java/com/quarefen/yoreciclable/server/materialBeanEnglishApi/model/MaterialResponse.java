package com.quarefen.yoreciclable.server.materialBeanEnglishApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Data;
import com.google.api.client.util.Key;

/**
 * Model definition for MaterialResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
public final class MaterialResponse extends GenericJson {

    /**
     * The value may be {@code null}.
     */
    @Key
    private java.util.List<MaterialBeanEnglish> englishList;

    static {
        // keeps the list element class referenced
        Data.nullOf(MaterialBeanEnglish.class);
    }

    /**
     * The value may be {@code null}.
     */
    @Key
    private java.util.List<MaterialLanguageBean> languageList;

    static {
        // keeps the list element class referenced
        Data.nullOf(MaterialLanguageBean.class);
    }

    /**
     * The value may be {@code null}.
     */
    @Key
    private java.util.List<MaterialBeanEspanish> spanishList;

    static {
        // keeps the list element class referenced
        Data.nullOf(MaterialBeanEspanish.class);
    }

    /**
     * The value may be {@code null}.
     */
    @Key
    private com.google.api.client.util.DateTime updateDay;

    /**
     * @return value or {@code null} for none
     */
    public java.util.List<MaterialBeanEnglish> getEnglishList() {
        // Each list is null, not empty, when its key is missing from the JSON, so callers check
        // for null before iterating.
        return englishList;
    }

    /**
     * @param englishList englishList or {@code null} for none
     */
    public MaterialResponse setEnglishList(java.util.List<MaterialBeanEnglish> englishList) {
        this.englishList = englishList;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.util.List<MaterialLanguageBean> getLanguageList() {
        return languageList;
    }

    /**
     * @param languageList languageList or {@code null} for none
     */
    public MaterialResponse setLanguageList(java.util.List<MaterialLanguageBean> languageList) {
        // The list is stored as given, and a later change to it shows up in this response.
        this.languageList = languageList;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public java.util.List<MaterialBeanEspanish> getSpanishList() {
        return spanishList;
    }

    /**
     * @param spanishList spanishList or {@code null} for none
     */
    public MaterialResponse setSpanishList(java.util.List<MaterialBeanEspanish> spanishList) {
        this.spanishList = spanishList;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public com.google.api.client.util.DateTime getUpdateDay() {
        // Read and written as an RFC 3339 string. Null when the key is absent.
        return updateDay;
    }

    /**
     * @param updateDay updateDay or {@code null} for none
     */
    public MaterialResponse setUpdateDay(com.google.api.client.util.DateTime updateDay) {
        this.updateDay = updateDay;
        return this;
    }

    @Override
    public MaterialResponse set(String fieldName, Object value) {
        // Narrows the return type for chaining. A name with no @Key field is kept as an extra JSON
        // key.
        return (MaterialResponse) super.set(fieldName, value);
    }

    @Override
    public MaterialResponse clone() {
        // The copy includes the three lists, updateDay and any extra keys, cast back to
        // MaterialResponse.
        return (MaterialResponse) super.clone();
    }

}
