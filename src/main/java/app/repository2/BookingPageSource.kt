/*
 * Supplies the booking-specific steps of a page-based remote mediator. Each page of the current
 * user's bookings for one service is fetched from the booking API. Cached rows are cleared and
 * inserted through the database's booking DAO. The database, the "bookings" key and the optional
 * maxCount go to the superclass.
 */
package app.repository2

import app.paging.PageBasedRemoteMediator

import com.ixretec.ixretec.api.model.Booking
import com.ixretec.ixretec.api.services.BookingApi
import com.ixretec.ixretec.db.IxretecDatabase
import retrofit2.Response

class BookingPageSource(
    private val serviceId: String,
    private val communityId: String,
    private val bookingApi: BookingApi,
    db: IxretecDatabase,
    maxCount: Int? = null,
) :
    PageBasedRemoteMediator<List<Booking>, Booking>(db, "bookings", maxCount) {

    /**
     * The API already returns the item list, so the response passes through unchanged.
     */
    override fun toItems(response: List<Booking>): List<Booking> {
        return response
    }

    /**
     * The include string asks the API to embed booking question answers and permissions in each
     * returned booking.
     */
    override suspend fun fetchPage(page: Int, pageSize: Int): Response<List<Booking>> {
        return bookingApi.getMyBookings(
            serviceId,
            page,
            pageSize,
            "booking_question_answers,permissions"
        )
    }

    /**
     * Only rows for this serviceId are cleared, so cached bookings of other services stay.
     */
    override suspend fun clearCachedItems() {
        return db.bookingDao().clearByServiceId(serviceId)
    }

    override suspend fun insertItems(items: List<Booking>) {
        return db.bookingDao().insertBookings(items)
    }


}
