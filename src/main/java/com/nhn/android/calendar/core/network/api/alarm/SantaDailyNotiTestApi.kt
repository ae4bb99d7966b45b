package com.nhn.android.calendar.core.network.api.alarm

import com.nhn.android.calendar.core.network.api.alarm.model.SantaDailyNotiTestResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SantaDailyNotiTestApi {

    /**
     * Response exposes the HTTP status instead of throwing on non-2xx codes.
     */
    @GET("/api/calendarsanta/noti/daily/test")
    suspend fun sendDailyNotiTest(@Query("naverId") naverId: String): Response<SantaDailyNotiTestResponse>
}
