/*
 * Fetches the main banner and the side banners through the calendar API on a worker thread, drops
 * any banner whose image URL the block DAO reports as blocked, and maps each response into a
 * MainBanner or SideBanner value. The same DAO records blocks and dismissals by key, so
 * blockBanner and unblockBanner change what later loads return. Side banners are keyed by their
 * light-mode image URL.
 */
package com.nhn.android.calendar.common.banner

import androidx.annotation.WorkerThread
import com.nhn.android.calendar.api.caldav.CalendarApi
import com.nhn.android.calendar.api.caldav.model.MainBannerResponseBody
import com.nhn.android.calendar.api.caldav.model.SideBannerResponse
import com.nhn.android.calendar.db.dao.AppBannerBlockDAO
import com.nhn.android.calendar.support.theme.AppThemeSupport
import javax.inject.Inject
import timber.log.Timber

class AppBanner @Inject constructor(private val calendarApi: CalendarApi) {
    private val appBannerBlockDAO by lazy { AppBannerBlockDAO() }

    private fun MainBannerResponseBody.toMainBanner(): MainBanner {
        return MainBanner(
            title = titleValue,
            imageUrl = imageUrlValue,
            linkUrl = linkUrlValue,
            bannerBlockOption = bannerBlockOptionValue
        )
    }

    private fun SideBannerResponse.toSideBanner(): SideBanner {
        // The image is picked by the theme active at mapping time, but key stays the light-mode
        // URL, matching the value loadSideBanners checks against the DAO; the cancel control shows
        // only when the option string exactly names a BannerBlockOption.
        return SideBanner(
            title = titleValue,
            imageUrl = if (AppThemeSupport.isDarkMode()) imageUrlForDarkModeValue else imageUrlForLightModeValue,
            linkUrl = linkUrlValue,
            isCancelVisible = BannerBlockOption.findByName(bannerBlockOptionValue) != null,
            key = imageUrlForLightModeValue
        )
    }

    @Throws(Exception::class)
    @WorkerThread
    fun loadMainBanner(): MainBanner {
        val mainBanner = calendarApi.mainBanner
        try {
            val bannerResponse = mainBanner.execute()

            if (bannerResponse.isSuccessful) {
                val body = bannerResponse.body()
                if (body != null) {
                    // A blocked main banner, like an unsuccessful response or a null body, falls
                    // through to MainBanner.EMPTY rather than an error.
                    if (!appBannerBlockDAO.isBlockedWithDefault(body.imageUrlValue)) {
                        return body.toMainBanner()
                    }
                }
            }
        } catch (e: Exception) {
            Timber.z(e, "")
            // Unlike loadSideBanners, failures here reach the caller after the Timber call.
            throw e
        }

        return MainBanner.EMPTY
    }

    @WorkerThread
    fun loadSideBanners(): List<SideBanner> {
        val sideBanner = calendarApi.sideBanner
        try {
            val bannerResponse = sideBanner.execute()

            if (bannerResponse.isSuccessful) {
                val body = bannerResponse.body()

                if (body != null) {
                    return body.filter { !appBannerBlockDAO.hasSideBanner(it.imageUrlForLightModeValue) }
                        .map { it.toSideBanner() }
                        .toList()
                }
            }
        } catch (e: Exception) {
            // Failures are not rethrown, so the caller receives an empty list.
            Timber.z(e, "")
        }

        return emptyList()
    }

    fun blockBanner(key: String, blockOption: BannerBlockOption) {
        appBannerBlockDAO.applyBlockWithDefault(key, blockOption)
    }

    fun unblockBanner(key: String) {
        appBannerBlockDAO.dismiss(key)
    }
}
