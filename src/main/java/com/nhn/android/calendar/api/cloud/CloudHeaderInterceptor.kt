/*
 * Sets the Cookie, User-Agent and NaverAppInfo headers, taken from ApiHeaders, on each request
 * before it is sent.
 */
package com.nhn.android.calendar.api.cloud

import com.nhn.android.calendar.api.ApiHeaders
import okhttp3.Interceptor
import okhttp3.Response

class CloudHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any earlier value under the same name.
        val request = chain.request().newBuilder()
            .header("Cookie", ApiHeaders.cookie())
            .header("User-Agent", ApiHeaders.userAgent())
            .header("NaverAppInfo", ApiHeaders.appInfo())
            .build()
        return chain.proceed(request)
    }
}
