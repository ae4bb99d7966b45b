package com.nhn.android.calendar.feature.main.month.ui

import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule

/**
 * 런타임에서 계산된 주간 레이아웃 정보
 */
data class WeekLayout(
    val placements: Map<MonthSchedule, Int>,
    val hideCounts:      List<Int>,                 // 요일별 숨길 스케줄 개수
    val userScheduleCounts: List<Int>,              // 요일별 user 스케줄 개수
    val stickerPlacements: List<StickerPlacement> = emptyList(), //  스티커 정보
    val circleOrder: Map<MonthSchedule, Int> = emptyMap(),
) {
    /**
     * Both lists hold one entry per weekday, indexed by day offset 0..6.
     */
    init {
        require(hideCounts.size == 7) { "hideCounts 길이는 7 이어야 합니다: ${hideCounts.size}" }
        require(userScheduleCounts.size == 7) { "userScheduleCounts 길이는 7 이어야 합니다: ${userScheduleCounts.size}" }
    }
}
