/*
 * Carries a bookable's pricing text, rate and per-slot price, read by Gson from price_per_slot.
 */
package com.ixretec.ixretec.api.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class BookablePricing(val information: String?, val rate: String?, @SerializedName("price_per_slot") val pricePerSlot: MoneyAnswerValue?) : Serializable
