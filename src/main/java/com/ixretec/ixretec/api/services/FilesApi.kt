/*
 * Declares the Retrofit endpoints for a company drive: multipart upload, a resource by name, the
 * private, public, group and photo folders, and a file by URL. The suspend upload returns File
 * directly, so a non-2xx reply is thrown as an HttpException instead of returned.
 */
package com.ixretec.ixretec.api.services

import com.andretietz.retroauth.Authenticated
import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.Resource
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Url

interface FilesApi {
    /**
     * The file part has no name in Part because a MultipartBody.Part carries its own name;
     * directory is sent as a part named directory.
     */
    @Authenticated(value = [2131951649, 2131951714])
    @Multipart
    @POST("companies/{id}/drive/upload")
    fun uploadFile(
        @Path("id") id: String,
        @Part file: MultipartBody.Part,
        @Part("directory") directory: RequestBody
    ): Call<File>


    @Authenticated(value = [2131951649, 2131951714])
    @Multipart
    @POST("companies/{id}/drive/upload")
    suspend fun uploadFileSuspend(
        @Path("id") id: String,
        @Part file: MultipartBody.Part,
        @Part("directory") directory: RequestBody
    ): File


    @Authenticated(value = [2131951649, 2131951714])
    @GET("companies/{id}/drive/{resource}")
    fun getResource(
        @Path("id") id: String,
        @Path("resource") resource: String
    ): Call<Resource>

    @Authenticated(value = [2131951649, 2131951714])
    @GET("companies/{id}/drive/private")
    fun getPrivateFolder(
        @Path("id") id: String
    ): Call<Directory>

    @Authenticated(value = [2131951649, 2131951714])
    @GET("companies/{id}/drive/public")
    fun getPublicFolder(
        @Path("id") id: String
    ): Call<Directory>

    @Authenticated(value = [2131951649, 2131951714])
    @GET("companies/{id}/drive/group")
    fun getGroupFolder(
        @Path("id") id: String
    ): Call<Directory>

    @Authenticated(value = [2131951649, 2131951714])
    @GET("companies/{id}/drive/photo")
    fun getPhotoFolder(
        @Path("id") id: String
    ): Call<Directory>


    /**
     * With a bare GET the request address comes from url, and a relative value is resolved against
     * the Retrofit base URL; this overload returns File while the path-based getResource returns
     * Resource.
     */
    @Authenticated(value = [2131951649, 2131951714])
    @GET
    fun getResource(
        @Url url: String?
    ) : Call<File>
}
