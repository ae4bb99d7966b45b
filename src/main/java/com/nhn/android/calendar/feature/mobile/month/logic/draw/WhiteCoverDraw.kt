/*
 * Builds rectangles that cover whole day columns of a week. Each of the seven dates from
 * startOfWeekDate is skipped if isAlwaysVisibleDay accepts it, and is otherwise covered when
 * isNowVisibleDay accepts it.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.draw

import androidx.compose.ui.geometry.Rect
import com.nhn.android.calendar.feature.mobile.month.ui.WeekDimens
import com.nhn.android.calendar.feature.mobile.month.ui.dayWidth
import java.time.LocalDate

class WhiteCoverDraw(
    private val startOfWeekDate: LocalDate,
    private val isAlwaysVisibleDay: (LocalDate) -> Boolean,
    private val isNowVisibleDay: (LocalDate) -> Boolean,
) {
    fun buildWhiteCovers(dimens: WeekDimens): List<WhiteCoverDrawModel> {
        val coverCellModels = mutableListOf<WhiteCoverDrawModel>()
        repeat(7) { index ->
            val cellDate = startOfWeekDate.plusDays(index.toLong())
            // This check runs first, so a day that both predicates accept gets no cover.
            if (isAlwaysVisibleDay(cellDate)) return@repeat
            if (isNowVisibleDay(cellDate)) {
                coverCellModels.add(
                    WhiteCoverDrawModel(
                        rect =
                            Rect(
                                left = dimens.dayWidth() * index,
                                top = 0f,
                                right = dimens.dayWidth() * index + dimens.dayWidth(),
                                bottom = dimens.viewHeightDp.toFloat(),
                            ),
                    ),
                )
            }
        }
        return coverCellModels
    }
}
