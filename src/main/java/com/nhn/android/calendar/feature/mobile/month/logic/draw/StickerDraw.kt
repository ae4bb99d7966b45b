/*
 * Collects one week's month-view stickers into a 7-by-4 grid of day index and position slot, then
 * turns each visible non-default sticker into a pixel top-left and a square size. Callers reset,
 * add each MonthUiModel through addSticker, then call buildStickerDraws. The grid and the
 * id-to-position map are mutable state shared by these calls.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.nhn.android.calendar.core.common.support.util.StickerUtils
import com.nhn.android.calendar.core.datetime.extension.indexInAppWeek
import com.nhn.android.calendar.feature.mobile.month.logic.model.MonthUiModel
import com.nhn.android.calendar.feature.mobile.month.ui.WeekDimens
import com.nhn.android.calendar.feature.mobile.month.ui.dayWidth
import java.time.LocalDate

/**
 * Day index i means startOfWeekDate plus i days when visibility is checked.
 */
class StickerDraw(
    private val startOfWeekDate: LocalDate,
    private val isNowVisibleDay: (LocalDate) -> Boolean,
    private val needBottomSpaceForOverflowCount: (Int) -> Boolean,
) {

    // stickerId -> 스티커 위치(kind)
    private val stickerKinds = hashMapOf<Int, Int>()

    // [요일 index][스티커 위치] -> stickerId
    private val stickerGrid: Array<IntArray> = Array(7) { IntArray(4) }

    /**
     * True only when slot 1 of the day holds a non-default sticker whose recorded position is 1.
     */
    private fun isOverflowAt(dayIndex: Int): Boolean {
        val stickerId = stickerGrid[dayIndex][1]
        val kind = stickerKinds[stickerId]
        return if (kind != null) {
            if (StickerUtils.INSTANCE.isDefaultSticker(stickerId))
                false
            else (kind == 1)
        } else
            false
    }

    fun buildStickerDraws(
        dimens: WeekDimens
    ): List<StickerDrawModel> {
        val stickerDrawList = mutableListOf<StickerDrawModel>()
        for (i in 0..6) {
            // Slot 0 is never read here; only positions 1 to 3 are drawn.
            for (j in 1..3) {
                // Overflow 가 있거나 Default 가 아닌 경우에만 push
                if (!isOverflowAt(i) && StickerUtils.INSTANCE.isDefaultSticker(stickerGrid[i][j])) {
                    continue
                }

                val date = startOfWeekDate.plusDays(i.toLong())
                if (!isNowVisibleDay(date)) {
                    continue
                }

                val stickerId = stickerGrid[i][j]
                val kind = stickerKinds[stickerId]
                if (kind != null && !StickerUtils.INSTANCE.isDefaultSticker(stickerId)) {
                    var x = 0f
                    var y = 0f
                    var size = dimens.iconSizePx

                    val sectorWidth = dimens.dayWidth()

                    if (kind == 2) {
                        size = dimens.iconSizePx
                        x = i * sectorWidth
                        y = 0f
                    } else if (kind == 3) {
                        size = dimens.iconSizePx
                        // Centers the icon in its day column, e.g. dayWidth 100, icon 24, i 2
                        // gives 200 + 50 - 12 = 238.
                        x = i * sectorWidth + sectorWidth / 2 - size / 2
                        y = dimens.weeklyScheduleHeightMarginPx
                    } else if (kind == 1) {
                        size = dimens.iconSizePx
                        // When the day needs room for the overflow count, the icon touches the
                        // column's right edge, e.g. i 2 gives 300 - 24 = 276; otherwise it is
                        // centered and shifted left by the padding.
                        if (needBottomSpaceForOverflowCount(i)) {
                            x = (i + 1) * sectorWidth - size
                        } else {
                            x = i * sectorWidth + sectorWidth / 2 - size / 2 - dimens.paddingPx
                        }
                        // Bottom-aligned: view height minus icon size minus padding.
                        y = dimens.viewHeightDp - size - dimens.paddingPx
                    }

                    val topLeft: Offset = Offset(x, y)
                    // Float size is truncated to whole pixels.
                    val sizeInt: Int = size.toInt()
                    stickerDrawList.add(
                        StickerDrawModel(
                            topLeft = topLeft,
                            size = IntSize(sizeInt, sizeInt),
                            stickerId = stickerId
                        )
                    )
                }
            }
        }
        return stickerDrawList
    }

    fun reset() {
        for (i in stickerGrid.indices) {
            for (j in stickerGrid[i].indices) {
                // Refilling with 501 makes addSticker treat every slot as free again.
                stickerGrid[i][j] = 501
            }
        }
        stickerKinds.clear()
    }

    fun addSticker(uiModel: MonthUiModel) {
        val stickerId = uiModel.stickerId

        if (!StickerUtils.INSTANCE.isNotDefaultStickerId(stickerId)) {
            return
        }

        val dayIndex = uiModel.originStartDate.indexInAppWeek()

        // Models without a position are dropped before the map is touched.
        val stickerPosition = uiModel.stickerPosition ?: return

        // The map is written even when the slot is already taken.
        stickerKinds[uiModel.stickerId] = stickerPosition
        stickerGrid[dayIndex][stickerPosition].also {
            // Only a free slot is filled, so the first sticker for a day and position wins.
            if (it == 501) stickerGrid[dayIndex][stickerPosition] = stickerId
        }
    }
}
