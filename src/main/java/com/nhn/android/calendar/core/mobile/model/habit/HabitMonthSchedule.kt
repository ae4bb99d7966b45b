/*
 * Pairs a month's first date with that month's habit day states, keyed by epoch day. withDayState
 * returns a new schedule and leaves this one unchanged, and lookups read the map by epoch day.
 */
package com.nhn.android.calendar.core.mobile.model.habit

import android.util.LongSparseArray

import com.nhn.android.calendar.core.datetime.extension.firstDayOfMonth
import com.nhn.android.calendar.core.datetime.extension.isSameMonth

import java.time.LocalDate

data class HabitMonthSchedule(
    val targetMonthFirstDate: LocalDate,
    val habitMonthScheduleMap: HabitMonthScheduleMap,
) {
    fun withDayState(
        eventId: Long,
        targetDate: LocalDate,
        completed: Boolean,
    ): HabitMonthSchedule {
        // A date outside this month changes nothing and returns this same instance.
        if (!targetMonthFirstDate.isSameMonth(targetDate)) {
            return this
        }
        val newMap = habitMonthScheduleMap.withDayState(eventId, targetDate, completed)
        // The new schedule gets a fresh map and keeps the same month, because targetDate was just
        // checked to be in it.
        return HabitMonthSchedule(
            targetMonthFirstDate = targetDate.firstDayOfMonth(),
            habitMonthScheduleMap = newMap,
        )
    }

    fun getDayState(targetDate: LocalDate): HabitDayState? {
        return habitMonthScheduleMap.getDayState(targetDate.toEpochDay())
    }

    companion object {
        /**
         * Starts the month with an empty map, so every getDayState returns null until a day is
         * added.
         */
        fun create(targetMonthFirstDate: LocalDate) = HabitMonthSchedule(
            targetMonthFirstDate = targetMonthFirstDate,
            HabitMonthScheduleMap(habitDayStateMap = LongSparseArray()),
        )
    }
}
