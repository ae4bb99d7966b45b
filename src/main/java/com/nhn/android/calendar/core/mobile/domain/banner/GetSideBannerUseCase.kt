/*
 * Returns the repository's side banners in their original order, dropping each one whose key the
 * repository reports as closed.
 */
package com.nhn.android.calendar.core.mobile.domain.banner

import com.nhn.android.calendar.core.mobile.model.banner.SideBanner
import javax.inject.Inject

class GetSideBannerUseCase @Inject constructor(
    private val bannerRepository: BannerRepository,
) {
    fun getVisibleSideBanners(): List<SideBanner> {
        return bannerRepository.getSideBanner()
            .filterNot { bannerRepository.isBannerClosed(it.key) }
    }
}
