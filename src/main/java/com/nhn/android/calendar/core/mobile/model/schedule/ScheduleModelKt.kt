/*
 * Adds read-only helpers to ScheduleModel that turn its raw Temporal start and end values into
 * zoned date-times, local dates and ranges in the model's own zoneId, and that classify it by
 * ScheduleType and the isDays flag. Start values go through toZonedStartOfDay and end values
 * through toZonedDateTimeDefault, and the range and midnight checks build on those two. The
 * helpers hold no state and can be called in any order.
 */
@file:JvmName("ScheduleModelKt")

package com.nhn.android.calendar.core.mobile.model.schedule

import com.nhn.android.calendar.core.datetime.extension.toLocalDateOption
import com.nhn.android.calendar.core.datetime.extension.toZonedDateTimeDefault
import com.nhn.android.calendar.core.datetime.extension.toZonedStartOfDay
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.datetime.range.ZonedDateTimeRange
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime

fun ScheduleModel.getOriginStartDateTime(): ZonedDateTime? = originStart?.toZonedStartOfDay(zoneId)
fun ScheduleModel.getOriginEndDateTime(): ZonedDateTime? = originEnd?.toZonedDateTimeDefault(zoneId)

fun ScheduleModel.getStartDateTime(): ZonedDateTime? = start?.toZonedStartOfDay(zoneId)
fun ScheduleModel.getEndDateTime(): ZonedDateTime? = end?.toZonedDateTimeDefault(zoneId)

fun ScheduleModel.getOriginStartDate(): LocalDate? = originStart?.toLocalDateOption()
fun ScheduleModel.getOriginEndDate(): LocalDate? = originEnd?.toLocalDateOption()

/**
 * Dates come from the zoned origin start and end, so both are read in zoneId; the result is null
 * unless both ends exist.
 */
fun ScheduleModel.getOriginDateRange(): LocalDateRange? {
    val startDate = getOriginStartDateTime()?.toLocalDate()
    val endDate = getOriginEndDateTime()?.toLocalDate()

    return if (startDate != null && endDate != null) {
        LocalDateRange.of(startDate, endDate)
    } else {
        null
    }
}

fun ScheduleModel.getStartDate(isAllday: Boolean = false): LocalDate? = start?.toLocalDateOption(isAllday)
/**
 * Follows the same null rule as getOriginDateRange but keeps the full zoned times.
 */
fun ScheduleModel.getOriginDateTimeRange(): ZonedDateTimeRange? {
    val startDateTime = getOriginStartDateTime()
    val endDateTime = getOriginEndDateTime()
    return if (startDateTime != null && endDateTime != null) {
        ZonedDateTimeRange.of(startDateTime, endDateTime)
    } else {
        null
    }
}
fun ScheduleModel.isAllDay(): Boolean = type == ScheduleType.ALLDAY
fun ScheduleModel.isAnniversary(): Boolean = type == ScheduleType.ANNIVERSARY
fun ScheduleModel.isDiary(): Boolean = type == ScheduleType.DIARY
fun ScheduleModel.isGeneral(): Boolean = type == ScheduleType.GENERAL
/**
 * Matches both habit types, unlike isHabitAllDay.
 */
fun ScheduleModel.isHabit(): Boolean = type == ScheduleType.HABIT_GENERAL || type == ScheduleType.HABIT_ALLDAY
fun ScheduleModel.isHabitAllDay(): Boolean = type == ScheduleType.HABIT_ALLDAY
fun ScheduleModel.isDaysGeneral(): Boolean = isDays && type == ScheduleType.GENERAL
fun ScheduleModel.isDaysAllDay(): Boolean = isDays && type == ScheduleType.ALLDAY
fun ScheduleModel.isNotDaysAllDay(): Boolean = !isDays && type == ScheduleType.ALLDAY
/**
 * True only when the origin span ends exactly at midnight from a non-midnight start: 22:00 to
 * 00:00 gives true, and 00:00 to 00:00 gives false. A missing start or end gives false.
 */
fun ScheduleModel.crossesMidnight(): Boolean {
    val startTime = getOriginStartDateTime()?.toLocalTime() ?: return false
    val endTime = getOriginEndDateTime()?.toLocalTime() ?: return false

    return startTime != LocalTime.MIDNIGHT && endTime == LocalTime.MIDNIGHT
}

fun ScheduleModel.isTodo(): Boolean = type == ScheduleType.TODO

/**
 * Ids below the threshold of 500 are shifted up by 500, so 3 becomes 503, while 500 and above pass
 * through unchanged.
 */
fun ScheduleModel.getDisplayStickerId(): Int {
    return if (stickerId < MIN_DISPLAY_STICKER_ID) {
        (NO_STICKER_ID + stickerId)
    } else {
        stickerId
    }
}
/**
 * Only GENERAL and ALLDAY schedules can report a place; other types give false even when place is
 * non-empty.
 */
fun ScheduleModel.hasPlace(): Boolean {
    return (type == ScheduleType.GENERAL || type == ScheduleType.ALLDAY) && place.isNotEmpty()
}

private const val NO_STICKER_ID = 500
private const val MIN_DISPLAY_STICKER_ID = 500
