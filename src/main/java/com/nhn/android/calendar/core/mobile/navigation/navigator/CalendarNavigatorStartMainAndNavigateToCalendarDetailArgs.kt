/*
 * Holds the server-side calendar id used when opening the main screen on a calendar's detail, and
 * rebuilds it from an Intent, a Bundle or a SavedStateHandle. All three factories read the single
 * "serverCalendarId" key and substitute the caller's default when it is absent, so
 * serverCalendarId is never null.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartMainAndNavigateToCalendarDetailArgs(
    val serverCalendarId: String,
) {

    companion object {

        fun fromIntent(
            intent: Intent,
            serverCalendarIdDefaultValue: String,
        ): CalendarNavigatorStartMainAndNavigateToCalendarDetailArgs {
            // Only a null result triggers the default; any string stored under the key passes
            // through unchanged, with no check of its content.
            val serverCalendarId = intent.getStringExtra("serverCalendarId") ?: serverCalendarIdDefaultValue
            return CalendarNavigatorStartMainAndNavigateToCalendarDetailArgs(
                serverCalendarId = serverCalendarId
            )
        }

        fun fromBundle(
            bundle: Bundle,
            serverCalendarIdDefaultValue: String,
        ): CalendarNavigatorStartMainAndNavigateToCalendarDetailArgs {
            val serverCalendarId = bundle.getString("serverCalendarId") ?: serverCalendarIdDefaultValue
            return CalendarNavigatorStartMainAndNavigateToCalendarDetailArgs(
                serverCalendarId = serverCalendarId
            )
        }

        fun fromSavedStateHandle(
            handle: SavedStateHandle,
            serverCalendarIdDefaultValue: String,
        ): CalendarNavigatorStartMainAndNavigateToCalendarDetailArgs {
            // SavedStateHandle.get returns null for an absent key, giving the same fallback as the
            // Intent and Bundle factories.
            val serverCalendarId =
                handle.get<String?>("serverCalendarId") ?: serverCalendarIdDefaultValue
            return CalendarNavigatorStartMainAndNavigateToCalendarDetailArgs(
                serverCalendarId = serverCalendarId
            )
        }
    }
}
