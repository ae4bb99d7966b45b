/*
 * Retrofit API with one argument-free POST call that returns a ProfileImageResponse.
 */
package com.nhn.android.calendar.api;

import retrofit2.Call;
import retrofit2.http.POST;

public interface ProfileImageApi {
    @POST("/mobile/calendar/selectProfile.nhn")
    Call<ProfileImageResponse> getProfileImage();
}
