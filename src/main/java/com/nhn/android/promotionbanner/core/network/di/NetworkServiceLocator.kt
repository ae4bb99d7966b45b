/*
 * Lazily builds and caches the banner API, the banner network data source and the OkHttp
 * interceptor list in one process-wide object. Each item is created on the first call to its
 * getter and the same instance is returned afterwards. The interceptor list reads authToken once,
 * at creation.
 */
package com.nhn.android.promotionbanner.core.network.di

import com.nhn.android.promotionbanner.core.network.BannerNetworkDataSource
import com.nhn.android.promotionbanner.core.network.retrofit.BannerNetworkDataSourceImpl
import com.nhn.android.promotionbanner.core.network.retrofit.HeaderInterceptor
import com.nhn.android.promotionbanner.core.network.retrofit.MacEncryptInterceptor
import com.nhn.android.promotionbanner.core.network.retrofit.RetrofitClient
import com.nhn.android.promotionbanner.core.network.retrofit.api.BannerApi
import okhttp3.Interceptor

object NetworkServiceLocator {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still create only one
     * instance.
     */
    private val bannerApi: Lazy<BannerApi> = lazy { createBannerApi() }
    private val bannerNetworkDataSource: Lazy<BannerNetworkDataSource> = lazy { createBannerNetworkDataSource() }
    private val interceptors: Lazy<List<Interceptor>> = lazy { createInterceptors() }

    var authToken: String? = null

    fun getBannerApi(): BannerApi = bannerApi.value

    fun getBannerNetworkDataSource(): BannerNetworkDataSource = bannerNetworkDataSource.value

    fun getInterceptors(): List<Interceptor> = interceptors.value

    private fun createBannerApi(): BannerApi = RetrofitClient.retrofit.create(BannerApi::class.java)

    private fun createBannerNetworkDataSource(): BannerNetworkDataSource {
        return BannerNetworkDataSourceImpl()
    }

    // The header interceptor is only added when a value was set before the first access.
    private fun createInterceptors(): List<Interceptor> {
        return buildList {
            // Added first, so in list order it always comes ahead of any HeaderInterceptor.
            add(MacEncryptInterceptor())

            // A null token adds nothing, leaving a one-element list.
            authToken?.let { add(HeaderInterceptor(it)) }
        }
    }
}
