package com.navercorp.nid.base.network

import com.navercorp.nid.core.network.interceptor.UserAgentInterceptor
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the Retrofit services of the login SDK. Bodies are read with the generated Moshi adapters.
 */
object NidRetrofit {
    const val NLOG_BASE_URL = "https://nlog.example"

    private const val TIMEOUT_MILLIS = 10000L

    fun <T> create(service: Class<T>, client: OkHttpClient, baseUrl: String): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(buildConverterFactory())
            .build()
            .create(service)

    /**
     * The interceptors run in the given order, then the network interceptors; with useUserAgent
     * the SDK's user agent goes on every request.
     */
    fun buildHttpClient(
        interceptors: List<Interceptor>,
        networkInterceptors: List<Interceptor>?,
        useUserAgent: Boolean,
    ): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        .readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        .apply {
            if (useUserAgent) addInterceptor(UserAgentInterceptor())
            interceptors.forEach { addInterceptor(it) }
            networkInterceptors?.forEach { addNetworkInterceptor(it) }
        }
        .build()

    fun buildConverterFactory(): Converter.Factory = MoshiConverterFactory.create(Moshi.Builder().build())
}
