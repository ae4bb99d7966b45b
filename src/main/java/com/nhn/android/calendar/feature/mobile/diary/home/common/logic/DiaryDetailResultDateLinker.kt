package com.nhn.android.calendar.feature.mobile.diary.home.common.logic

import java.time.LocalDate

/**
 * 일기 상세 결과 리스너와 일기 홈 화면 상태 간 날짜 변경 연결 전달.
 */
class DiaryDetailResultDateLinker {

    /**
     * Only one listener is kept; setting another replaces it, and dates sent while none is set are
     * dropped.
     */
    private var listener: OnDateChangedListener? = null

    fun clearListener() {
        listener = null
    }

    fun notifyDateChanged(
        date: LocalDate,
    ) {
        listener?.onDateChanged(date)
    }

    fun setListener(listener: OnDateChangedListener) {
        this.listener = listener
    }

    fun interface OnDateChangedListener {

        fun onDateChanged(date: LocalDate)
    }
}
