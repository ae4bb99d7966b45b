/*
 * Defines the fixed anniversary alarm choices, each tying a stored RFC 2445 duration code to its
 * offset in milliseconds and a display position. Lookups go by exact stored code, or by parsing a
 * duration and matching its millis with AlarmCustomType.EMPTY as the fallback.
 */
package com.nhn.android.calendar.legacy.model.db.alarm

import android.text.TextUtils
import com.nhn.android.calendar.core.ical.parser.Rfc2445DurationParser
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType

enum class AlarmAnniversaryType(
    private val oldDbCode: String,
    override val dbCode: String,
    override val millis: Long,
    val useFormatSpecifier: Boolean,
    override val position: Int,
) : AlarmType {
    MIDNIGHT_DAY("0H", "PT0S", 0L, false, 0),
    AT_5_AM_ON_THE_DAY("-5H", "PT5H", 18000000L, true, 1),
    AT_6_AM_ON_THE_DAY("-6H", "PT6H", 21600000L, true, 2),
    AT_7_AM_ON_THE_DAY("-7H", "PT7H", 25200000L, true, 3),
    AT_8_AM_ON_THE_DAY("-8H", "PT8H", 28800000L, true, 4),
    AT_9_AM_ON_THE_DAY("-9H", "PT9H", 32400000L, true, 5),
    AT_10_AM_ON_THE_DAY("-10H", "PT10H", 36000000L, true, 6),
    AT_11_AM_ON_THE_DAY("-11H", "PT11H", 39600000L, true, 7),
    MIDDAY_DAY("-12H", "PT12H", 43200000L, false, 8),
    /**
     * Negative offsets fall before the day's start; for example, -PT12H is -12 × 3,600,000 =
     * -43,200,000 ms.
     */
    MIDDAY_BEFORE_DAY("12H", "-PT12H", -43200000L, true, 9),
    MIDDAY_BEFORE_2DAY("36H", "-PT36H", -129600000L, true, 10),
    MIDDAY_BEFORE_WEEK("156H", "-PT156H", -561600000L, false, 11);

    companion object {
        @JvmStatic
        operator fun get(dbCode: String?): AlarmAnniversaryType? {
            return entries.find { TextUtils.equals(it.dbCode, dbCode) }
        }

        /**
         * Matches on millis rather than on text, so any duration spelling that parses to the same
         * value finds the same entry.
         */
        fun findByDuration(duration: String?): AlarmType {
            val millis = Rfc2445DurationParser.parse(duration)
            return entries.firstOrNull { it.millis == millis } ?: AlarmCustomType.EMPTY
        }
    }
}
