/*
 * Represents a community discount offer, built from a parsed DiscountDTO by fromDTO, which adds
 * the community id. The comparison methods decide whether two instances are the same item and
 * whether their fields match. getChangePayload reports only a changed favorite flag, so a favorite
 * toggle can be applied as a partial update.
 */
package com.ixretec.ixretec.api.model

import android.os.Bundle
import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.api.utils.ContentComparableChanges
import java.util.Date
import java.util.concurrent.TimeUnit

data class Discount(
        val id: String,
        val createdAt: Date,
        val expirationDate: Date?,
        val title: String,
        val description: String,
        val terms: String?,
        val isFavorite: Boolean,
        val favoriteCount: Int,
        val fromMember: Company,
        val communityId: String
) : ContentComparableChanges {

    override fun areIdsEqual(other: ContentComparable): Boolean {
        return other is Discount && other.id == id
    }

    /**
     * terms, favoriteCount and communityId are not compared, so instances that differ only in
     * those count as equal. The company is compared through its own areContentsEqual.
     */
    override fun areContentsEqual(other: ContentComparable): Boolean {
        return other is Discount
                && other.id == id
                && other.createdAt == createdAt
                && other.expirationDate == expirationDate
                && other.title == title
                && other.description == description
                && other.isFavorite == isFavorite
                && other.fromMember.areContentsEqual(fromMember)
    }

    /**
     * Returns a Bundle holding the other instance's favorite flag under CHANGED_FAVORITE. It
     * returns null when the flag is unchanged or when other is not a Discount.
     */
    override fun getChangePayload(other: ContentComparable): Any? {
        Bundle().apply {
            if (other is Discount && other.isFavorite != isFavorite) {
                putBoolean(CHANGED_FAVORITE, other.isFavorite)
            }
        }.run {
            return if (size() == 0) null else this
        }
    }

    /**
     * The elapsed milliseconds are truncated to whole days. An item 29 days 23 hours old gives 29
     * and is new, while one exactly 30 days old is not.
     */
    fun isNew(): Boolean {
        val timeDiff = (Date().time - createdAt.time)
        return TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS) < 30L
    }

    companion object {

        const val CHANGED_FAVORITE = "change_favorite"

        fun fromDTO(communityId: String, dto: DiscountDTO): Discount = with(dto) {
            Discount(
                    id,
                    createdAt,
                    expirationDate,
                    title,
                    description,
                    terms,
                    isFavorite,
                    favoriteCount,
                    fromMember,
                    communityId
            )
        }
    }

    /**
     * toString returns the orderBy text, so interpolating MEMBER yields member_name.
     */
    enum class Sort(private val orderBy: String) {
        NEWEST("newest"),
        MEMBER("member_name");

        override fun toString(): String = orderBy
    }
}
