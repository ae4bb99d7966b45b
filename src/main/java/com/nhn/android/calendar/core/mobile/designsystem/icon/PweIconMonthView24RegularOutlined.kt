/*
 * Builds a 24 by 24 dp calendar page with two binding tabs, a header band and seven dots. The
 * result is cached in a file-private variable, so only the getter's first read runs the builder.
 * All shapes share one filled path. Under the NonZero rule, the counterclockwise subpaths cancel
 * the clockwise outline and show as holes, and the dots, which run clockwise again, fill inside
 * the body hole.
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
 * Null until the getter's first read; nothing in this file resets it.
 */
private var cachedMonthViewIcon: ImageVector? = null

val CalendarVectorIcons.PweIconMonthView24RegularOutlined: ImageVector
    get() {
        // Every read after the first returns the same object without rebuilding the path data.
        if (cachedMonthViewIcon != null) return cachedMonthViewIcon!!
        cachedMonthViewIcon = ImageVector.Builder(
            name = "PweIconMonthView24RegularOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // No stroke brush is passed, so only the fill draws; one viewport unit equals one dp
            // at the default size.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outline, traced clockwise: a rounded rectangle over x 3 to 21 and y 4 to 21 with
                // corner radius 2, plus two tabs rising to y 3 over x 7 to 8 and x 16 to 17, each
                // capped by a radius 0.5 curve.
                moveTo(16.5f, 3.0f)
                curveTo(16.776f, 3.0f, 17.0f, 3.224f, 17.0f, 3.5f)
                verticalLineTo(4.0f)
                horizontalLineTo(19.0f)
                curveTo(20.105f, 4.0f, 21.0f, 4.895f, 21.0f, 6.0f)
                verticalLineTo(19.0f)
                curveTo(21.0f, 20.104f, 20.105f, 21.0f, 19.0f, 21.0f)
                horizontalLineTo(5.0f)
                curveTo(3.896f, 21.0f, 3.0f, 20.104f, 3.0f, 19.0f)
                verticalLineTo(6.0f)
                curveTo(3.0f, 4.895f, 3.896f, 4.0f, 5.0f, 4.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(3.5f)
                curveTo(7.001f, 3.224f, 7.224f, 3.0f, 7.5f, 3.0f)
                curveTo(7.776f, 3.0f, 8.0f, 3.224f, 8.0f, 3.5f)
                verticalLineTo(4.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(3.5f)
                curveTo(16.001f, 3.224f, 16.224f, 3.0f, 16.5f, 3.0f)
                close()
                // Body hole over x 4 to 20 and y 9 to 20, rounded at the bottom with radius 1. It
                // lies one unit inside the outline, which leaves a one-unit border.
                moveTo(4.0f, 19.0f)
                curveTo(4.0f, 19.552f, 4.448f, 20.0f, 5.0f, 20.0f)
                horizontalLineTo(19.0f)
                curveTo(19.552f, 20.0f, 20.0f, 19.552f, 20.0f, 19.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(19.0f)
                close()
                // Bottom row of dots: radius 1 circles at y 16.5 and x 6.751, 10.252 and 13.752,
                // about 3.5 apart, each drawn as four quarter curves.
                moveTo(6.751f, 15.5f)
                curveTo(7.303f, 15.5f, 7.751f, 15.948f, 7.751f, 16.5f)
                curveTo(7.751f, 17.052f, 7.303f, 17.499f, 6.751f, 17.5f)
                curveTo(6.199f, 17.5f, 5.751f, 17.052f, 5.751f, 16.5f)
                curveTo(5.752f, 15.948f, 6.199f, 15.5f, 6.751f, 15.5f)
                close()
                moveTo(10.252f, 15.5f)
                curveTo(10.803f, 15.5f, 11.251f, 15.948f, 11.252f, 16.5f)
                curveTo(11.252f, 17.052f, 10.803f, 17.499f, 10.252f, 17.5f)
                curveTo(9.699f, 17.5f, 9.251f, 17.052f, 9.251f, 16.5f)
                curveTo(9.252f, 15.948f, 9.699f, 15.5f, 10.252f, 15.5f)
                close()
                moveTo(13.752f, 15.5f)
                curveTo(14.303f, 15.5f, 14.751f, 15.948f, 14.752f, 16.5f)
                curveTo(14.752f, 17.052f, 14.303f, 17.499f, 13.752f, 17.5f)
                curveTo(13.199f, 17.5f, 12.752f, 17.052f, 12.752f, 16.5f)
                curveTo(12.752f, 15.948f, 13.199f, 15.5f, 13.752f, 15.5f)
                close()
                // The upper row at y 12.5 adds a fourth dot at x 17.251 on the same 3.5 spacing.
                moveTo(6.751f, 11.5f)
                curveTo(7.303f, 11.5f, 7.751f, 11.948f, 7.751f, 12.5f)
                curveTo(7.751f, 13.052f, 7.303f, 13.499f, 6.751f, 13.5f)
                curveTo(6.199f, 13.5f, 5.751f, 13.052f, 5.751f, 12.5f)
                curveTo(5.752f, 11.948f, 6.199f, 11.5f, 6.751f, 11.5f)
                close()
                moveTo(10.252f, 11.5f)
                curveTo(10.803f, 11.5f, 11.251f, 11.948f, 11.252f, 12.5f)
                curveTo(11.252f, 13.052f, 10.803f, 13.499f, 10.252f, 13.5f)
                curveTo(9.699f, 13.5f, 9.251f, 13.052f, 9.251f, 12.5f)
                curveTo(9.252f, 11.948f, 9.699f, 11.5f, 10.252f, 11.5f)
                close()
                moveTo(13.752f, 11.5f)
                curveTo(14.303f, 11.5f, 14.751f, 11.948f, 14.752f, 12.5f)
                curveTo(14.752f, 13.052f, 14.303f, 13.499f, 13.752f, 13.5f)
                curveTo(13.199f, 13.5f, 12.752f, 13.052f, 12.752f, 12.5f)
                curveTo(12.752f, 11.948f, 13.199f, 11.5f, 13.752f, 11.5f)
                close()
                moveTo(17.251f, 11.5f)
                curveTo(17.803f, 11.5f, 18.251f, 11.948f, 18.251f, 12.5f)
                curveTo(18.251f, 13.052f, 17.803f, 13.499f, 17.251f, 13.5f)
                curveTo(16.699f, 13.5f, 16.251f, 13.052f, 16.251f, 12.5f)
                curveTo(16.252f, 11.948f, 16.699f, 11.5f, 17.251f, 11.5f)
                close()
                // Header hole over x 4 to 20 and y 5 to 8, also counterclockwise. Because the body
                // hole starts at y 9, the filled strip between y 8 and 9 forms the header divider.
                moveTo(5.0f, 5.0f)
                curveTo(4.448f, 5.0f, 4.001f, 5.448f, 4.0f, 6.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(6.0f)
                curveTo(20.0f, 5.448f, 19.552f, 5.0f, 19.0f, 5.0f)
                horizontalLineTo(5.0f)
                close()
            }
        }.build()
        // Returns the value just stored, so the first caller gets the same instance as later ones.
        return cachedMonthViewIcon!!
    }
