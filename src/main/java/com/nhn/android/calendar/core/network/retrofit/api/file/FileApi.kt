/*
 * Downloads a file from an absolute URL, sending the login cookie, app identity headers and user,
 * calendar and schedule ids.
 */
package com.nhn.android.calendar.core.network.retrofit.api.file

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileApi {

    @GET
    @Streaming
    suspend fun download(
        @Header("Cookie") loginCookie: String,
        @Header("User-Agent") userAgent: String,
        @Header("NaverAppInfo") naverAppInfo: String,
        @Header("x-cal-uid") userId: String,
        @Header("x-cal-cid") calendarId: String,
        @Header("x-cal-icaluid") scheduleId: String,
        @Url fileUrl: String,
    ): ResponseBody?
}
