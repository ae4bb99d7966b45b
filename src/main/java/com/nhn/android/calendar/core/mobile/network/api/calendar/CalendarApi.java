/*
 * Declares the Retrofit endpoints for calendar banners, friend invitations, category color
 * migration and calendar sort order. Methods returning Call are run by the caller through execute
 * or enqueue. Methods taking a trailing Continuation are suspending calls that Retrofit runs
 * within a coroutine.
 */
package com.nhn.android.calendar.core.mobile.network.api.calendar;

import com.nhn.android.calendar.core.mobile.network.api.calendar.model.request.CalendarOrderListRequest;
import com.nhn.android.calendar.core.mobile.network.api.calendar.model.request.NaverNotiRequest;
import com.nhn.android.calendar.core.mobile.network.api.calendar.model.response.CalendarOrderListResponse;
import com.nhn.android.calendar.core.mobile.network.api.calendar.model.response.MigratedCategoryColorResponse;
import com.nhn.android.calendar.core.mobile.network.api.calendar.model.response.ModalBannerResponse;
import com.nhn.android.calendar.core.mobile.network.api.calendar.model.response.NaverNotiResponse;
import com.nhn.android.calendar.core.mobile.network.api.calendar.model.response.SideBannerResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CalendarApi {

    /**
     * Paths that begin with a slash resolve against the host root of the base URL, dropping any
     * path the base URL carries.
     */
    @NotNull
    @Headers("Content-Type: application/json")
    @GET("/info/banner/side")
    Call<List<SideBannerResponse>> getSideBanner();

    @NotNull
    @Headers("Content-Type: application/json")
    @GET("/info/banner/modal")
    Call<ModalBannerResponse> getModalBanner();

    /**
     * Returns the body directly, so a non-2xx status surfaces as an HttpException thrown into the
     * coroutine rather than as a value.
     */
    @Nullable
    @Headers("Content-Type: application/json")
    @POST("/api/inviteFriends")
    Object sendNaverNoti(@Body @NotNull NaverNotiRequest naverNotiRequest, @NotNull Continuation<? super NaverNotiResponse> continuation);

    /**
     * userId is URL-encoded and appended as the userId query parameter of /migration/categoryList.
     */
    @NotNull
    @Headers("Content-Type: application/json")
    @GET("/migration/categoryList")
    Call<List<MigratedCategoryColorResponse>> getMigratedCategoryColors(@Query("userId") @NotNull String userId);

    /**
     * Wrapping the body in Response means a non-2xx status does not throw, and the caller checks
     * isSuccessful and the code itself.
     */
    @Nullable
    @Headers("Content-Type: application/json")
    @POST("/api/calendar/sort")
    Object changeCalendarListSortOrder(@Body @NotNull CalendarOrderListRequest calendarOrderListRequest, @NotNull Continuation<? super Response<CalendarOrderListResponse>> continuation);
}
