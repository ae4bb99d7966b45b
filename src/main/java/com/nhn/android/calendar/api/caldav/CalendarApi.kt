/*
 * Declares Retrofit endpoints that return Call objects for the main banner, the side banner list
 * and a user's migrated category colors, each sent with a JSON content-type header.
 */
package com.nhn.android.calendar.api.caldav

import banner.MainBannerResponse
import banner.SideBanner
import migration.MigratedCategoryColor
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface CalendarApi {

    @Headers(
            "Content-Type: application/json"
    )
    // 메인 배너 API
    @GET("/info/banner/main")
    fun getMainBanner(
    ): Call<MainBannerResponse>

    // 사이드 배너 API
    @GET("/info/banner/side")
    @Headers(
            "Content-Type: application/json"
    )
    fun getSideBanner(
    ): Call<List<SideBanner>>

    // 이전 사용자 캘린더 색상 목록 조회 API
    @GET("/migration/categoryList")
    @Headers(
        "Content-Type: application/json"
    )
    /**
     * userId is sent as a query parameter, so the request becomes
     * /migration/categoryList?userId=<value>.
     */
    fun getMigratedCategoryColors(
        @Query("userId") userId: String,
    ): Call<List<MigratedCategoryColor>>
}
