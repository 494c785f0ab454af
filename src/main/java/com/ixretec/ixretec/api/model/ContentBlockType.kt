/*
 * Names the kinds of content block by their JSON type strings. The same string drives Gson
 * mapping, toString and reverse lookup.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

enum class ContentBlockType(val value: String) {

    @SerializedName(value = "TextContentBlock")
    TEXT("TextContentBlock"),

    @SerializedName(value = "ButtonContentBlock")
    BUTTON("ButtonContentBlock"),

    @SerializedName(value = "ImageContentBlock")
    IMAGES("ImageContentBlock"),

    @SerializedName(value = "FileContentBlock")
    FILES("FileContentBlock");

    /**
     * Returns the wire string, so IMAGES prints as "ImageContentBlock" and not as its constant
     * name.
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Scans the constants in order and compares case-sensitively. Text that matches no
         * constant returns null.
         */
        fun fromValue(text: String): ContentBlockType? {
            for (type in values()) {
                if (type.value == text) {
                    return type
                }
            }
            return null
        }
    }
}
