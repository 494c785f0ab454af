/*
 * Holds one booking, picked by the saved "bookingId" argument, as LiveData fed from the
 * repository's flow, along with its permissions; refreshBooking asks the repository for a fresh
 * copy.
 */
package com.ixretec.ixretec.ui.booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.repository2.BookingRepository
import com.ixretec.ixretec.api.model.Booking
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class SingleBookingViewModel(
    savedStateHandle: SavedStateHandle,
    private val bookingRepo: BookingRepository
) : ViewModel() {

    /**
     * Throws at construction when no bookingId was saved.
     */
    private val bookingFlow: Flow<Booking?> = bookingRepo.getBooking(savedStateHandle.get<String>("bookingId")!!)

    /**
     * Null bookings are filtered out before they reach observers.
     */
    val booking: LiveData<Booking> = bookingFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    val permissions: LiveData<List<String>> = booking.map { it.permissions }

    /**
     * Each call gives a new LiveData that emits loading first, then the repository's result.
     */
    fun refreshBooking(bookingId: String) = liveData<Resource<Booking>> {
        emit(Resource.loading(null))
        val resource = bookingRepo.refreshBooking(bookingId)
        emit(resource)
    }

}
