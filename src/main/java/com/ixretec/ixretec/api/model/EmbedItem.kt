/*
 * Holds one embedded content preview as a Serializable data class, mapping snake_case JSON keys to
 * camelCase properties through Gson's SerializedName. The nested TypeEnum classifies the content
 * as video, audio, rich or link.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class EmbedItem(
    val type: TypeEnum,

    val url: String,

    @SerializedName("provider_name")
    val providerName: String,

    @SerializedName("provider_url")
    val providerUrl: String,

    @SerializedName("provider_domain")
    val providerDomain: String?,

    @SerializedName("is_provider_ixretec")
    val isProviderIxretec: Boolean = false,

    val title: String,

    val description: String?,

    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,

    val html: String?
) : Serializable {

    /**
     * Kind of embedded content.
     *
     * Values: video,audio,rich,link
     */
    enum class TypeEnum(private val value: String) {
        VIDEO("video"),

        AUDIO("audio"),

        RICH("rich"),

        LINK("link");

        /**
         * Returns the lowercase string given to the constant, so VIDEO prints as video rather than
         * as its constant name.
         */
        override fun toString(): String {
            return value
        }
    }
}
