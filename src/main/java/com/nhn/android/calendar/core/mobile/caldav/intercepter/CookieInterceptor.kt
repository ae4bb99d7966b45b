/*
 * Sends each request on unchanged, then passes every Set-Cookie value of the response to
 * NidCookieHandler so cookies issued by the server are recorded.
 */
package com.nhn.android.calendar.core.mobile.caldav.intercepter

import com.navercorp.nid.login.cookie.NidCookieHandler
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class CookieInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
            .also {
                NidCookieHandler.handleSetCookieHeader(
                    it.headers("Set-Cookie")
                )
            }
    }
}
