/*
 * Decides whether a habit occurrence's date falls after today's date, judged in the app clock's
 * time zone for timed habits.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.Datetime
import java.time.LocalDate
import kotlin.jvm.JvmStatic

object HabitUtils {

    @JvmStatic
    fun isFutureHabitCompletion(targetDatetime: Datetime, scheduleType: ScheduleType): Boolean {
        // Non-habit schedules are never treated as future completions.
        if (scheduleType.isHabit().not()) return false

        // All-day datetimes are used as they are; timed ones are cloned and moved to the app
        // clock's zone first.
        val datetimeInTargetTimeZone = if (scheduleType.isAllDaySchedule()) {
            targetDatetime
        } else {
            targetDatetime.clone()
                .withTimeZone(AppClock.getTimeZone())
        }

        val targetLocalDate = with(datetimeInTargetTimeZone) {
            // The month is raised by one to fit LocalDate's 1 to 12 month range.
            LocalDate.of(year, month + 1, refreshDayOfMonth())
        }
        // The comparison is strict, so with today as 10 May, 11 May gives true and 10 May gives
        // false.
        return targetLocalDate.isAfter(LocalDateSupport.today())
    }
}
