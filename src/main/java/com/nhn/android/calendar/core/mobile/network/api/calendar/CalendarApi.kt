/*
 * Retrofit endpoints of the calendar server, each sent with a JSON Content-Type header. The banner
 * and migrated category reads return a Call that the caller must enqueue or execute itself, while
 * the notification and sort endpoints suspend. The sort call wraps its body in Response, so the
 * caller reads the HTTP status and an error status does not throw, unlike the plain suspend return
 * of sendNaverNoti.
 */
package com.nhn.android.calendar.core.mobile.network.api.calendar

import com.nhn.android.calendar.core.mobile.network.api.calendar.model.request.CalendarOrderListRequest
import com.nhn.android.calendar.core.mobile.network.api.calendar.model.request.NaverNotiRequest
import com.nhn.android.calendar.core.mobile.network.api.calendar.model.response.CalendarOrderListResponse
import com.nhn.android.calendar.core.mobile.network.api.calendar.model.response.MigratedCategoryColorResponse
import com.nhn.android.calendar.core.mobile.network.api.calendar.model.response.ModalBannerResponse
import com.nhn.android.calendar.core.mobile.network.api.calendar.model.response.NaverNotiResponse
import com.nhn.android.calendar.core.mobile.network.api.calendar.model.response.SideBannerResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface CalendarApi {
    @Headers("Content-Type: application/json")
    @GET("/info/banner/side")
    fun getSideBanner(): Call<List<SideBannerResponse>>

    @Headers("Content-Type: application/json")
    @GET("/info/banner/modal")
    fun getModalBanner(): Call<ModalBannerResponse>

    @Headers("Content-Type: application/json")
    @POST("/api/inviteFriends")
    suspend fun sendNaverNoti(@Body naverNotiRequest: NaverNotiRequest): NaverNotiResponse

    /**
     * userId goes into the query string, not into a body.
     */
    @Headers("Content-Type: application/json")
    @GET("/migration/categoryList")
    fun getMigratedCategoryColors(@Query("userId") userId: String): Call<List<MigratedCategoryColorResponse>>

    @Headers("Content-Type: application/json")
    @POST("/api/calendar/sort")
    suspend fun changeCalendarListSortOrder(@Body calendarOrderListRequest: CalendarOrderListRequest): Response<CalendarOrderListResponse>
}
