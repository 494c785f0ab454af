package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

/**
 * A field of a request that the API refused, with its message.
 */
data class ValidationError(
    @SerializedName("field")
    val field: String?,
    @SerializedName("message")
    val message: String?
)
