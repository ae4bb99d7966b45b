/*
 * Builds OkHttp clients with a single interceptor that stamps a form-urlencoded UTF-8 Content-Type
 * header onto each outgoing request. Each buildClient call returns a new client.
 */
package com.nhn.android.calendar.core.network.api.google

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

object GoogleAuthApiBuilder {

    private fun createHeaderInterceptor(): Interceptor {
        return Interceptor { chain ->
            addContentTypeHeader(chain)
        }
    }

    // return new OKHTTP Client
    @JvmStatic
    fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(createHeaderInterceptor())
        return builder.build()
    }

    private fun addContentTypeHeader(chain: Interceptor.Chain): Response {
        chain.request().newBuilder().apply {
            // header() replaces any Content-Type already on the request instead of adding a second
            // one.
            header("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
        }.also {
            // The rebuilt request, not the original, is sent on, and its response is returned.
            return chain.proceed(it.build())
        }
    }
}
