/*
 * Builds ACTION_VIEW intents that open the Naver Map app through its navermaps URL scheme. Each
 * public builder starts from a version-tagged base URI, appends its menu and coordinate query
 * parameters, and hands the result to createViewIntent, which pins the intent to the map package.
 */
package com.nhn.android.calendar.support.map

import android.content.Intent
import android.net.Uri

import com.nhn.android.calendar.core.mobile.model.place.isValidPinId

import kotlin.jvm.JvmStatic

object NaverMapUrlSchemeSupport {

    private const val NAVER_MAP_SCHEME = "navermaps"
    private const val URL_SCHEME_VERSION = 4
    const val NAVER_MAP_PACKAGE = "com.nhn.android.nmap"

    private fun buildSchemeUri(name: String): Uri {
        return Uri.parse("$NAVER_MAP_SCHEME://$name?version=$URL_SCHEME_VERSION")
    }

    private fun createViewIntent(uri: Uri): Intent {
        return Intent(Intent.ACTION_VIEW, uri).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            // Limiting the intent to the map package means no other app handles it, and if that
            // app is absent, starting it throws ActivityNotFoundException.
            setPackage(NAVER_MAP_PACKAGE)
        }
    }

    /**
     * 네이버 지도 앱에서 위치를 보여주는 Intent 생성
     */
    @JvmStatic
    fun createLocationIntent(
        lat: Double,
        lng: Double,
        title: String,
        pinId: String?,
    ): Intent {
        val urlSchemeUri = buildSchemeUri("").buildUpon()
            .appendQueryParameter("menu", "location")
            .appendQueryParameter("lat", lat.toString())
            .appendQueryParameter("lng", lng.toString())
            .appendQueryParameter("title", title)
            .apply {
                // pinId is sent only when isValidPinId accepts it, and otherwise the parameter is
                // left out.
                if (pinId.isValidPinId()) {
                    appendQueryParameter("pinId", pinId)
                }
            }
            .build()

        return createViewIntent(urlSchemeUri)
    }

    /**
     * 네이버 지도 앱에서 목적지까지의 경로를 보여주는 Intent 생성
     */
    @JvmStatic
    fun createRouteIntent(
        lat: Double,
        lng: Double,
        endTitle: String,
    ): Intent {
        val urlSchemeUri = buildSchemeUri("").buildUpon()
            .appendQueryParameter("menu", "route")
            .appendQueryParameter("routeType", "2")
            .appendQueryParameter("elat", lat.toString())
            .appendQueryParameter("elng", lng.toString())
            .appendQueryParameter("etitle", endTitle)
            .build()

        return createViewIntent(urlSchemeUri)
    }
}
