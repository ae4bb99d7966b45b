/*
 * Puts the ApiHeaders cookie and the injected User-Agent on every request. Cookie replaces an
 * existing value, while User-Agent is appended, so any earlier User-Agent stays alongside it.
 */
package com.nhn.android.calendar.core.mobile.network.interceptor

import com.nhn.android.calendar.core.mobile.network.ApiHeaders
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    private val userAgent: String,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header("Cookie", ApiHeaders.cookie())
                .addHeader("User-Agent", userAgent)
                .build(),
        )
    }
}
