/*
 * Reads the share-creation flag, calendar id and calendar path for the launcher-based calendar
 * detail start from an Intent, a Bundle or a SavedStateHandle. The three factories share one key
 * per field and differ only in how they detect absence. For the primitives, the Intent and Bundle
 * getters take the default as an argument, while strings and every SavedStateHandle read fall back
 * through the elvis operator on null.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartCalendarDetailWithLauncherArgs(
    val isShareCalendarCreation: Boolean,
    val calendarId: Long,
    val calendarPath: String,
) {

    companion object {

        fun fromIntent(
            intent: Intent,
            isShareCalendarCreationDefaultValue: Boolean,
            calendarIdDefaultValue: Long,
            calendarPathDefaultValue: String,
        ): CalendarNavigatorStartCalendarDetailWithLauncherArgs {
            // Defaults apply per field, so a container holding only calendarId yields that id
            // together with the caller's flag and path defaults.
            return CalendarNavigatorStartCalendarDetailWithLauncherArgs(
                isShareCalendarCreation =
                    intent.getBooleanExtra("isShareCalendarCreation", isShareCalendarCreationDefaultValue),
                calendarId = intent.getLongExtra("calendarId", calendarIdDefaultValue),
                calendarPath = intent.getStringExtra("calendarPath") ?: calendarPathDefaultValue
            )
        }

        fun fromBundle(
            bundle: Bundle,
            isShareCalendarCreationDefaultValue: Boolean,
            calendarIdDefaultValue: Long,
            calendarPathDefaultValue: String,
        ): CalendarNavigatorStartCalendarDetailWithLauncherArgs {
            return CalendarNavigatorStartCalendarDetailWithLauncherArgs(
                isShareCalendarCreation = bundle.getBoolean("isShareCalendarCreation", isShareCalendarCreationDefaultValue),
                calendarId = bundle.getLong("calendarId", calendarIdDefaultValue),
                calendarPath = bundle.getString("calendarPath") ?: calendarPathDefaultValue
            )
        }

        fun fromSavedStateHandle(
            handle: SavedStateHandle,
            isShareCalendarCreationDefaultValue: Boolean,
            calendarIdDefaultValue: Long,
            calendarPathDefaultValue: String,
        ): CalendarNavigatorStartCalendarDetailWithLauncherArgs {
            // handle[...] returns null for an absent key, and a null that was stored explicitly is
            // treated the same way, so either case gives the caller's default.
            return CalendarNavigatorStartCalendarDetailWithLauncherArgs(
                isShareCalendarCreation = handle["isShareCalendarCreation"] ?: isShareCalendarCreationDefaultValue,
                calendarId = handle["calendarId"] ?: calendarIdDefaultValue,
                calendarPath = handle["calendarPath"] ?: calendarPathDefaultValue
            )
        }
    }
}
