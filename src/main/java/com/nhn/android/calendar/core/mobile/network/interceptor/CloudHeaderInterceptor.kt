/*
 * Sets Cookie, User-Agent and NaverAppInfo from ApiHeaders on each request. header() replaces
 * earlier values of those names, and Accept-Encoding is left as it is.
 */
package com.nhn.android.calendar.core.mobile.network.interceptor

import com.nhn.android.calendar.core.mobile.network.ApiHeaders
import okhttp3.Interceptor
import okhttp3.Response

class CloudHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header("Cookie", ApiHeaders.cookie())
                .header("User-Agent", ApiHeaders.userAgent())
                .header("NaverAppInfo", ApiHeaders.naverAppInfo())
                .build(),
        )
    }
}
