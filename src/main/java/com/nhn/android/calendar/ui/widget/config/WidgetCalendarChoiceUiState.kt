package com.nhn.android.calendar.ui.widget.config

import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.CalendarUiState

/**
 * 위젯 캘린더 선택 화면 상태
 */
data class WidgetCalendarChoiceUiState(
    val allCalendar: WidgetCalendarChoiceModel,
    val myCalendars: List<CalendarUiState> = emptyList(),
    val externalCalendars: List<CalendarUiState> = emptyList(),
    val subscribeCalendars: List<CalendarUiState> = emptyList(),
    val etcOptions: List<WidgetCalendarChoiceModel> = emptyList(),
)
