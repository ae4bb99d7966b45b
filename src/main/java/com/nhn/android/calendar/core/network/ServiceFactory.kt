/*
 * Builds Retrofit service proxies. createService assembles an OkHttpClient from the caller's
 * interceptors, a logging interceptor and fixed timeouts, then adds any network interceptors. It
 * then points Retrofit, with a Gson converter, at the base URL chosen for the server type. Every
 * call builds a fresh client.
 */
package com.nhn.android.calendar.core.network

import com.nhn.android.calendar.core.common.BuildInfo
import com.nhn.android.calendar.core.common.ServerInfo
import com.nhn.android.calendar.core.network.interceptor.LoggingInterceptor
import javax.inject.Inject
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ServiceFactory @Inject constructor(
    private val serverInfo: ServerInfo,
    private val buildInfo: BuildInfo,
) {
    /**
     * Caller interceptors are added before logging, so the logged requests include their changes.
     * Network interceptors are added to the returned builder before build().
     */
    fun <T> createService(
        apiInterface: Class<T>,
        serverType: ServerType,
        vararg interceptors: Interceptor,
        networkInterceptors: List<Interceptor> = emptyList(),
    ): T {
        val client = buildHttpClient(*interceptors).apply {
            networkInterceptors.forEach { addNetworkInterceptor(it) }
        }.build()

        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .baseUrl(getBaseUrl(serverType))
            .build()
            .create(apiInterface)
    }

    private fun buildHttpClient(vararg interceptors: Interceptor): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            interceptors.forEach { addInterceptor(it) }
            addInterceptor(LoggingInterceptor(buildInfo.isDebugBuild()))
            // Connect, read and write each time out after timeoutSeconds, which is 20 seconds.
            connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
        }
    }

    private fun getBaseUrl(type: ServerType): String {
        // Each listed server type picks one ServerInfo URL; any type not listed falls to the else
        // branch.
        return when (type) {
            ServerType.NAVER_CLOUD -> serverInfo.baseUrl
            ServerType.NAVER_CALENDAR_CALDAV -> serverInfo.cdnUrl
            ServerType.GOOGLE_ACCOUNT -> serverInfo.apiUrl
            ServerType.GOOGLE_API -> serverInfo.webUrl
            else -> ""
        }
    }

    companion object {
        private const val timeoutSeconds = 20L
    }
}
