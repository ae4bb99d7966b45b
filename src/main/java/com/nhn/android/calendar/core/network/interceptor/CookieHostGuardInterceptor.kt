/*
 * Forwards a request untouched when the guard accepts its full URL string. Otherwise it forwards a
 * copy with cookie and identity headers removed, logging only when a Cookie header was actually
 * present.
 */
package com.nhn.android.calendar.core.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

class CookieHostGuardInterceptor(
    private val cookieHostGuard: CookieHostGuard,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        if (cookieHostGuard.isAllowedCookieHost(request.url.toString())) {
            return chain.proceed(request)
        }

        // Only the log line depends on Cookie being present; the stripping below runs for every
        // rejected URL.
        if (request.hasCookieHeader()) {
            Timber.i("리다이렉트 목적지가 허용 호스트가 아니라 쿠키 제거 - url : ${request.url}")
        }

        return chain.proceed(request.stripCookieHeaders())
    }
}
