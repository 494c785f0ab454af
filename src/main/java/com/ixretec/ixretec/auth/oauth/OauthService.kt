/*
 * A Retrofit interface that form-posts a field map to the relative oauth/access_token path and
 * parses the reply as an AccessToken.
 */
package com.ixretec.ixretec.auth.oauth

import app.auth.AccessToken

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OauthService {

    @FormUrlEncoded
    @POST("oauth/access_token")
    fun getAccessToken(
        @FieldMap request: Map<String, String>
    ): Call<AccessToken>

    /**
     * The suspend version returns a Response, so HTTP error codes come back as a value instead of
     * being thrown.
     */
    @FormUrlEncoded
    @POST("oauth/access_token")
    suspend fun getAccessTokenSuspend(
        @FieldMap request: Map<String, String>
    ): Response<AccessToken>
}
