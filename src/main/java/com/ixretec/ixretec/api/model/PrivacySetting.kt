/*
 * Serializable flag, sent as is_hidden, that records whether the named field is hidden.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class PrivacySetting (
    val field: String,
    @SerializedName("is_hidden")
    val isHidden: Boolean
) : Serializable
