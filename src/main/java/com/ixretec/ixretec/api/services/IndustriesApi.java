/*
 * Retrofit endpoints for the industry, sub-industry and retail-type lists, each marked for
 * authentication.
 */
package com.ixretec.ixretec.api.services;

import com.andretietz.retroauth.Authenticated;

import com.ixretec.ixretec.api.model.Industry;
import com.ixretec.ixretec.api.model.RetailType;
import com.ixretec.ixretec.api.model.SubIndustry;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IndustriesApi {
    @GET("industries")
    @Authenticated({2131951649, 2131951714})
    Call<List<Industry>>getIndustryList(@Query("include") String include);

    /**
     * Takes no parameters, so every call requests the same list.
     */
    @GET("retaillist")
    @Authenticated({2131951649, 2131951714})
    Call<List<RetailType>>getRetailList();

    /**
     * The industry argument becomes the path segment that picks whose sub-industries are listed.
     */
    @GET("industries/{industry}/subindustries")
    @Authenticated({2131951649, 2131951714})
    Call<List<SubIndustry>>getSubIndustyList(@Path("industry") String industry);
}
