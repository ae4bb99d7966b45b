/*
 * Answers whether a banner sequence number is blocked by delegating to the repository;
 * GetBannerByTypeUseCase calls it for its block check.
 */
package com.nhn.android.promotionbanner.core.domain.usecase

import com.nhn.android.promotionbanner.core.data.di.DataServiceLocator
import com.nhn.android.promotionbanner.core.domain.repository.BannerRepository

/**
 * 배너가 차단되었는지 확인하는 UseCase
 */
internal class IsBannerBlockedUseCase(
    private val repository: BannerRepository = DataServiceLocator.getRepository()
) {
    suspend operator fun invoke(bannerSeqNum: Long): Boolean {
        return repository.isBlocked(bannerSeqNum)
    }
}
