package com.ixretec.ixretec.api.model

import java.io.Serializable

import od.c_2

data class CommunityMetaData(
        val slug: String,
        val modules: List<String> = emptyList(),
        val status: CommunityStatus? = null,
        @c_2(value = "member_types") val memberTypes: List<EntityType> = emptyList(),
        @c_2(value = "member_page_types") val memberPageTypes: List<String> = emptyList(),
        val brand: Brand,
        @c_2(value = "additional_terms") val additionalTerms: List<AdditionalTerms> = emptyList()
) : Serializable {


    fun isInActive(): Boolean = status != CommunityStatus.LAUNCHED
    fun isPrelaunch() = status == CommunityStatus.PRELAUNCH

    enum class CommunityStatus(val value: String) {
        @c_2(value = "launched")
        LAUNCHED("launched"),

        @c_2(value = "prelaunch")
        PRELAUNCH("prelaunch"),

        @c_2(value = "disabled")
        DISABLED("disabled");

        companion object {
            fun fromValue(text: String): CommunityStatus? = values().find { it.value == text }
        }
    }
}
