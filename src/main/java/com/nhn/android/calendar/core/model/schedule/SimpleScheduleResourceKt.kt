/*
 * Extension helpers for schedule resources. List filters drop holiday, lunar or solar-term entries
 * when their flag is false. Converters turn each start or end Temporal into a LocalDate or a
 * ZonedDateTime, and predicates read the type and annual event type. Date-only bounds are placed
 * in the AppClock zone.
 */
package com.nhn.android.calendar.core.model.schedule

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.toLocalDateOption
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.model.annual.AnnualEventType
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime

/**
 * When includeHolidays is true the same list instance comes back unchanged; otherwise a new list
 * without the holidays is returned.
 */
fun List<SimpleScheduleResource>.filterOutHolidays(includeHolidays: Boolean) = if (!includeHolidays) {
    this.filterNot { it.isHoliday }
} else {
    this
}

fun List<SimpleScheduleResource>.filterOutLunar(includeLunar: Boolean) = if (!includeLunar) {
    this.filterNot { it.isLunar }
} else {
    this
}

fun List<SimpleScheduleResource>.filterOutSolarTerms(includeSolarTerms: Boolean) = if (!includeSolarTerms) {
    this.filterNot { it.isSolarTerms }
} else {
    this
}

/**
 * Display end as a date, whether end holds a date or a date-time.
 */
fun SimpleScheduleResource.getEndDate(): LocalDate = end.toLocalDateOption()

/**
 * A date-only end becomes that day at LocalTimeSupport.END_OF_DAY in the AppClock zone. Any end
 * that is neither ZonedDateTime nor LocalDate fails the cast with ClassCastException.
 */
fun SimpleScheduleResource.getEndDateTime(): ZonedDateTime = when (end) {
    is ZonedDateTime -> end as ZonedDateTime
    else -> (end as LocalDate).atTime(LocalTimeSupport.END_OF_DAY).atZone(AppClock.clock.zone)
}

fun SimpleScheduleResource.toDateRange(): LocalDateRange = LocalDateRange.of(getStartDate(), getEndDate())

fun SimpleScheduleResource.getOriginEndDate(): LocalDate = originEnd.toLocalDateOption()

/**
 * Same conversion as getEndDateTime, applied to originEnd instead of the display end.
 */
fun SimpleScheduleResource.getOriginEndDateTime(): ZonedDateTime = when (originEnd) {
    is ZonedDateTime -> originEnd as ZonedDateTime
    else -> (originEnd as LocalDate).atTime(LocalTimeSupport.END_OF_DAY).atZone(AppClock.clock.zone)
}

fun SimpleScheduleResource.getOriginStartDate(): LocalDate = originStart.toLocalDateOption()

fun SimpleScheduleResource.getOriginStartDateTime(): ZonedDateTime = when (originStart) {
    is ZonedDateTime -> originStart as ZonedDateTime
    else -> (originStart as LocalDate).atTime(LocalTime.MIN).atZone(AppClock.clock.zone)
}

fun SimpleScheduleResource.getStartDate(): LocalDate = start.toLocalDateOption()

/**
 * A date-only start maps to midnight in the AppClock zone, so a one-day date-only entry runs from
 * midnight to END_OF_DAY.
 */
fun SimpleScheduleResource.getStartDateTime(): ZonedDateTime = when (start) {
    is ZonedDateTime -> start as ZonedDateTime
    else -> (start as LocalDate).atStartOfDay().atZone(AppClock.clock.zone)
}

/**
 * GENERAL and HABIT_GENERAL entries count as day-based only when isDays is set, and every other
 * type always does. For example, GENERAL with isDays false gives false, while ANNIVERSARY gives
 * true.
 */
val SimpleScheduleResource.isDaysBased
    get() =
        (type == ScheduleType.GENERAL || type == ScheduleType.HABIT_GENERAL) && isDays || (
            type != ScheduleType.GENERAL && type !=
                ScheduleType.HABIT_GENERAL
            )

val SimpleScheduleResource.isAnniversary get() = type == ScheduleType.ANNIVERSARY

/**
 * Unlike isSolarTerms, this also requires the ANNUAL type.
 */
val SimpleScheduleResource.isSolarTermsAnnual get() = type == ScheduleType.ANNUAL && annualEventType == AnnualEventType.SOLARTERMS

val SimpleScheduleResource.isDateOnlyStart get() = this.start is LocalDate

val SimpleScheduleResource.isDiary2 get() = type.isDiary()

val SimpleScheduleResource.isHabit get() = type.isHabit()

/**
 * A null annualEventType gives false.
 */
val SimpleScheduleResource.isHoliday get() = annualEventType?.isHoliday() == true

val SimpleScheduleResource.isLunar get() = type == ScheduleType.LUNAR

val SimpleScheduleResource.isSolarDateType get() = dateType == EventDateType.SOLAR

/**
 * Checks only annualEventType, whatever the type; filterOutSolarTerms relies on this.
 */
val SimpleScheduleResource.isSolarTerms get() = this.annualEventType == AnnualEventType.SOLARTERMS

val SimpleScheduleResource.isTodo get() = type.isTodo()
