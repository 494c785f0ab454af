/*
 * Enumerates the custom field kinds. Gson maps JSON strings to constants through SerializedName,
 * and value exposes the same string to code.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

enum class CustomFieldType(val value: String) {
    @SerializedName("text")
    TEXT("text"),
    @SerializedName("boolean")
    BOOLEAN("boolean"),
    @SerializedName("select")
    SELECT("select"),
    @SerializedName("multiselect")
    MULTISELECT("multiselect"),
    @SerializedName("rich_text")
    RICH_TEXT("rich_text")
}
