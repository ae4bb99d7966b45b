package com.nhn.android.calendar.core.mobile.domain.album.recommend

import com.nhn.android.calendar.core.mobile.model.album.RecommendationSchedule
import com.nhn.android.calendar.core.mobile.model.album.RecommendedPhoto

/**
 * 일정별 점수 랭킹을 받아 사진의 중복 배정 없는 최종 추천 목록으로 조립한다.
 */
internal fun List<Pair<RecommendationSchedule, List<ScoredPhoto>>>.assignPhotosToSchedules(): List<RecommendedPhoto> {
    // List order sets priority: an earlier schedule claims a photo first.
    val used = LinkedHashSet<Long>()
    val result = arrayListOf<RecommendedPhoto>()
    for ((schedule, ranked) in this) {
        // A schedule whose ranked photos are all already used gets no entry.
        val pick = ranked.firstOrNull { it.photo.id !in used } ?: continue
        used += pick.photo.id // 배정 집합에 쌓는다
        result += RecommendedPhoto( // 채택 사진을 일정에 붙인다
            schedule.eventId,
            pick.photo.id,
            pick.photo.takenAtUtcMillis,
            pick.score,
        )
    }
    return result
}
