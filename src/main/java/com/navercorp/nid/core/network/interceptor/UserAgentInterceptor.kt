/*
 * OkHttp interceptor that rebuilds each request with the SDK's user agent before passing it down
 * the chain.
 */
package com.navercorp.nid.core.network.interceptor

import com.navercorp.nid.NidAppContext
import com.naver.login.core.util.ApplicationUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the login SDK's user agent on each request.
 */
class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any User-Agent set earlier rather than adding a second one.
        val request = chain.request().newBuilder()
            .header("User-Agent", ApplicationUtil.getUserAgent(NidAppContext.getCtx()))
            .build()
        return chain.proceed(request)
    }
}
