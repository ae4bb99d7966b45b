/*
 * Builds a 24 by 24 dp calendar outline without binding tabs: a rounded square with a header band
 * and a plain body. It is cached in a file-private variable that the getter fills on its first
 * read. Both hollow areas are counterclockwise subpaths that cancel the clockwise outline under
 * the NonZero rule.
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

private var cachedScheduleIcon: ImageVector? = null

val CalendarVectorIcons.PweIconSchedule24RegularOutlined: ImageVector
    get() {
        if (cachedScheduleIcon != null) return cachedScheduleIcon!!
        cachedScheduleIcon = ImageVector.Builder(
            name = "PweIconSchedule24RegularOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer rounded square from 3 to 21 on both axes with corner radius 2.5, traced
                // clockwise from the point where the top-right corner curve begins.
                moveTo(18.5f, 3.0f)
                curveTo(19.881f, 3.0f, 21.0f, 4.119f, 21.0f, 5.5f)
                verticalLineTo(18.5f)
                curveTo(21.0f, 19.881f, 19.881f, 21.0f, 18.5f, 21.0f)
                horizontalLineTo(5.5f)
                curveTo(4.119f, 21.0f, 3.0f, 19.881f, 3.0f, 18.5f)
                verticalLineTo(5.5f)
                curveTo(3.0f, 4.119f, 4.119f, 3.0f, 5.5f, 3.0f)
                horizontalLineTo(18.5f)
                close()
                // Body hole over x 4 to 20 and y 8 to 20, with bottom corners of radius 1.5. It
                // runs down the left side first, so it winds counterclockwise.
                moveTo(4.0f, 8.0f)
                verticalLineTo(18.5f)
                curveTo(4.0f, 19.328f, 4.672f, 20.0f, 5.5f, 20.0f)
                horizontalLineTo(18.5f)
                curveTo(19.328f, 20.0f, 20.0f, 19.328f, 20.0f, 18.5f)
                verticalLineTo(8.0f)
                horizontalLineTo(4.0f)
                close()
                // Header hole from y 4 to 7 with top corners of radius 1.5. The strip between y 7
                // and 8 stays filled as a one-unit divider.
                moveTo(5.5f, 4.0f)
                curveTo(4.672f, 4.0f, 4.0f, 4.672f, 4.0f, 5.5f)
                verticalLineTo(7.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(5.5f)
                curveTo(20.0f, 4.672f, 19.328f, 4.0f, 18.5f, 4.0f)
                horizontalLineTo(5.5f)
                close()
            }
        }.build()
        return cachedScheduleIcon!!
    }
