package com.nhn.android.calendar.core.mobile.model.habit

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.toZone
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

data class HabitCompletionInfo(
    val habit: Habit,
    val totalRecurrenceCount: Int = Habit.DEFAULT_INT_ZERO,
    val completionCount: Int = Habit.DEFAULT_INT_ZERO,
    val habitCompleteDates: List<LocalDate> = listOf(),
) {

    /**
     * This is true only when exactly one recurrence is left, for example a total of 10 with 9
     * completed.
     */
    private fun hasOneRemaining(): Boolean = (totalRecurrenceCount - completionCount) == 1

    /**
     * 종일 습관이 아니면, 앱 타임존 기준의 시간을 습관의 타임존으로 환산한 날짜가
     * 습관 기록에 포함되는지 확인한다.
     */
    private fun isCompletedAt(time: LocalDateTime): Boolean {
        // For a timed habit, an evening time in the app zone can fall on another date in the habit
        // zone. The lookup uses that converted date.
        val localDate = if (habit.isAllDay()) {
            time.toLocalDate()
        } else {
            ZonedDateTime.of(time, AppClock.getZone())
                .toZone(ZoneId.of(habit.timeZone))
                .toLocalDate()
        }
        return habitCompleteDates.contains(localDate)
    }

    /**
     * This matches only when index equals totalRecurrenceCount, for example index 10 of 10.
     */
    private fun isTotalCount(index: Int): Boolean = index == totalRecurrenceCount

    /**
     * 마지막 반복 회차가 아직 완료되지 않은 상태인지 확인한다.
     * - 현재 습관 종료일의 반복 횟수보다 한 개 모자라는 상태 ((총 반복 횟수) - (기록에 담긴 습관 횟수) == 1)
     * - 현재 터치된 습관이 마지막 습관 횟수에 매칭된다
     * - 습관이 완료되지 않은 상태이다.
     */
    fun isUncompletedRecurrence(
        index: Int,
        targetRecurrenceDateWithAppZone: LocalDateTime,
    ): Boolean = hasOneRemaining() &&
        isTotalCount(index) &&
        !isCompletedAt(targetRecurrenceDateWithAppZone)
}
