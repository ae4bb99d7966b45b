/*
 * Hilt singleton bindings for the network layer. The file API is built through ServiceFactory for
 * the NAVER_CLOUD server type, with a cookie-guarding network interceptor, and is then wrapped by
 * the file data source binding. The two test APIs instead share a bare Retrofit setup that points
 * at a fixed plain-HTTP base URL and uses Gson conversion.
 */
package com.nhn.android.calendar.core.network.di

import com.nhn.android.calendar.core.network.ServerType
import com.nhn.android.calendar.core.network.ServiceFactory
import com.nhn.android.calendar.core.network.api.alarm.PromotionFcmTestApi
import com.nhn.android.calendar.core.network.api.alarm.SantaDailyNotiTestApi
import com.nhn.android.calendar.core.network.api.file.DefaultFileNetworkDataSource
import com.nhn.android.calendar.core.network.api.file.FileApi
import com.nhn.android.calendar.core.network.api.file.FileNetworkDataSource
import com.nhn.android.calendar.core.network.interceptor.CookieHostGuard
import com.nhn.android.calendar.core.network.interceptor.CookieHostGuardInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Optional
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Registered as a network interceptor, the guard sees every hop OkHttp sends, including
     * redirect follow-ups. When no guard is bound, the fallback makes the interceptor strip cookie
     * and identity headers from every request.
     */
    @Provides
    @Singleton
    fun providesFileApi(
        serviceFactory: ServiceFactory,
        cookieHostGuard: Optional<CookieHostGuard>,
    ): FileApi {
        return serviceFactory.createService(
            FileApi::class.java,
            ServerType.NAVER_CLOUD,
            networkInterceptors = listOf(
                CookieHostGuardInterceptor(
                    // Without a guard no host is allowed to receive cookies
                    cookieHostGuard.orElse(CookieHostGuard { false }),
                ),
            ),
        )
    }

    @Provides
    @Singleton
    fun providesFileNetworkDataSource(fileApi: FileApi): FileNetworkDataSource {
        return DefaultFileNetworkDataSource(fileApi)
    }

    @Provides
    @Singleton
    fun providesSantaDailyNotiTestApi(): SantaDailyNotiTestApi {
        return testRetrofit().create(SantaDailyNotiTestApi::class.java)
    }

    @Provides
    @Singleton
    fun providesPromotionFcmTestApi(): PromotionFcmTestApi {
        return testRetrofit().create(PromotionFcmTestApi::class.java)
    }

    /**
     * Builds a new Retrofit on each call, with no custom client and therefore none of the
     * interceptors above. Each test API is still created only once because its provider is a
     * singleton.
     */
    private fun testRetrofit(): Retrofit =
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    companion object {
        private const val BASE_URL = "http://203.0.113.10:8080"
    }
}
