package com.nhn.android.calendar.core.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber
import java.io.IOException

/**
 * Wraps OkHttp's logging interceptor so that its output goes to Timber at debug level. Whether
 * anything is logged is fixed once, at construction, by the logBody flag.
 */
class LoggingInterceptor @JvmOverloads constructor(
    logBody: Boolean = false,
) : Interceptor {

    private val httpLogger = HttpLoggingInterceptor(
        logger = HttpLoggingInterceptor.Logger { message -> Timber.d(message) },
    ).apply {
        // With the default false the level is NONE, so the request passes through unlogged. BODY
        // logs request and response lines, headers and bodies.
        level = if (logBody) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
        httpLogger.intercept(chain)
}
