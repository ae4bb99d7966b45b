/*
 * Creates a CalendarDetailState inside Compose and keeps it across recompositions.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.logic.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarScreenType

@Composable
internal fun rememberCalendarDetailState(calendarScreenType: CalendarScreenType): CalendarDetailState {
    // Keyed on the screen type, so a new type builds a fresh state object and the same type reuses
    // the old one.
    return remember(calendarScreenType) {
        CalendarDetailState(calendarScreenType = calendarScreenType)
    }
}
