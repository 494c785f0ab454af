/*
 * Models a booking read by Gson, with its bookable, dates, price, accounts and permissions, plus
 * checks on its timing and approval display. As a ContentComparable it treats identity as the id
 * alone, and content as a small subset of fields.
 */
package com.ixretec.ixretec.api.model

import com.ixretec.ixretec.api.utils.ContentComparable

import java.io.Serializable
import java.util.Date

import com.google.gson.annotations.SerializedName

data class Booking (val id: String,
                    @SerializedName("approval_state") val approvalState: Booking.ApprovalState,
                    val bookable: Bookable,
                    @SerializedName("booking_number") val bookingNumber: Int,
                    @SerializedName("booking_prefix") val bookingPrefix: String,
                    @SerializedName("booking_prefix_number") val bookingPrefixNumber: String,
                    @SerializedName("booking_question_answers") val bookingAnswers: List<SurveyAnswer>? = emptyList(),
                    @SerializedName("created_at") val createdAt: Date,
                    @SerializedName("start_date") val startDate: Date,
                    @SerializedName("end_date") val endDate: Date,
                    @SerializedName("end_date_inclusive") val endDateInclusive: Date,
                    @SerializedName("formatted_date") val formattedDate: String,
                    val duration: String,
                    val price: MoneyAnswerValue?,
                    @SerializedName("from_account") val account: Account,
                    @SerializedName("from_entity") val company: Company,
                    @SerializedName("filled_in_by_account") val filledInByAccount: Account?,
                    @SerializedName("filled_in_by_entity") val filledInByCompany: Company?,
                    @SerializedName("service_id") val serviceId: String,
                    @SerializedName("community_id") val communityId: String,
                    @SerializedName("permissions") val permissions: List<String> = emptyList()): Serializable, ContentComparable {

    // True only for another Booking whose price, approval state, formatted date, bookable name,
    // cover image contents and category all match; id, dates and accounts are not compared.
    override fun areContentsEqual(other: ContentComparable?): Boolean {
        if (other is Booking) {
            if (other.price == this.price && other.approvalState == this.approvalState && other.formattedDate == formattedDate && other.bookable.name == bookable.name && other.bookable.coverImage.areContentsEqual(bookable.coverImage) && other.bookable.category == bookable.category) {
                return true
            }
        }

        return false
    }

    // Any two Bookings with the same id match, whatever their content.
    override fun areIdsEqual(other: ContentComparable?): Boolean {
        return other is Booking && other.id == this.id
    }

    // Each SerializedName makes Gson map that JSON text to the constant; value holds the same
    // string.
    enum class ApprovalState(val value: String) {
        @SerializedName("approved") APPROVED("approved"),
        @SerializedName("declined") DECLINED("declined"),
        @SerializedName("pending") PENDING("pending"),
        @SerializedName("cancelled") CANCELLED("cancelled")
    }

    // Uses the device clock; the strict comparisons mean a booking is not ongoing at exactly
    // startDate or endDate, and endDate, not endDateInclusive, bounds it.
    fun isOngoing(): Boolean {
        val currentDate = Date()

        return startDate < currentDate && currentDate < endDate
    }

    // False only for approved bookings whose bookable needs no approval; a PENDING booking always
    // shows its state.
    fun shouldShowApprovalState(): Boolean {
        return approvalState != ApprovalState.APPROVED || bookable.isApprovalRequired
    }
}
