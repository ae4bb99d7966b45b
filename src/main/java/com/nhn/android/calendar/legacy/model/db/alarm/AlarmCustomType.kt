/*
 * Represents an alarm at an absolute date and time rather than a fixed offset. Its stored code is
 * a time string, its text is the time formatted as yyyy.MM.dd HH:mm, and millis is that time in
 * epoch milliseconds, or 0 when there is no time. Equality and hashing use only the stored code.
 */
package com.nhn.android.calendar.legacy.model.db.alarm

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.formatWithPattern
import com.nhn.android.calendar.core.datetime.extension.toEpochMillis
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import timber.log.Timber

class AlarmCustomType(
    private val alarmDbCode: String,
    val alarmText: String,
    val dateTime: LocalDateTime?,
) : AlarmType {

    override val dbCode: String
        get() = alarmDbCode

    /**
     * Int.MAX_VALUE places it after every position used by the enum choices.
     */
    override val position: Int
        get() = Int.MAX_VALUE
    override val millis: Long
        get() = dateTime?.toEpochMillis() ?: 0L

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is AlarmCustomType -> dbCode == other.dbCode
            else -> false
        }
    }

    override fun hashCode(): Int {
        return dbCode.hashCode()
    }

    companion object {
        @JvmField
        val EMPTY = AlarmCustomType("", "", null)

        @JvmStatic
        fun createByScheduleTime(scheduleTime: String): AlarmCustomType {
            // A parse or format failure is logged and yields EMPTY instead of an exception.
            return runCatching {
                val dateTime = LocalDateTimeSupport.parseDateTime(scheduleTime)
                AlarmCustomType(
                    scheduleTime,
                    dateTime.formatWithPattern("yyyy.MM.dd HH:mm"),
                    dateTime
                )
            }.onFailure {
                Timber.w(it, it.message)
            }.getOrNull() ?: EMPTY
        }

        @JvmStatic
        fun createByLocalDateTime(localDateTime: LocalDateTime): AlarmCustomType {
            // Reads the local time in the app clock's zone, then stores the code as that instant
            // in UTC, while the text and dateTime keep the local wall time.
            val zoned = ZonedDateTime.of(localDateTime, AppClock.clock.zone)
            return AlarmCustomType(
                zoned.withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatters.compactUtcDateTime),
                zoned.toLocalDateTime().formatWithPattern("yyyy.MM.dd HH:mm"),
                zoned.toLocalDateTime(),
            )
        }
    }
}
