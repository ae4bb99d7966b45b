/*
 * Draws one week's rectangular schedule blocks onto a Canvas, reusing a single
 * ScheduleRectDrawable for every block. draw walks the WeekLayout placements as schedule and lane
 * pairs, skipping diary entries. Each schedule is clipped to the seven days from firstDayOfWeek,
 * and also to the current month unless showOutsideMonth is set. The clipped start column and day
 * count become x and width, and the lane becomes y. Progress controls the whole pass: nothing is
 * drawn at or below 0.6, blocks fade in up to 0.8, and they are fully opaque above that.
 */
package com.nhn.android.calendar.feature.main.month.ui

import android.graphics.Canvas
import android.graphics.Typeface
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.main.month.ui.attribution.MonthViewAttributions
import com.nhn.android.calendar.feature.main.month.ui.drawable.ScheduleRectDrawable
import com.nhn.android.calendar.legacy.model.utils.isDiary
import com.nhn.android.calendar.legacy.ui.theme.ScheduleBlockStyler
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

/**
 * Rect 일정의 그리기 로직 전담
 *
 * 드로어블과 파라미터 보유, 행별 배치 결과를 활용
 *
 * - isDiary 일정은 스킵
 * - progress > 0.6f～0.8f 구간은 alpha로 전환, 0.8f 초과부터 전체 가시화
 */
internal class RectScheduleRenderer(
    rectAttributions: MonthViewAttributions.RectSchedule,
    typeface: Typeface,
    private val styler: ScheduleBlockStyler,
    private val emptyContentText: String,
) {
    /**
     * One drawable is shared by all blocks, so draw sets every property again before each draw
     * call; a setter left out would carry the previous schedule's value.
     */
    private val drawable = ScheduleRectDrawable(rectAttributions, typeface)

    /** schedule의 현재 주 내 표시 구간 */
    private data class VisibleSpan(
        val startCol: Int,
        val duration: Int,
    )

    /**
     * 0.6f～0.8f 구간을 0.0f～1.0f로 선형 보정, 그 외에는 1.0f
     */
    private fun computeAlpha(progress: Float): Float =
        if (progress in 0.6f..0.8f) (progress - 0.6f) / (0.8f - 0.6f) else 1.0f

    /**
     * schedule이 현재 주에서 표시되는 col과 duration을 계산
     *
     * @return 현재 주에 노출되지 않는 경우 null
     */
    private fun computeVisibleSpan(
        schedule: MonthSchedule,
        date: LocalDate,
        month: YearMonth,
        showOutsideMonth: Boolean,
    ): VisibleSpan? {
        // Example: the week starts on the 3rd and the schedule runs from the 1st to the 5th,
        // giving visibleStart 3rd, visibleEnd 5th, startCol 0 and duration 3.
        val weekEndDate = date.plusDays(6)
        var visibleStart = maxOf(schedule.startDate, date)
        var visibleEnd = minOf(schedule.endDate, weekEndDate)

        // Example: the week runs from the 29th to the 4th and the schedule from the 30th to the
        // 2nd, with the month ending on the 31st; visibleEnd becomes the 31st and duration 2.
        if (!showOutsideMonth) {
            val monthStart = month.atDay(1)
            val monthEnd = month.atEndOfMonth()
            visibleStart = maxOf(visibleStart, monthStart)
            visibleEnd = minOf(visibleEnd, monthEnd)
        }

        // No overlap with the week, or with the month when it clips, yields null, and the caller
        // skips the schedule.
        if (visibleStart > visibleEnd) return null

        val startCol = ChronoUnit.DAYS.between(date, visibleStart).toInt()
        // Both ends are inclusive, so a one-day span has duration 1.
        val duration = ChronoUnit.DAYS.between(visibleStart, visibleEnd).toInt() + 1
        return VisibleSpan(startCol, duration)
    }

    /**
     * Rect schedule 그리기
     */
    fun draw(
        canvas: Canvas,
        weekLayout: WeekLayout,
        firstDayOfWeek: LocalDate,
        currentMonth: YearMonth,
        showOutsideMonth: Boolean,
        totalWidth: Float,
        defaultStartY: Float,
        textSize: Float,
        scheduleMargin: Float,
        defaultRectHeight: Float,
        progress: Float,
    ) {
        // 0.6f 이하에서는 schedule 일절 그리지 않음
        if (progress <= 0.6f) return

        // The width is split into seven equal day columns.
        val dayWidth = totalWidth / 7
        // Each lane steps down by one block height plus margin, so lane 2 has its top at
        // defaultStartY + 2 × (height + margin).
        val rectYDelta = defaultRectHeight + scheduleMargin

        // Example: progress 0.7 gives alpha (0.7 − 0.6) / 0.2 = 0.5, and progress 0.9 gives 1.0.
        val alphaValue = computeAlpha(progress)

        weekLayout.placements.forEach { (schedule, lane) ->
            // Diary 일정은 여기서 그리지 않음
            if (schedule.isDiary()) return@forEach

            val span = computeVisibleSpan(schedule, firstDayOfWeek, currentMonth, showOutsideMonth)
                ?: return@forEach

            drawable.setHeight(defaultRectHeight)
            drawable.setLeft(span.startCol * dayWidth)
            drawable.setTop(defaultStartY + lane * rectYDelta)
            // The width is truncated to Int, dropping any fraction of a pixel.
            drawable.setWidth((span.duration * dayWidth).toInt())
            // Text is centered only for LUNAR schedules.
            drawable.setCenterText(schedule.type == ScheduleType.LUNAR)
            drawable.setAlphaScale(alphaValue)
            drawable.setTextSize(textSize)
            // Blank or whitespace-only content is shown as emptyContentText.
            drawable.setText(schedule.content.ifBlank { emptyContentText })
            drawable.setStrikeThrough(schedule.isCompleted)
            drawable.setBlockStyle(styler.createBlockStyle(schedule))
            drawable.draw(canvas)
        }
    }
}
