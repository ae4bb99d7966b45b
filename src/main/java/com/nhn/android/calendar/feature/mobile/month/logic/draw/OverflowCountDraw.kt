/*
 * Keeps a count of hidden schedules for each of the seven days of one week and turns the nonzero
 * counts into "+N" label models placed at the bottom of each day cell. The counts array is filled
 * from outside: ScheduleDraw increments it in place, or setOverflowCounts copies values in. It is
 * never reset automatically, so callers must clear it between weeks. buildOverflowModels reads the
 * array and skips days whose count is zero or that are not currently visible.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import com.nhn.android.calendar.feature.mobile.month.ui.WeekDimens
import com.nhn.android.calendar.feature.mobile.month.ui.dayWidth
import java.time.LocalDate

class OverflowCountDraw(
    private val isNowVisibleDay: (LocalDate) -> Boolean,
) {
    val overflowCounts = IntArray(7)

    fun hasOverflow(dayIndex: Int): Boolean = overflowCounts[dayIndex] > 0

    fun setOverflowCounts(overflowCounts: IntArray) {
        // Copies by index, so an input shorter than seven leaves the later slots unchanged, and a
        // longer one throws when it reaches index seven.
        overflowCounts.forEachIndexed { index, count -> this.overflowCounts[index] = count }
    }

    fun clearOverflowCounts() {
        for (i in 0 until 7) {
            overflowCounts[i] = 0
        }
    }

    fun buildOverflowModels(
        firstDayOfWeek: LocalDate,
        dimens: WeekDimens,
    ): List<OverflowCountDrawModel> {
        val models = mutableListOf<OverflowCountDrawModel>()

        repeat(7) { dayIndex ->
            if (!hasOverflow(dayIndex)) return@repeat

            val dayDate = firstDayOfWeek.plusDays(dayIndex.toLong())
            if (!isNowVisibleDay(dayDate)) return@repeat

            val dayWidth = dimens.dayWidth()

            // The y position is the view height minus two gap margins and three quarters of the
            // text size, e.g. height 100, gap 2, text 16 gives 100 - 2 - 4 - 8 - 2 = 84.
            val topLeft = Offset(
                x = dimens.paddingPx + dayIndex * dayWidth,
                y = dimens.viewHeightDp - dimens.weeklyScheduleGapMarginPx - dimens.textSize / 4 - dimens.textSize / 2 - dimens.weeklyScheduleGapMarginPx,
            )

            val size = Size(
                width = dayWidth,
                height = dimens.textSize + dimens.weeklyScheduleGapMarginPx,
            )

            models += OverflowCountDrawModel(
                topLeft = topLeft,
                size = size,
                content = "+${overflowCounts[dayIndex]}",
            )
        }

        return models
    }
}
