/*
 * Decides whether a habit schedule's target day falls after today, comparing calendar days only,
 * so the time of day never matters.
 */
package com.nhn.android.calendar.support.util

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.legacy.datetime.Datetime
import java.time.LocalDate

object HabitUtils {

    /**
     * 습관 일정의 대상 날짜가 오늘 이후인지 확인한다.
     * 종일 일정이 아니면 앱 시간대 기준의 날짜로 바꾸어 비교한다.
     */
    @JvmStatic
    fun isFutureHabitCompletion(
        targetDatetime: Datetime,
        scheduleType: ScheduleType,
    ): Boolean {
        // Any type that is not a habit answers false, whatever its date.
        if (!scheduleType.isHabit()) return false

        val startDatetime = if (scheduleType.isAllDaySchedule()) {
            targetDatetime
        } else {
            targetDatetime.clone().withTimeZone(AppClock.getTimeZone())
        }

        // LocalDate months run 1 to 12, so the Datetime month is taken as zero-based and raised by
        // one, e.g. 11 becomes December.
        return LocalDate
            .of(startDatetime.getYear(), startDatetime.getMonth() + 1, startDatetime.getDayOfMonth())
            .isAfter(LocalDateSupport.today())
    }
}
