package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * 캘린더 선택 DropDownBox 표시 위치를 조정하기 위한 클래스.
 *
 * @property offsetX x축 Offset
 * @property offsetY y축 Offset
 * @property maxX 계산된 DropDownBox X 위치가 최대 범위를 초과할 경우 조정.
 * */
internal class CalendarDropdownPositionProvider(
    private val offsetX: Int,
    private val offsetY: Int,
    private val maxX: Int = Int.MAX_VALUE,
) : PopupPositionProvider {

    @Suppress("MagicNumber")
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Example: left 100, offsetX 20, popup width 300 and maxX 360 give 420 > 360, so the popup
        // is pulled back to 60. A popup wider than maxX is pinned at 0.
        val adjustedX = anchorBounds.left + offsetX

        // 조정된 X 좌표가 maxX를 초과하는 경우, 오른쪽 가장자리에 맞추도록 조정
        // 여기서는 popupContentSize.width를 고려한 offsetX 조정
        val finalX = if (adjustedX + popupContentSize.width > maxX) {
            (maxX - popupContentSize.width).coerceAtLeast(0)
        } else {
            anchorBounds.left + offsetX
        }

        return IntOffset(
            y = (anchorBounds.top + offsetY).coerceIn(
                0,
                (windowSize.height - popupContentSize.height).coerceAtLeast(0)
            ),
            x = finalX
        )
    }
}
