/*
 * Rebuilds each outgoing request with the headers HeaderCreator returns at that moment, skipping
 * entries whose value is null, and passes the result down the chain.
 */
package com.navercorp.liveops.core.data.remote

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * HeaderCreator가 만든 헤더를 요청에 추가합니다.
 */
class RequestInterceptor(
    private val headerCreator: HeaderCreator,
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Any failure here sends the original request unchanged instead of failing the call.
        val request = try {
            val builder = chain.request().newBuilder().apply {
                headerCreator.create().forEach { (key, value) ->
                    value?.let {
                        addHeader(key, value)
                    }
                }
            }
            builder.build()
        } catch (e: Exception) {
            e.printStackTrace()
            chain.request()
        }
        return chain.proceed(request)
    }
}
