/*
 * Adds every header from the HeaderCreator to each outgoing request. If building the headers
 * throws, the stack trace is printed and the original request is sent unchanged, so header
 * failures do not stop the call.
 */
package com.navercorp.liveops.core.data.remote.interceptor

import okhttp3.Interceptor
import okhttp3.Response

internal class HeaderInterceptor(
    private val headerCreator: HeaderCreator
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = try {
            val newRequest = chain.request().newBuilder()
            val createdHeaders = headerCreator.create()
            createdHeaders.keys.forEach { name ->
                createdHeaders[name]?.let {
                    // addHeader appends, so a name already on the request ends up with two values.
                    newRequest.addHeader(name, it)
                }
            }
            newRequest.build()
        } catch (e: Exception) {
            e.printStackTrace()
            chain.request()
        }
        return chain.proceed(request)
    }
}
