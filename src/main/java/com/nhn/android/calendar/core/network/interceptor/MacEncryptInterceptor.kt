/*
 * Replaces every outgoing request URL with the one MACManager returns for it. Headers, method and
 * body stay as they were, and encryption failures fall back to sending the original URL rather
 * than failing the call.
 */
package com.nhn.android.calendar.core.network.interceptor

import com.naver.api.security.client.MACManager
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

class MacEncryptInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originUrl = request.url
        val encryptedUrl = encryptUrl(originUrl)
        return chain.proceed(
            request.newBuilder()
                .url(encryptedUrl)
                .build(),
        )
    }

    /**
     * Any exception from MACManager is logged and swallowed, so the request still goes out with
     * its original URL string.
     */
    private fun encryptUrl(url: HttpUrl): String {
        return try {
            MACManager.getEncryptUrl(url.toString())
        } catch (e: Exception) {
            Timber.e(e, "MAC EncryptError %s", e.toString())
            url.toString()
        }
    }
}
