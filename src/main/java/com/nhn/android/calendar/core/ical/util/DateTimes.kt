package com.nhn.android.calendar.core.ical.util

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.core.datetime.TimeZoneSupport
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import java.time.ZonedDateTime
import java.util.Date
import java.util.TimeZone
import net.fortuna.ical4j.model.DateTime
import net.fortuna.ical4j.model.TimeZoneRegistryFactory

object DateTimes {

    /**
     * Datetime과 TimeZone을 받아 ical4j의 DateTime 객체로 반환한다.
     * @param datetime Must not null.
     * @param tzId The list of IDs can be obtained by [java.util.TimeZone.getAvailableIDs].
     * @return DateTime
     */
    @JvmStatic
    fun createDateTime(datetime: Datetime, tzId: String): DateTime {
        // TimeZone.getTimeZone returns GMT for an unknown ID rather than failing.
        val timeZone = TimeZone.getTimeZone(tzId)
        return createDateTime(datetime, timeZone)
    }

    /**
     * Datetime에 타임존이 없을 경우 floating time으로 처리된다.
     * @param datetime Must not null.
     * @return DateTime
     */
    @JvmStatic
    fun createDateTime(datetime: Datetime): DateTime {
        return createDateTime(datetime, null)
    }

    @JvmStatic
    fun createDateTime(dateTime: ZonedDateTime): DateTime {
        // The zone ID goes through the same lookup, so an ID java.util.TimeZone does not know ends
        // up as GMT.
        return createDateTime(with(DatetimeSupport) { dateTime.fromZonedDateTime() }, TimeZone.getTimeZone(dateTime.zone.id))
    }

    /**
     * Datetime과 TimeZone을 받아 ical4j의 DateTime 객체로 반환한다.
     *
     * 생성된 객체를 `toString`으로 문자열 변환 후 다시 Datatime로 변환하여 값 검토 작업을 수행한다.
     * 1971년 이전의 값이 서로 다르면 그 차이만큼 보정하여 다시 생성한다.
     *
     * @param datetime Must not null.
     * @param zone The time zone.
     * @return DateTime
     */
    @JvmStatic
    fun createDateTime(datetime: Datetime, zone: TimeZone?): DateTime {
        var iCal4jDateTime = toICal4jDateTime(datetime, zone)

        val iCal4jDateTimeString = iCal4jDateTime.toString()
        // Parsed in the same zone the value was built with, so both sides are compared on the same
        // clock.
        val calendarDateStr = parseICal4jDateTime(iCal4jDateTimeString, zone)

        if (needsEpochAdjustment(datetime, calendarDateStr)) {
            // If the reparsed value reads one hour later, delta is -3,600,000 and the value is
            // rebuilt one hour earlier to cancel the shift.
            val delta = datetime.epochMillis - calendarDateStr.epochMillis
            iCal4jDateTime = toICal4jDateTime(Datetime(datetime.epochMillis + delta), zone)
        }

        return iCal4jDateTime
    }

    /**
     * UTC 타임존으로 DateTime 인스턴스를 생성한다.
     * @param datetime Must not null.
     * @return DateTime
     */
    @JvmStatic
    fun createUtcDateTime(datetime: Datetime): DateTime {
        return createDateTime(datetime, TimeZoneSupport.TIME_ZONE_GMT)
    }

    private fun needsEpochAdjustment(raw: Datetime, created: Datetime): Boolean {
        // Differences in 1971 or later are left as they are; only earlier years are corrected.
        return !raw.isSame(created, false) && raw.year < 1971
    }

    fun parseICal4jDateTime(iCal4jDateTimeString: String, zone: TimeZone?): Datetime = zone
        ?.let { Datetime(iCal4jDateTimeString, "yyyyMMdd'T'HHmmss", it) }
        ?: Datetime(iCal4jDateTimeString, "yyyyMMdd'T'HHmmss")

    // Datetime에 UTC 타임존을 설정한 후 ical4j 객체 생성 시 epoch time을 전달한다
    @VisibleForTesting
    fun toICal4jDateTime(datetime: Datetime, zone: TimeZone?): DateTime {
        val utcDateTime = datetime.clone().withTimeZone(TimeZoneSupport.TIME_ZONE_GMT)
        // A null zone uses the constructor without a time zone, the floating-time case.
        return zone?.let {
            DateTime(
                Date(utcDateTime.epochMillis),
                TimeZoneRegistryFactory.getInstance().createRegistry().getTimeZone(it.id),
            )
        } ?: DateTime(
            utcDateTime.epochMillis,
        )
    }
}
