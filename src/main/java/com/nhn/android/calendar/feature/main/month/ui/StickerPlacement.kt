package com.nhn.android.calendar.feature.main.month.ui

/**
 * 개별 스티커 배치 정보
 *
 * 스티커가 등장하는 날짜 × 위치 유형 × 스티커 ID를 함께 보유
 *
 * @property dayIndex 주 내 열 인덱스
 * @property position 스티커가 표시되는 위치
 * @property stickerId 스티커 ID
 * @property isHabit 습관 스티커 여부
 * @property isCompleted 완료된 일정 여부
 */
data class StickerPlacement(
    val dayIndex: Int,
    val position: StickerPosition,
    val stickerId: Int,
    val isHabit: Boolean = false,
    val isCompleted: Boolean = false,
)
