package com.nhn.android.calendar.core.datetime.util

import com.nhn.android.calendar.core.datetime.extension.isMidnight
import java.time.ZonedDateTime
import java.time.temporal.Temporal

/**
 * 끝나는 시간이 자정일 경우 끝나는 날짜를 하루 전으로 표시하기 위해 필요한 클래스
 */
object DisplayDateUtils {

    /**
     * 끝나는 시간이 자정이고 시작 시간보다 이후인 경우
     */
    private fun shouldAdjustEnd(start: ZonedDateTime, end: ZonedDateTime): Boolean {
        // Requiring start before end keeps a zero-length event at midnight from ending before it
        // starts.
        return end.isMidnight() && start.isBefore(end)
    }

    /**
     * 끝나는 날짜 시간을 1초 뺀 날짜 시간을 반환한다.
     */
    private fun endMinusOneSecond(start: ZonedDateTime, end: ZonedDateTime): Temporal {
        return if (shouldAdjustEnd(start, end)) {
            // For example, an end of Tue 00:00 becomes Mon 23:59:59, so the event shows as ending
            // Monday.
            end.minusSeconds(1)
        } else {
            end
        }
    }

    fun getDisplayEnd(start: Temporal, end: Temporal): Temporal {
        // Other Temporal types pass through unchanged.
        return if (start is ZonedDateTime && end is ZonedDateTime) {
            endMinusOneSecond(start, end)
        } else {
            end
        }
    }
}
