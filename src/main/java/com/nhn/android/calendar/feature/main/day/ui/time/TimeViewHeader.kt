/*
 * Wraps DayHeader for the time view, supplying the given day settings and handling taps on the
 * header bar. On an allowed tap, the current pager page is turned into a date and posted on the
 * event bus as ShowMonthView for whoever listens.
 */
package com.nhn.android.calendar.feature.main.day.ui.time

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.uilogic.state.PagerUiState
import com.nhn.android.calendar.feature.main.base.ui.ScheduleViewTypeUtils
import com.nhn.android.calendar.feature.main.day.logic.HeaderAnimatableState
import com.nhn.android.calendar.feature.main.day.ui.components.DayHeader
import com.nhn.android.calendar.feature.main.day.ui.components.DaySettings
import com.nhn.android.calendar.feature.main.day.ui.components.LocalDaySettings
import com.nhn.android.calendar.feature.main.day.ui.model.HeaderScreenState
import com.nhn.android.calendar.feature.main.dual.ui.event.DualViewEvent
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.event.EventBusProvider

/**
 * The day header above the time view pages. A tap on its bar opens the month view on the shown
 * day, unless the day came from the week view or the month dual view already shows.
 */
@Composable
internal fun TimeViewHeader(
    daySettings: DaySettings,
    pagerUiState: PagerUiState,
    headerAnimatableState: HeaderAnimatableState,
    headerScreenState: HeaderScreenState,
) {
    // Everything inside DayHeader that reads LocalDaySettings gets these settings rather than the
    // DaySettings defaults.
    CompositionLocalProvider(LocalDaySettings provides daySettings) {
        DayHeader(
            pagerState = pagerUiState.pagerState,
            headerScreenState = headerScreenState,
            headerAnimatableState = headerAnimatableState,
            onBarClick = {
                if (!Settings.getInstance().isDayViewFromWeekView && !ScheduleViewTypeUtils.isMonthDualView()) {
                    // The page is read when tapped, not at composition, so the date is the one on
                    // screen at that moment; dateAfterMinimumDays converts the page index into
                    // that date.
                    val date = LocalDateSupport.dateAfterMinimumDays(pagerUiState.pageUiState.value.currentPage)
                    // The legacy datetime type is what ShowMonthView carries, so the LocalDate is
                    // converted before posting.
                    EventBusProvider.post(DualViewEvent.ShowMonthView(DatetimeSupport.fromLocalDate(date)))
                }
            },
        )
    }
}
