/*
 * Fetches the side banners through the calendar API and maps each response item to the domain
 * model. An exception while executing or mapping, an unsuccessful status or a null body all yield
 * an empty list, so callers get no error from those cases.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.banner

import com.nhn.android.calendar.core.mobile.model.banner.BannerBlockOption
import com.nhn.android.calendar.core.mobile.model.banner.SideBanner
import com.nhn.android.calendar.core.mobile.network.api.calendar.CalendarApi
import com.nhn.android.calendar.core.mobile.network.api.calendar.model.response.SideBannerResponse
import timber.log.Timber
import javax.inject.Inject

internal class DefaultBannerNetworkDataSource @Inject constructor(
    private val calendarApi: CalendarApi,
) : BannerNetworkDataSource {

    override fun getSideBanner(): List<SideBanner> {
        val sideBanner = calendarApi.getSideBanner()
        try {
            // execute() blocks the calling thread until the response arrives, so this must not be
            // called on the main thread.
            val sideBannerResponse = sideBanner.execute()
            if (sideBannerResponse.isSuccessful) {
                // A successful response with a null body still gives an empty list; otherwise
                // there is one SideBanner per response item, in the server's order.
                return sideBannerResponse.body()?.map {
                    it.toSideBanner()
                }?.toList() ?: emptyList()
            }
        } catch (e: Exception) {
            Timber.w(e, "")
        }

        return emptyList()
    }
}

/**
 * A banner can be closed when the server gives it a block option; the closed state is kept under
 * its light-mode image URL. Port of BannerNetworkDataSourceKt.java.
 */
private fun SideBannerResponse.toSideBanner(): SideBanner = SideBanner(
    title = title,
    imageUrlForLightMode = imageUrlForLightMode,
    imageUrlForDarkMode = imageUrlForDarkMode,
    linkUrl = linkUrl,
    isCancelVisible = BannerBlockOption.parseOrNull(bannerBlockOption.orEmpty()) != null,
    key = imageUrlForLightMode,
)
