/*
 * Adds the login cookie, a gzip Accept-Encoding and the injected User-Agent to each request.
 */
package com.nhn.android.calendar.core.mobile.network.interceptor

import com.navercorp.nid.login.cookie.NidCookieManager
import okhttp3.Interceptor
import okhttp3.Response

class GzipHeaderInterceptor(
    private val userAgent: String,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        val nidCookie = NidCookieManager.getInstance().getNidCookie(true)

        // Cookie replaces any existing value, but addHeader appends, so a request already carrying
        // Accept-Encoding or User-Agent ends up with two values.
        return chain.proceed(
            request
                .header("Cookie", nidCookie)
                .addHeader("Accept-Encoding", "gzip")
                .addHeader("User-Agent", userAgent)
                .build(),
        )
    }
}
