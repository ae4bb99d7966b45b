package com.nhn.android.calendar.core.mobile.domain.date

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.core.datetime.extension.isMidnight
import com.nhn.android.calendar.core.datetime.extension.toClockZone
import java.time.ZonedDateTime
import java.time.temporal.Temporal
import javax.inject.Inject

/**
 * 종료일시가 00:00 이고 시작일시보다 뒤인 경우, 화면 표시용 종료일시에서 1초를 뺀다.
 */

class GetDisplayEndDateTimeUseCase @Inject constructor() {

    /**
     * 보정이 필요한 종료일시에서 1초를 뺀다.
     */
    private fun trimEndBySecond(start: ZonedDateTime, end: ZonedDateTime): ZonedDateTime {
        return if (needsEndAdjustment(start = start, end = end)) {
            // An end at midnight is shown as 23:59:59 of the previous day. For example, 10:00 to
            // the next day's 00:00 displays as ending on the start day.
            end.minusSeconds(1)
        } else {
            end
        }
    }

    /**
     * [start]와 [end]가 모두 [ZonedDateTime]이면 보정한 종료일시를, 아니면 [end]를 그대로 반환한다.
     */
    fun getDisplayEnd(start: Temporal, end: Temporal): Temporal {
        // LocalDate or mixed temporal types are passed through unchanged.
        return if (start is ZonedDateTime && end is ZonedDateTime) {
            trimEndBySecond(start = start, end = end).toClockZone()
        } else {
            end
        }
    }

    /**
     * 종료일시가 00:00 이면서 시작일시보다 뒤인지 여부
     */
    @VisibleForTesting
    fun needsEndAdjustment(start: ZonedDateTime, end: ZonedDateTime): Boolean {
        // When the start equals the end, no trimming happens, so the displayed end never falls
        // before the start.
        return end.isMidnight() && start.isBefore(end)
    }
}
