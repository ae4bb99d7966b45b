/*
 * Holds an eventId Long and a selectedDate String and rebuilds them from an Intent, a Bundle or a
 * SavedStateHandle. Each factory falls back to the caller's default for any key that is absent.
 * The "selectedDate" key here holds a String, whereas the quick sticker arguments store a Long
 * under the same key name.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartScheduleDetailArgs(
    val eventId: Long,
    val selectedDate: String,
) {
    companion object {
        /**
         * eventId uses getLongExtra's built-in default, while selectedDate relies on the elvis
         * because getStringExtra yields null for a missing extra.
         */
        fun fromIntent(intent: Intent, eventIdDefaultValue: Long, selectedDateDefaultValue: String): CalendarNavigatorStartScheduleDetailArgs {
            return CalendarNavigatorStartScheduleDetailArgs(
                eventId = intent.getLongExtra("eventId", eventIdDefaultValue),
                selectedDate = intent.getStringExtra("selectedDate") ?: selectedDateDefaultValue,
            )
        }

        fun fromBundle(bundle: Bundle, eventIdDefaultValue: Long, selectedDateDefaultValue: String): CalendarNavigatorStartScheduleDetailArgs {
            return CalendarNavigatorStartScheduleDetailArgs(
                eventId = bundle.getLong("eventId", eventIdDefaultValue),
                selectedDate = bundle.getString("selectedDate") ?: selectedDateDefaultValue,
            )
        }

        /**
         * An empty handle with defaults -1 and "" returns eventId -1 and selectedDate "".
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle, eventIdDefaultValue: Long, selectedDateDefaultValue: String): CalendarNavigatorStartScheduleDetailArgs {
            return CalendarNavigatorStartScheduleDetailArgs(
                eventId = savedStateHandle.get<Long>("eventId") ?: eventIdDefaultValue,
                selectedDate = savedStateHandle.get<String>("selectedDate") ?: selectedDateDefaultValue,
            )
        }
    }
}
