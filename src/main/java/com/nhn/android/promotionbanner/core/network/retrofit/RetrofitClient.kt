/*
 * Holds the one Retrofit instance for the banner API, built lazily on first access. Building reads
 * the API host and environment type from PromotionBanner and the interceptors from
 * NetworkServiceLocator, so these must be set before that first access; later changes are not
 * picked up.
 */
package com.nhn.android.promotionbanner.core.network.retrofit

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.nhn.android.promotionbanner.PromotionBanner
import com.nhn.android.promotionbanner.core.network.di.NetworkServiceLocator
import com.nhn.android.promotionbanner.core.network.ext.configureClient
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object RetrofitClient {
    private const val jsonMediaType = "application/json"

    /**
     * Unknown JSON keys are ignored, so extra server fields do not break decoding, while strict
     * mode rejects malformed JSON.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = false
    }

    val retrofit: Retrofit by lazy { createRetrofit() }

    private fun buildHttpClient(vararg interceptors: Interceptor): OkHttpClient.Builder =
        OkHttpClient.Builder().configureClient(interceptors)
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // Full request and response bodies are logged only in non-real environments.
                    level = when {
                        PromotionBanner.envType.isNonReal() -> HttpLoggingInterceptor.Level.BODY
                        else -> HttpLoggingInterceptor.Level.NONE
                    }
                }
            )

    private fun createRetrofit(): Retrofit {
        val builder = Retrofit.Builder()
            .baseUrl(PromotionBanner.getApiHost())
        val interceptors = NetworkServiceLocator.getInterceptors().toTypedArray()
        return builder
            .client(buildHttpClient(*interceptors).build())
            .addConverterFactory(json.asConverterFactory(jsonMediaType.toMediaType()))
            .build()
    }

}
