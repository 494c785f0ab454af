package com.ixretec.ixretec.ui.booking.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.repository2.BookingRepository
import com.ixretec.ixretec.api.model.Booking
import com.ixretec.ixretec.api.model.UpdateBookingStatus
import com.ixretec.ixretec.mvp.Resource

class ConfirmBookingViewModel(private val bookingRepository: BookingRepository) : ViewModel() {

    /** Sets the booking's state (cancelled, approved or declined) with an optional note; gives the updated booking. */
    fun updateStatus(bookingId: String, newState: Booking.ApprovalState, note: String?): LiveData<Resource<Booking>> =
        liveData {
            emit(Resource.loading(null))
            emit(bookingRepository.updateBookingStatus(bookingId, UpdateBookingStatus(newState.value, note)))
        }
}
