/*
 * Hosts the month view: it collects the view model's UI state and selected date as lifecycle-aware
 * state, builds a remembered month state from them plus the event sender, UI monitor, NDS object
 * and sticker lookup, and renders MonthLayout with both. The selected date flows one way, from the
 * view model into the month state, and refresh events coming back from the month state's uiEvents
 * are passed to its onRefresh.
 */
package com.nhn.android.calendar.feature.mobile.month.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.compose.UiRefreshEventDetector
import com.nhn.android.calendar.core.mobile.ui.util.UiEventMonitor
import com.nhn.android.calendar.feature.mobile.month.logic.MonthEventSender
import com.nhn.android.calendar.feature.mobile.month.logic.MonthEvents
import com.nhn.android.calendar.feature.mobile.month.logic.MonthNds
import com.nhn.android.calendar.feature.mobile.month.logic.MonthViewModel
import com.nhn.android.calendar.feature.mobile.month.logic.rememberMonthState

@Composable
fun MonthScreen(
    model: MonthViewModel = viewModel(),
    eventSender: MonthEventSender,
    monthNds: MonthNds,
    uiEventMonitor: UiEventMonitor,
) {
    val uiModel by model.uiStateFlow.collectAsStateWithLifecycle()

    val currentMonth by model.selectedDate.collectAsStateWithLifecycle()
    val monthState = rememberMonthState(
        initialDate = currentMonth,
        monthEvents = MonthEvents(model),
        eventSender = eventSender,
        uiEventMonitor = uiEventMonitor,
        nds = monthNds,
        getCachedBitmap = model::getSticker,
    )

    val evt by monthState.uiEvents.collectAsStateWithLifecycle()

    // Keyed on currentMonth, so the date is copied into monthState only when the collected value
    // changes, not on every recomposition.
    LaunchedEffect(currentMonth) {
        monthState.selectedDate = currentMonth
    }

    UiRefreshEventDetector(evt, monthState::onRefresh)

    MonthLayout(
        uiState = uiModel,
        state = monthState,
    )
}

@Composable
@CalendarDefaultPreview
fun MonthScreenPreview() {
    // The preview renders only the theme wrapper, with no month content inside it.
    CalendarThemeContent {
    }
}
