/*
 * Computes and saves recommended photos for the months the store lists as awaiting them, only
 * while the recommendation gate is open. ensure hands the gate's permission to the store before
 * asking for months, then calls compute for each month, which runs inside the recommender log.
 */
package com.nhn.android.calendar.core.mobile.domain.album.usecase

import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.mobile.domain.album.GetRecommendedPhotosUseCase
import com.nhn.android.calendar.core.mobile.domain.album.logFailure
import com.nhn.android.calendar.core.mobile.domain.album.logCandidates
import com.nhn.android.calendar.core.mobile.domain.album.logMessage
import com.nhn.android.calendar.core.mobile.domain.album.recommend.recommendForMonth
import com.nhn.android.calendar.core.mobile.domain.album.withRecommenderLog
import java.time.YearMonth
import javax.inject.Inject

/**
 * 권한 게이트가 열려 있으면 스토어가 돌려준 대상 달마다 추천 사진을 계산해 저장한다.
 */
class EnsureRecommendedPhotosUseCase @Inject constructor(
    private val store: AlbumScheduleStore,
    private val gate: RecommendationGate,
    private val getRecommendedPhotos: GetRecommendedPhotosUseCase,
) {
    suspend fun ensure(month: YearMonth) {
        // A null gate result returns before the store is touched.
        val open = gate.openOrNull() ?: return // [관문] 열렸을 때만
        store.invalidateOnPermissionChange(open.permission)
        // Months run one at a time, each with the same dismissed ids.
        for (targetMonth in store.monthsAwaitingRecommendation(month)) {
            compute(targetMonth, open.dismissedEventIds)
        }
    }

    private suspend fun compute(month: YearMonth, dismissedIds: Set<Long>) {
        // 해당 달 일정이 아직 로드되지 않았으면 건너뛴다.
        val schedules = store.schedulesNow(month) ?: return
        withRecommenderLog(month) {
            val targets = schedules.recommendForMonth(month, AppClock.getClock(), dismissedIds)
            logCandidates(schedules.size, targets.size)
            // With no targets the photo lookup is skipped, yet an empty list is still applied to
            // the month.
            val photos = if (targets.isEmpty()) {
                emptyList()
            } else {
                // A failed lookup logs and leaves the block early, so nothing is applied for that
                // month.
                getRecommendedPhotos.getRecommendedPhotos(targets).getOrNull() ?: run {
                    logFailure()
                    return@withRecommenderLog
                }
            }
            store.applyRecommendedPhotos(month, photos)
            logMessage("계산 완료 · 추천 사진 배정 ${photos.size}건")
        }
    }
}
