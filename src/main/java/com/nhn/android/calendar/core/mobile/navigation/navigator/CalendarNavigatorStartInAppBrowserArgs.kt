/*
 * Carries the five values needed to open an in-app browser and rebuilds them from one of three
 * Android argument containers. Each companion factory reads the same string keys ("url",
 * "additionalUserAgent", "inAppBrowserType", "titleResId", "title") and falls back to a
 * caller-supplied default for any value that is absent, so the result never holds null. Whatever
 * writes these arguments must use the same key spellings, since a mismatched key silently yields
 * the default instead of failing.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartInAppBrowserArgs(
    val url: String,
    val additionalUserAgent: String,
    val inAppBrowserType: Int,
    val titleResId: Int,
    val title: String,
) {

    companion object {

        /**
         * Reads from the intent's extras; getStringExtra returns null for a missing key, and the
         * elvis turns that null into the matching default.
         */
        fun fromIntent(
            intent: Intent,
            urlDefaultValue: String,
            additionalUserAgentDefaultValue: String,
            inAppBrowserTypeDefaultValue: Int,
            titleResIdDefaultValue: Int,
            titleDefaultValue: String,
        ): CalendarNavigatorStartInAppBrowserArgs {
            val url = intent.getStringExtra("url") ?: urlDefaultValue
            val additionalUserAgent =
                intent.getStringExtra("additionalUserAgent") ?: additionalUserAgentDefaultValue
            // getIntExtra takes the default directly, so no elvis is needed; for example, an
            // intent without "inAppBrowserType" and a default of 0 gives inAppBrowserType 0.
            val inAppBrowserType = intent.getIntExtra("inAppBrowserType", inAppBrowserTypeDefaultValue)
            val titleResId = intent.getIntExtra("titleResId", titleResIdDefaultValue)
            val title = intent.getStringExtra("title") ?: titleDefaultValue
            return CalendarNavigatorStartInAppBrowserArgs(
                url = url,
                additionalUserAgent = additionalUserAgent,
                inAppBrowserType = inAppBrowserType,
                titleResId = titleResId,
                title = title
            )
        }

        /**
         * Same key-to-field mapping as fromIntent, but reading from a Bundle such as fragment
         * arguments.
         */
        fun fromBundle(
            bundle: Bundle,
            urlDefaultValue: String,
            additionalUserAgentDefaultValue: String,
            inAppBrowserTypeDefaultValue: Int,
            titleResIdDefaultValue: Int,
            titleDefaultValue: String,
        ): CalendarNavigatorStartInAppBrowserArgs {
            val url = bundle.getString("url") ?: urlDefaultValue
            val additionalUserAgent =
                bundle.getString("additionalUserAgent") ?: additionalUserAgentDefaultValue
            val inAppBrowserType = bundle.getInt("inAppBrowserType", inAppBrowserTypeDefaultValue)
            val titleResId = bundle.getInt("titleResId", titleResIdDefaultValue)
            val title = bundle.getString("title") ?: titleDefaultValue
            return CalendarNavigatorStartInAppBrowserArgs(
                url = url,
                additionalUserAgent = additionalUserAgent,
                inAppBrowserType = inAppBrowserType,
                titleResId = titleResId,
                title = title
            )
        }

        /**
         * A SavedStateHandle returns null for a key it does not hold, so every field, including
         * the two Ints, goes through an elvis to its default.
         */
        fun fromSavedStateHandle(
            handle: SavedStateHandle,
            urlDefaultValue: String,
            additionalUserAgentDefaultValue: String,
            inAppBrowserTypeDefaultValue: Int,
            titleResIdDefaultValue: Int,
            titleDefaultValue: String,
        ): CalendarNavigatorStartInAppBrowserArgs {
            val url = handle.get<String?>("url") ?: urlDefaultValue
            val additionalUserAgent =
                handle.get<String?>("additionalUserAgent") ?: additionalUserAgentDefaultValue
            val inAppBrowserType =
                handle.get<Int>("inAppBrowserType") ?: inAppBrowserTypeDefaultValue
            val titleResId = handle.get<Int>("titleResId") ?: titleResIdDefaultValue
            val title = handle.get<String?>("title") ?: titleDefaultValue
            return CalendarNavigatorStartInAppBrowserArgs(
                url = url,
                additionalUserAgent = additionalUserAgent,
                inAppBrowserType = inAppBrowserType,
                titleResId = titleResId,
                title = title
            )
        }
    }
}
