/*
 * Holds one selectedDate string and rebuilds it from an Intent, a Bundle or a SavedStateHandle.
 * Each factory reads the "selectedDate" key as a String and uses the caller's default when the
 * lookup gives null. The key literal is repeated in all three factories and must match the
 * sender's key.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartScheduleWriteArgs(
    val selectedDate: String,
) {
    companion object {
        fun fromIntent(intent: Intent, selectedDateDefaultValue: String): CalendarNavigatorStartScheduleWriteArgs {
            return CalendarNavigatorStartScheduleWriteArgs(
                selectedDate = intent.getStringExtra("selectedDate") ?: selectedDateDefaultValue,
            )
        }

        /**
         * Bundle.getString returns null both for a missing key and for one mapped to null. In
         * either case, the default takes over.
         */
        fun fromBundle(bundle: Bundle, selectedDateDefaultValue: String): CalendarNavigatorStartScheduleWriteArgs {
            return CalendarNavigatorStartScheduleWriteArgs(
                selectedDate = bundle.getString("selectedDate") ?: selectedDateDefaultValue,
            )
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle, selectedDateDefaultValue: String): CalendarNavigatorStartScheduleWriteArgs {
            return CalendarNavigatorStartScheduleWriteArgs(
                selectedDate = savedStateHandle.get<String>("selectedDate") ?: selectedDateDefaultValue,
            )
        }
    }
}
