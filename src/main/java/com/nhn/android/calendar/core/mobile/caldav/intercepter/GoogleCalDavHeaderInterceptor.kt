package com.nhn.android.calendar.core.mobile.caldav.intercepter

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Headers of the Google CalDAV client. The access token rides in the URL (GoogleCalDavConfig), so
 * only the gzip request is added here; UnzippingInterceptor unpacks the reply.
 */
class GoogleCalDavHeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header("Accept-Encoding", "gzip")
                .build()
        )
    }
}
