/*
 * Builds an immutable event record from one calendar provider cursor row, reading each column by
 * fixed index. parse shifts start and end by the raw offset difference of the event time zone.
 * Yearly rules that give a month day but no month are rewritten to name the start's month. For
 * recurring rows that carry a duration, the end is derived from start plus duration instead of the
 * stored end.
 */
package com.nhn.android.calendar.support.provider

import android.database.Cursor
import com.google.ical.values.Frequency
import com.nhn.android.calendar.api.caldav.utils.Duration
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.getBoolean
import com.nhn.android.calendar.support.ical.toGoogleRRule
import com.nhn.android.calendar.support.util.TimezoneUtils
import java.text.ParseException

data class EventValue(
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
    val syncId: String
) {

    /**
     * True only when originalSyncId is non-null and non-empty and originalInstanceTime is above
     * zero.
     */
    val isOriginalInstance: Boolean
        get() = originalSyncId?.isNotEmpty() == true && originalInstanceTime > 0

    companion object {
        private fun adjustRrule(rruleValue: String, startDate: Datetime): String {
            if (rruleValue.isEmpty()) return rruleValue
            return try {
                val rrule = toGoogleRRule(rruleValue)
                // Example: FREQ=YEARLY;BYMONTHDAY=15 with a startDate.month of 2 becomes
                // FREQ=YEARLY;BYMONTH=3;BYMONTHDAY=15, with the RRULE: prefix stripped.
                if (rrule.freq == Frequency.YEARLY && rrule.byMonthDay.isNotEmpty() && rrule.byMonth.isEmpty()) {
                    rrule.apply { byMonth = intArrayOf(startDate.month + 1) }.toIcal().removePrefix("RRULE:")
                } else rruleValue
            } catch (e: Exception) {
                rruleValue
            }
        }

        private fun hasRecurrenceAndDuration(rrule: String, duration: String): Boolean {
            return rrule.isNotEmpty() && duration.isNotEmpty()
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun parse(cursor: Cursor): EventValue {
            // The indexes assume the query projection lists columns in this order. Column 10, the
            // rule, is read after dtStart because adjustRrule needs the shifted start.
            val eventId = cursor.getLong(0)
            val title = cursor.getString(1)
            val isAllDay = cursor.getBoolean(2)
            val description = cursor.getString(3)
            val eventTimezone = cursor.getString(4)
            val dtStartValue = cursor.getLong(5)
            val dtEndValue = cursor.getLong(6)
            val duration = cursor.getString(7)
            val eventLocation = cursor.getString(8)
            val hasAlarm = cursor.getBoolean(9)
            val deleted = cursor.getBoolean(11)
            val originalSyncId = cursor.getString(12)
            val originalInstanceTime = cursor.getLong(13)
            val syncId = cursor.getString(14)

            // The same offset is added to start and end. For example, an offset of 3600000 moves
            // both one hour later.
            val timezoneOffset = TimezoneUtils.getRawOffsetDifference(eventTimezone).toLong()
            val dtStart = Datetime(dtStartValue + timezoneOffset)
            // A null rule stays null and skips the duration branch below.
            val rrule = cursor.getString(10)?.let { adjustRrule(it, dtStart) }

            // The end is computed from the unshifted start and then shifted once. For example, a
            // start of 0 with a one-hour duration gives 3600000 before the offset is added.
            val dtEnd = if (rrule != null && hasRecurrenceAndDuration(rrule, duration)) {
                val durationObj = Duration().apply { parse(duration) }
                val dtEndNewVal = dtStartValue + durationObj.getTimeInMillis()
                Datetime(dtEndNewVal + timezoneOffset)
            } else Datetime(dtEndValue + timezoneOffset)

            return EventValue(
                eventId,
                title,
                isAllDay,
                description,
                eventTimezone,
                dtStart,
                dtEnd,
                duration,
                eventLocation,
                hasAlarm,
                rrule,
                deleted,
                originalSyncId,
                originalInstanceTime,
                syncId
            )
        }
    }
}
