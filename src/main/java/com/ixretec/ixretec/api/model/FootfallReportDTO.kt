/*
 * Wire form of a footfall report parsed by Gson; unlike FootfallReport it carries no communityId.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

data class FootfallReportDTO(
    val id: String,
    val title: String,
    val description: String,
    @SerializedName("created_at")
    val createdAt: Date
) : Serializable
