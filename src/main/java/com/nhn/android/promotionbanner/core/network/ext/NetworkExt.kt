/*
 * Adds interceptors to an OkHttp builder in array order and gives it one shared timeout for
 * connecting, reading and writing.
 */
package com.nhn.android.promotionbanner.core.network.ext

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

fun OkHttpClient.Builder.configureClient(interceptors: Array<out Interceptor>): OkHttpClient.Builder =
    apply {
        // An empty array adds no interceptors, but the timeouts are still set.
        interceptors.forEach { this.addInterceptor(it) }
        connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
    }

const val TIMEOUT_SECONDS = 30L
