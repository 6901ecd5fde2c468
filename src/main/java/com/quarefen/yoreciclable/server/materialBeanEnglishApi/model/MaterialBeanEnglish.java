package com.quarefen.yoreciclable.server.materialBeanEnglishApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Model definition for MaterialBeanEnglish.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 */
public final class MaterialBeanEnglish extends GenericJson {

    /**
     * The value may be {@code null}.
     */
    @Key
    private com.google.api.client.util.DateTime creationDay;

    /**
     * The value may be {@code null}.
     */
    @Key
    private java.lang.String description;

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
    private Integer isDeletable;

    /**
     * The value may be {@code null}.
     */
    @Key
    private Integer isRecyclable;

    /**
     * The value may be {@code null}.
     */
    @Key
    private java.lang.String name;

    /**
     * The value may be {@code null}.
     */
    @Key
    private Integer parentId;

    /**
     * The value may be {@code null}.
     */
    @Key
    private java.lang.String pictureName;

    /**
     * @return value or {@code null} for none
     */
    public com.google.api.client.util.DateTime getCreationDay() {
        // Every field may be missing from the JSON, and a missing key leaves the field null rather
        // than a default value. DateTime is read and written as an RFC 3339 string.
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
    public Long getId() {
        // @JsonString makes this Long travel as a JSON string, so id 42 appears as "42". Values
        // above 2^53 therefore keep their exact digits.
        return id;
    }

    /**
     * @param id id or {@code null} for none
     */
    public MaterialBeanEnglish setId(Long id) {
        this.id = id;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Integer getIsDeletable() {
        // isDeletable, isRecyclable and parentId are plain JSON numbers with no string wrapping. A
        // null Integer means the key was absent, not zero.
        return isDeletable;
    }

    /**
     * @param isDeletable isDeletable or {@code null} for none
     */
    public MaterialBeanEnglish setIsDeletable(Integer isDeletable) {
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
    public MaterialBeanEnglish setIsRecyclable(Integer isRecyclable) {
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
    public Integer getParentId() {
        return parentId;
    }

    /**
     * @param parentId parentId or {@code null} for none
     */
    public MaterialBeanEnglish setParentId(Integer parentId) {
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
        return (MaterialBeanEnglish) super.set(fieldName, value);
    }

    @Override
    public MaterialBeanEnglish clone() {
        // The copy includes the declared fields and any extra keys, cast back to this class.
        return (MaterialBeanEnglish) super.clone();
    }

}
