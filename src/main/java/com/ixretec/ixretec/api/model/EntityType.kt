/*
 * Lists the entity kinds. Each kind's wire string serves Gson through SerializedName and serves
 * lookups through fromValue.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

/**
 * Indicates the type of the entity.
 *
 * Values: community,company,household,serviceProvider
 */
enum class EntityType(val value: String) {
    @SerializedName(value = "community")
    COMMUNITY("community"),

    @SerializedName(value = "company")
    COMPANY("company"),

    @SerializedName(value = "household")
    HOUSEHOLD("household"),

    @SerializedName(value = "service_provider")
    SERVICE_PROVIDER("service_provider");

    companion object {
        /**
         * Scans every constant for an exact, case-sensitive match on value and returns null for
         * unknown text, so "Company" gives null.
         */
        fun fromValue(text: String): EntityType? = values().firstOrNull { it.value == text }
    }
}
