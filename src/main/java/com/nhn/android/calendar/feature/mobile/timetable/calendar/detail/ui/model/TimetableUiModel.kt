/*
 * Holds the timetable calendar's id, name, color and reminder settings together with ready-made
 * UiText rows, some nullable when a row does not apply. Color defaults to 0 and the reminder
 * fields to the companion defaults, so callers may leave them out. The companion also provides a
 * separator constant and a fixed sample for previews.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.model

import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.asUiText
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.model.reminder.TimeScheduleReminder

@Immutable
internal data class TimetableUiModel(
    val calendarId: Long,
    val calendarName: String,
    val categoryColorId: Int = 0,
    val reminderActionType: ReminderActionType = defaultReminderActionType,
    val timeScheduleReminder: TimeScheduleReminder? = defaultReminder,
    val isUniversity: Boolean,
    // 학교 1
    val timetableType: UiText,
    val semester: UiText,
    // 월 - 금
    val dayOfWeekRange: UiText,
    // 0교시 - 9교시
    val timeRange: UiText,
    // 0교시 있음 - optional
    val zeroPeriod: UiText?,
    // A / B...
    val tableClass: UiText?,
    // 급식 시간 - optional
    val lunchTime: UiText?,
    // 쉬는 시간 - optional
    val breakTime: UiText?,
    // 청소 시간 - optional
    val cleaningTime: UiText?,
) {
    /**
     * These defaults feed the constructor parameters, so a model built without reminder arguments
     * gets a Push action and TimeScheduleReminder.tenMinuteAgo.
     */
    companion object {
        val defaultReminderActionType = ReminderActionType.Push
        val defaultReminder = TimeScheduleReminder.tenMinuteAgo

        /**
         * Being const, this string is inlined at compile time wherever it is referenced.
         */
        const val separator = "·"

        /**
         * Sample model for the previews: a school timetable with its optional rows filled.
         */
        fun preview(categoryColorId: Int) = TimetableUiModel(
            calendarId = 0L,
            calendarName = "타임테이블",
            categoryColorId = categoryColorId,
            isUniversity = false,
            timetableType = asUiText("학교"),
            semester = asUiText("1학기"),
            dayOfWeekRange = asUiText("월 - 금"),
            timeRange = asUiText("1교시 - 7교시"),
            zeroPeriod = null,
            tableClass = asUiText("A"),
            lunchTime = asUiText("12:00 - 13:00"),
            breakTime = asUiText("10분"),
            cleaningTime = asUiText("15:30 - 16:00"),
        )
    }
}
