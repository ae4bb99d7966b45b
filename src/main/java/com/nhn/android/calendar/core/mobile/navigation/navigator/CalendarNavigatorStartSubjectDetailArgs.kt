/*
 * Rebuilds the single event id argument for a subject detail screen from whichever carrier the
 * caller holds: an Intent, a Bundle or a SavedStateHandle. Each factory reads the same key,
 * subjectTimeEventId, and falls back to the caller's default, so all three give equal results for
 * the same stored id.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartSubjectDetailArgs(
    val subjectTimeEventId: Long,
) {
    companion object {
        fun fromIntent(intent: Intent, defaultValue: Long): CalendarNavigatorStartSubjectDetailArgs {
            return CalendarNavigatorStartSubjectDetailArgs(
                subjectTimeEventId = intent.getLongExtra("subjectTimeEventId", defaultValue),
            )
        }

        fun fromBundle(bundle: Bundle, defaultValue: Long): CalendarNavigatorStartSubjectDetailArgs {
            return CalendarNavigatorStartSubjectDetailArgs(
                subjectTimeEventId = bundle.getLong("subjectTimeEventId", defaultValue),
            )
        }

        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle,
            defaultValue: Long,
        ): CalendarNavigatorStartSubjectDetailArgs {
            return CalendarNavigatorStartSubjectDetailArgs(
                subjectTimeEventId = savedStateHandle.get<Long>("subjectTimeEventId") ?: defaultValue,
            )
        }
    }
}
