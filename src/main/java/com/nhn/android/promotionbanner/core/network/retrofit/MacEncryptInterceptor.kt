/*
 * Rewrites each request URL with MACManager.getEncryptUrl before sending it; if that call throws,
 * the request goes out with its original URL instead.
 */
package com.nhn.android.promotionbanner.core.network.retrofit

import com.naver.api.security.client.MACManager
import okhttp3.Interceptor
import okhttp3.Response

class MacEncryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val encryptUrl = try {
            MACManager.getEncryptUrl(originalRequest.url.toString())
        } catch (e: Exception) {
            originalRequest.url.toString()
        }

        val builder = originalRequest.newBuilder()
        return chain.proceed(builder.url(encryptUrl).build())
    }
}
