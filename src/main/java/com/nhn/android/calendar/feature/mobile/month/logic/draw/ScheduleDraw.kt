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
import com.nhn.android.calendar.feature.mobile.month.logic.model.isHoliday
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
     * The height left after rowIndex + 1 paddings must exceed one line plus its padding.
     */
    private fun hasSpaceForRow(dimens: WeekDimens, rowIndex: Int): Boolean =
        contentHeight(dimens) - totalPadding(dimens) * (rowIndex + 1) > dimens.lineHeight + dimens.verticalPadding

    private fun buildDrawModel(
        model: MonthUiModel,
        dimens: WeekDimens,
        isDarkTheme: Boolean,
    ): ScheduleDrawModel? {
        var startIndex = model.startDate.indexInAppWeek()
        var scheduleDays = daysInclusiveUntil(model.startDate, model.endDate).toInt()

        // Clips a span that crosses out of view to the visible side: it is cut at the end of the
        // start's month or begins at the first day of the end's month.
        if (model.isPartiallyVisible()) {
            // isPartiallyVisible is also true when both ends are hidden, so that case is rejected
            // first.
            if (model.isOutsideVisibleWeek()) return null
            when {
                isNowVisibleDay(model.startDate) -> {
                    val lastDayOfMonth = model.startDate.endOfMonth()
                    scheduleDays = daysInclusiveUntil(model.startDate, lastDayOfMonth).toInt()
                    startIndex = model.startDate.indexInAppWeek()
                }
                isNowVisibleDay(model.endDate) -> {
                    val firstDayOfMonth = model.endDate.firstDayOfMonth()
                    scheduleDays = daysInclusiveUntil(firstDayOfMonth, model.endDate).toInt()
                    startIndex = firstDayOfMonth.indexInAppWeek()
                }
            }
        }

        // Integer division drops leftover pixels: totalWidth 1000 and 3 days give 142 * 3 = 426.
        val scheduleWidth = scheduleWidth(scheduleDays, dimens.totalWidth)
        val rowIndex = findGridRow(model)

        // A false result may already have raised overflow counts for the affected columns.
        if (!tryPlaceSchedule(model, scheduleDays, startIndex, rowIndex, dimens)) return null

        val isLunar = model.scheduleType == ScheduleType.LUNAR
        // A lunar schedule below the first row only reserves its grid cells and is not drawn. This
        // runs after the overflow check.
        if (isLunar && rowIndex >= 1) {
            addSpanToGrid(model, rowIndex)
            return null
        }

        val isHoliday = model.isHoliday

        val heightRatio = heightRatio(dimens)
        var alpha = 1f

        // 높이 비율이 낮아질수록 색상의 투명도를 높임
        if (ScheduleDrawUtils.isBetween(0.8f, 0.6f, heightRatio)) {
            // Bars use the raw fraction: heightRatio 0.7 gives alpha 0.5.
            alpha = ScheduleDrawUtils.fraction(0.8f, 0.6f, heightRatio)
        }

        val cellGap = startIndex.toFloat() * (dimens.totalWidth / 7)
        // Example: topInset 4, headerHeight 20, scheduleHeight 16, scheduleGap 2, row 2 gives 4 +
        // 20 + 36 = 60.
        val rowTop = dimens.topInset + dimens.headerHeight + ((dimens.scheduleHeight + dimens.scheduleGap) * rowIndex)

        val barTop = rowTop + dimens.barTopInset
        val barBottom = rowTop + dimens.barBottomInset
        val barLeft = dimens.horizontalInset + cellGap
        val barRight = cellGap + scheduleWidth - dimens.horizontalInset
        val textTop = barTop
        val textBottom = barBottom

        return ScheduleDrawModel(
            rectDrawModel = Rect(
                left = barLeft,
                top = barTop,
                right = barRight,
                bottom = barBottom,
            ),
            rectText = Rect(
                left = cellGap + dimens.leftTextInset,
                top = textTop,
                right = barRight - dimens.rightTextInset,
                bottom = textBottom,
            ),
            borderColorAlpha = scaleAlpha(MAX_ALPHA, alpha) / 255f,
            borderColor = resolveBackgroundColor(model, isDarkTheme),
            bgColorAlpha = scaleAlpha(if (model.isCompletedFlag) COMPLETED_ALPHA else MAX_ALPHA, alpha) / 255f,
            isHoliday = isHoliday,
            contentText = model.contentText.replaceLineSeparators(),
            isCompleted = model.isCompletedFlag,
            circleColor = resolveColor(model),
            textColor = textColor(model, isDarkTheme),
            textSize = dimens.textOffsetX,
            textYOffset = dimens.textOffsetY,
            textStyle = when {
                model.isCompletedFlag -> createMonthTextStyle(dimens)
                    .copy(textDecoration = TextDecoration.LineThrough)
                else -> createMonthTextStyle(dimens)
            },
            isLunar = isLunar,
        )
    }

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
        // Columns that need no bottom space place the schedule in any row.
        if (!needBottomSpaceForOverflowCount(startIndex)) return true

        val lastRowIndex = dimens.rowCount - 1
        val hasGridSlot = rowIndex <= lastRowIndex && rowIndex != -1
        val isAtLastRow = rowIndex == lastRowIndex

        if (!hasGridSlot) return false

        // Only the last row can overflow. Without isDaysFlag, only the start column is counted.
        // With it, every covered column is counted, capped at the array size.
        if (isAtLastRow && !hasSpaceForRow(dimens, rowIndex)) {
            val overflowCounts = overflowCountDraw.overflowCounts
            if (!model.isDaysFlag) {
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

    private fun MonthUiModel.isPartiallyVisible(): Boolean =
        !isNowVisibleDay(startDate) || !isNowVisibleDay(endDate)

    private fun addSpanToGrid(model: MonthUiModel, rowIndex: Int) {
        gridMatrix.markRange(model.startDate, model.endDate, rowIndex)
    }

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

    fun restoreGrid(rowCount: Int) {
        gridMatrix.reset(rowCount)
    }

    /**
     * Row taken from the grid matrix for the span between start and end dates.
     */
    fun findGridRow(uiModel: MonthUiModel): Int =
        gridMatrix.countWeeks(
            uiModel.startDate,
            uiModel.endDate,
        )

    companion object {
        private const val MAX_ALPHA = 255
        private const val MIN_ALPHA = 0
        private const val COMPLETED_ALPHA = 178
    }
}
