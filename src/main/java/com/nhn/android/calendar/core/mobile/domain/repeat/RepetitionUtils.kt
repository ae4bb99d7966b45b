/*
 * Maps an RRULE string to a RepeatType by substring checks. A yearly frequency wins first. A daily
 * frequency is refined by its interval, so FREQ=DAILY;INTERVAL=100 gives DAILY_100. Anything else,
 * including an empty string, falls back to DAILY.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat

import com.nhn.android.calendar.core.model.repeat.RepeatType

object RepetitionUtils {

    private const val YEARLY_RULE = "FREQ=YEARLY"
    private const val DAILY_RULE = "FREQ=DAILY"
    private const val INTERVAL_100_RULE = "INTERVAL=100"
    private const val INTERVAL_1000_RULE = "INTERVAL=1000"

    // RRULE 문자열을 반복 단위로 변환
    fun toRepeatType(rRule: String): RepeatType {
        return when {
            rRule.contains(YEARLY_RULE) -> RepeatType.YEARLY
            rRule.contains(DAILY_RULE) -> when {
                // "INTERVAL=1000" also contains "INTERVAL=100", so it is checked first
                rRule.contains(INTERVAL_1000_RULE) -> RepeatType.DAILY_1000
                rRule.contains(INTERVAL_100_RULE) -> RepeatType.DAILY_100
                else -> RepeatType.DAILY
            }
            else -> RepeatType.DAILY
        }
    }
}
