package com.nhn.android.calendar.feature.mobile.todo.write.ui.model

import androidx.annotation.StringRes
import com.nhn.android.calendar.feature.mobile.todo.write.R
import java.time.LocalDate

enum class RepeatNotificationType(
    @StringRes
    val resId: Int,
    val days: Int,
) {
    TODAY(R.string.alarm_time_day, 0),
    OneDayAgo(R.string.alarm_time_before_day, 1),
    OneWeekAgo(R.string.alarm_time_before_week, 7),
    ;

    companion object {
        fun resolveRepeatNotificationType(startDate: LocalDate?, alarmDate: LocalDate?): RepeatNotificationType {
            // Checks entries in declared order, so TODAY wins first; an alarm seven days before
            // the start gives OneWeekAgo, and a null start or no match falls back to TODAY.
            return entries.firstOrNull { startDate?.minusDays(it.days.toLong()) == alarmDate } ?: TODAY
        }
    }
}
