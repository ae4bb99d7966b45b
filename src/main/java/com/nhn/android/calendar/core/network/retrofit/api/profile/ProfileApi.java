/*
 * Retrofit declaration of one GET call that reads a ProfileResponse, sending a fixed svc query
 * value and a fixed Referer header.
 */
package com.nhn.android.calendar.core.network.retrofit.api.profile;

import db.ProfileResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface ProfileApi {
    @GET("/getProfile?svc=m_app_calendar")
    @Headers("Referer: https://calendar.example/")
    Call<ProfileResponse> getProfile();
}
