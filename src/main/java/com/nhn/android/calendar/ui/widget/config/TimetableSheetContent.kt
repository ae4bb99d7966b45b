/*
 * Displays a modal sheet of timetable calendars and keeps the chosen calendar id in a mutable
 * state supplied by the caller. The composable reads both states, so a new calendar list or a new
 * selected id recomposes the sheet. Each pick logs a check on/off event and then overwrites
 * timetableIdState.
 */
package com.nhn.android.calendar.ui.widget.config

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.ui.widget.WidgetNdsSender
import com.nhn.android.calendar.ui.widget.config.timetable.WidgetTimetableSelectModalSheet

internal class TimetableSheetContent(
    private val type: WidgetType,
    private val calendarsState: State<List<Calendar>?>,
    private val timetableIdState: MutableState<Long>,
) {

    /**
     * Writing idState is what updates selectedId on the next recomposition, and the event is sent
     * before that write.
     */
    private fun setTimetableCalendarId(type: WidgetType, idState: MutableState<Long>, calendarId: Long) {
        WidgetNdsSender.sendCheckOnOffEvent(type)
        idState.value = calendarId
    }

    @Composable
    fun composeTimetableSheet() {
        // A null calendar list is shown as an empty sheet.
        val timetableCalendars = calendarsState.value.orEmpty()
        val selectedScheduleId = timetableIdState.value
        val sheetContainerColor = BonUiTheme.colorScheme.green.neutral.background.default
        // Remembered per type, so each recomposition passes the sheet the same callback instance.
        val onScheduleSelected = remember(type) {
            { calendarId: Long -> setTimetableCalendarId(type, timetableIdState, calendarId) }
        }

        WidgetTimetableSelectModalSheet(
            timetables = timetableCalendars,
            selectedId = selectedScheduleId,
            onSelect = onScheduleSelected,
            modifier = Modifier.background(sheetContainerColor),
        )
    }
}
