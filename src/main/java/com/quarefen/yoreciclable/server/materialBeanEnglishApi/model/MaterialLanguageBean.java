package com.quarefen.yoreciclable.server.materialBeanEnglishApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

/**
 * Model definition for MaterialLanguageBean.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 */
public final class MaterialLanguageBean extends GenericJson {

    /**
     * The value may be {@code null}.
     */
    @Key
    private DateTime creationDay;

    /**
     * The value may be {@code null}.
     */
    @Key
    private String description;

    /**
     * The value may be {@code null}.
     */
    @JsonString
    @Key
    private Long id;

    /**
     * The value may be {@code null}.
     */
    @Key
    private Integer isRecyclable;

    /**
     * The value may be {@code null}.
     */
    @Key
    private String name;

    /**
     * The value may be {@code null}.
     */
    @Key
    private String pictureName;

    /**
     * @return value or {@code null} for none
     */
    public DateTime getCreationDay() {
        // Carries fewer fields than the other material models: there is no isDeletable or parentId
        // key. A missing key leaves its field null, and DateTime travels as an RFC 3339 string.
        return creationDay;
    }

    /**
     * @param creationDay creationDay or {@code null} for none
     */
    public MaterialLanguageBean setCreationDay(DateTime creationDay) {
        this.creationDay = creationDay;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description description or {@code null} for none
     */
    public MaterialLanguageBean setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getId() {
        // @JsonString sends this Long as a JSON string, so id 42 appears as "42".
        return id;
    }

    /**
     * @param id id or {@code null} for none
     */
    public MaterialLanguageBean setId(Long id) {
        this.id = id;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Integer getIsRecyclable() {
        // A plain JSON number. Null means the key was absent, not zero.
        return isRecyclable;
    }

    /**
     * @param isRecyclable isRecyclable or {@code null} for none
     */
    public MaterialLanguageBean setIsRecyclable(Integer isRecyclable) {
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
    public MaterialLanguageBean setName(String name) {
        this.name = name;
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
    public MaterialLanguageBean setPictureName(String pictureName) {
        this.pictureName = pictureName;
        return this;
    }

    @Override
    public MaterialLanguageBean set(String fieldName, Object value) {
        // Narrows the return type for chaining. Unknown names are kept as extra JSON keys.
        return (MaterialLanguageBean) super.set(fieldName, value);
    }

    @Override
    public MaterialLanguageBean clone() {
        // The copy includes declared fields and extra keys.
        return (MaterialLanguageBean) super.clone();
    }

}
