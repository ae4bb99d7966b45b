/*
 * Reads fields out of an FCM data payload map and turns epoch-millisecond timestamps into dates.
 * Missing or malformed values fall back to 0, false, an empty string or the raw text instead of
 * throwing.
 */
package com.nhn.android.calendar.core.noti.fcm

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.noti.fcm.model.FcmType
import com.nhn.android.calendar.core.noti.fcm.model.NotiScheduleType
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object FcmDataUtils {
    /**
     * Zero stands in for "absent" here, and the converters below return null for it through their
     * <= 0 check.
     */
    fun getStartMillis(data: Map<String, String?>): Long = data["dtMillisStart"]?.toLongOrNull() ?: 0L

    fun getEndMillis(data: Map<String, String?>): Long = data["dtMillisEnd"]?.toLongOrNull() ?: 0L

    fun getFcmType(data: Map<String, String?>): FcmType? = FcmType.get(data["nType"])

    fun isComplete(data: Map<String, String?>): Boolean = data["isComplete"]?.toBoolean() ?: false

    fun getExceptionDate(data: Map<String, String?>): String {
        val exDate = data["exDate"]
        if (exDate.isNullOrEmpty()) return ""

        // Keeps only the local-date part of an ISO zoned date-time, in that value's own zone. Text
        // that fails to parse is returned as given.
        return try {
            val zonedDateTime = ZonedDateTime.parse(exDate, DateTimeFormatter.ISO_ZONED_DATE_TIME)
            zonedDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE)
        } catch (_: Exception) {
            exDate
        }
    }

    fun getScheduleType(data: Map<String, String?>): NotiScheduleType =
        NotiScheduleType.fromValue(data["scheduleType"])

    /**
     * The instant is read in the Asia/Seoul zone, so the result is the Seoul calendar day for that
     * moment.
     */
    fun toLocalDateInSeoul(epochMillisInSeoulWallClock: Long): LocalDate? {
        if (epochMillisInSeoulWallClock <= 0) return null
        return LocalDateTime
            .ofInstant(Instant.ofEpochMilli(epochMillisInSeoulWallClock), ZoneId.of("Asia/Seoul"))
            .toLocalDate()
    }

    /**
     * Keeps the same instant but moves it from the given zone into AppClock.zone. ZoneId.of throws
     * for an unknown zone id.
     */
    fun toAppZonedDateTime(
        epochMillis: Long,
        timezone: String,
    ): ZonedDateTime? {
        if (epochMillis <= 0) return null
        return ZonedDateTime
            .ofInstant(Instant.ofEpochMilli(epochMillis), ZoneId.of(timezone))
            .withZoneSameInstant(AppClock.zone)
    }
}
