/*
 * Moves booking data between the remote BookingApi and the local database's BookingDao. Reads are
 * served from the database: bookables through a NetworkBoundResource that may fetch from the
 * network first, booking lists through Paging pagers (two of them backed by a BookingPageSource
 * remote mediator), and single records as observed flows. Writes and refreshes call the API first
 * and store only successful response bodies, so DAO observers pick up the change. Failures become
 * Resource.error values instead of exceptions, except in refreshBookable, which drops them.
 */
package app.repository2

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.dao.BookingDao
import app.navigation.directions.AppExecutors
import app.repository.NetworkBoundResource
import com.ixretec.ixretec.api.model.Bookable
import com.ixretec.ixretec.api.model.BookableCategory
import com.ixretec.ixretec.api.model.Booking
import com.ixretec.ixretec.api.model.CreateBooking
import com.ixretec.ixretec.api.model.UpdateBookingStatus
import com.ixretec.ixretec.api.services.BookingApi
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.api.utils.ApiResponse
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.Call

class BookingRepository(
    private val bookingApi: BookingApi,
    private val db: IxretecDatabase,
    private val appExecutors: AppExecutors
) {
    private val bookingDao: BookingDao = db.bookingDao()

    fun getBookables(
        serviceId: String,
        requireOffline: Boolean,
        timestamp: Long,
        filterCategories: List<BookableCategory>
    ): LiveData<Resource<List<Bookable>>> {
        return object : NetworkBoundResource<List<Bookable>, List<Bookable>>(appExecutors) {
            override fun saveCallResult(item: List<Bookable>) {
                bookingDao.replaceBookables(item, serviceId)
            }

            /**
             * A network fetch happens when nothing is cached or the cached list is empty, and also
             * whenever requireOffline is true. With requireOffline true and ten cached bookables,
             * the call still fetches and then replaces them.
             */
            override fun shouldFetch(data: List<Bookable>?): Boolean {
                return (data == null || data.isEmpty() || requireOffline)
            }

            /**
             * An empty filterCategories means every bookable of the service is shown. Otherwise
             * the category objects are reduced to their ids, and the DAO filters on those.
             */
            override fun loadFromDb(): LiveData<List<Bookable>> {
                return if (filterCategories.isEmpty()) {
                    bookingDao.observeBookables(serviceId)
                } else {
                    val categoryIds = filterCategories.map { it.id }
                    bookingDao.observeFilteredBookables(serviceId, categoryIds)
                }
            }

            override fun createCall(): Call<List<Bookable>> {
                return bookingApi.getBookables(
                    serviceId,
                    timestamp,
                    "upcoming_slots,permissions"
                )
            }
        }.asLiveData
    }

    fun getBookableOnce(id: String): Flow<Bookable> {
        return bookingDao.observeBookable(id)
    }

    /**
     * There is no remote mediator here, so this pager only pages through bookings already stored
     * for the service, five at a time.
     */
    fun getBookingPagesForService(serviceId: String): Flow<PagingData<Booking>> = Pager(
        config = PagingConfig(
            pageSize = 5,
            enablePlaceholders = false
        ),
        pagingSourceFactory = { bookingDao.bookingsPagingSourceByService(serviceId) }
    ).flow

    /**
     * The mediator fetches pages from the API into the database, and the paging source reads them
     * back. The prefetch distance of 20 equals the page size, so a new page loads about one page
     * before the end of the list.
     */
    fun getBookingPagesForCommunity(communityId: String, serviceId: String): Flow<PagingData<Booking>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 20,
            enablePlaceholders = false
        ),
        pagingSourceFactory = { bookingDao.bookingsPagingSource(serviceId) },
        remoteMediator = BookingPageSource(serviceId, communityId, bookingApi, db)
    ).flow

    /**
     * The same limit of 5 is passed to both the DAO query and the mediator, which keeps what is
     * fetched in line with what is shown.
     */
    fun getBookingPagesWithLimit(communityId: String, serviceId: String): Flow<PagingData<Booking>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false
        ),
        pagingSourceFactory = { bookingDao.recentBookingsPagingSource(serviceId, 5) },
        remoteMediator = BookingPageSource(serviceId, communityId, bookingApi, db, 5)
    ).flow

    /**
     * A null service id is taken to mean the booking is not stored yet. The result of
     * refreshBooking is ignored, so even if it fails the flow still observes the DAO, which may
     * then emit null.
     */
    fun getBooking(id: String): Flow<Booking?> = flow {
        // Fetch the booking from the API when it is not stored locally yet
        val serviceId = bookingDao.getServiceIdForBooking(id)
        if (serviceId == null) {
            refreshBooking(id)
        }

        emitAll(bookingDao.observeBooking(id))
    }

    fun getCategories(serviceId: String) = bookingDao.getCategories(serviceId)

    suspend fun createBooking(
        bookableId: String,
        createBooking: CreateBooking
    ): Resource<Booking> {
        return try {
            val response = bookingApi.createBooking(bookableId, createBooking)
            if (!response.isSuccessful) {
                // The !! here assumes ApiResponse always produces an error for an unsuccessful
                // response.
                return Resource.error(ApiResponse<Booking>(null, response).error!!, null)
            }
            val booking = response.body()!!
            bookingDao.insertBooking(response.body()!!)
            Resource.success(booking)
        } catch (e: Throwable) {
            Resource.error(ApiResponse<Booking>(e).error!!, null)
        }
    }

    suspend fun refreshBookable(id: String, time: Long?) {
        try {
            val response = bookingApi.getBookable(id, time, "upcoming_slots,permissions")
            if (response.isSuccessful) {
                val bookable = response.body()!!
                bookingDao.updateBookable(bookable)
            }
        } catch (e: Throwable) {
            // Refresh failures are ignored; the cached bookable stays as it is
        }
    }

    suspend fun refreshBooking(id: String): Resource<Booking> {
        return try {
            val response = bookingApi.getBooking(id, "booking_question_answers,permissions")
            if (!response.isSuccessful) {
                // Unlike createBooking, this falls back to a NETWORK_ERROR when ApiResponse yields
                // no error.
                return Resource.error(ApiResponse<Booking>(null, response).error ?: ApiError(Resource.ErrorType.NETWORK_ERROR, null), null)
            }
            val booking = response.body()!!
            bookingDao.updateBookingRecord(booking)
            Resource.success(booking)
        } catch (e: Throwable) {
            Resource.error(ApiResponse<Booking>(e).error ?: ApiError(Resource.ErrorType.NETWORK_ERROR, null), null)
        }
    }

    suspend fun updateBookingStatus(bookingId: String, statusRequest: UpdateBookingStatus): Resource<Booking> {
        return try {
            val response = bookingApi.updateBookingStatus(bookingId, statusRequest)
            if (!response.isSuccessful) {
                return Resource.error(ApiResponse(null, response).error!!, null)
            }
            // After a successful update the booking is fetched again, so both the stored record
            // and the returned Resource show the server's state. If that refetch fails, an error
            // is returned even though the status change went through.
            refreshBooking(bookingId)
        } catch (e: Throwable) {
            // This catch only covers the update call, because refreshBooking handles its own
            // exceptions.
            Resource.error(ApiResponse<Void>(e).error!!, null)
        }
    }
}
