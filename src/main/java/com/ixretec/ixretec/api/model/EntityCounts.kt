/*
 * Carries per-type entity counts: community is required, while company, household and
 * serviceProvider are nullable with null defaults.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class EntityCounts(
    val community: Int,

    val company: Int? = null,

    val household: Int? = null,

    @SerializedName("service_provider")
    val serviceProvider: Int? = null
) : Serializable
