package com.quarefen.yoreciclable.server.materialBeanEnglishApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

/**
 * Model definition for CheerResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP.
 * </p>
 *
 */
public final class CheerResponse extends GenericJson {

    /**
     * Simple message
     * The value may be {@code null}.
     */
    @Key
    private java.lang.String message;

    /**
     * Simple message
     *
     * @return value or {@code null} for none
     */
    public java.lang.String getMessage() {
        // Null when the key is absent from the JSON.
        return message;
    }

    /**
     * Simple message
     *
     * @param message message or {@code null} for none
     */
    public CheerResponse setMessage(java.lang.String message) {
        this.message = message;
        return this;
    }

    /**
     * Narrows the return type for chaining. Unknown names are kept as extra JSON keys.
     */
    @Override
    public CheerResponse set(String fieldName, Object value) {
        return (CheerResponse) super.set(fieldName, value);
    }

    @Override
    public CheerResponse clone() {
        return (CheerResponse) super.clone();
    }

}
