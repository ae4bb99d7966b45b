/*
 * Opens links in other apps and falls back to the in-app browser when no activity can handle them.
 * openAppLink sends a plain ACTION_VIEW intent for the link's Uri. openMapLink first checks the
 * network, then limits the intent to the map link's package. When that map app is missing, a
 * location fetch is started to update location cookies, and the fallback page is then shown.
 */
package com.nhn.android.calendar.common.urlscheme

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.location.Location

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.data.cookie.LocationCookieManager
import com.nhn.android.calendar.feature.mobile.inappbrowser.ui.InAppBrowserActivity
import com.nhn.android.calendar.legacy.location.LocationLoader
import com.nhn.android.calendar.legacy.ui.AppToast

import dagger.hilt.EntryPoints

object ExternalAppLinkHandler {
    fun openAppLink(context: Context, appLinkInfo: NaverAppLinkInfo) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, appLinkInfo.uri)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // This runs when nothing installed resolves the Uri, so the fallbackUrl opens in the
            // in-app browser instead.
            InAppBrowserActivity.show(context, appLinkInfo.fallbackUrl)
        }
    }

    fun openMapLink(context: Context, appLinkInfo: NaverMapLinkInfo) {
        // Without a network the map link is never opened; only a toast is shown.
        if (NetworkUtils.isNetworkNotConnected(context)) {
            AppToast.showToast(R.string.fail_network_calendar_send)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, appLinkInfo.uri).apply {
                // Because the intent is restricted to this package, it throws
                // ActivityNotFoundException when that app is absent instead of opening some other
                // handler.
                setPackage(appLinkInfo.packageName)
                addCategory(Intent.CATEGORY_BROWSABLE)
            }
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // The cookie update is started before the fallback page is shown.
                addLocationCookie(context)
                InAppBrowserActivity.show(context, appLinkInfo.fallbackUrl)
            }
        }
    }

    private fun addLocationCookie(context: Context) {
        // The use case is taken from a Hilt entry point on the application context because this
        // object isn't injected.
        val locationAgreementUseCase = EntryPoints.get(
            context.applicationContext,
            ExternalAppLinkHandlerEntryPoint::class.java,
        ).locationAgreementUseCase
        LocationLoader(
            object : LocationLoader.LocationLoadListener {
                override fun onLocationFound(location: Location) {
                    LocationCookieManager.updateLocationCookies(location)
                }

                // When location is disabled, the cookies stay unchanged.
                override fun onLocationDisabled() {
                }
            },
            locationAgreementUseCase,
        ).startLocationFetch()
    }
}
