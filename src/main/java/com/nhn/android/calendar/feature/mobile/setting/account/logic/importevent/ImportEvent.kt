/*
 * Turns one row from the Android calendar provider's events table into the app's own datetime and
 * recurrence form. cursorToValue reads the columns by fixed position 0–15. It falls back to the
 * app clock zone when the event zone is empty or cannot be parsed, and adds a missing month to
 * yearly BYMONTHDAY rules. For rows that have both a rule and a duration, it takes the end as
 * start plus that duration. All-day values are read in UTC for start, end and occurrence date, and
 * the instance helpers tell master rows from rows that override one occurrence.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent

import android.database.Cursor
import android.provider.CalendarContract

import com.google.ical.values.Frequency
import com.nhn.android.calendar.core.common.database.readBooleanAt
import com.nhn.android.calendar.core.common.database.readStringAt
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.ZoneIdSupport
import com.nhn.android.calendar.core.ical.extensions.parseRRule
import com.nhn.android.calendar.core.mobile.caldav.utils.Duration
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

import kotlin.jvm.JvmStatic

/**
 * dtStart, dtEnd and rrule hold the values as converted by cursorToValue, while eventTimezone
 * keeps the column string, or the app zone id when that column is empty.
 */
internal data class ImportEvent(
    val eventId: Long,
    val title: String,
    val isAllDay: Boolean,
    val description: String?,
    val eventTimezone: String,
    val dtStart: Datetime,
    val dtEnd: Datetime,
    val duration: String?,
    val eventLocation: String?,
    val hasAlarm: Boolean,
    val rrule: String?,
    val deleted: Boolean,
    val originalSyncId: String?,
    val originalInstanceTime: Long,
    val syncId: String,
    val status: Int?,
) {
    fun formatDate(): String = getLocalDate().format(DateTimeFormatters.isoLocalDate)

    /**
     * Gives the calendar date of the master occurrence this row overrides. All-day instance times
     * are read in UTC because an instant at midnight UTC, read in a zone west of UTC, would fall
     * on the previous day.
     */
    fun getLocalDate(): LocalDate {
        val zoneIdForInstanceMillis = if (isAllDay) ZoneOffset.UTC else ZoneIdSupport.of(eventTimezone)
        return Instant
            .ofEpochMilli(originalInstanceTime)
            .atZone(zoneIdForInstanceMillis)
            .toLocalDate()
    }

    /**
     * Only a row that points at a master and has STATUS_CANCELED counts; a cancelled row with no
     * original instance does not.
     */
    fun isCancelledOccurrence(): Boolean =
        hasOriginalInstance() && status == CalendarContract.Events.STATUS_CANCELED

    fun hasRrule(): Boolean = rrule.isNullOrEmpty().not()

    /**
     * Both a non-empty master sync id and a positive instance time are needed, so an instance time
     * of zero or below counts as no original.
     */
    fun hasOriginalInstance(): Boolean =
        originalSyncId.isNullOrEmpty().not() && originalInstanceTime > 0L

    override fun toString(): String =
        "ImportEvent(eventId=$eventId, title=$title, isAllDay=$isAllDay, " +
            "description=$description, eventTimezone=$eventTimezone, dtStart=$dtStart, " +
            "dtEnd=$dtEnd, duration=$duration, eventLocation=$eventLocation, hasAlarm=$hasAlarm, " +
            "rrule=$rrule, deleted=$deleted, originalSyncId=$originalSyncId, originalInstanceTime=$originalInstanceTime, " +
            "syncId=$syncId, status=$status)"

    companion object {
        /**
         * All-day values keep only their UTC calendar date, built through
         * DatetimeSupport.fromLocalDate, while timed values keep the exact epoch millis.
         */
        private fun toDatetime(zonedDateTime: ZonedDateTime, isAllDay: Boolean): Datetime {
            return if (isAllDay) {
                val utcLocalDate = zonedDateTime.toInstant().atZone(ZoneOffset.UTC).toLocalDate()
                DatetimeSupport.fromLocalDate(utcLocalDate)
            } else {
                Datetime(zonedDateTime.toInstant().toEpochMilli())
            }
        }

        // Yearly rules with BYMONTHDAY but no BYMONTH get the start month added
        private fun normalizeRrule(rrule: String, startMonth: Int): String {
            if (rrule.isEmpty()) return rrule
            // A parse failure or a null parse result returns the input unchanged, so a malformed
            // rule passes through as it was stored.
            return try {
                val r = rrule.parseRRule() ?: return rrule
                if (r.freq == Frequency.YEARLY && r.byMonthDay.isNotEmpty() && r.byMonth.isEmpty()) {
                    // For example, FREQ=YEARLY;BYMONTHDAY=15 with a start in March gains
                    // BYMONTH=3, and the RRULE: prefix that toIcal adds is removed to match the
                    // stored form.
                    r.byMonth = intArrayOf(startMonth)
                    r.toIcal().removePrefix("RRULE:")
                } else {
                    rrule
                }
            } catch (e: Exception) {
                rrule
            }
        }

        private fun hasRruleAndDuration(rrule: String, duration: String): Boolean =
            rrule.isNotEmpty() && duration.isNotEmpty()

        /**
         * Accepts full region ids and the short aliases in ZoneId.SHORT_IDS, and falls back to the
         * app clock zone for any other string; eventTimezone itself keeps the original text.
         */
        private fun parseZoneId(value: String): ZoneId =
            runCatching { ZoneId.of(value, ZoneId.SHORT_IDS) }
                .getOrElse { AppClock.getZone() }

        /**
         * Each index is positional, so the cursor's projection must list the columns in exactly
         * this order.
         */
        @JvmStatic
        fun cursorToValue(cursor: Cursor): ImportEvent {
            val eventId = cursor.getLong(0)
            val title = cursor.readStringAt(1)
            val isAllDay = cursor.readBooleanAt(2)
            val description = cursor.readStringAt(3)
            val eventTimezone = cursor.readStringAt(4).ifEmpty { AppClock.getTimeZone().id }
            val dtStart = cursor.getLong(5)
            val dtEnd = cursor.getLong(6)
            val duration = cursor.readStringAt(7)
            val eventLocation = cursor.readStringAt(8)
            val hasAlarm = cursor.readBooleanAt(9)
            // A null rule becomes an empty string, which normalizeRrule returns at once and
            // hasRruleAndDuration treats as no rule.
            val rrule = cursor.getString(10).orEmpty()
            val deleted = cursor.readBooleanAt(11)
            val originalSyncId = cursor.readStringAt(12)
            val originalInstanceTime = cursor.getLong(13)
            val syncId = cursor.readStringAt(14)
            // Status stays nullable so that a missing value is not read as status 0.
            val status = if (cursor.isNull(15)) null else cursor.getInt(15)

            val zoneId = parseZoneId(eventTimezone)

            val start = Instant.ofEpochMilli(dtStart).atZone(zoneId)
            // The month comes from the start in the event zone, so it is the month the user sees;
            // all-day starts are read in UTC, as in toDatetime.
            val startMonth = if (isAllDay) start.withZoneSameInstant(ZoneOffset.UTC).monthValue else start.monthValue
            val parsedRrule = normalizeRrule(rrule, startMonth)

            // When a rule and a duration are both present, the stored end is ignored; for example,
            // a 10:00 start with a duration that parses to one hour gives an 11:00 end in the same
            // zone.
            val end = if (hasRruleAndDuration(parsedRrule, duration ?: "")) {
                val caldavDuration = Duration().apply { parse(duration.orEmpty()) }
                start.plus(caldavDuration.getMillis(), ChronoUnit.MILLIS)
            } else {
                Instant.ofEpochMilli(dtEnd).atZone(zoneId)
            }

            // rrule is the normalized rule, while duration stays the raw column string.
            return ImportEvent(
                eventId = eventId,
                title = title,
                isAllDay = isAllDay,
                description = description,
                eventTimezone = eventTimezone,
                dtStart = toDatetime(start, isAllDay),
                dtEnd = toDatetime(end, isAllDay),
                duration = duration,
                eventLocation = eventLocation,
                hasAlarm = hasAlarm,
                rrule = parsedRrule,
                deleted = deleted,
                originalSyncId = originalSyncId,
                originalInstanceTime = originalInstanceTime,
                syncId = syncId,
                status = status,
            )
        }
    }
}
