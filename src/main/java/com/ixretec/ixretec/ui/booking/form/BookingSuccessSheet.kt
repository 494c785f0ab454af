/*
 * Shows a bottom sheet that confirms a booking. The booking arrives serialized in the arguments,
 * and its bookable name and formatted date fill the thank-you text. A notice is shown while
 * approval is pending. The dismiss button closes the sheet, and the view-booking button passes the
 * booking id to a callback that the host sets.
 */
package com.ixretec.ixretec.ui.booking.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.ixretec.ixretec.api.model.Booking
import com.ixretec.ixretec.util.formatString
import com.chainelsbv.ixretec.cmu.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.BookingDialogThankyouBinding
import app.ui.view.hide
import app.ui.view.show

class BookingSuccessSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreate from the arguments; a sheet created without the booking argument fails when
     * the view reads this.
     */
    private lateinit var booking: Booking
    private var _binding: BookingDialogThankyouBinding? = null
    private val binding get() = _binding!!

    companion object {
        /**
         * Stores the booking under the key booking, which onCreate reads back and casts to
         * Booking.
         */
        fun newInstance(booking: Booking): BookingSuccessSheet =
            BookingSuccessSheet().also {
                it.arguments = bundleOf("booking" to booking)
            }
    }

    /**
     * Held only as a field, so a sheet recreated by the system has no callback until
     * setBookingIdCallback is called again, and the view button then does nothing.
     */
    private var bookingIdCallback : ((String)->Unit)? = null

    fun setBookingIdCallback(cb: ((String)->Unit)?) {
        this.bookingIdCallback = cb
    }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)

        arguments?.let {
            booking = it.getSerializable(
                    "booking") as Booking
        }

    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, inState: Bundle?): View? {
        _binding = BookingDialogThankyouBinding.inflate(inflater, parent, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, inState: Bundle?) {
        super.onViewCreated(view, inState)

        binding.thankYouText.text = formatString(
            requireContext(),
            R.string.booking_success_descr, booking.bookable.name, booking.formattedDate
        )
        if (booking.approvalState === Booking.ApprovalState.PENDING) {
            binding.thankYouApproval.show()
        } else {
            binding.thankYouApproval.hide()
        }

        binding.dismissButton.setOnClickListener {
            this.dismiss()
        }
        binding.viewBookingButton.setOnClickListener {
            // This does not dismiss the sheet; what happens next is up to the callback.
            this.bookingIdCallback?.invoke(booking.id)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
