/*
 * Draws a border entirely outside the element's bounds, so the border adds no inset to the
 * content. Each straight line is centred half a stroke beyond its edge. Where two enabled sides
 * meet, a quarter arc whose inner edge follows the radius joins them. Unlike outlineBorder, there
 * are no per-corner sizes: a corner is rounded whenever both adjacent sides are on, and it is
 * drawn with radius.
 */
package com.nhn.android.calendar.core.compose.common.extension

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * - top, bottom, start, end 를 통해 난곽선 표시 여부를 설정합니다.
 * clipToBounds() 사용시 도형 선, 아웃라인이 잘리지 않도록 주의해야 합니다.
 */
fun Modifier.outsideBorder(
    width: Dp,
    color: Color,
    radius: Dp = 0.dp,
    top: Boolean = true,
    bottom: Boolean = true,
    start: Boolean = true,
    end: Boolean = true
) = then(drawBehind {
    val widthPx = width.toPx()
    val radiusPx = radius.toPx()

    // The line is drawn at -width/2 above the top, so with a 2px stroke it spans y from -2 to 0,
    // just touching the bounds.
    if (top) {
        drawLine(
            color,
            start = Offset(if (start) radiusPx else 0f, -widthPx / 2f),
            end = Offset(if (end) size.width - radiusPx else size.width, -widthPx / 2f),
            strokeWidth = widthPx
        )
    }

    if (bottom) {
        drawLine(
            color,
            start = Offset(if (start) radiusPx else 0f, size.height + widthPx / 2f),
            end = Offset(
                if (end) size.width - radiusPx else size.width,
                size.height + widthPx / 2f
            ),
            strokeWidth = widthPx
        )
    }

    if (start) {
        drawLine(
            color,
            start = Offset(-widthPx / 2f, if (top) radiusPx else 0f),
            end = Offset(-widthPx / 2f, if (bottom) size.height - radiusPx else size.height),
            strokeWidth = widthPx
        )
    }

    if (end) {
        drawLine(
            color,
            start = Offset(size.width + widthPx / 2f, if (top) radiusPx else 0f),
            end = Offset(
                size.width + widthPx / 2f,
                if (bottom) size.height - radiusPx else size.height
            ),
            strokeWidth = widthPx
        )
    }

    // Each arc box is 2·radius plus one stroke wide and starts half a stroke outside the bounds;
    // at radius 8px and width 2px, the top-start box is 18px wide from (-1, -1) and centred at (8,
    // 8), so its stroke runs from radius 8 to 10 and meets the top line at x = 8.
    val arcSize = Size(radiusPx * 2 + widthPx, radiusPx * 2 + widthPx)
    val strokeStyle = Stroke(width = widthPx)

    if (top && start) {
        drawArc(
            color = color,
            startAngle = 180f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(-widthPx / 2f, -widthPx / 2f),
            size = arcSize,
            style = strokeStyle
        )
    }

    if (top && end) {
        drawArc(
            color = color,
            startAngle = -90f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(size.width - radiusPx * 2 - widthPx / 2f, -widthPx / 2f),
            size = arcSize,
            style = strokeStyle
        )
    }

    if (bottom && start) {
        drawArc(
            color = color,
            startAngle = 90f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(-widthPx / 2f, size.height - radiusPx * 2 - widthPx / 2f),
            size = arcSize,
            style = strokeStyle
        )
    }

    if (bottom && end) {
        drawArc(
            color = color,
            startAngle = 0f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(
                size.width - radiusPx * 2 - widthPx / 2f,
                size.height - radiusPx * 2 - widthPx / 2f
            ),
            size = arcSize,
            style = strokeStyle
        )
    }
})

/**
 * Only the bottom side is on, so no arc is drawn and the line runs below the full width.
 */
fun Modifier.outsideBottomBorder(
    width: Dp,
    color: Color,
    radius: Dp = 0.dp
) = outsideBorder(width, color, radius, false, true, false, false)
