/*
 * Passes a banner sequence number and a block option on to the repository's updateBlockOption.
 */
package com.nhn.android.promotionbanner.core.domain.usecase

import com.nhn.android.promotionbanner.core.data.di.DataServiceLocator
import com.nhn.android.promotionbanner.core.domain.repository.BannerRepository
import com.nhn.android.promotionbanner.core.model.BannerBlockOption

/**
 * Sets the block option for a banner; failures are ignored.
 */
internal class SetBannerBlockOptionUseCase(
    private val repository: BannerRepository = DataServiceLocator.getRepository()
) {
    suspend operator fun invoke(sequenceNum: Long, option: BannerBlockOption) {
        // The runCatching result is discarded, so the call returns Unit whether or not the update
        // succeeded, and callers get no signal either way.
        runCatching { repository.updateBlockOption(sequenceNum, option) }
    }
}
