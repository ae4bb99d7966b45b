/*
 * Converts the app's Datetime into an ical4j DateTime in a given time zone. It goes through GMT
 * milliseconds. For pre-1971 dates it then checks the result by parsing its text back, and if the
 * text does not match the input it shifts the input by the difference.
 */
package com.nhn.android.calendar.sync.generator

import androidx.annotation.VisibleForTesting

import com.nhn.android.calendar.common.CalendarTime
import com.nhn.android.calendar.support.date.Datetime

import java.util.TimeZone

import net.fortuna.ical4j.model.DateTime

internal object DateTimes {
    @JvmStatic
    fun toICalDateTime(datetime: Datetime, tzId: String): DateTime {
        return toICalDateTimeInZone(datetime, TimeZone.getTimeZone(tzId))
    }

    @JvmStatic
    fun toICalDateTimeInZone(datetime: Datetime, tz: TimeZone): DateTime {
        val zonedDateTime = toZonedDateTime(datetime, tz)

        // ical4j DateTime.toString gives local wall-clock text in the yyyyMMdd'T'HHmmss form,
        // which is parsed back here for comparison.
        val iCalDatetime = Datetime(zonedDateTime.toString(), "yyyyMMdd'T'HHmmss", tz)
        // 1971년 이전 날짜가 변환 후 달라진 경우 차이만큼 보정한다.
        if (needsTimeZoneFix(datetime, iCalDatetime)) {
            // Example: if the parsed time is 30 minutes later than the input, fix is -30 minutes,
            // so the input is moved 30 minutes earlier before converting again.
            val fix = datetime.getMillis() - iCalDatetime.getMillis()
            return toZonedDateTime(Datetime(datetime.getMillis() + fix), tz)
        }
        return zonedDateTime
    }

    private fun needsTimeZoneFix(datetime: Datetime, iCalDatetime: Datetime): Boolean {
        // Both conditions must hold. A mismatch on a date in 1971 or later is returned without
        // correction.
        return !datetime.isEqualTo(iCalDatetime, false) && datetime.getYear() < 1971
    }

    @VisibleForTesting
    fun toZonedDateTime(datetime: Datetime, tz: TimeZone): DateTime {
        // Clones first so that setting the time zone does not change the caller's Datetime.
        val gmtDatetime = datetime.clone().setTimeZone(CalendarTime.GMT_TIME_ZONE)

        val millis = gmtDatetime.millis
        return DateTime(millis, tz)
    }
}
