/*
 * Turns stored alarm codes into AlarmType values and turns those values into display text and
 * NdsEvents actions. Anniversary and schedule codes go to their enum lookups. Goal codes are
 * parsed as RFC 2445 durations and sorted into buckets by millisecond thresholds. Custom codes are
 * checked by a regex and then parsed as compact date-times into the app clock's zone. getText and
 * getNdsAction branch on the concrete AlarmType subtype; for goal types, they read millis and
 * dbCode values that getAlarmGoalType wrote onto shared enum constants.
 */
package com.nhn.android.calendar.legacy.model.db.alarm

import android.text.TextUtils
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.formatWithPattern
import com.nhn.android.calendar.core.datetime.extension.toClockZone
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.ical.parser.Rfc2445DurationParser
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.legacy.model.R
import timber.log.Timber
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.text.Regex

object AlarmTypeUtils {
    /**
     * Checked by position, not just presence: a date-time code has this at index 8, after the
     * eight date digits.
     */
    private const val DATE_TIME_SEPARATOR = "T"
    /**
     * Counts as a UTC suffix only at index 15, right after the six time digits.
     */
    private const val UTC_MARKER = "Z"

    @JvmStatic
    fun getAlarmAnniversaryType(dbCode: String?): AlarmType {
        return AlarmAnniversaryType.findByDuration(dbCode)
    }

    @JvmStatic
    fun getAlarmScheduleType(dbCode: String?): AlarmType {
        return AlarmScheduleType.findByDuration(dbCode)
    }

    @JvmStatic
    fun getAlarmCustomType(scheduleTime: String): AlarmCustomType {
        // Every part of the pattern is optional, so an empty string or a bare duration such as
        // "-PT15M" passes this check as well as eight digits, "T", six digits and an optional "Z".
        val isValidCustomTime = Regex("^((\\-|\\+)?P([0-9]+(W|D))*(T([0-9]+(H|M|S))*)?)?([0-9]{8}T[0-9]{6}Z?)?$").matches(scheduleTime)

        if (!isValidCustomTime) {
            return AlarmCustomType.EMPTY
        }

        // Only date-time strings reach the parsing. Duration codes have their "T" elsewhere or
        // lack one (index -1 for "-P1D"), so they fall through to EMPTY even though the regex
        // accepted them.
        if (TextUtils.indexOf(scheduleTime, DATE_TIME_SEPARATOR) == 8) {
            // With the "Z" suffix the text is read as UTC and toClockZone then shifts it into the
            // clock's zone. Without it, the wall time is taken as already in the clock's zone, so
            // no shift happens.
            val customTime = if (TextUtils.indexOf(scheduleTime, UTC_MARKER) == 15) {
                parseZonedDateTime(
                    scheduleTime,
                    DateTimeFormatters.compactUtcDateTime,
                    ZoneOffset.UTC
                )
            } else {
                parseZonedDateTime(
                    scheduleTime,
                    DateTimeFormatters.compactDateTime,
                )
            }?.toClockZone()?.toLocalDateTime()

            // A null from a failed parse skips this block and ends in EMPTY. The label uses the
            // converted local time, not the raw code.
            customTime?.let { dateTime ->
                return AlarmCustomType(
                    scheduleTime,
                    dateTime.formatWithPattern("yyyy.MM.dd HH:mm"),
                    dateTime
                )
            }
        }

        return AlarmCustomType.EMPTY
    }

    /**
     * The default zone is read from AppClock on each call, not cached. Any parse failure is logged
     * and becomes null rather than propagating.
     */
    private fun parseZonedDateTime(
        scheduleTime: String,
        formatter: DateTimeFormatter,
        zoneId: ZoneId = AppClock.getClock().zone,
    ): ZonedDateTime? {
        return try {
            val customTime = LocalDateTime.parse(scheduleTime, formatter)
            ZonedDateTime.of(customTime, zoneId)
        } catch (e: Exception) {
            Timber.e(e, "Exception is thrown when creating AlarmCustomType")
            null
        }
    }

    @JvmStatic
    fun getAlarmGoalType(code: String): AlarmGoalType {
        // A negative result means an offset before the target day, e.g. "-P1D" gives -86400000.
        val millis = Rfc2445DurationParser.parse(code)

        // Buckets are checked from the top down: 0 or more is MIDDAY_DAY, down to one day before
        // is BEFORE_DAY, down to seven days before is BEFORE_WEEK, and anything earlier is NONE.
        // "-PT12H" (-43200000) lands in BEFORE_DAY, and "-P2D" (-172800000) in BEFORE_WEEK. apply
        // writes onto the shared enum constant, so each call overwrites the millis and dbCode seen
        // by every other holder of that constant. NONE is returned without being updated.
        when {
            millis >= 0L -> AlarmGoalType.MIDDAY_DAY.apply { this.millis = millis;this.dbCode = code }
            millis >= -86400000L -> AlarmGoalType.BEFORE_DAY.apply {
                this.millis = millis;this.dbCode = code
            }
            millis >= -604800000L -> AlarmGoalType.BEFORE_WEEK.apply {
                this.millis = millis;this.dbCode = code
            }
            else -> return AlarmGoalType.NONE
        }.let {
            return it
        }
    }

    @JvmStatic
    fun getText(type: AlarmType): String {
        // AlarmType implementations not listed here produce an empty string.
        return when (type) {
            is AlarmAnniversaryType -> anniversaryToText(type)
            is AlarmGoalType -> goalToText(type)
            is AlarmScheduleType -> scheduleToText(type)
            is AlarmCustomType -> type.alarmText
            else -> ""
        }
    }

    private fun anniversaryToText(alarmType: AlarmAnniversaryType): String {
        return when (alarmType) {
            AlarmAnniversaryType.MIDNIGHT_DAY -> R.string.alarm_midnight_day
            AlarmAnniversaryType.AT_5_AM_ON_THE_DAY,
            AlarmAnniversaryType.AT_6_AM_ON_THE_DAY,
            AlarmAnniversaryType.AT_7_AM_ON_THE_DAY,
            AlarmAnniversaryType.AT_8_AM_ON_THE_DAY,
            AlarmAnniversaryType.AT_9_AM_ON_THE_DAY,
            AlarmAnniversaryType.AT_10_AM_ON_THE_DAY,
            AlarmAnniversaryType.AT_11_AM_ON_THE_DAY -> R.string.alarm_morning_day

            AlarmAnniversaryType.MIDDAY_DAY -> R.string.alarm_midday_day
            AlarmAnniversaryType.MIDDAY_BEFORE_DAY, AlarmAnniversaryType.MIDDAY_BEFORE_2DAY -> R.string.alarm_midday_before_days
            AlarmAnniversaryType.MIDDAY_BEFORE_WEEK -> R.string.alarm_midday_before_week
        }.let {
            // When the resource takes an argument, the number comes from millis. 18000000 gives 5
            // hours. Negative values add half a day before dividing: -172800000 gives
            // (172800000+43200000)/86400000 = 2, and -129600000 (a day and a half) also gives 2. A
            // millis of exactly 0 takes the day branch and yields 0.
            if (!alarmType.useFormatSpecifier) {
                ContextLocator.getApplicationContext().getString(it)
            } else {
                if (alarmType.millis > 0) {
                    // Positive offsets are shown in hours
                    ContextLocator.getApplicationContext().getString(
                        it,
                        (alarmType.millis / 3600000L).toInt()
                    )
                } else {
                    // Negative offsets are rounded to whole days
                    ContextLocator.getApplicationContext().getString(
                        it,
                        ((abs(alarmType.millis) + 43200000L) / 86400000L).toInt()
                    )
                }
            }
        }
    }

    /**
     * The when covers all four goal constants, so adding one is a compile error until it gets a
     * string here.
     */
    private fun goalToText(type: AlarmGoalType): String {
        return ContextLocator.getApplicationContext().getString(
            when (type) {
                AlarmGoalType.NONE -> R.string.alarm_time_none
                AlarmGoalType.MIDDAY_DAY -> R.string.alarm_time_day
                AlarmGoalType.BEFORE_DAY -> R.string.alarm_time_before_day
                AlarmGoalType.BEFORE_WEEK -> R.string.alarm_time_before_week
            }
        )
    }

    /**
     * Exhaustive over the schedule constants: each one maps to exactly one string resource, with
     * no fallback.
     */
    private fun scheduleToText(type: AlarmScheduleType): String {
        return ContextLocator.getApplicationContext().getString(
            when (type) {
                AlarmScheduleType.SCHEDULED_TIME -> R.string.alarm_scheduled
                AlarmScheduleType.BEFORE_5M -> R.string.alarm_before_5m
                AlarmScheduleType.BEFORE_10M -> R.string.alarm_before_10m
                AlarmScheduleType.BEFORE_15M -> R.string.alarm_before_15m
                AlarmScheduleType.BEFORE_30M -> R.string.alarm_before_30m
                AlarmScheduleType.BEFORE_1H -> R.string.alarm_before_1h
                AlarmScheduleType.BEFORE_2H -> R.string.alarm_before_2h
                AlarmScheduleType.BEFORE_3H -> R.string.alarm_before_3h
                AlarmScheduleType.BEFORE_12H -> R.string.alarm_before_12h
                AlarmScheduleType.BEFORE_1D -> R.string.alarm_before_1d
                AlarmScheduleType.BEFORE_2D -> R.string.alarm_before_2d
                AlarmScheduleType.BEFORE_1W -> R.string.alarm_before_1w
            }
        )
    }

    fun getNdsAction(type: AlarmType): NdsEvents.Action? {
        return when (type) {
            is AlarmAnniversaryType -> anniversaryToNdsAction(type)
            is AlarmGoalType -> goalToNdsAction(type)
            is AlarmScheduleType -> scheduleToNdsAction(type)
            else -> null
        }
    }

    /**
     * One action for each anniversary constant, including each morning hour that shares a single
     * text resource in anniversaryToText.
     */
    private fun anniversaryToNdsAction(alarmType: AlarmAnniversaryType): NdsEvents.Action {
        return when (alarmType) {
            AlarmAnniversaryType.MIDNIGHT_DAY -> NdsEvents.Action.MIDNIGHT
            AlarmAnniversaryType.AT_5_AM_ON_THE_DAY -> NdsEvents.Action.MORNING_5
            AlarmAnniversaryType.AT_6_AM_ON_THE_DAY -> NdsEvents.Action.MORNING_6
            AlarmAnniversaryType.AT_7_AM_ON_THE_DAY -> NdsEvents.Action.MORNING_7
            AlarmAnniversaryType.AT_8_AM_ON_THE_DAY -> NdsEvents.Action.MORNING_8
            AlarmAnniversaryType.AT_9_AM_ON_THE_DAY -> NdsEvents.Action.MORNING_9
            AlarmAnniversaryType.AT_10_AM_ON_THE_DAY -> NdsEvents.Action.MORNING_10
            AlarmAnniversaryType.AT_11_AM_ON_THE_DAY -> NdsEvents.Action.MORNING_11
            AlarmAnniversaryType.MIDDAY_DAY -> NdsEvents.Action.NOON
            AlarmAnniversaryType.MIDDAY_BEFORE_DAY -> NdsEvents.Action.NOON_1D
            AlarmAnniversaryType.MIDDAY_BEFORE_2DAY -> NdsEvents.Action.NOON_2D
            AlarmAnniversaryType.MIDDAY_BEFORE_WEEK -> NdsEvents.Action.NOON_1WK
        }
    }

    /**
     * NONE, the only constant not listed, maps to null.
     */
    private fun goalToNdsAction(type: AlarmGoalType): NdsEvents.Action? {
        return when (type) {
            AlarmGoalType.MIDDAY_DAY -> NdsEvents.Action.ON_THE_DAY
            AlarmGoalType.BEFORE_DAY -> NdsEvents.Action.ONE_DAY_BEFORE
            AlarmGoalType.BEFORE_WEEK -> NdsEvents.Action.A_WEEK_BEFORE
            else -> null
        }
    }

    /**
     * Day and week offsets are reported as hour counts: one day is HOUR_24, two days HOUR_48 and
     * one week HOUR_168.
     */
    private fun scheduleToNdsAction(type: AlarmScheduleType): NdsEvents.Action {
        return when (type) {
            AlarmScheduleType.SCHEDULED_TIME -> NdsEvents.Action.ON_TIME
            AlarmScheduleType.BEFORE_5M -> NdsEvents.Action.MINUTE_5
            AlarmScheduleType.BEFORE_10M -> NdsEvents.Action.MINUTE_10
            AlarmScheduleType.BEFORE_15M -> NdsEvents.Action.MINUTE_15
            AlarmScheduleType.BEFORE_30M -> NdsEvents.Action.MINUTE_30
            AlarmScheduleType.BEFORE_1H -> NdsEvents.Action.HOUR_1
            AlarmScheduleType.BEFORE_2H -> NdsEvents.Action.HOUR_2
            AlarmScheduleType.BEFORE_3H -> NdsEvents.Action.HOUR_3
            AlarmScheduleType.BEFORE_12H -> NdsEvents.Action.HOUR_12
            AlarmScheduleType.BEFORE_1D -> NdsEvents.Action.HOUR_24
            AlarmScheduleType.BEFORE_2D -> NdsEvents.Action.HOUR_48
            AlarmScheduleType.BEFORE_1W -> NdsEvents.Action.HOUR_168
        }
    }
}
