/*
 * Turns one row of an Android calendar provider cursor into an import model. parseCursor reads the
 * columns by fixed index and falls back to the app time zone when the row has none. It then moves
 * start and end by the value that TimezoneUtils.getRawOffsetDifference gives for that zone and
 * normalizes the recurrence rule against the shifted start. For a recurring row that has a
 * duration, the end is the start plus that duration instead of the stored end. The instance
 * methods report whether a rule is present and whether the row is an exception to a recurring
 * series.
 */
package com.nhn.android.calendar.ui.setting.account.importevent

import android.database.Cursor
import com.google.ical.values.Frequency
import com.google.ical.values.RRule
import com.nhn.android.calendar.core.mobile.caldav.utils.Duration
import com.nhn.android.calendar.db.AppSettings
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.getBoolean
import com.nhn.android.calendar.support.getStringOrEmpty
import com.nhn.android.calendar.support.ical.toGoogleRRule
import com.nhn.android.calendar.support.util.TimezoneUtils
import java.sql.Timestamp

data class ImportEvent(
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
     * originalInstanceTime is read as epoch milliseconds, which is what java.sql.Timestamp(long)
     * expects.
     */
    fun getOriginalInstanceDatetime(): Datetime = Datetime(Timestamp(originalInstanceTime))

    fun hasRrule(): Boolean = !rrule.isNullOrEmpty()

    /**
     * An exception needs both a parent sync id and a positive instance time; a zero time with an
     * id still counts as a plain event.
     */
    fun isRecurrenceException(): Boolean = !originalSyncId.isNullOrEmpty() && originalInstanceTime > 0

    companion object {
        // A yearly rule with BYMONTHDAY but no BYMONTH gets the start month added.
        private fun normalizeRrule(rrule: String, dtStart: Datetime): String {
            // An empty rule is returned as is, without parsing.
            if (rrule.isEmpty()) return rrule

            return try {
                val googleRRule: RRule = rrule.toGoogleRRule()
                if (googleRRule.freq == Frequency.YEARLY &&
                    googleRRule.byMonthDay.isNotEmpty() &&
                    googleRRule.byMonth.isEmpty()
                ) {
                    // The month value is passed plus one, so a start whose month value is 2 gives
                    // BYMONTH=3.
                    googleRRule.setByMonth(intArrayOf(dtStart.month + 1))
                    // Any leading "RRULE:" is removed, so the result has the same bare form as the
                    // rules in provider rows.
                    googleRRule.toIcal().removePrefix("RRULE:")
                } else {
                    rrule
                }
            } catch (e: Exception) {
                rrule
            }
        }

        private fun hasRruleAndDuration(rrule: String, duration: String): Boolean {
            return rrule.isNotEmpty() && duration.isNotEmpty()
        }

        @JvmStatic
        fun parseCursor(cursor: Cursor): ImportEvent {
            // Column indexes 0 to 14 must match the projection order of the event query; index 10
            // (the rule) is read further down, because normalizing it needs the shifted start.
            val eventId = cursor.getLong(0)
            val title: String = cursor.getStringOrEmpty(1)
            val allDay = cursor.getBoolean(2)
            val description: String = cursor.getStringOrEmpty(3)
            val eventTimezone: String = cursor.getStringOrEmpty(4)
            val dtstart = cursor.getLong(5)
            val dtend = cursor.getLong(6)
            val duration: String = cursor.getStringOrEmpty(7)
            val eventLocation: String = cursor.getStringOrEmpty(8)
            val hasAlarm = cursor.getBoolean(9)
            val deleted = cursor.getBoolean(11)
            val originalSyncId: String = cursor.getStringOrEmpty(12)
            val originalInstanceTime: Long = cursor.getLong(13)
            val syncId: String = cursor.getStringOrEmpty(14)

            // An empty event zone becomes the id of the app's configured zone.
            val resolvedEventTimezone = eventTimezone.ifEmpty {
                AppSettings.getTimeZone().id
            }
            // Shift stored times by the event time zone's offset difference.
            val diff = TimezoneUtils.getRawOffsetDifference(resolvedEventTimezone).toLong()
            val dtStart = Datetime(dtstart + diff)
            // A null rule column is treated as an empty rule.
            val rrule = normalizeRrule(cursor.getString(10) ?: "", dtStart)

            val newDtend = if (hasRruleAndDuration(rrule, duration)) {
                val durationInstance = Duration()
                durationInstance.parse(duration)
                // The duration is added to the unshifted start, so diff is applied only once; with
                // dtstart 0, getMillis 3,600,000 and diff 0 the end is 3,600,000.
                val newDtendValue = dtstart + durationInstance.getMillis()
                Datetime(newDtendValue + diff)
            } else {
                // Without both a rule and a duration, the stored end gets the same shift as the
                // start.
                Datetime(dtend + diff)
            }

            return ImportEvent(
                eventId,
                title,
                allDay,
                description,
                resolvedEventTimezone,
                dtStart,
                newDtend,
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
