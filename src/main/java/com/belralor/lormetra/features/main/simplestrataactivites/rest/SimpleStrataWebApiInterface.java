package com.belralor.lormetra.features.main.simplestrataactivites.rest;

import com.belralor.lormetra.features.main.simplestrataactivites.MicrosoftResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * The SimpleStrata web API of the main app, and the calls on full URLs that go with it.
 */
public interface SimpleStrataWebApiInterface {

    @GET
    Call<MicrosoftResponseModel> getCalendarEvents(@Url String url, @Header("Authorization") String token);
}
