/*
 * Defines the HTTP endpoint that fetches an app's configuration and builds a client for it. create
 * wires an OkHttp client whose interceptors run in the order they are added: HeaderCreator headers
 * first, then a logging interceptor set to log nothing, then the User-Agent interceptor. Calls
 * return the raw Retrofit Response, so statuses such as 304 reach the caller instead of failing
 * the Single.
 */
package com.navercorp.liveops.core.data.remote

import com.navercorp.liveops.core.data.remote.interceptor.HeaderCreator
import com.navercorp.liveops.core.data.remote.interceptor.HeaderInterceptor
import com.navercorp.liveops.core.data.remote.interceptor.UaInterceptor
import com.navercorp.liveops.core.model.LiveOpsResponse
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

internal interface LiveOpsApiService {

    /**
     * A null eTag leaves the If-None-Match header out; the context string travels as the factors
     * query parameter.
     */
    @GET("api/configs/{appId}")
    fun callLiveOpsApi(
        @Path("appId") appId: String,
        @Header("If-None-Match") eTag: String?,
        @Query("factors") context: String
    ): Single<Response<LiveOpsResponse>>

    companion object Factory {
        fun create(
            url: String,
            uaInterceptor: UaInterceptor,
            headerCreator: HeaderCreator
        ): LiveOpsApiService {
            // Retrofit rejects a base url that does not end with a slash, so url must end with
            // one.
            return Retrofit.Builder()
                .baseUrl(url)
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(HeaderInterceptor(headerCreator))
                        .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
                        .addInterceptor(uaInterceptor)
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(LiveOpsApiService::class.java)
        }
    }
}
