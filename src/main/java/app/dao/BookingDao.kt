package app.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixretec.ixretec.api.model.Bookable
import com.ixretec.ixretec.api.model.BookableCategory
import com.ixretec.ixretec.api.model.Booking
import kotlinx.coroutines.flow.Flow

/**
 * Interface BookingDao
 *
 * DAO for bookables, their categories and bookings.
 */
@Dao
interface BookingDao {
    // ── Bookables ──

    /** Insert bookables. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookables(bookables: List<Bookable>)

    /** Delete all bookables for a specific service. */
    @Query("DELETE FROM booking_category WHERE serviceId = :serviceId")
    fun deleteBookables(serviceId: String)

    /** Replace the bookables of a service. */
    @Transaction
    fun replaceBookables(repos: List<Bookable>, serviceId: String) {
        deleteBookables(serviceId)
        insertBookables(repos)
    }

    /** Observe the bookables of a service filtered by categories. */
    @Query("SELECT * FROM booking_category WHERE serviceId = :serviceId AND scopeId IN (:filterCategories)")
    fun observeFilteredBookables(serviceId: String, filterCategories: List<String>): LiveData<List<Bookable>>
    /** Observe all bookables for a service. */
    @Query("SELECT * FROM booking_category WHERE serviceId = :serviceId")
    fun observeBookables(serviceId: String): LiveData<List<Bookable>>

    // ── Bookable observers ──

    @Query("SELECT * FROM booking_category WHERE serviceId = :serviceId")
    fun getCategories(serviceId: String): Flow<List<BookableCategory>>

    @Query("SELECT * FROM booking_category WHERE bookableId = :bookableId")
    fun observeBookable(bookableId: String): Flow<Bookable>

    // ── Bookings ──

    /** Insert a booking row into the bookings table. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBooking(booking: Booking): Long

    suspend fun updateBookingRecord(obj: Booking) = updateBooking(obj)
    /** Insert multiple bookings in a single batch operation. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookings(bookings: List<Booking>)

    /** Delete all bookings of a service. */
    @Query("DELETE FROM booking WHERE serviceId = :serviceId")
    fun deleteBookings(serviceId: String)

    fun clearByServiceId(serviceId: String) = deleteBookings(serviceId)

    /** Observe a single booking by its unique identifier. */
    @Query("SELECT * FROM booking WHERE bookingId = :bookingId")
    fun observeBooking(bookingId: String): Flow<Booking?>
    /** Return a paging source of bookings for a specific service. */
    @Query(
        "SELECT * FROM booking WHERE serviceId = :serviceId " +
            "ORDER BY bookingTime DESC"
    )
    fun bookingsPagingSourceByService(
        serviceId: String
    ): PagingSource<Int, Booking>

    /** Return a paging source of the bookings of a service, oldest first. */
    @Query(
        "SELECT * FROM booking WHERE serviceId = :serviceId " +
            "ORDER BY bookingTime ASC"
    )
    fun bookingsPagingSource(
        serviceId: String
    ): PagingSource<Int, Booking>

    /** Return a limited paging source of recent bookings. */
    @Query(
        "SELECT * FROM booking WHERE serviceId = :serviceId " +
            "ORDER BY bookingTime DESC LIMIT :count"
    )
    fun recentBookingsPagingSource(
        serviceId: String,
        count: Int
    ): PagingSource<Int, Booking>

    // ── Bookable updates ──

    @Update
    suspend fun updateBookable(bookable: Bookable)

    // ── Booking lifecycle ──

    /**
     * Insert a booking row, or update it when the insert is ignored.
     */
    @Transaction
    suspend fun upsertBooking(booking: Booking) {
        val id = insertBooking(booking)
        if (id == -1L) updateBooking(booking)
    }

    /**
     * Update a booking row.
     */
    @Update
    suspend fun updateBooking(bookable: Booking)

    /** Return the service id that owns a given booking. */
    @Query("SELECT serviceId FROM booking WHERE bookingId = :bookingId")
    suspend fun getServiceIdForBooking(bookingId: String): String?
}
