/*
 * Holds one discount as Gson parses it, with SerializedName mapping the snake_case JSON keys.
 * Discount.fromDTO copies every field and adds the community id, which this type lacks.
 */
package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DiscountDTO(
        val id: String,
        @SerializedName("created_at")
        val createdAt: Date,
        @SerializedName("expiration_date")
        val expirationDate: Date?,
        val title: String,
        val description: String,
        val terms: String?,
        @SerializedName("is_favorite")
        val isFavorite: Boolean,
        @SerializedName("favorite_count")
        val favoriteCount: Int,
        @SerializedName("from_member")
        val fromMember: Company
)
