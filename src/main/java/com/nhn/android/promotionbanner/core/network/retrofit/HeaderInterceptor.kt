/*
 * Adds the login cookie, a User-Agent and an X-SERVICE header to every outgoing request, and
 * strips Accept-Encoding.
 */
package com.nhn.android.promotionbanner.core.network.retrofit

import com.navercorp.nid.login.cookie.NidCookieManager
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    private val userAgent: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // NidCookieManager.getInstance()을 사용하여 NID 쿠키를 가져옵니다.
        val request = chain.request().newBuilder()

        val nidCookie = NidCookieManager.getInstance().getNidCookie(true)

        // header() replaces any existing Cookie, while addHeader() appends, so a User-Agent
        // already on the request stays beside this one.
        return chain.proceed(
            request
                .header("Cookie", nidCookie)
            .addHeader("User-Agent", userAgent)
            .addHeader("X-SERVICE", "ANDROID")
            // 요청에 설정된 Accept-Encoding 헤더를 제거합니다.
            .removeHeader("Accept-Encoding")
            .build())
    }
}
