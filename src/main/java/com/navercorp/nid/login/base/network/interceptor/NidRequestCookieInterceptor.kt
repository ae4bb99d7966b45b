/*
 * Adds the NID cookie to each request that passes through this interceptor, reading it from
 * NidCookieManager on every call; header() replaces any Cookie header already set.
 */
package com.navercorp.nid.login.base.network.interceptor

import com.navercorp.nid.login.cookie.NidCookieManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class NidRequestCookieInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val cookie = NidCookieManager.getInstance().getNidCookie(true)

        val request = chain.request().newBuilder()
            .header("Cookie", cookie)
            .build()

        return chain.proceed(request)
    }
}
