/*
 * Adds CalDAV login and client headers to each outgoing OkHttp request. intercept builds a copy of
 * the request through addHeaders and sends that copy down the chain. Every value is read from the
 * injected CalDavApiHeaderProvider on each request, so a changed token is used by the next call.
 */
package com.nhn.android.calendar.core.mobile.caldav.intercepter

import com.nhn.android.calendar.core.mobile.caldav.CalDavApiHeaderProvider
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CalDavHeaderInterceptor @Inject constructor(
    private val calDavApiHeaderProvider: CalDavApiHeaderProvider,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(addHeaders(chain.request()))
    }

    private fun addHeaders(request: Request): Request {
        // header() replaces any existing value with the same name instead of adding a second one,
        // so a Cookie the caller already set is overwritten.
        val requestBuilder: Request.Builder = request.newBuilder()
            .header("Cookie", calDavApiHeaderProvider.authToken)
        val pushDeviceToken = calDavApiHeaderProvider.fcmHeader
        // The push token header is sent only when the token is non-empty; with an empty token the
        // header is left out.
        if (pushDeviceToken.isNotEmpty()) {
            requestBuilder.header("NPushDeviceToken", pushDeviceToken)
        }
        return requestBuilder
            .header("SyncMode", calDavApiHeaderProvider.syncMode)
            .header("NaverAppInfo", calDavApiHeaderProvider.agentInfo)
            .header("User-Agent", calDavApiHeaderProvider.userAgent)
            .header("NaverCaldavVersion", calDavApiHeaderProvider.apiVersion)
            .build()
    }
}
