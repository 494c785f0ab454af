package com.ixretec.ixretec.api.model

import serialization.JsonKey

enum class PublishStatus(val value: String) {
    @JsonKey("published") PUBLISHED("published"),
    @JsonKey("scheduled") SCHEDULED("scheduled"),
    @JsonKey("draft") DRAFT("draft");

    override fun toString(): String = value

    companion object {
        fun fromValue(text: String?): PublishStatus = PublishStatus.values().firstOrNull { it.value == text } ?: PUBLISHED
    }
}
