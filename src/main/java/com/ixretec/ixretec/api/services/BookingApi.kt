/*
 * Declares the Retrofit endpoints for a booking service: listing bookables and categories, reading
 * a bookable and its slot selection form, and creating, reading, updating and listing bookings.
 * Paths are keyed either by a service id or by a bookable or booking id. Most methods are suspend
 * functions returning Response, so HTTP errors arrive as a Response with an error code rather than
 * an exception; getBookables and getCategories return Call instead.
 */
package com.ixretec.ixretec.api.services

import com.andretietz.retroauth.Authenticated
import com.ixretec.ixretec.api.model.Bookable
import com.ixretec.ixretec.api.model.BookableCategory
import com.ixretec.ixretec.api.model.Booking
import com.ixretec.ixretec.api.model.BookingSlotSelectionForm
import com.ixretec.ixretec.api.model.CreateBooking
import com.ixretec.ixretec.api.model.UpdateBookingStatus
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingApi {
    /**
     * time is optional here and in getBookable: passing null leaves the query parameter out of the
     * request.
     */
    @Authenticated
    @GET("booking/{service_id}/bookables")
    fun getBookables(
        @Path("service_id") serviceId: String,
        @Query("time") time: Long?,
        @Query("include") include: String
    ): Call<List<Bookable>>


    @Authenticated
    @GET("booking/{service_id}/categories")
    fun getCategories(
        @Path("service_id") serviceId: String
    ): Call<List<BookableCategory>>

    @Authenticated
    @GET("booking/bookables/{bookable_id}")
    suspend fun getBookable(
        @Path("bookable_id") bookableId: String,
        @Query("time") time: Long?,
        @Query("include") include: String
    ): Response<Bookable>

   /**
    * from may be null and is then omitted, while start_period and end_period are always sent.
    */
   @Authenticated
    @GET("booking/bookables/{bookable_id}/slot_selection")
    suspend fun getBookingSlotSelectionForm(
        @Path("bookable_id") bookableId: String,
        @Query("from") from: Int?,
        @Query("start_period") startPeriod: String,
        @Query("end_period") endPeriod: String
    ): Response<BookingSlotSelectionForm>


    @Authenticated
    @POST("booking/bookables/{bookable_id}/bookings")
    suspend fun createBooking(
        @Path("bookable_id") bookableId: String,
        @Body booking: CreateBooking
    ): Response<Booking>

    @Authenticated
    @GET("booking/bookings/{booking_id}")
    suspend fun getBooking(
        @Path("booking_id") bookingId: String,
        @Query("include") include: String
    ): Response<Booking>


       @Authenticated
    @PUT("booking/bookings/{booking_id}/status")
        suspend fun updateBookingStatus(
        @Path("booking_id") bookingId: String,
        @Body statusRequest: UpdateBookingStatus
    ): Response<Void>


    /**
     * page and count are omitted when null, so getMyBookings(id, null, null, inc) sends only
     * include.
     */
    @Authenticated
    @GET("booking/{service_id}/bookings/mine")
    suspend fun getMyBookings(
        @Path("service_id") serviceId: String,
        @Query("page") page: Int?,
        @Query("count") count: Int?,
        @Query("include") include: String
    ): Response<List<Booking>>


 
}
