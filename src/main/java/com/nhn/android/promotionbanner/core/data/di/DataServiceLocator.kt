/*
 * Hands out one BannerRepositoryImpl, created on the first request and shared after that.
 */
package com.nhn.android.promotionbanner.core.data.di

import com.nhn.android.promotionbanner.core.data.repository.BannerRepositoryImpl
import com.nhn.android.promotionbanner.core.domain.repository.BannerRepository

object DataServiceLocator {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build one
     * instance.
     */
    private val bannerRepository: BannerRepository by lazy { BannerRepositoryImpl() }

    fun getRepository(): BannerRepository = bannerRepository
}
