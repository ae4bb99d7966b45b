package com.nhn.android.calendar.feature.main.month.ui

import android.graphics.Canvas

import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.feature.main.month.ui.drawable.ScheduleCircleDrawable
import com.nhn.android.calendar.legacy.ui.theme.ScheduleUiTheme

import java.time.LocalDate
import java.time.YearMonth

/**
 * 월간 화면에서 날짜별 컬러 원형 표시를 담당하는 렌더러
 *
 * 1) 날짜별로 해당 일자에 진행 중인 스케줄들을 컬러 원으로 표시
 * 2) 최대 5개까지만 표시
 * 3) 해당 월이 아닌 날짜나 진행 중인 스케줄이 없는 날은 표시하지 않음
 * 4) 중첩 루프에서 drawable 객체 재사용
 * 5) 테마별 색상 시스템과 연동하여 스케줄 색상 표시
 * 6) 스케줄 순서 기반으로 원형 배치 순서 결정
 */
class CircleScheduleRenderer(
    private val theme: ScheduleUiTheme,
    private val itemSpacing: Float,
) {
    /**
     * One drawable is reused for every circle, so each iteration must set center, alpha and color
     * before drawing.
     */
    private val circleDrawable = ScheduleCircleDrawable()

    /**
     * 스케줄별 원형 위치 계산
     *
     * 1) 날짜 중심점 기준으로 좌우 대칭 배치
     * 2) 짝수 개일 때는 중심에서 살짝 왼쪽으로 치우치게 조정
     *
     * @param dayIndex 주간에서의 날짜 인덱스 (0~6)
     * @param dayWidth 날짜별 셀 너비
     * @param circleIndex 해당 날짜의 몇 번째 원형인지
     * @param totalCircles 해당 날짜의 총 원형 개수
     */
    private fun calculateCircleX(
        dayIndex: Int,
        dayWidth: Float,
        circleIndex: Int,
        totalCircles: Int,
    ): Float {
        // 1) 날짜 셀의 중심점 계산
        val centerX = dayIndex * dayWidth + dayWidth / 2f

        // 2) 원형들이 중심축 기준으로 좌우 대칭
        val offset = (circleIndex - (totalCircles - 1) / 2)

        // 3) 짝수 개일 때 간격 절반만큼 왼쪽으로 보정
        val spacingAdjust = if (totalCircles % 2 == 0) {
            -itemSpacing / 2f
        } else {
            0f
        }

        // Integer division centers the offsets. With 4 circles, (4 - 1) / 2 is 1, so offsets are
        // -1..2, and the half-spacing shift gives -1.5, -0.5, 0.5, 1.5 spacings. With 5 circles
        // the offsets are -2..2 with no shift.
        return centerX + offset * itemSpacing + spacingAdjust
    }

    /**
     * 진행률에 따른 원형 표시 가시성 계산
     *
     * 1) 60~80% 구간에서 서서히 페이드아웃
     * 2) 80% 초과 구간은 1 반환 (draw 에서 미표시)
     * 3) 60% 이하에서는 완전히 불투명하게
     */
    private fun calculateFadeAlpha(progress: Float): Float = when {
        progress < FADE_OUT_THRESHOLD_START -> 1f
        progress in FADE_OUT_THRESHOLD_START..FADE_OUT_THRESHOLD_END -> {
            // Falls linearly from 1 at 0.6 to 0 at 0.8. For example, progress 0.7 gives alpha 0.5.
            1f - (progress - FADE_OUT_THRESHOLD_START) / (FADE_OUT_THRESHOLD_END - FADE_OUT_THRESHOLD_START)
        }
        else -> 1f
    }

    /**
     * 날짜가 화면에 표시될 월에 속하는지 확인
     *
     * 1) 현재 월에 속하는 날짜는 항상 표시
     * 2) 다른 월의 날짜는 다음 조건으로만 표시
     *    - isOutDate가 true (달력에 흐리게 표시하는 날짜를 포함)
     */
    private fun isDateInMonth(date: LocalDate, monthDate: YearMonth, isOutDate: Boolean): Boolean =
        YearMonth.from(date) == monthDate || isOutDate

    /**
     * 스케줄이 해당 날짜에 진행 중인지 확인
     *
     * 1) 시작일이 왼쪽으로 가려진 경우 (originStart와 start가 다른 경우)
     * 2) 종료일이 오른쪽으로 가려진 경우 (originEnd와 end가 다른 경우)
     * 3) 좌우로 모두 가려진 경우 (originStart와 start, originEnd와 end가 각각 다른 경우)
     * 위 3가지 경우 모두 end >= 현재 날짜 >= start 조건을 만족하는 날짜에만 표시
     */
    private fun isScheduleOnDate(schedule: MonthSchedule, date: LocalDate): Boolean {
        val startDate = schedule.startDate
        val endDate = schedule.endDate
        // Both ends are inclusive, so a schedule shows on its start date and its end date.
        return date <= endDate && date >= startDate
    }

    /**
     * 왼쪽에서 오른쪽 순서대로 스케줄별 원을 그림
     *
     * @param canvas 그리기에 사용할 캔버스
     * @param weekLayout 주간 레이아웃 (스케줄 순서 정보 포함)
     * @param firstDayOfWeek 해당 주의 시작 날짜
     * @param currentMonth 현재 월 날짜
     * @param isOutDate 다른 월 날짜 표시 여부
     * @param width 너비
     * @param height 높이
     * @param rowIndex 현재 행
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
        rowIndex: Int,
        progress: Float,
    ) {
        // 1. 80% 이상 진행 상태라면 미표시
        if (progress >= FADE_OUT_THRESHOLD_END) return

        val dayWidth = width / DAYS_IN_WEEK
        val alpha = calculateFadeAlpha(progress)

        // 2. 표시할 원의 Y 위치 (날짜 숫자 아래)
        val circleY = when (rowIndex) {
            // Row index 6 places the circles lower in the cell than every other row does.
            6 -> height * BIG_CIRCLE_Y_POSITION_RATIO
            else -> height * NORMAL_CIRCLE_Y_POSITION_RATIO
        }

        // 3. 스케줄 순서대로 정렬
        val sortedSchedules = weekLayout.circleOrder.entries.sortedBy { it.value }

        // 4. 각 날짜별로 스케줄 순서대로 원형을 표시
        for (dayIndex in 0 until DAYS_IN_WEEK) {
            val date = firstDayOfWeek.plusDays(dayIndex.toLong())

            // When isOutDate is true, every day of the week is drawn, whatever its month.
            if (!isDateInMonth(date, currentMonth, isOutDate)) continue

            // 해당 날짜에 진행 중인 스케줄들을 수집
            val eventsOnDate = sortedSchedules
                .filter { isScheduleOnDate(it.key, date) }
                .take(MAX_CIRCLES_PER_DAY)

            // Days with no schedule draw nothing. Otherwise at most MAX_CIRCLES_PER_DAY circles
            // are drawn, taken from the lowest circleOrderMap values because the filter runs on
            // the already sorted list.
            if (eventsOnDate.isEmpty()) continue

            val totalCircles = eventsOnDate.size

            // 5. 해당 날짜의 모든 스케줄 원을 표시
            eventsOnDate.forEachIndexed { circleIndex, entry ->
                val monthSchedule = entry.key

                // 6. 원의 X 위치 계산
                val centerX = calculateCircleX(dayIndex, dayWidth, circleIndex, totalCircles)

                // 7. 원 그리기
                circleDrawable.run {
                    setCenterX(centerX)
                    setCenterY(circleY)
                    setAlphaFraction(alpha)

                    // 스케줄의 배경색 적용
                    setColor(theme.getBackgroundColor(monthSchedule))
                    draw(canvas)
                }
            }
        }
    }

    companion object {
        // 날짜별로 표시할 수 있는 최대 원 개수
        private const val MAX_CIRCLES_PER_DAY = 5
        private const val DAYS_IN_WEEK = 7

        // 페이드아웃 구간 진행률 임계값
        private const val FADE_OUT_THRESHOLD_START = 0.6f
        /**
         * draw returns early at or above this value, so calculateFadeAlpha only sees progress
         * below 0.8.
         */
        private const val FADE_OUT_THRESHOLD_END = 0.8f

        // 원 위치 비율
        private const val BIG_CIRCLE_Y_POSITION_RATIO = 0.82f
        private const val NORMAL_CIRCLE_Y_POSITION_RATIO = 0.69f
    }

}
