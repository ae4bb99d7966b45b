package com.nhn.android.calendar.core.mobile.ui.component.reservation

/**
 * 예약 상세 "이용 전 / 이용완료" 행의 상태.
 */
enum class ReservationUseState {
    /** 이용 전: 라벨/값 모두 green function informative default 색 */
    BEFORE_USE,

    /**
     * 이용완료: 라벨 green neutral foreground.subtle get3,
     * 값 green neutral foreground.subtle get1, 값 옆에 이용완료 배지 노출.
     */
    COMPLETED,
    ;

    /**
     * Only COMPLETED shows the badge.
     */
    val showsCompletedBadge: Boolean
        get() = this == COMPLETED

    companion object {
        /**
         * Any false flag maps to BEFORE_USE; there is no third state.
         */
        fun fromCompleted(completed: Boolean): ReservationUseState =
            if (completed) COMPLETED else BEFORE_USE
    }
}
