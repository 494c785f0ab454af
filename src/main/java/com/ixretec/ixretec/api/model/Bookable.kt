package com.ixretec.ixretec.api.model

import android.os.Bundle

import com.ixretec.ixretec.api.utils.ContentComparable
import com.ixretec.ixretec.api.utils.ContentComparableChanges

import java.io.Serializable

import od.c_2

import pf.k0

data class Bookable(
    val id: String,
    val name: String,
    val description: String,
    @c_2(value = "cover_image") val coverImage: File,
    val location: String?,
    val capacity: String?,
    val note: String?,
    val policy: String?,
    val media: List<File>,
    val attachments: List<File>,
    val questions: List<SurveyQuestion>?,
    @c_2(value = "approval_required") val isApprovalRequired: Boolean,
    @c_2(value = "cancelable") val isCancelable: Boolean,
    @c_2(value = "has_pricing") val hasPricing: Boolean,
    val pricing: BookablePricing?,
    @c_2(value = "upcoming_slots") val upcomingSlots: List<BookableSlot>?,
    @c_2(value = "bookable_category") val category: BookableCategory,
    @c_2(value = "booking_scheme") val scheme: BookingScheme,
    @c_2(value = "service_id") val serviceId: String,
    @c_2("permissions") val permissions: List<String> = listOf(),
): ContentComparableChanges, Serializable {

    override fun areIdsEqual(o: ContentComparable): Boolean {
        return o is Bookable && o.id == id
    }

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
            if (o.upcomingSlots != null
                && o.upcomingSlots != upcomingSlots
            ) {
                bundle.putSerializable(
                    CHANGED_SLOTS,
                    ArrayList(o.upcomingSlots.k0())
                )
            }
        }
        return if (bundle.size() == 0) null else bundle
    }

    companion object {
        const val CHANGED_SLOTS = "slots"
    }
}
