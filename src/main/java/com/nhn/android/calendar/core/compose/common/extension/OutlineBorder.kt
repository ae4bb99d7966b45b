/*
 * Draws a border inside the element's own bounds, with each of the four sides switchable and
 * rounded corners drawn as quarter arcs. Everything happens in drawBehind, so the border sits
 * under the content and needs no layout change. Straight lines are drawn first, shortened by the
 * radius where a corner is rounded, and then the arcs fill those gaps. A corner is rounded only
 * when both of its sides are on and its own corner size is above zero; the curve itself always
 * uses radius, so the four corner sizes act only as switches.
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
 */
fun Modifier.outlineBorder(
    width: Dp,
    color: Color,
    radius: Dp = 0.dp,
    topStart: Dp = radius,
    topEnd: Dp = radius,
    bottomEnd: Dp = radius,
    bottomStart: Dp = radius,
    top: Boolean = true,
    bottom: Boolean = true,
    start: Boolean = true,
    end: Boolean = true
) = then(drawBehind {
    val widthPx = width.toPx()
    val radiusPx = radius.toPx()
    val topStartPx = topStart.toPx()
    val bottomStartPx = bottomStart.toPx()
    val topEndPx = topEnd.toPx()
    val bottomEndPx = bottomEnd.toPx()

    /**
     * 선을 그리는 기준은 stroke center 이기 때문에 stroke width 반 만큼 mask 처리하여 view 범위 안에 그려지도록 합니다.
     */
    val left = widthPx / 2f
    // Edge coordinates sit half a stroke inside the bounds; with a 2px width on a 100px box, the
    // strokes are centred at 1 and 99.
    val topY = widthPx / 2f
    val right = size.width - widthPx / 2f
    val bottomY = size.height - widthPx / 2f

    if (top) {
        drawLine(
            color,
            start = Offset(if (start && topStartPx > 0) radiusPx else 0f, topY),
            end = Offset(if (end && topEndPx > 0) size.width - radiusPx else size.width, topY),
            strokeWidth = widthPx
        )
    }

    if (bottom) {
        drawLine(
            color,
            start = Offset(if (start && bottomStartPx > 0) radiusPx else 0f, bottomY),
            end = Offset(
                if (end && bottomEndPx > 0) size.width - radiusPx else size.width,
                bottomY
            ),
            strokeWidth = widthPx
        )
    }

    if (start) {
        drawLine(
            color,
            start = Offset(left, if (top && topStartPx > 0) radiusPx else left),
            end = Offset(left, if (bottom && bottomStartPx > 0) size.height - radiusPx else bottomY),
            strokeWidth = widthPx
        )
    }

    if (end) {
        drawLine(
            color,
            start = Offset(right, if (top && topEndPx > 0) radiusPx else left),
            end = Offset(
                right,
                if (bottom && bottomEndPx > 0) size.height - radiusPx else bottomY
            ),
            strokeWidth = widthPx
        )
    }

    // Each arc box is 2·radius minus half a stroke wide; at radius 8px and width 2px this is 15px,
    // and the top-start box starts at (1, 1).
    val arcSize = Size(radiusPx * 2 - left, radiusPx * 2 - left)
    val strokeStyle = Stroke(width = widthPx)

    // Angles follow the Compose convention, with 0 at three o'clock and growing clockwise, so 180
    // to 270 traces the top-start quarter.
    if (top && start && topStartPx > 0) {
        drawArc(
            color = color,
            startAngle = 180f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(left, topY),
            size = arcSize,
            style = strokeStyle
        )
    }

    if (top && end && topEndPx > 0) {
        drawArc(
            color = color,
            startAngle = -90f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(size.width - (radiusPx * 2), topY),
            size = arcSize,
            style = strokeStyle
        )
    }

    if (bottom && start && bottomStartPx > 0) {
        drawArc(
            color = color,
            startAngle = 90f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(left, size.height - (radiusPx * 2)),
            size = arcSize,
            style = strokeStyle
        )
    }

    // The bottom-end arc sweeps from 0 to 90, which is the lower-right quarter of its box.
    if (bottom && end && bottomEndPx > 0) {
        drawArc(
            color = color,
            startAngle = 0f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(size.width - (radiusPx * 2), size.height - (radiusPx * 2)),
            size = arcSize,
            style = strokeStyle
        )
    }
})
