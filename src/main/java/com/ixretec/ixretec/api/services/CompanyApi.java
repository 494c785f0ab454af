/*
 * Declares the Retrofit endpoints that create, edit and read a company and the lists tied to it.
 * Each method returns an unexecuted Call, which the caller must execute or enqueue. Every request
 * carries @Authenticated, so the retroauth layer handles credentials for it. The id path segment
 * selects the company, and a null include is left out of the URL.
 */
package com.ixretec.ixretec.api.services;

import com.andretietz.retroauth.Authenticated;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.Chain;
import com.ixretec.ixretec.api.model.FullCompany;
import com.ixretec.ixretec.api.model.Supply;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CompanyApi {

    /**
     * The whole FullCompany is sent as the JSON body, and no body comes back, so the caller learns
     * the outcome only from the status code.
     */
    @POST("companies/")
    @Authenticated({2131951649, 2131951714})
    Call<Void>createCompany(@Body FullCompany company);

    @PUT("companies/{id}")
    @Authenticated({2131951649, 2131951714})
    Call<Void>editCompany(@Path("id") String id, @Body FullCompany company);

    @GET("companies/{id}")
    @Authenticated({2131951649, 2131951714})
    Call<FullCompany>getCompany(@Path("id") String id,@Query("include") String include);

    /**
     * include_self is a primitive boolean, so it is always sent, while a null include is dropped.
     */
    @GET("companies/{id}/groups")
    @Authenticated({2131951649, 2131951714})
    Call<List<Chain>>getCommunities(@Path("id") String id,@Query("include_self") boolean include_self,@Query("include") String include);

    @GET("companies/{id}/targets")
    @Authenticated({2131951649, 2131951714})
    Call<List<com.ixretec.ixretec.api.model.QuickList>>getGroups(@Path("id") String id,@Query("include") String include);

    @GET("companies/{id}/members")
    @Authenticated({2131951649, 2131951714})
    Call<List<Chain>>getMembers(@Path("id") String id,@Query("include") String include);

    @GET("companies/{id}/supplies")
    @Authenticated({2131951649, 2131951714})
    Call<List<Supply>>getSupplies(@Path("id") String id,@Query("include") String include);

    @GET("companies/{id}/accounts")
    @Authenticated({2131951649, 2131951714})
    Call<List<Account>>getAccounts(@Path("id") String id,@Query("include") String include);

}
