/*
 * Contract for fetching banners and for keeping the user's per-banner block choices. All three
 * calls suspend.
 */
package com.nhn.android.promotionbanner.core.domain.repository

import com.nhn.android.promotionbanner.core.model.Banner
import com.nhn.android.promotionbanner.core.model.BannerBlockOption

interface BannerRepository {
    /**
     * The impl treats bannerId as the banner's sequence number, which keys its stored block
     * choice.
     */
    suspend fun isBlocked(bannerId: Long): Boolean

    suspend fun updateBlockOption(bannerId: Long, bannerBlockOption: BannerBlockOption)

    suspend fun fetchBanner(bannerKey: String): Banner
}
