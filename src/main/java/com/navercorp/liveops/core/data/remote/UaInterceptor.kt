/*
 * Adds an app User-Agent token to every request, keeping any value already set, then proceeds down
 * the chain; errors leave the request unchanged.
 */
package com.navercorp.liveops.core.data.remote

import android.os.Build
import androidx.annotation.VisibleForTesting
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UaInterceptor(
    appId: String,
    appVersion: String,
) : Interceptor {

    /**
     * Computed once per instance from the OS release, device model, app ID and version.
     */
    private val ua =
        "nrcApps (Android OS ${Build.VERSION.RELEASE};${Build.MODEL};$appId $appVersion;1.1.3)"

    @VisibleForTesting
    val uaString: String
        get() = ua

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = try {
            val request = chain.request()
            val oldUa = request.header("User-Agent")
            // An existing value X becomes "X;" plus the token; a null or empty value gets the
            // token alone.
            request.newBuilder()
                .header("User-Agent", if (oldUa.isNullOrEmpty()) ua else "$oldUa;$ua")
                .method(request.method, request.body).build()
        } catch (e: Exception) {
            e.printStackTrace()
            chain.request()
        }
        return chain.proceed(newRequest)
    }
}
