package com.nhn.android.calendar.core.mobile.domain.album.usecase

import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.mobile.domain.album.GetRecommendedPhotosUseCase
import com.nhn.android.calendar.core.mobile.domain.album.recommend.hasEnded
import com.nhn.android.calendar.core.mobile.model.album.RecommendationSchedule
import com.nhn.android.calendar.core.mobile.model.album.RecommendedPhoto
import javax.inject.Inject

/**
 * 단일 일정의 추천 대표 사진을 계산합니다.
 *
 * [GetRecommendedPhotosUseCase] 의 단일 일정 단축 경로입니다. 조건(게이트 통과, 추천 건너뛴 일정 아님,
 * 이벤트 종료)을 모두 통과해야 [GetRecommendedPhotosUseCase] 를 호출합니다.
 *
 * @return 조건을 만족하는 일정에 한해 대표 사진을, 그 외에는 null 을 반환합니다.
 */
class GetScheduleRecommendedPhotoUseCase @Inject constructor(
    private val gate: RecommendationGate,
    private val getRecommendedPhotos: GetRecommendedPhotosUseCase,
) {
    suspend operator fun invoke(schedule: RecommendationSchedule): RecommendedPhoto? {
        // Any gate failure (album off, photo link off, permission denied) returns null before the
        // schedule is examined.
        val open = gate.openOrNull() ?: return null

        if (schedule.eventId in open.dismissedEventIds) return null
        // Schedules that have not ended get no recommendation; the end is judged against
        // AppClock.clock.
        if (!schedule.hasEnded(clock = AppClock.clock)) return null

        // 모든 조건을 통과한 뒤 [GetRecommendedPhotosUseCase] 에 단일 일정을 위임합니다.
        val representative = getRecommendedPhotos.getRecommendedPhotos(listOf(schedule)).getOrNull()?.firstOrNull()
        // A failed result and an empty list both become null; only the first element is used.
        return representative
    }
}
