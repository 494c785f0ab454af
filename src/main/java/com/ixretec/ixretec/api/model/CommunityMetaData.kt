/*
 * Holds a community's settings as read by Gson, with snake_case JSON keys mapped through
 * SerializedName and list fields defaulting to empty. Whether the community is active or in
 * prelaunch is worked out from the optional status enum.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class CommunityMetaData(
        val slug: String,
        val modules: List<String> = emptyList(),
        val status: CommunityStatus? = null,
        @SerializedName(value = "member_types") val memberTypes: List<EntityType> = emptyList(),
        @SerializedName(value = "member_page_types") val memberPageTypes: List<String> = emptyList(),
        val brand: Brand,
        @SerializedName(value = "additional_terms") val additionalTerms: List<AdditionalTerms> = emptyList()
) : Serializable {


    /**
     * True for null, PRELAUNCH or DISABLED, so only a LAUNCHED status counts as active.
     */
    fun isInActive(): Boolean = status != CommunityStatus.LAUNCHED
    fun isPrelaunch() = status == CommunityStatus.PRELAUNCH

    enum class CommunityStatus(val value: String) {
        @SerializedName(value = "launched")
        LAUNCHED("launched"),

        @SerializedName(value = "prelaunch")
        PRELAUNCH("prelaunch"),

        @SerializedName(value = "disabled")
        DISABLED("disabled");

        companion object {
            /**
             * Matches on the wire string, so "launched" gives LAUNCHED, while unknown text gives
             * null.
             */
            fun fromValue(text: String): CommunityStatus? = values().find { it.value == text }
        }
    }
}
