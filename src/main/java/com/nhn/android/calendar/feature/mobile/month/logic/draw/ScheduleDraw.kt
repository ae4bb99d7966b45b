/*
 * Turns a week's schedules into bar draw models. Each schedule is placed in a row slot from
 * WeekScheduleGridMatrix, and the code computes its background and text rectangles, colors and
 * alphas. Schedules that cross the visible range are clipped to a month boundary, and schedules
 * that don't fit are counted into the shared OverflowCountDraw instead of being drawn.
 * buildDrawModels works in list order, so earlier schedules claim rows first. The matrix is reset
 * only through restoreGrid, and the overflow counts are never cleared here.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.draw

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.style.TextDecoration
import com.nhn.android.calendar.core.common.support.ImmutableList
import com.nhn.android.calendar.core.common.support.extension.replaceLineSeparators
import com.nhn.android.calendar.core.datetime.extension.daysInclusiveUntil
import com.nhn.android.calendar.core.datetime.extension.endOfMonth
import com.nhn.android.calendar.core.datetime.extension.firstDayOfMonth
import com.nhn.android.calendar.core.datetime.extension.indexInAppWeek
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.mobile.month.logic.model.MonthUiModel
import com.nhn.android.calendar.feature.mobile.month.logic.model.ScheduleDrawModel
import com.nhn.android.calendar.feature.mobile.month.logic.model.isMarkedSchedule
import com.nhn.android.calendar.feature.mobile.month.ui.WeekDimens
import com.nhn.android.calendar.feature.mobile.month.ui.contentHeight
import com.nhn.android.calendar.feature.mobile.month.ui.createMonthTextStyle
import com.nhn.android.calendar.feature.mobile.month.ui.heightRatio
import com.nhn.android.calendar.feature.mobile.month.ui.resolveBackgroundColor
import com.nhn.android.calendar.feature.mobile.month.ui.resolveColor
import com.nhn.android.calendar.feature.mobile.month.ui.textColor
import com.nhn.android.calendar.feature.mobile.month.ui.totalPadding
import java.time.LocalDate

class ScheduleDraw(
    private val overflowCountDraw: OverflowCountDraw,
    private val isNowVisibleDay: (LocalDate) -> Boolean,
    private val needBottomSpaceForOverflowCount: (Int) -> Boolean,
) {
    val gridMatrix = WeekScheduleGridMatrix()

    /**
     * Example: content height 100, total padding 10, row 2 gives 100 - 30 = 70, which is more than
     * text 16 plus gap 2 = 18, so the row fits.
     */
    private fun hasSpaceForRow(dimens: WeekDimens, rowIndex: Int): Boolean =
        dimens.contentHeight() - dimens.totalPadding() * (rowIndex + 1) > dimens.textSize + dimens.weeklyScheduleGapMarginPx

    private fun buildDrawModel(
        model: MonthUiModel,
        dimens: WeekDimens,
        isDarkTheme: Boolean,
    ): ScheduleDrawModel? {
        var startIndex = model.startDate.indexInAppWeek()
        var scheduleDays = model.startDate.daysInclusiveUntil(model.endDate).toInt()

        // If both ends are hidden the schedule is skipped. If only the start is visible, the span
        // is cut at the end of the start's month. If only the end is visible, the span begins on
        // the first of the end's month, so an end on the 3rd gives 3 days starting at that first
        // day's column.
        if (model.isPartiallyVisible()) {
            if (model.isOutsideVisibleWeek()) return null
            when {
                isNowVisibleDay(model.startDate) -> {
                    val lastDayOfMonth = model.startDate.endOfMonth()
                    scheduleDays = model.startDate.daysInclusiveUntil(lastDayOfMonth).toInt()
                    startIndex = model.startDate.indexInAppWeek()
                }
                isNowVisibleDay(model.endDate) -> {
                    val firstDayOfMonth = model.endDate.firstDayOfMonth()
                    scheduleDays = firstDayOfMonth.daysInclusiveUntil(model.endDate).toInt()
                    startIndex = firstDayOfMonth.indexInAppWeek()
                }
            }
        }

        // viewWidthDp is an Int, so the day width uses integer division. A width of 700 or of 703
        // both give 3 days a width of 300.
        val scheduleWidth = scheduleWidth(scheduleDays, dimens.viewWidthDp)
        val rowIndex = findGridRow(model)

        // A rejected placement may already have added to the overflow counts before null is
        // returned.
        if (!tryPlaceSchedule(model, scheduleDays, startIndex, rowIndex, dimens)) return null

        val isLunar = model.scheduleType == ScheduleType.LUNAR
        // A lunar schedule in row 1 or below only records its span in the grid and draws no bar. A
        // lunar schedule in row 0 is drawn with a top margin.
        if (isLunar && rowIndex >= 1) {
            addSpanToGrid(model, rowIndex)
            return null
        }

        val heightRatio = dimens.heightRatio()
        var alpha = 1f

        // 높이 비율이 낮아질수록 색상의 투명도를 높임
        if (ScheduleDrawUtils.isBetween(0.8f, 0.6f, heightRatio)) {
            // Here the fraction is used directly, the reverse of the circle alpha: ratio 0.7 gives
            // 0.5, 0.8 gives 1, and 0.6 gives 0.
            alpha = ScheduleDrawUtils.fraction(0.8f, 0.6f, heightRatio)
        }

        // Integer day width again: column 3 at width 700 gives 300.
        val cellGap = startIndex.toFloat() * (dimens.viewWidthDp / 7)
        // Example: top margin 20, text 16, gap 2, row 2 gives 20 + 36 = 56.
        val rowTop = dimens.weeklyScheduleHeightMarginPx + ((dimens.textSize + dimens.weeklyScheduleGapMarginPx) * rowIndex)

        val barTop = rowTop
        val barBottom = rowTop + dimens.textSize + dimens.paddingPx
        // The bar is inset by paddingPx on both sides. Padding 4, cellGap 300 and width 300 give
        // left 304 and right 596.
        val barLeft = dimens.paddingPx + cellGap
        val barRight = cellGap + scheduleWidth - dimens.paddingPx
        val textTop = barTop
        val textBottom = barBottom

        return ScheduleDrawModel(
            backgroundRect = Rect(
                left = barLeft,
                top = barTop,
                right = barRight,
                bottom = barBottom,
            ),
            contentRect = Rect(
                left = barLeft + dimens.largeGapPx,
                top = textTop,
                right = barRight - dimens.paddingPx,
                bottom = textBottom,
            ),
            textAlpha = scaleAlpha(MAX_ALPHA, alpha) / 255f,
            timedBlockBackgroundColor = resolveBackgroundColor(model, isDarkTheme),
            fillAlpha = scaleAlpha(if (model.isCompleted) COMPLETED_ALPHA else MAX_ALPHA, alpha) / 255f,
            fillBackground = model.isMarkedSchedule(),
            content = model.content.replaceLineSeparators(),
            isCompleted = model.isCompleted,
            bgColor = resolveColor(model),
            textColor = textColor(model, isDarkTheme),
            scheduleBarWidthInPx = dimens.itemRightOffsetPx,
            lunarTopMarginInPx = if (isLunar) dimens.paddingPx else 0f,
            textStyle = when {
                model.isCompleted -> dimens.createMonthTextStyle()
                    .copy(textDecoration = TextDecoration.LineThrough)
                else -> dimens.createMonthTextStyle()
            },
            alignCenter = model.isDays && model.startDate == model.endDate,
        )
    }

    /**
     * toInt truncates, so 255 * 0.5 = 127.5 becomes 127.
     */
    private fun scaleAlpha(maxAlpha: Int, ratio: Float): Int =
        (maxAlpha * ratio).toInt()

    private fun scheduleWidth(scheduleDays: Int, totalWidth: Int): Int =
        (scheduleDays * (totalWidth / 7))

    private fun tryPlaceSchedule(
        model: MonthUiModel,
        scheduleDays: Int,
        startIndex: Int,
        rowIndex: Int,
        dimens: WeekDimens,
    ): Boolean {
        // When the start column needs no bottom space for an overflow label, placement succeeds
        // whatever rowIndex is.
        if (!needBottomSpaceForOverflowCount(startIndex)) return true

        val lastRowIndex = dimens.scheduleMaxCount - 1
        val hasGridSlot = rowIndex <= lastRowIndex && rowIndex != -1
        val isAtLastRow = rowIndex == lastRowIndex

        // A row of -1, or one past the last allowed row, is rejected without being counted as
        // overflow.
        if (!hasGridSlot) return false

        // Only the last row spills into the overflow count. A schedule that is not isDays counts
        // at its start column only. An isDays schedule counts every column it covers, capped at
        // seven, so start 5 over 4 days increments columns 5 and 6.
        if (isAtLastRow && !hasSpaceForRow(dimens, rowIndex)) {
            val overflowCounts = overflowCountDraw.overflowCounts
            if (!model.isDays) {
                overflowCounts[startIndex]++
            } else {
                var column = startIndex
                val maxColumn = startIndex + scheduleDays
                while (column < maxColumn && column < overflowCounts.size) {
                    overflowCounts[column]++
                    column++
                }
            }
            return false
        }
        return true
    }

    private fun MonthUiModel.isOutsideVisibleWeek(): Boolean =
        !isNowVisibleDay(startDate) && !isNowVisibleDay(endDate)

    /**
     * True when at least one end is hidden. isOutsideVisibleWeek needs both ends hidden.
     */
    private fun MonthUiModel.isPartiallyVisible(): Boolean =
        !isNowVisibleDay(startDate) || !isNowVisibleDay(endDate)

    private fun addSpanToGrid(model: MonthUiModel, rowIndex: Int) {
        gridMatrix.addRow(model.startDate, model.endDate, rowIndex)
    }

    /**
     * The output keeps the order of uiModels and omits schedules that were rejected, skipped or
     * absorbed into the grid.
     */
    fun buildDrawModels(
        uiModels: ImmutableList<MonthUiModel>,
        dimens: WeekDimens,
        isDarkTheme: Boolean,
    ): List<ScheduleDrawModel> {
        val result = mutableListOf<ScheduleDrawModel>()
        uiModels.forEach { model ->
            buildDrawModel(model.value, dimens, isDarkTheme)?.let(result::add)
        }
        return result
    }

    /**
     * buildDrawModels never resets the matrix itself, so rows recorded by earlier calls stay in
     * place until this is called.
     */
    fun restoreGrid(rowCount: Int) {
        gridMatrix.reset(rowCount)
    }

    fun findGridRow(uiModel: MonthUiModel): Int =
        gridMatrix.findRowIndex(
            uiModel.startDate,
            uiModel.endDate,
        )

    companion object {
        private const val MAX_ALPHA = 255
        private const val MIN_ALPHA = 0
        // 178 of 255 draws completed schedules with about a 70% fill.
        private const val COMPLETED_ALPHA = 178
    }
}
