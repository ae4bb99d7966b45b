/*
 * Holds a single Int option, timetableType, and rebuilds it from an Intent, a Bundle or a
 * SavedStateHandle under the key timetableType. When that key is missing, it uses
 * defaultTimetableType.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartWriteTimetableArgs(
    val timetableType: Int,
) {
    companion object {
        fun fromIntent(
            intent: Intent,
            defaultTimetableType: Int,
        ) = CalendarNavigatorStartWriteTimetableArgs(
            timetableType = intent.getIntExtra("timetableType", defaultTimetableType),
        )

        fun fromBundle(
            bundle: Bundle,
            defaultTimetableType: Int,
        ) = CalendarNavigatorStartWriteTimetableArgs(
            timetableType = bundle.getInt("timetableType", defaultTimetableType),
        )

        /**
         * A stored null also yields the default. For example, with no entry and a default of 1,
         * timetableType becomes 1.
         */
        fun fromSavedStateHandle(
            handle: SavedStateHandle,
            defaultTimetableType: Int,
        ) = CalendarNavigatorStartWriteTimetableArgs(
            timetableType = handle["timetableType"] ?: defaultTimetableType,
        )
    }
}
