/*
 * Draws a border just outside a composable's bounds using drawBehind. Each enabled side is a line
 * whose center sits half a stroke beyond the edge, shortened by the radius where it meets another
 * enabled side. Each corner whose two sides are both enabled gets a quarter arc. Turning off a
 * side lets its neighbours run to the full edge with square ends.
 */
package com.naver.common.feature.mobile.uns.inappbrowser.extension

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
    hasEndLine: Boolean = true
): Modifier = this.drawBehind {
    val strokeWidthPx = strokeWidth.toPx()
    val radiusPx = radius.toPx()

    if (hasTopLine) {
        // A y of -stroke/2 centers the line half a stroke above the top, so the stroke's inner
        // edge lies on the bound.
        drawLine(
            color = color,
            start = Offset(if (hasStartLine) radiusPx else 0f, -strokeWidthPx / 2f),
            end = Offset(if (hasEndLine) size.width - radiusPx else size.width, -strokeWidthPx / 2f),
            strokeWidth = strokeWidthPx
        )
    }
    if (hasBottomLine) {
        drawLine(
            color = color,
            start = Offset(if (hasStartLine) radiusPx else 0f, size.height + strokeWidthPx / 2f),
            end = Offset(if (hasEndLine) size.width - radiusPx else size.width, size.height + strokeWidthPx / 2f),
            strokeWidth = strokeWidthPx
        )
    }
    if (hasStartLine) {
        drawLine(
            color = color,
            start = Offset(-strokeWidthPx / 2f, if (hasTopLine) radiusPx else 0f),
            end = Offset(-strokeWidthPx / 2f, if (hasBottomLine) size.height - radiusPx else size.height),
            strokeWidth = strokeWidthPx
        )
    }
    if (hasEndLine) {
        drawLine(
            color = color,
            start = Offset(size.width + strokeWidthPx / 2f, if (hasTopLine) radiusPx else 0f),
            end = Offset(size.width + strokeWidthPx / 2f, if (hasBottomLine) size.height - radiusPx else size.height),
            strokeWidth = strokeWidthPx
        )
    }

    val diameterPx = radiusPx * 2f
    // The arc box is the circle's diameter plus one stroke, so the arc's center line has radius r
    // + stroke/2 and meets the straight lines drawn half a stroke outside. For example, radius 8px
    // and stroke 2px give an 18px box at (-1,-1), centered at (8,8), whose top point (8,-1) meets
    // the top line's start.
    val corner = Size(diameterPx + strokeWidthPx, diameterPx + strokeWidthPx)

    // Without a Stroke style, drawArc would fill the segment instead of outlining it.
    val stroke = Stroke(
        width = strokeWidthPx
    )
    if (hasTopLine && hasStartLine) {
        // Angles run clockwise from the positive x axis in screen coordinates, so 180 to 270
        // traces the top-left corner from the left side up to the top.
        drawArc(
            color = color,
            startAngle = 180f,
            sweepAngle = 90f,
            useCenter = false,
            size = corner,
            topLeft = Offset(-strokeWidthPx / 2f, -strokeWidthPx / 2f),
            style = stroke
        )
    }
    if (hasTopLine && hasEndLine) {
        // Placing the box's left edge at width - diameter - stroke/2 puts its center at width -
        // radius. The arc from -90 to 0 covers the top-right corner.
        drawArc(
            color = color,
            startAngle = -90f,
            sweepAngle = 90f,
            useCenter = false,
            size = corner,
            topLeft = Offset(size.width - diameterPx - strokeWidthPx / 2f, -strokeWidthPx / 2f),
            style = stroke
        )
    }
    // The sweep from 90 to 180 covers the bottom-left corner, with the box's center at height -
    // radius.
    if (hasBottomLine && hasStartLine) {
        drawArc(
            color = color,
            startAngle = 90f,
            sweepAngle = 90f,
            useCenter = false,
            size = corner,
            topLeft = Offset(-strokeWidthPx / 2f, size.height - diameterPx - strokeWidthPx / 2f),
            style = stroke
        )
    }
    // The sweep from 0 to 90 covers the bottom-right corner.
    if (hasBottomLine && hasEndLine) {
        drawArc(
            color = color,
            startAngle = 0f,
            sweepAngle = 90f,
            useCenter = false,
            size = corner,
            topLeft = Offset(size.width - diameterPx - strokeWidthPx / 2f, size.height - diameterPx - strokeWidthPx / 2f),
            style = stroke
        )
    }
}
