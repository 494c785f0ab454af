/*
 * A Serializable request body that sends one discount id under the JSON key discount_id.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class FavoriteDiscountRequest(
    @SerializedName("discount_id")
    val discountId: String
) : Serializable
