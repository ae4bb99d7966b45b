/*
 * Appends the SDK's User-Agent to each request. The string is built once, at construction, from
 * the OS release, device model, app id and app version. If rewriting the request throws, the
 * original request is sent.
 */
package com.navercorp.liveops.core.data.remote.interceptor

import android.os.Build
import androidx.annotation.VisibleForTesting
import okhttp3.Interceptor
import okhttp3.Response

internal class UaInterceptor(appId: String, appVersion: String) : Interceptor {
    private val ua = "nrcApps (Android OS ${Build.VERSION.RELEASE};${Build.MODEL};$appId " +
            "$appVersion;1.1.14)"

    @VisibleForTesting
    val uaString get() = ua

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = try {

            val originRequest = chain.request()
            // An existing value "Foo" becomes "Foo;" followed by ua, while a missing or empty
            // header becomes ua alone.
            val userAgent = originRequest.header("User-Agent")?.run {
                if (isEmpty()) ua
                else plus(";$ua")
            } ?: ua

            // header replaces any User-Agent value instead of adding a second one.
            val newRequest = originRequest.newBuilder()
                .header("User-Agent", userAgent)
                .method(originRequest.method, originRequest.body)
                .build()

            newRequest
        } catch (e: Exception) {
            e.printStackTrace()
            chain.request()
        }
        return chain.proceed(request)
    }
}
