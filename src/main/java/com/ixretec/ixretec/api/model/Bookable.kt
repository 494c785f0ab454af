/*
 * Gson model of a bookable item with diffing hooks from ContentComparableChanges: the id decides
 * identity, a subset of fields decides whether the content changed, and a changed slot list is
 * packed into a Bundle under CHANGED_SLOTS so a consumer can refresh only the slots.
 */
package com.ixretec.ixretec.api.model

import android.os.Bundle

import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.api.utils.ContentComparableChanges

import java.io.Serializable

import com.google.gson.annotations.SerializedName

import kotlin.collections.filterNotNull

data class Bookable(
    val id: String,
    val name: String,
    val description: String,
    @SerializedName(value = "cover_image") val coverImage: File,
    val location: String?,
    val capacity: String?,
    val note: String?,
    val policy: String?,
    val media: List<File>,
    val attachments: List<File>,
    val questions: List<SurveyQuestion>?,
    @SerializedName(value = "approval_required") val isApprovalRequired: Boolean,
    @SerializedName(value = "cancelable") val isCancelable: Boolean,
    @SerializedName(value = "has_pricing") val hasPricing: Boolean,
    val pricing: BookablePricing?,
    @SerializedName(value = "upcoming_slots") val upcomingSlots: List<BookableSlot>?,
    @SerializedName(value = "bookable_category") val category: BookableCategory,
    @SerializedName(value = "booking_scheme") val scheme: BookingScheme,
    @SerializedName(value = "service_id") val serviceId: String,
    @SerializedName("permissions") val permissions: List<String> = listOf(),
): ContentComparableChanges, Serializable {

    override fun areIdsEqual(o: ContentComparable): Boolean {
        return o is Bookable && o.id == id
    }

    /**
     * Counts as unchanged when the id, cover image contents, location, capacity, category, pricing
     * and slots match; name, description, media and the other fields are not compared.
     */
    override fun areContentsEqual(o: ContentComparable): Boolean {
        return o is Bookable
                && o.id == id
                && o.coverImage.areContentsEqual(coverImage)
                && o.location == location
                && o.capacity == capacity
                && o.category == category
                && o.pricing == pricing
                && o.upcomingSlots == upcomingSlots
    }

    override fun getChangePayload(o: ContentComparable): Any? {
        val bundle = Bundle()
        if (o is Bookable) {
            // A null new list records nothing, so clearing the slots yields no payload.
            if (o.upcomingSlots != null
                && o.upcomingSlots != upcomingSlots
            ) {
                // Nulls are dropped and the list is copied into an ArrayList, because
                // putSerializable needs a Serializable value.
                bundle.putSerializable(
                    CHANGED_SLOTS,
                    ArrayList(o.upcomingSlots.filterNotNull())
                )
            }
        }
        // Returns null rather than an empty Bundle when nothing was recorded.
        return if (bundle.size() == 0) null else bundle
    }

    companion object {
        /**
         * The Bundle key under which getChangePayload stores the new slot list.
         */
        const val CHANGED_SLOTS = "slots"
    }
}
