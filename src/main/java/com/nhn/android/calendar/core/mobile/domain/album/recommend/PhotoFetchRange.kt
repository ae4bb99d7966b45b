package com.nhn.android.calendar.core.mobile.domain.album.recommend

import com.nhn.android.calendar.core.mobile.model.album.RecommendationSchedule
import java.time.Clock

/**
 * 일정이 [clock] 의 현재 시각 기준으로 이미 끝났는지 알려준다.
 */
internal fun RecommendationSchedule.hasEnded(clock: Clock): Boolean {
    val nowEpochMilli = clock.millis()
    return when (this) {
        is RecommendationSchedule.Timed -> end.toInstant().toEpochMilli() <= nowEpochMilli
        is RecommendationSchedule.AllDay ->
            endDate.plusDays(1).atStartOfDay(clock.zone).toInstant().toEpochMilli() <= nowEpochMilli
    }
}

/**
 * 모든 일정의 사진 검색 구간을 감싸는 구간을 돌려준다. 비어 있지 않은 구간이 없으면 빈 구간이다.
 */
internal fun scheduleSpan(schedules: List<RecommendationSchedule>): LongRange {
    // Empty ranges are dropped so they cannot move the min or max.
    val ranges = schedules.map { it.takenRange }.filterNot { it.isEmpty() }
    val first = ranges.minOfOrNull { it.first } ?: return LongRange.EMPTY
    // last + 1 turns the inclusive last back into an exclusive end.
    val lastExclusive = ranges.maxOf { it.last + 1 }
    return first until lastExclusive
}
