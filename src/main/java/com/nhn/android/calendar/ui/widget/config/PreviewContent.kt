/*
 * Renders the widget calendar choice sheet from a fixed, hand-built state, so its layout can be
 * seen without loading real data. The state holds one all-calendars entry, two personal calendars,
 * one subscribed calendar and three extra options. It goes straight to the sheet scaffold together
 * with a themed background modifier.
 */
package com.nhn.android.calendar.ui.widget.config

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.CalendarUiState

object PreviewContent {
    @Composable
    fun PreviewContent() {
        // Each group mixes true and false visibility flags, so both shown and hidden rows appear.
        // The negative ids of the choice-model entries never collide with the positive calendar
        // ids used here.
        val uiState =
            WidgetCalendarChoiceUiState(
                allCalendar =
                    WidgetCalendarChoiceModel(
                        calendarId = -10L,
                        calendarName = "전체 캘린더",
                        isVisible = true,
                    ),
                myCalendars =
                    listOf(
                        CalendarUiState(
                            id = 1L,
                            name = "내 일정",
                            visible = true,
                        ),
                        CalendarUiState(
                            id = 2L,
                            name = "할 일",
                            visible = false,
                        ),
                    ),
                subscribeCalendars =
                    listOf(
                        CalendarUiState(
                            id = 3L,
                            name = "대한민국 공휴일",
                            visible = true,
                        ),
                    ),
                etcOptions =
                    listOf(
                        WidgetCalendarChoiceModel(
                            calendarId = -13L,
                            calendarName = "공휴일",
                            isVisible = true,
                        ),
                        WidgetCalendarChoiceModel(
                            calendarId = -11L,
                            calendarName = "음력",
                            isVisible = false,
                        ),
                        WidgetCalendarChoiceModel(
                            calendarId = -12L,
                            calendarName = "절기",
                            isVisible = true,
                        ),
                    ),
            )

        // The background modifier is passed in next to the state and uses the theme's default
        // neutral background color.
        WidgetCalendarChoiceModalSheetScaffold(
            uiState = uiState,
            modifier = Modifier.background(BonUiTheme.colorScheme.green.neutral.background.default),
        )
    }
}
