/*
 * Exposes a Booking through a SingleLiveEvent for observers of a booking result.
 */
package com.ixretec.ixretec.ui.booking.form

import androidx.lifecycle.ViewModel
import com.ixretec.ixretec.api.model.Booking
import livedata.SingleLiveEvent

class BookingResultViewModel: ViewModel() {

    val bookingResult = SingleLiveEvent<Booking>()

}
