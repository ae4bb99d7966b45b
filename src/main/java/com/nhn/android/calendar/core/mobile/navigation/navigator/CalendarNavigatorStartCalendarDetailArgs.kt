/*
 * Recovers the three values needed to open a calendar detail screen from an Intent, a Bundle or a
 * SavedStateHandle: a share-creation flag, a numeric calendar id and a path string. Each factory
 * reads the same three keys and takes one caller-supplied default per field, so every field is
 * filled even when the container holds none of them. The keys match the property names, and
 * whatever wrote the arguments must use that exact spelling, or the reads fall back to the
 * defaults.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartCalendarDetailArgs(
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
        ): CalendarNavigatorStartCalendarDetailArgs {
            return CalendarNavigatorStartCalendarDetailArgs(
                isShareCalendarCreation = intent.getBooleanExtra("isShareCalendarCreation", isShareCalendarCreationDefaultValue),
                calendarId = intent.getLongExtra("calendarId", calendarIdDefaultValue),
                calendarPath = intent.getStringExtra("calendarPath") ?: calendarPathDefaultValue,
            )
        }

        fun fromBundle(
            bundle: Bundle,
            isShareCalendarCreationDefaultValue: Boolean,
            calendarIdDefaultValue: Long,
            calendarPathDefaultValue: String,
        ): CalendarNavigatorStartCalendarDetailArgs {
            return CalendarNavigatorStartCalendarDetailArgs(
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
        ): CalendarNavigatorStartCalendarDetailArgs {
            return CalendarNavigatorStartCalendarDetailArgs(
                isShareCalendarCreation = handle["isShareCalendarCreation"] ?: isShareCalendarCreationDefaultValue,
                calendarId = handle["calendarId"] ?: calendarIdDefaultValue,
                calendarPath = handle["calendarPath"] ?: calendarPathDefaultValue
            )
        }
    }
}
