/*
 * Publishing state that Gson maps from its lowercase wire names. toString returns that value, and
 * fromValue falls back to PUBLISHED for null or unknown text.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

enum class PublishStatus(val value: String) {
    @SerializedName("published") PUBLISHED("published"),
    @SerializedName("scheduled") SCHEDULED("scheduled"),
    @SerializedName("draft") DRAFT("draft");

    override fun toString(): String = value

    companion object {
        fun fromValue(text: String?): PublishStatus = PublishStatus.values().firstOrNull { it.value == text } ?: PUBLISHED
    }
}
