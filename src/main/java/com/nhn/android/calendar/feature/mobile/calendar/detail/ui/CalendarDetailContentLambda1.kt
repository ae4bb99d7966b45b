/*
 * Renders the calendar detail content once with fixed sample data: a calendar model with id 1, a
 * state set to the private calendar creation screen, and callbacks that do nothing.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.ui

import androidx.compose.runtime.Composable
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarScreenType
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiModel
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.state.CalendarDetailState

@Suppress("FunctionName")
internal object CalendarDetailContentLambda1 {
    @Composable
    fun `renderContent`() { 
        // The same instance is passed below as both oldUiModel and newUiModel, so the content
        // sees no pending change between them.
        val baseCalendarUiModel = CalendarUiModel(id = 1L)
        // Only the screen type is set here, so every other field of the state keeps its default
        // value.
        val calendarDetailState = CalendarDetailState(
            calendarScreenType = CalendarScreenType.PRIVATE_CALENDAR_CREATION,
        )
        // Both callbacks are empty lambdas, so friend navigation and detail events have no effect
        // in this rendering.
        CalendarDetailContent(
            calendarDetailState = calendarDetailState,
            oldUiModel = baseCalendarUiModel,
            newUiModel = baseCalendarUiModel,
            navigateToNaverFriends = {},
            processCalendarDetailEvent = {},
        )
    }
}
