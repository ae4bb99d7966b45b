/*
 * Fixed alarm offsets before a schedule's start, from 0 up to one week. Each one pairs a stored
 * RFC 2445 duration code with zero or negative millis and a display position.
 */
package com.nhn.android.calendar.legacy.model.db.alarm

import com.nhn.android.calendar.core.ical.parser.Rfc2445DurationParser
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType

/**
 * 일정 시작 알림
 */
enum class AlarmScheduleType(
    private val oldDbCode: String,
    override var dbCode: String,
    override val millis: Long,
    override val position: Int,
) : AlarmType {
    SCHEDULED_TIME("0M", "PT0S", 0, 0),
    BEFORE_5M("5M", "-PT5M", -300000L, 1),
    BEFORE_10M("10M", "-PT10M", -600000L, 2),
    BEFORE_15M("15M", "-PT15M", -900000L, 3),
    BEFORE_30M("30M", "-PT30M", -1800000L, 4),
    BEFORE_1H("1H", "-PT1H", -3600000L, 5),
    BEFORE_2H("2H", "-PT2H", -7200000L, 6),
    BEFORE_3H("3H", "-PT3H", -10800000L, 7),
    BEFORE_12H("12H", "-PT12H", -43200000L, 8),
    BEFORE_1D("24H", "-P1D", -86400000L, 9),
    BEFORE_2D("48H", "-P2D", -172800000L, 10),
    BEFORE_1W("1W", "-P1W", -604800000L, 11);

    companion object {
        /**
         * Parses the duration to millis and returns the first entry with equal millis, or
         * AlarmCustomType.EMPTY if none matches; for example, -P1D gives -86,400,000, which is
         * BEFORE_1D.
         */
        fun findByDuration(duration: String?): AlarmType {
            val millis = Rfc2445DurationParser.parse(duration)
            return entries.firstOrNull { it.millis == millis } ?: AlarmCustomType.EMPTY
        }
    }
}
