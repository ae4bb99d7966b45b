package com.nhn.android.calendar.feature.main.month.ui

import android.graphics.Canvas

import com.nhn.android.calendar.feature.main.month.ui.attribution.MonthViewAttributions
import com.nhn.android.calendar.feature.main.month.ui.drawable.HideCountDrawable

import java.time.LocalDate
import java.time.YearMonth

/**
 * 월간 화면에서 숨겨진 스케줄 개수를 표시하는 렌더러
 *
 * 1) 화면에 표시하지 못한 스케줄 개수가 있는 경우 숫자로 표시
 * 2) 스케줄이 많아 한 화면에 모두 표시할 수 없을 때 남은 개수 명시
 * 3) 각 날짜별로 개별적으로 관리되며, 해당 날짜에 숨겨진 스케줄이 있는 경우에만 표시
 */
class HideCountRenderer(
    hideCountAttributions: MonthViewAttributions.HideCount,
    private val fontSize: Float,
    private val offsetX: Float,
    private val offsetY: Float,
) {
    /**
     * Text size is set once here. draw only updates position and text.
     */
    private val drawable = HideCountDrawable(hideCountAttributions).apply {
        setTextSize(fontSize)
    }

    /**
     * 날짜가 표시되어야 하는 월인지 확인
     * 같은 달이거나 전/다음 달 날짜여도 현재 표시 중인 달력의 날짜면 표시
     */
    private fun isDateInCurrentMonth(
        currentDate: LocalDate,
        displayMonth: YearMonth,
        isOutDate: Boolean,
    ): Boolean {
        // 같은 달이거나, 전/다음 달 날짜여도 현재 표시 중인 달력의 날짜면 표시
        return YearMonth.from(currentDate) == displayMonth || isOutDate
    }

    /**
     * 각 날짜별 숨겨진 스케줄 개수를 표시하는 함수
     *
     * @param canvas 그리기에 사용할 캔버스
     * @param weekLayout 주간 레이아웃 (숨겨진 스케줄 개수 정보 포함)
     * @param firstDayOfWeek 해당 주의 시작 날짜
     * @param currentMonth 현재 표시 중인 달력의 월 정보
     * @param isOutDate 전/다음 달 날짜 표시 여부
     * @param width 너비
     * @param height 높이
     * @param progress 스크롤 진행률 (0~1)
     */
    fun draw(
        canvas: Canvas,
        weekLayout: WeekLayout,
        firstDayOfWeek: LocalDate,
        currentMonth: YearMonth,
        isOutDate: Boolean,
        width: Float,
        height: Float,
        progress: Float,
    ) {
        // 1. 80% 이하라면 미표시
        if (progress <= FONT_EXPANDING_THRESHOLD) return

        // 2. 각 날짜별로 순회하며 hideCount 표시
        val step = width / DAYS_IN_WEEK
        // The baseline sits offsetY plus a quarter of the font size above the bottom edge. For
        // height 100, offsetY 8 and fontSize 12, it is 89.
        val fontBaseLine = height - offsetY - (fontSize / 4f)
        for (i in 0 until DAYS_IN_WEEK) {
            // hideCountsList must hold at least seven entries, indexed by day offset from
            // firstDayOfWeek.
            val hideCount = weekLayout.hideCounts[i]

            // hideCount가 0보다 큰 날짜에만 +N 형태로 표시
            if (hideCount > 0) {
                val currentDate = firstDayOfWeek.plusDays(i.toLong())

                // 3. 현재 그리려는 날짜가 표시되어야 하는 월인지 확인 공통화
                val isTargetDate = isDateInCurrentMonth(currentDate, currentMonth, isOutDate)

                // The month check runs only after hideCount is positive, so days without hidden
                // schedules skip the date math.
                if (!isTargetDate) continue

                drawable.run {
                    // offsetX is measured from the cell's left edge, not its center.
                    setTextX(i * step + offsetX)
                    setTextY(fontBaseLine)
                    setText("+$hideCount")

                    draw(canvas)
                }
            }
        }
    }

    companion object {
        private const val DAYS_IN_WEEK = 7

        // 애니메이션이 진행되면서 폰트 크기를 변경하기 시작할 때 진행도 임계값
        private const val FONT_EXPANDING_THRESHOLD = 0.8f
    }
}
