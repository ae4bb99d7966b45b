/*
 * Builds a Glide HTTP client using the 15-second millisecond constants and a new
 * GlideHeaderInterceptor, so each built client gets its own interceptor and its own lazily created
 * ScheduleBO.
 */
package com.nhn.android.calendar.support.glide

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

const val connectTimeoutMillis = 15_000L // 15s
const val readTimeoutMillis = 15_000L // 15s

object GlideOkHttpClientBuilder {

    @JvmStatic
    fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .k(connectTimeoutMillis, TimeUnit.MILLISECONDS)
            .j0(readTimeoutMillis, TimeUnit.MILLISECONDS)

        builder.c(GlideHeaderInterceptor())

        return builder.build()
    }
}
