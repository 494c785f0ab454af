package com.ixretec.ixretec.api.services

import com.andretietz.retroauth.Authenticated
import com.chainelsbv.ixretec.cmu.R
import com.ixretec.ixretec.api.model.Service
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Represents the API for dealing with the services controller endpoints.
 */
interface ServicesApi {
    /**
     * Get the services for a community.
     *
     * @param id      The id of the community for which to get services.
     * @param include What to include in the response.
     * @return The call for this request.
     */
    @GET("companies/{id}/services")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    fun getServices(
        @Path("id") id: String, @Query("include") include: String
    ): Call<List<Service>>

    /**
     * Get a service.
     *
     * @param id      The id of the community for which to get the service.
     * @param sid     The id of the service.
     * @param include What to include in the response.
     * @return The call for this request.
     */
    @GET("companies/{id}/services/{sid}")
    @Authenticated(R.string.account_type, R.string.authentication_TOKEN)
    fun getService(
        @Path("id") id: String, @Path("sid") sid: String, @Query("include") include: String
    ): Call<Service>
}
