/*
 * Builds the network-backed repositories for cookies, NLog and Nelo error logs, wiring Retrofit
 * services into data sources and repository implementations. Every provide call creates a new HTTP
 * client, Retrofit instance and repository; nothing is cached between calls. init stores the
 * LoginInfoService that provideNeloRepository hands to the Nelo local data source. It should
 * therefore run before that call, or null is passed.
 */
package com.navercorp.nid

import androidx.annotation.Keep
import com.navercorp.nid.base.network.NidRetrofit
import com.navercorp.nid.core.cookie.data.remote.CookieRemoteDataSource
import com.navercorp.nid.core.cookie.data.remote.api.CookieLcsApi
import com.navercorp.nid.core.cookie.data.repository.CookieRepositoryImpl
import com.navercorp.nid.core.cookie.domain.repository.CookieRepository
import com.navercorp.nid.core.nelo.data.local.NeloLocalDataSourceImpl
import com.navercorp.nid.core.nelo.data.remote.NeloRemoteDataSourceImpl
import com.navercorp.nid.core.nelo.data.remote.api.NeloApi
import com.navercorp.nid.core.nelo.data.repository.NeloRepositoryImpl
import com.navercorp.nid.core.nelo.domain.datasource.LoginInfoService
import com.navercorp.nid.core.nelo.domain.repository.NeloRepository
import com.navercorp.nid.core.nelo.domain.usecase.NeloProject
import com.navercorp.nid.login.base.network.interceptor.NidRequestCookieInterceptor
import com.navercorp.nid.login.base.network.interceptor.NidResponseCookieInterceptor
import com.navercorp.nid.core.network.interceptor.UserAgentInterceptor
import com.navercorp.nid.core.nlog.data.remote.NLogRemoteDataSourceImpl
import com.navercorp.nid.core.nlog.data.remote.api.NLogApi
import com.navercorp.nid.core.nlog.data.repository.NLogRepositoryImpl
import com.navercorp.nid.core.nlog.domain.repository.NLogRepository
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Keep
object NidCoreFeatureModule {
    /**
     * Null until init runs; only provideNeloRepository reads it.
     */
    private var loginInfoService: LoginInfoService? = null
    fun init(loginInfoService: LoginInfoService) {
        this.loginInfoService = loginInfoService
    }

    /**
     * The cookie client uses the same request and response cookie interceptors as the Nelo client
     * and differs only in the last buildHttpClient argument.
     */
    fun provideCookieRepository(): CookieRepository {
        return CookieRepositoryImpl(
            remoteDataSource = CookieRemoteDataSource(
                lcsApi = Retrofit.Builder()
                    .baseUrl("https://cookie.example")
                    .client(
                        NidRetrofit.buildHttpClient(
                            interceptors = listOf(
                                NidRequestCookieInterceptor(),
                                NidResponseCookieInterceptor()
                            ),
                            null,
                            true
                        )
                    )
                    .addConverterFactory(NidRetrofit.buildConverterFactory())
                    .build()
                    .create(CookieLcsApi::class.java)
            )
        )
    }

    /**
     * Unlike the other two, this repository builds its own OkHttpClient with 10-second read and
     * connect timeouts and a user-agent interceptor, instead of using NidRetrofit.buildHttpClient.
     */
    fun provideNLogRepository(): NLogRepository {
        val nlogBaseUrl = NidRetrofit.NLOG_BASE_URL
        // A blank NLOG_BASE_URL fails fast with IllegalArgumentException before any client is
        // built.
        if (nlogBaseUrl.isBlank()) {
            throw IllegalArgumentException("baseUrl is must be not null.")
        }
        return NLogRepositoryImpl(
            remoteDataSource = NLogRemoteDataSourceImpl(
                NidRetrofit.create(
                    NLogApi::class.java,
                    OkHttpClient().newBuilder()
                        .readTimeout(10000L, TimeUnit.MILLISECONDS)
                        .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                        .addInterceptor(UserAgentInterceptor())
                        .build(),
                    nlogBaseUrl
                )
            )
        )
    }

    /**
     * The Nelo local source is fixed to the NID_SDK_ANDROID_REAL project and receives whatever
     * LoginInfoService init stored.
     */
    fun provideNeloRepository(): NeloRepository {
        return NeloRepositoryImpl(
            local = NeloLocalDataSourceImpl(
                project = NeloProject.NID_SDK_ANDROID_REAL,
                loginInfoService = loginInfoService
            ),
            remote = NeloRemoteDataSourceImpl(
                api = Retrofit.Builder()
                    .baseUrl("https://errorlog.example")
                    .client(
                        NidRetrofit.buildHttpClient(
                            interceptors = listOf(
                                NidRequestCookieInterceptor(),
                                NidResponseCookieInterceptor()
                            ),
                            null,
                            false
                        )
                    )
                    .addConverterFactory(NidRetrofit.buildConverterFactory())
                    .build()
                    .create(NeloApi::class.java)
            )
        )
    }
}
