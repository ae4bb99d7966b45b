/*
 * Builds a 24 by 24 filled ring crossed by a diagonal bar, made by cutting two opposite-wound
 * subpaths out of a solid disc. The result is cached in this file's private cachedIcon after the
 * first access.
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

private var cachedIcon: ImageVector? = null

private inline fun doNothing() {
    Unit
}

/**
 * Rendered at 24.dp x 24.dp
 */
public val CalendarVectorIcons.BlockIcon: ImageVector
    get() {
        cachedIcon?.let { return it }
        val icon = ImageVector.Builder(
            name = "PweIconBlock24RegularOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Under NonZero, the outer circle winds clockwise and both later subpaths wind
            // counterclockwise. Where they overlap, the winding sums to zero and those areas stay
            // empty.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(12.0f, 2.0f)
                // Each quarter arc of the radius-10 circle puts its control points 5.523 from the
                // end points, a 0.5523 ratio for approximating a circle with cubic curves.
                curveTo(17.523f, 2.0f, 22.0f, 6.477f, 22.0f, 12.0f)
                curveTo(22.0f, 17.523f, 17.523f, 22.0f, 12.0f, 22.0f)
                curveTo(6.477f, 22.0f, 2.0f, 17.523f, 2.0f, 12.0f)
                curveTo(2.0f, 6.477f, 6.477f, 2.0f, 12.0f, 2.0f)
                close()
                // Both cut-outs follow a radius-9 arc, which leaves a ring 1 unit wide. Their
                // chords are offset by (0.707, 0.707), which leaves a diagonal bar 1 unit thick
                // between them.
                moveTo(6.0f, 18.706f)
                curveTo(7.592f, 20.132f, 9.694f, 21.0f, 12.0f, 21.0f)
                curveTo(16.971f, 21.0f, 21.0f, 16.971f, 21.0f, 12.0f)
                curveTo(21.0f, 9.694f, 20.132f, 7.592f, 18.706f, 6.0f)
                lineTo(6.0f, 18.706f)
                close()
                moveTo(12.0f, 3.0f)
                curveTo(7.029f, 3.0f, 3.0f, 7.029f, 3.0f, 12.0f)
                curveTo(3.0f, 14.305f, 3.868f, 16.407f, 5.293f, 17.999f)
                lineTo(17.999f, 5.293f)
                curveTo(16.407f, 3.868f, 14.305f, 3.0f, 12.0f, 3.0f)
                close()
            }
        }.build()

        return icon.also { cachedIcon = it }
    }
