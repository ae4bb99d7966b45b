package com.nhn.android.calendar.feature.main.month.ui

import android.graphics.Canvas

import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.feature.main.month.ui.attribution.DayOfMonthAttributions
import com.nhn.android.calendar.feature.main.month.ui.drawable.DayOfMonthDrawable

import java.time.LocalDate
import java.time.YearMonth

class DayOfMonthRenderer(
    private val attributions: DayOfMonthAttributions,
) {
    private val drawable = DayOfMonthDrawable(attributions)

    /**
     * 스크롤 진행도(progress)에 따른 날짜 텍스트 크기 비율 계산.
     *
     * 진행도 구간별 크기 변화 정책:
     * 1) 0% ~ 65% (progress < FONT_SHOW_THRESHOLD):
     *    - 텍스트 크기 0 (완전히 보이지 않음)
     * 2) 65% ~ 80% (FONT_SHOW_THRESHOLD ~ FONT_EXPANDING_THRESHOLD):
     *    - 텍스트 크기 1.15배에서 1배로 점진적 감소 (1.15 ~ 1)
     * 3) 80% ~ (progress > FONT_EXPANDING_THRESHOLD):
     *    - 텍스트 크기 1배 고정
     *
     * @param progress 스크롤 진행도 (0.0 ~ 1.0+)
     * @return 텍스트 크기 비율 (0(미표시) 또는 1 ~ 1.15)
     */
    private fun calculateScale(progress: Float): Float {
        // Worked values: progress 0.65 gives (0.8 - 0.65) + 1 = 1.15, 0.7 gives 1.1, and 0.8 gives
        // 1.0. The 1.15 peak holds only while FONT_EXPANDING_THRESHOLD minus FONT_SHOW_THRESHOLD
        // is 0.15.
        return when {
            progress < FONT_SHOW_THRESHOLD -> 0f
            progress <= FONT_EXPANDING_THRESHOLD -> {
                (FONT_EXPANDING_THRESHOLD - progress) +
                    DAY_FONT_MIN_SIZE_RATIO
            }
            else -> 1f
        }
    }

    /**
     * 해당 날짜가 표시되어야 하는 월인지 확인
     */
    private fun isDateInMonth(
        date: LocalDate,
        month: YearMonth,
        isOutDate: Boolean,
    ): Boolean {
        return YearMonth.from(date) == month || isOutDate
    }

    /**
     * 상단에 날짜를 그리는 함수
     */
    fun draw(
        canvas: Canvas,
        firstDayOfWeek: LocalDate,
        currentMonth: YearMonth,
        width: Float,
        isOutDate: Boolean,
        progress: Float,
    ) {
        // 오늘 날짜 (강조 표시용)
        val today = LocalDateSupport.today()

        // 셀 내부 가로 중심선 계산
        val dayWidth: Float = width / DAYS_IN_WEEK
        val dayWidthMidPoint = (dayWidth / 2f)

        // The scale is the same for all seven days, so it is computed once per draw.
        val fontScale = calculateScale(progress)

        // 한 주의 각 날짜를 순회하며 그리기
        for (i in 0 until DAYS_IN_WEEK) {
            val date = firstDayOfWeek.plusDays(i.toLong())
            // Days outside currentMonth are skipped unless isOutDate is true. Skipped cells still
            // keep their column position.
            if (!isDateInMonth(date, currentMonth, isOutDate)) continue

            drawable.run {
                setTextX(i * dayWidth + dayWidthMidPoint)
                setTextY(0f)
                setScale(fontScale)
                setDate(date)
                // today is read once per draw call, so every cell in the week compares against the
                // same date.
                setSelected(date == today)

                draw(canvas)
            }

        }
    }

    /**
     * 날짜 숫자의 너비를 계산
     *
     * @param progress 스크롤 진행도 (0.0 ~ 1.0+)
     * @return 날짜 숫자 영역의 크기
     */
    fun measureDayWidth(progress: Float): Float {
        val fontScale = calculateScale(progress)

        return when {
            // Below FONT_SHOW_THRESHOLD the text is hidden, but this returns the big area height
            // rather than zero.
            fontScale == 0f -> attributions.areaBigHeight
            else -> fontScale * attributions.areaHeight
        }
    }

    companion object {
        private const val DAYS_IN_WEEK = 7

        /** 애니메이션이 진행되면서 폰트 크기를 변경하기 시작할 때 진행도 임계값 */
        private const val FONT_EXPANDING_THRESHOLD = 0.8f

        /** 애니메이션 시작 시점에 보여지는 폰트 크기 임계값 */
        private const val FONT_SHOW_THRESHOLD = 0.65f

        /** 폰트 크기 최소 비율 */
        private const val DAY_FONT_MIN_SIZE_RATIO = 1f

    }
}
