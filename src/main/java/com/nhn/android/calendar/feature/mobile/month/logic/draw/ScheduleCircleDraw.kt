/*
 * Builds the compact dot view of a week's schedules. Each schedule that is neither annual nor
 * lunar asks a WeekScheduleCircleMatrix for a row slot. It then emits one circle for each visible
 * day it covers, shifted sideways inside the day cell according to its row. Per-day circle counts
 * are copied from the matrix by updateCircleCounts and are used to center each day's cluster of
 * dots. buildCircleRows resets the matrix but never the counts, so the caller decides when the
 * counts are refreshed or cleared.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.draw

import androidx.compose.ui.graphics.Color
import com.nhn.android.calendar.core.common.support.ImmutableList
import com.nhn.android.calendar.core.datetime.extension.indexInAppWeek
import com.nhn.android.calendar.feature.mobile.month.logic.model.MonthUiModel
import com.nhn.android.calendar.feature.mobile.month.ui.WeekDimens
import com.nhn.android.calendar.feature.mobile.month.ui.heightRatio
import com.nhn.android.calendar.feature.mobile.month.ui.resolveColor
import java.time.LocalDate

class ScheduleCircleDraw(
    private val isNowVisibleDay: (LocalDate) -> Boolean,
) {
    private val circleMatrix = WeekScheduleCircleMatrix()
    private val circleCounts = IntArray(7)

    private fun buildCircles(
        weekStartIndex: Int,
        model: MonthUiModel,
        bgColor: Color,
        dimens: WeekDimens,
    ): List<ScheduleCircleDrawModel> {
        val circleDrawModels = mutableListOf<ScheduleCircleDrawModel>()
        var startIndex = model.startDate.indexInAppWeek()
        val endIndex = model.endDate.indexInAppWeek()
        var currentDate = model.startDate
        val rowIndex = findRowIndex(model)

        // startIndex and currentDate advance together, so a hidden day still moves the date
        // forward before its column is skipped.
        while (startIndex <= endIndex) {
            if (!isNowVisibleDay(currentDate)) {
                currentDate = currentDate.plusDays(1L)
                if (startIndex == endIndex) break
                startIndex++
                continue
            }
            currentDate = currentDate.plusDays(1L)

            // Only row slots 0 to 4 produce circles, so a day shows at most five dots. A slot of
            // -1 (no slot, or an annual or lunar schedule) and rows 5 and up are dropped.
            if (rowIndex < 5 && rowIndex != -1) {
                val circleSpacing = dimens.largeGapPx
                var alpha = 1f

                // 높이 비율이 낮아질수록 색상의 알파를 점점 높임
                val heightRatio = dimens.heightRatio()
                if (ScheduleDrawUtils.isBetween(
                        0.8f,
                        0.6f,
                        heightRatio,
                    )
                ) {
                    // For example, a ratio of 0.7 gives fraction 0.5 and alpha 0.5, a ratio of 0.6
                    // gives alpha 1, and 0.8 gives alpha 0. Outside that range alpha stays 1.
                    alpha = 1f - ScheduleDrawUtils.fraction(0.8f, 0.6f, heightRatio)
                }

                val columnCount = circleCounts[startIndex]

                // Example: width 700, spacing 10, column 2, row 1, count 3 gives 200 + 50 + 10 *
                // (1 - 1) = 250. Because (count - 1) / 2 uses integer division, a count of 4 also
                // gives 250, and the even-count shift below then moves it to 245.
                var centerX =
                    (dimens.viewWidthDp / 7f) * startIndex +
                        dimens.viewWidthDp / 7f / 2 + circleSpacing * (rowIndex - (columnCount - 1) / 2)

                // When weekStartIndex is 6 the dots sit lower, at 82% of the view height instead
                // of 69%.
                val centerY = dimens.viewHeightDp * if (weekStartIndex == 6) 0.82f else 0.69f

                if (columnCount % 2 == 0) {
                    centerX -= circleSpacing / 2
                }

                circleDrawModels.add(
                    ScheduleCircleDrawModel(
                        x = centerX,
                        y = centerY,
                        alpha = alpha,
                        bgColor = bgColor,
                    ),
                )
            }

            if (startIndex == endIndex) break
            startIndex++
        }
        return circleDrawModels
    }

    private fun isAnnualOrLunar(model: MonthUiModel): Boolean =
        model.scheduleType.isAnnual() || model.scheduleType.isLunar()

    private fun setCircleCounts(counts: IntArray) {
        counts.forEachIndexed { index, count -> circleCounts[index] = count }
    }

    /**
     * Clears the matrix first, so row slots are assigned fresh on each call. Schedules that yield
     * no circles are dropped from the result, so the outer indices do not line up with positions
     * in uiModels.
     */
    fun buildCircleRows(
        weekStartIndex: Int,
        uiModels: ImmutableList<MonthUiModel>,
        dimens: WeekDimens,
    ): List<List<ScheduleCircleDrawModel>> {
        clearMatrix()

        val visibleModels = uiModels
            .filter { !isAnnualOrLunar(it.value) }

        return visibleModels
            .map { model ->
                buildCircles(
                    weekStartIndex = weekStartIndex,
                    model = model.value,
                    bgColor = resolveColor(model.value),
                    dimens = dimens,
                )
            }.filter { it.isNotEmpty() }
    }

    fun clearCircleCounts() {
        for (i in 0 until 7) {
            circleCounts[i] = 0
        }
    }

    fun clearMatrix() {
        circleMatrix.resetToDefaultRowCount()
    }

    /**
     * circleCounts keep whatever the matrix held at the last call. Until this runs, buildCircles
     * centers dots using the earlier counts, which are zero after clearCircleCounts.
     */
    fun updateCircleCounts() {
        setCircleCounts(circleMatrix.getCircleCounts())
    }

    /**
     * Annual and lunar schedules get -1 without consulting the matrix, which makes buildCircles
     * emit nothing for them.
     */
    fun findRowIndex(uiModel: MonthUiModel): Int {
        if (isAnnualOrLunar(uiModel)) {
            return -1
        }
        return circleMatrix.findRowIndex(
            uiModel.startDate,
            uiModel.endDate,
        )
    }
}
