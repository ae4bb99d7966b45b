/*
 * Builds a 24 by 24 dp image of three rings stacked on the vertical center line. It is cached in a
 * file-private variable, so only the getter's first read runs the builder. Each ring is a pair of
 * subpaths: an outer circle traced clockwise and an inner circle traced counterclockwise. The
 * NonZero fill rule turns the inner circle into a hole.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first read; the getter below is its only writer, and it never resets it.
 */
private var cachedMoreRegularIcon: ImageVector? = null

val CalendarVectorIcons.PweIconMore24RegularOutlined: ImageVector
    get() {
        if (cachedMoreRegularIcon != null) return cachedMoreRegularIcon!!
        cachedMoreRegularIcon = ImageVector.Builder(
            name = "PweIconMore24RegularOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Fill uses the color literal 0xFF1E1E23 instead of Color.Black. No stroke brush is
            // passed, so the stroke settings draw nothing.
            path(
                fill = SolidColor(Color(0xFF1E1E23)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Bottom ring, centered at (12, 18.8) with outer radius 2.2. It starts at the top
                // point 16.6 = 18.8 - 2.2 and runs through right, bottom and left in four cubic
                // quarter curves.
                moveTo(12.0f, 16.6f)
                curveTo(13.215f, 16.6f, 14.2f, 17.585f, 14.2f, 18.8f)
                curveTo(14.2f, 20.015f, 13.215f, 21.0f, 12.0f, 21.0f)
                curveTo(10.785f, 21.0f, 9.8f, 20.015f, 9.8f, 18.8f)
                curveTo(9.8f, 17.585f, 10.785f, 16.6f, 12.0f, 16.6f)
                close()
                // Inner circle of radius 1.2, starting at its top at 17.6 and heading left first.
                // It winds opposite to the outer circle, which leaves a ring one unit thick.
                moveTo(12.0f, 17.6f)
                curveTo(11.338f, 17.6f, 10.8f, 18.137f, 10.8f, 18.8f)
                curveTo(10.8f, 19.462f, 11.338f, 20.0f, 12.0f, 20.0f)
                curveTo(12.663f, 20.0f, 13.2f, 19.462f, 13.2f, 18.8f)
                curveTo(13.2f, 18.137f, 12.663f, 17.6f, 12.0f, 17.6f)
                close()
                // Middle ring at (12, 12) with the same radii. The centers sit 6.8 apart (18.8 -
                // 12 and 12 - 5.2), so the stack is symmetric about the viewport center.
                moveTo(12.0f, 9.8f)
                curveTo(13.215f, 9.8f, 14.2f, 10.785f, 14.2f, 12.0f)
                curveTo(14.2f, 13.215f, 13.215f, 14.2f, 12.0f, 14.2f)
                curveTo(10.785f, 14.2f, 9.8f, 13.215f, 9.8f, 12.0f)
                curveTo(9.8f, 10.785f, 10.785f, 9.8f, 12.0f, 9.8f)
                close()
                moveTo(12.0f, 10.8f)
                curveTo(11.338f, 10.8f, 10.8f, 11.337f, 10.8f, 12.0f)
                curveTo(10.8f, 12.663f, 11.338f, 13.2f, 12.0f, 13.2f)
                curveTo(12.663f, 13.2f, 13.2f, 12.663f, 13.2f, 12.0f)
                curveTo(13.2f, 11.337f, 12.663f, 10.8f, 12.0f, 10.8f)
                close()
                moveTo(12.0f, 3.0f)
                curveTo(13.215f, 3.0f, 14.2f, 3.985f, 14.2f, 5.2f)
                curveTo(14.2f, 6.415f, 13.215f, 7.4f, 12.0f, 7.4f)
                curveTo(10.785f, 7.4f, 9.8f, 6.415f, 9.8f, 5.2f)
                curveTo(9.8f, 3.985f, 10.785f, 3.0f, 12.0f, 3.0f)
                close()
                moveTo(12.0f, 4.0f)
                curveTo(11.337f, 4.0f, 10.8f, 4.537f, 10.8f, 5.2f)
                curveTo(10.8f, 5.863f, 11.338f, 6.4f, 12.0f, 6.4f)
                curveTo(12.663f, 6.4f, 13.2f, 5.863f, 13.2f, 5.2f)
                curveTo(13.2f, 4.538f, 12.663f, 4.0f, 12.0f, 4.0f)
                close()
            }
        }.build()
        return cachedMoreRegularIcon!!
    }
