/*
 * Rewrites every outgoing request with the calendar server's headers. Any Accept-Encoding is
 * dropped, and Cookie, NaverAppInfo and the User-Agent from ApiHeaders.calDavUserAgent() replace
 * existing values.
 */
package com.nhn.android.calendar.core.mobile.network.interceptor

import com.nhn.android.calendar.core.mobile.network.ApiHeaders
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CalendarHeaderInterceptor : Interceptor {

    /**
     * ApiHeaders values are read on each call, so a changed cookie reaches the next request.
     */
    private fun addCalendarHeaders(request: Request): Request {
        return request.newBuilder().apply {
            removeHeader("Accept-Encoding")
            header("Cookie", ApiHeaders.cookie())
            header("NaverAppInfo", ApiHeaders.naverAppInfo())
            header("User-Agent", ApiHeaders.calDavUserAgent())
        }.build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(addCalendarHeaders(chain.request()))
    }
}
