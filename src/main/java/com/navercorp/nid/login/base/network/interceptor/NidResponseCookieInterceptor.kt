/*
 * Captures cookies from responses: once the request has run, it hands the full response header map
 * to NidCookieManager, which picks out the cookie and stores it under the request's URL.
 */
package com.navercorp.nid.login.base.network.interceptor

import com.navercorp.nid.login.cookie.NidCookieManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class NidResponseCookieInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val originalResponse = chain.proceed(originalRequest)

        val cookies = originalResponse.headers.toMultimap()
        val newCookie = NidCookieManager.getInstance().getCookieFromHeader(cookies)

        NidCookieManager.getInstance().setCookie(originalRequest.url.toString(), newCookie)

        // The response is returned unchanged; only its headers are read.
        return originalResponse
    }
}
