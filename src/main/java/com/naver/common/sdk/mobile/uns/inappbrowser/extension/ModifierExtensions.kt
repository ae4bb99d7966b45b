/*
 * Adds a Compose modifier that strokes a border just outside the element's bounds, drawn behind
 * its content. Each enabled edge is a straight line shifted half a stroke outward. Each corner
 * whose two edges are both enabled gets a quarter arc, and the lines stop short by the radius
 * there so they meet the arc ends.
 */
package com.naver.common.sdk.mobile.uns.inappbrowser.extension

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.outsideBorder(
    strokeWidth: Dp,
    color: Color,
    radius: Dp = 0.dp,
    hasTopLine: Boolean = true,
    hasBottomLine: Boolean = true,
    hasStartLine: Boolean = true,
    hasEndLine: Boolean = true,
): Modifier = this.drawBehind { // drawBehind: 컴포저블 콘텐츠 뒤에 그림
        // Every position below is in draw-scope pixels, so both inputs are converted once here.
        val strokeWidthPx = strokeWidth.toPx()
        val radiusPx = radius.toPx()

        // 1. 직선 그리기 (선택적)
        // 각 방향에 해당하는 선을 그릴지 여부를 결정
        if (hasTopLine) drawLine(
            color, Offset(if (hasStartLine) radiusPx else 0f, -strokeWidthPx / 2),
            Offset(if (hasEndLine) size.width - radiusPx else size.width, -strokeWidthPx / 2), strokeWidthPx
        )
        // Lines are centred half a stroke outside the edge. A 4px bottom stroke sits at height+2
        // and covers height to height+4, leaving the content area untouched. The top line uses -2
        // the same way.
        if (hasBottomLine) drawLine(
            color, Offset(if (hasStartLine) radiusPx else 0f, size.height + strokeWidthPx / 2),
            Offset(
                if (hasEndLine) size.width - radiusPx else size.width,
                size.height + strokeWidthPx / 2
            ), strokeWidthPx
        )
        // A vertical edge is shortened by the radius only at a corner where the meeting horizontal
        // edge is drawn, because that is where an arc fills the gap.
        if (hasStartLine) drawLine(
            color, Offset(-strokeWidthPx / 2, if (hasTopLine) radiusPx else 0f),
            Offset(
                -strokeWidthPx / 2,
                if (hasBottomLine) size.height - radiusPx else size.height
            ), strokeWidthPx
        )
        if (hasEndLine) drawLine(
            color, Offset(
                size.width + strokeWidthPx / 2,
                if (hasTopLine) radiusPx else 0f
            ),
            Offset(
                size.width + strokeWidthPx / 2,
                if (hasBottomLine) size.height - radiusPx else size.height
            ), strokeWidthPx
        )


        // 2. 각 모서리 arc 그리기
        val diameter = radiusPx * 2 + strokeWidthPx // 각 arc는 선 굵기를 고려하여 크기 조정
        // The arc box grows by one stroke so the arc's centre line matches the straight lines.
        // With radius 8px and stroke 4px, the 20px box starts at (-2,-2), and the 180 to 270
        // degree arc ends at x=8 on y=-2, where the top line begins.
        val arcSize = Size(diameter, diameter)
        val stroke = Stroke(width = strokeWidthPx)

        // 각 arc를 그리기 위해 해당 방향이 활성화되어 있는지도 확인
        if (hasTopLine && hasStartLine) drawArc(
            color, startAngle = 180f, sweepAngle = 90f,
            useCenter = false, // 가로선과 이어지므로 false
            topLeft = Offset(-strokeWidthPx / 2, -strokeWidthPx / 2),
            size = arcSize, style = stroke
        )
        // Right and bottom arcs place the box so its far edge lands at width+stroke/2 or
        // height+stroke/2, mirroring the top-start arc.
        if (hasTopLine && hasEndLine) drawArc(
            color, startAngle = -90f, sweepAngle = 90f,
            useCenter = false, topLeft = Offset(
                size.width - radiusPx * 2 - strokeWidthPx / 2,
                -strokeWidthPx / 2
            ),
            size = arcSize, style = stroke
        )
        if (hasBottomLine && hasStartLine) drawArc(
            color, startAngle = 90f, sweepAngle = 90f, useCenter = false,
            topLeft = Offset(
                -strokeWidthPx / 2,
                size.height - radiusPx * 2 - strokeWidthPx / 2
            ),
            size = arcSize, style = stroke
        )
        if (hasBottomLine && hasEndLine) drawArc(
            color, startAngle = 0f, sweepAngle = 90f, useCenter = false, topLeft = Offset(
                size.width - radiusPx * 2 - strokeWidthPx / 2,
                size.height - radiusPx * 2 - strokeWidthPx / 2
            ),
            size = arcSize, style = stroke
        )
    }
