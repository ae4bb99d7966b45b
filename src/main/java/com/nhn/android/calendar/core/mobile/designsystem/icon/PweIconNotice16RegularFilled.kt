/*
 * Builds a 16 by 16 dp filled circle with a vertical bar and a dot cut out of it, cached in a
 * file-private variable on the getter's first read. It relies on the EvenOdd rule, so the cutouts
 * are holes no matter which direction they are traced.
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

private var cachedNoticeFilledIcon: ImageVector? = null

val CalendarVectorIcons.PweIconNotice16RegularFilled: ImageVector
    get() {
        if (cachedNoticeFilledIcon != null) return cachedNoticeFilledIcon!!
        cachedNoticeFilledIcon = ImageVector.Builder(
            name = "PweIconNotice16RegularFilled",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // With EvenOdd, any area enclosed twice (inside the circle and inside a cutout) stays
            // unfilled.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Two relative half-circle arcs of radius 8, from (0, 8) across to (16, 8) and
                // back, give a full circle centered at (8, 8) that fills the viewport.
                moveTo(0.0f, 8.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -16.0f, 0.0f)
                close()
                // Bar 1.6 wide (x 7.2 to 8.8) running from y 3.6 to 9.2, centered on x 8.
                moveTo(7.2f, 3.6f)
                lineTo(8.8f, 3.6f)
                lineTo(8.8f, 9.2f)
                lineTo(7.2f, 9.2f)
                close()
                // Dot of radius 1.1 centered at (8, 11.2), drawn with the same two-arc method
                // across x 6.9 to 9.1. Its top at 10.1 sits 0.9 below the bar's end.
                moveTo(6.9f, 11.2f)
                arcToRelative(1.1f, 1.1f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 2.2f, 0.0f)
                arcToRelative(1.1f, 1.1f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -2.2f, 0.0f)
                close()
            }
        }.build()
        return cachedNoticeFilledIcon!!
    }
