/*
 * Single Retrofit GET for the user profile that sends a fixed Referer header and a fixed svc query
 * built into the relative path.
 */
package com.nhn.android.calendar.core.network.api.profile;

import com.nhn.android.calendar.core.network.api.profile.model.NaverProfile;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface ProfileApi {

    @NotNull
    @Headers({"Referer: https://calendar.example/"})
    @GET("/getProfile?svc=m_app_calendar")
    Call<NaverProfile> getProfile();

}
