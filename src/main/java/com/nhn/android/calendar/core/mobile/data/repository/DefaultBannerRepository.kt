/*
 * Joins side banners fetched through BannerNetworkDataSource with a local AppBannerBlockDAO record
 * of closed banners, keyed by a string. After closeBanner(key) saves a key, isBannerClosed(key)
 * returns true for as long as the DAO holds that record.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.mobile.database.banner.AppBannerBlockDAO
import com.nhn.android.calendar.core.mobile.domain.banner.BannerRepository
import com.nhn.android.calendar.core.mobile.model.banner.SideBanner
import com.nhn.android.calendar.core.mobile.network.datasource.banner.BannerNetworkDataSource
import javax.inject.Inject

class DefaultBannerRepository @Inject constructor(
    private val bannerNetworkDataSource: BannerNetworkDataSource,
    private val appBannerBlockDAO: AppBannerBlockDAO,
) : BannerRepository {

    override fun isBannerClosed(key: String): Boolean {
        return appBannerBlockDAO.hasSideBanner(key)
    }

    override fun closeBanner(key: String) {
        appBannerBlockDAO.saveSideBanner(key)
    }

    /**
     * Fetched directly from the network source with no filtering, so closed banners are still
     * included in the result.
     */
    override fun getSideBanner(): List<SideBanner> = bannerNetworkDataSource.getSideBanner()
}
