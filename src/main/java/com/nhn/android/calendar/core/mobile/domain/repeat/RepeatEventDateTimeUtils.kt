/*
 * Turns the stored exception dates of repeating events and habits into LocalDate or ZonedDateTime
 * values and formats them as compact EXDATE strings. Dates come either from the habit ex-date use
 * case or from the repeat exception BO. Both are built lazily on first use. The use case is pulled
 * from the Hilt singleton graph through the application context, so the app component must exist
 * before the first lookup. All-day items keep plain dates, while timed items get the item's start
 * time and zone attached to each date. A failed use-case lookup yields an empty list.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.datetime.extension.withLocalDate
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.ZoneIdSupport
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.domain.habit.GetHabitExDateListUseCase
import com.nhn.android.calendar.core.mobile.model.habit.Habit
import com.nhn.android.calendar.legacy.database.bo.RepeatExceptionBO
import com.nhn.android.calendar.legacy.datetime.toZonedDateTimeAt
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.SimpleEvent
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.Temporal

object RepeatEventDateTimeUtils {

    /**
     * Built only when an event exception lookup first needs it.
     */
    private val repeatExceptionBo: RepeatExceptionBO by lazy { createRepeatExceptionBo() }

    private val habitExDateUseCase: GetHabitExDateListUseCase by lazy { createHabitExDateUseCase() }

    // Not injectable into an object, so the use case is fetched through a Hilt entry point
    private fun createHabitExDateUseCase(): GetHabitExDateListUseCase {
        val applicationContext = ContextLocator.getApplicationContext()
        val entryPoint = EntryPoints.get(applicationContext, RepeatEventDateTimeUtilsEntryPoint::class.java)
        return entryPoint.getHabitExDateUseCase()
    }

    private fun createRepeatExceptionBo(): RepeatExceptionBO = RepeatExceptionBO()

    /**
     * All-day schedules use the date-only pattern of eight digits; timed ones add a literal T and
     * six time digits.
     */
    fun getDateFormatPattern(event: Event): String {
        return if (event.scheduleType.isAllDaySchedule()) {
            "yyyyMMdd"
        } else {
            "yyyyMMdd'T'HHmmss"
        }
    }

    /**
     * Callers must pass only LocalDate or ZonedDateTime, which are the types the getters here
     * return; any other Temporal fails the cast.
     */
    fun formatExDate(exDate: Temporal): String {
        return if (exDate is LocalDate) {
            exDate.format(DateTimeFormatters.compactDate)
        } else {
            (exDate as ZonedDateTime).format(DateTimeFormatters.compactDateTime)
        }
    }

    /**
     * Loads with the habit flag set to true. For timed habits, each date is combined with the
     * habit's start ZonedDateTime through withLocalDate, so every exception shares that start's
     * time and zone.
     */
    fun getHabitExDates(habit: Habit): List<Temporal> {
        val exDateList = loadExDates(eventId = habit.eventId, habit = true)
        return if (habit.isAllDay()) {
            exDateList
        } else {
            exDateList.map {
                habit.startZonedDateTime().withLocalDate(it)
            }
        }
    }

    /**
     * Events whose schedule type is a habit read from the use case with the habit flag false; all
     * others read from the repeat exception BO. The dates are then timed by applyEventTime.
     */
    fun getEventExDates(event: Event): List<Temporal> {
        val dates = if (event.scheduleType.isHabit()) {
            loadExDates(eventId = event.eventId, habit = false)
        } else {
            repeatExceptionBo.exceptionDates(event.eventId)
        }
        return applyEventTime(event = event, exceptionDates = dates)
    }

    @VisibleForTesting
    fun applyEventTime(event: Event, exceptionDates: List<LocalDate>): List<Temporal> {
        if (!event.isAllDay) {
            val start = event.start.clone().withTimeZone(event.timeZone)
            val startTimezone = event.startTimezone
            val zoneId = ZoneIdSupport.of(startTimezone)
            val startTime = start.toZonedDateTimeAt(zoneId).toLocalTime()
            return exceptionDates.map { it.atTime(startTime).atZone(zoneId) }
        }
        return exceptionDates
    }

    /**
     * Picks its source the same way as getEventExDates, but the time comes from startDateTime's
     * local time and the zone from event.zoneId.
     */
    fun getSimpleEventExDates(event: SimpleEvent): List<Temporal> {
        val exceptionDates = if (event.type.isHabit()) {
            loadExDates(eventId = event.eventId, habit = false)
        } else {
            repeatExceptionBo.exceptionDates(event.eventId)
        }

        return if (event.isAllDay) {
            exceptionDates
        } else {
            exceptionDates.map { ZonedDateTime.of(it, event.startDateTime.toLocalTime(), event.zoneId) }
        }
    }

    /**
     * getOrNull turns a failed result into null, which becomes an empty list, so a lookup error is
     * treated as there being no exceptions.
     */
    private fun loadExDates(
        eventId: Long,
        habit: Boolean = false,
    ): List<LocalDate> {
        val exDates = habitExDateUseCase.getExDateList(eventId, habit)
        return exDates.getOrNull() ?: emptyList()
    }

    /**
     * Gives the object access to the singleton-scoped use case.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RepeatEventDateTimeUtilsEntryPoint {
        fun getHabitExDateUseCase(): GetHabitExDateListUseCase
    }
}
