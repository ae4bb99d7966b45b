/*
 * One GET call with a fixed svc query and a fixed Referer header, returning a NaverProfile.
 */
package com.nhn.android.calendar.api.profile;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface ProfileApi {

    @GET("/getProfile?svc=m_app_calendar")
    @Headers("Referer: https://calendar.example/")
    Call<NaverProfile> getProfile();
}
