/*
 * Builds and caches a 24 by 24 dp filled icon of three horizontal bars at y 6, 12 and 18, each
 * carrying a ring-shaped knob at a different x: 9.75, 16.75 and 7.75. Each bar and its knob form
 * one closed outline, followed by a small circle that the non-zero fill rule turns into the knob's
 * hole. The ImageVector is built on the first call and then returned from the file-private cache.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public fun CalendarVectorIcons.getPweIconFilter24SemiboldOutlined(): ImageVector =
    cachedIcon
        ?: ImageVector
            .Builder(
                name = "PweIconFilter24SemiboldOutlined",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Under the non-zero default, a hole appears only where an inner contour winds
                // opposite to the outline around it.
                path(
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType,
                ) {
                    // Bottom bar: the knob has radius 2.5 around (7.75, 18) and the bar is 1.5
                    // thick. The outline therefore leaves the circle at y 17.25, where x = 7.75 +
                    // sqrt(2.5² − 0.75²) ≈ 10.135. The bar ends are half-circles of radius 0.75 at
                    // x 2.75 and 21.25.
                    moveTo(7.75f, 15.5f)
                    curveTo(8.869f, 15.5f, 9.816f, 16.236f, 10.135f, 17.25f)
                    horizontalLineTo(20.5f)
                    curveTo(20.914f, 17.25f, 21.25f, 17.586f, 21.25f, 18.0f)
                    curveTo(21.25f, 18.414f, 20.914f, 18.75f, 20.5f, 18.75f)
                    horizontalLineTo(10.135f)
                    curveTo(9.816f, 19.764f, 8.869f, 20.5f, 7.75f, 20.5f)
                    curveTo(6.631f, 20.5f, 5.684f, 19.764f, 5.365f, 18.75f)
                    horizontalLineTo(3.5f)
                    curveTo(3.086f, 18.75f, 2.75f, 18.414f, 2.75f, 18.0f)
                    curveTo(2.75f, 17.586f, 3.086f, 17.25f, 3.5f, 17.25f)
                    horizontalLineTo(5.365f)
                    curveTo(5.684f, 16.236f, 6.631f, 15.5f, 7.75f, 15.5f)
                    close()
                    // This is the hole of radius 1 around (7.75, 18). The outline above runs
                    // clockwise on screen (top, right, bottom), while this circle runs
                    // counter-clockwise (top, left, bottom), and that opposite winding leaves it
                    // unfilled.
                    moveTo(7.75f, 17.0f)
                    curveTo(7.198f, 17.0f, 6.75f, 17.448f, 6.75f, 18.0f)
                    curveTo(6.75f, 18.552f, 7.198f, 19.0f, 7.75f, 19.0f)
                    curveTo(8.302f, 19.0f, 8.75f, 18.552f, 8.75f, 18.0f)
                    curveTo(8.75f, 17.448f, 8.302f, 17.0f, 7.75f, 17.0f)
                    close()
                    // The middle bar follows the same pattern with its knob at x 16.75, so 16.75 ±
                    // 2.385 gives the break points 19.135 and 14.365.
                    moveTo(16.75f, 9.5f)
                    curveTo(17.869f, 9.5f, 18.816f, 10.236f, 19.135f, 11.25f)
                    horizontalLineTo(20.5f)
                    curveTo(20.914f, 11.25f, 21.25f, 11.586f, 21.25f, 12.0f)
                    curveTo(21.25f, 12.414f, 20.914f, 12.75f, 20.5f, 12.75f)
                    horizontalLineTo(19.135f)
                    curveTo(18.816f, 13.764f, 17.869f, 14.5f, 16.75f, 14.5f)
                    curveTo(15.631f, 14.5f, 14.684f, 13.764f, 14.365f, 12.75f)
                    horizontalLineTo(3.5f)
                    curveTo(3.086f, 12.75f, 2.75f, 12.414f, 2.75f, 12.0f)
                    curveTo(2.75f, 11.586f, 3.086f, 11.25f, 3.5f, 11.25f)
                    horizontalLineTo(14.365f)
                    curveTo(14.684f, 10.236f, 15.631f, 9.5f, 16.75f, 9.5f)
                    close()
                    moveTo(16.75f, 11.0f)
                    curveTo(16.198f, 11.0f, 15.75f, 11.448f, 15.75f, 12.0f)
                    curveTo(15.75f, 12.552f, 16.198f, 13.0f, 16.75f, 13.0f)
                    curveTo(17.302f, 13.0f, 17.75f, 12.552f, 17.75f, 12.0f)
                    curveTo(17.75f, 11.448f, 17.302f, 11.0f, 16.75f, 11.0f)
                    close()
                    // The top bar has its knob at x 9.75, which gives break points 12.135 and
                    // 7.365. Its hole below is again traced counter-clockwise.
                    moveTo(9.75f, 3.5f)
                    curveTo(10.869f, 3.5f, 11.816f, 4.236f, 12.135f, 5.25f)
                    horizontalLineTo(20.5f)
                    curveTo(20.914f, 5.25f, 21.25f, 5.586f, 21.25f, 6.0f)
                    curveTo(21.25f, 6.414f, 20.914f, 6.75f, 20.5f, 6.75f)
                    horizontalLineTo(12.135f)
                    curveTo(11.816f, 7.764f, 10.869f, 8.5f, 9.75f, 8.5f)
                    curveTo(8.631f, 8.5f, 7.684f, 7.764f, 7.365f, 6.75f)
                    horizontalLineTo(3.5f)
                    curveTo(3.086f, 6.75f, 2.75f, 6.414f, 2.75f, 6.0f)
                    curveTo(2.75f, 5.586f, 3.086f, 5.25f, 3.5f, 5.25f)
                    horizontalLineTo(7.365f)
                    curveTo(7.684f, 4.236f, 8.631f, 3.5f, 9.75f, 3.5f)
                    close()
                    moveTo(9.75f, 5.0f)
                    curveTo(9.198f, 5.0f, 8.75f, 5.448f, 8.75f, 6.0f)
                    curveTo(8.75f, 6.552f, 9.198f, 7.0f, 9.75f, 7.0f)
                    curveTo(10.302f, 7.0f, 10.75f, 6.552f, 10.75f, 6.0f)
                    curveTo(10.75f, 5.448f, 10.302f, 5.0f, 9.75f, 5.0f)
                    close()
                }
            }.build()
            .also { cachedIcon = it }

/**
 * Per-file cache for the getter above; it stays null until the first call.
 */
private var cachedIcon: ImageVector? = null
