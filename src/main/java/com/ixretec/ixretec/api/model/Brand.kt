/*
 * Holds one brand record as read by Gson, mapping the JSON key app_links onto appLinks; only
 * subdomain, slogan and description may be null.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Brand(
        val id: String,
        val name: String,
        val subdomain: String?,
        val slogan: String?,
        val description: String?,
        @SerializedName("app_links")
        val appLinks: AppLinks
) : Serializable
