/*
 * Habit contract keyed by event id. Completion info, repeat rules, exception dates and completion
 * counts are read with blocking calls. getHabit suspends, and details are inserted, updated or
 * deleted.
 */
package com.nhn.android.calendar.core.mobile.domain.habit

import com.nhn.android.calendar.core.mobile.model.habit.Habit
import com.nhn.android.calendar.core.mobile.model.habit.HabitCompletionInfo
import com.nhn.android.calendar.core.mobile.model.habit.HabitDetail
import com.nhn.android.calendar.core.mobile.model.habit.SimpleHabitRepeat
import java.time.LocalDate
import java.time.ZonedDateTime

interface HabitRepository {
    fun getCompletionInfo(eventId: Long): HabitCompletionInfo?

    fun getSimpleRepeat(eventId: Long): SimpleHabitRepeat?

    fun getCompletedCount(eventId: Long, completeDate: LocalDate, complete: Boolean): Int

    /**
     * Returns exception dates as LocalDate values, the same type getCompletedCount takes.
     */
    fun getExDates(eventId: Long): List<LocalDate>

    fun isHabitRegistered(eventId: Long): Boolean

    /**
     * Counts completions up to a ZonedDateTime, unlike getCompletedCount, which takes a LocalDate
     * and a complete flag.
     */
    fun countCompletionsUntil(eventId: Long, targetDatetime: ZonedDateTime): Int

    fun getRepeatCount(eventId: Long): Int

    fun getRepeatDays(eventId: Long): List<String>

    suspend fun getHabit(eventId: Long): Habit?

    fun updateDetails(eventId: Long, habitDetail: List<HabitDetail>)

    fun insertDetail(habitDetail: HabitDetail): Long

    fun deleteHabitById(eventId: Long): Int
}
