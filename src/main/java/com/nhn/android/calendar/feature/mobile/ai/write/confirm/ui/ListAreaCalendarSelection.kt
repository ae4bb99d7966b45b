/*
 * Turns a picked CalendarInfo into a ChangeCalendar action for one event, so an instance can be
 * passed wherever a (CalendarInfo) -> Unit is expected.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui

import com.naver.android.calendar.core.mobile.domain.ai.model.AIEventData
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.AIScheduleConfirmAction
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component.CalendarInfo

internal class ListAreaCalendarSelection(
    private val calendars: List<CalendarResource>,
    private val onAction: (AIScheduleConfirmAction) -> Unit,
    private val data: AIEventData,
) : (CalendarInfo) -> Unit {
    override fun invoke(selectedCalendarInfo: CalendarInfo) {
        onCalendarSelected(selectedCalendarInfo)
    }

    fun onCalendarSelected(selectedCalendarInfo: CalendarInfo) {
        // Matches by calendarId and takes the first match; if no loaded calendar matches, no
        // action is sent.
        calendars.firstOrNull { it.calendarId == selectedCalendarInfo.calendarId }?.let {
            onAction.invoke(
                AIScheduleConfirmAction.ChangeCalendar(data, it)
            )
        }
    }
}
