/*
 * Builds a 24 dp outlined flag ImageVector from two closed contours in one black-filled path. The
 * outer contour traces the flag and its pole, and the inner contour traces the pennant's hollow.
 * The fill rule is NonZero and the inner contour winds the opposite way, so its interior cancels
 * to zero and stays empty, leaving a 1-unit outline. The vector is built on first read and then
 * served from a file-private cache.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

private var cachedIcon: ImageVector? = null

public val CalendarVectorIcons.getPweIconHabit24RegularOutlined: ImageVector
    get() {
        return cachedIcon ?: ImageVector.Builder(
            name = "PweIconHabit24RegularOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The outer contour runs clockwise on screen. It goes from the top-right
                    // corner down the notched right edge, along the bottom to the pole, around the
                    // pole's foot and back up to the top.
                    moveTo(20.5f, 3f)
                    curveTo(
                        20.693f,
                        3f,
                        20.869f,
                        3.112f,
                        20.952f,
                        3.286f
                    )
                    curveTo(
                        21.035f,
                        3.461f,
                        21.009f,
                        3.667f,
                        20.887f,
                        3.816f
                    )
                    // The notch apex is at y = 9, the middle of the pennant's 3 to 15 span. The
                    // edge ends 3.816 and 14.184 mirror about it.
                    lineTo(16.646f, 9f)
                    lineTo(20.887f, 14.184f)
                    curveTo(
                        21.009f,
                        14.333f,
                        21.035f,
                        14.539f,
                        20.952f,
                        14.714f
                    )
                    curveTo(
                        20.869f,
                        14.889f,
                        20.693f,
                        15f,
                        20.5f,
                        15f
                    )
                    horizontalLineTo(5f)
                    verticalLineTo(20.5f)
                    // These curves form the foot of the pole, which spans x = 4 to 5, with radius
                    // 0.5 around (4.5, 20.5), so the lowest point is y = 21.
                    curveTo(
                        5f,
                        20.776f,
                        4.776f,
                        21f,
                        4.5f,
                        21f
                    )
                    curveTo(
                        4.224f,
                        21f,
                        4f,
                        20.776f,
                        4f,
                        20.5f
                    )
                    verticalLineTo(3.5f)
                    curveTo(
                        4f,
                        3.224f,
                        4.224f,
                        3f,
                        4.5f,
                        3f
                    )
                    horizontalLineTo(20.5f)
                    close()
                    // The inner contour runs counterclockwise on screen and is inset 1 unit from
                    // the outer edges (x = 5 against 4, y = 4 and 14 against 3 and 15). Reversing
                    // its direction would give it the outer contour's winding sign, so NonZero
                    // would fill it and the flag would render solid.
                    moveTo(5f, 14f)
                    horizontalLineTo(19.445f)
                    lineTo(15.613f, 9.316f)
                    // Rounds the inner notch tip between y = 9.316 and 8.684. Both control points
                    // at x = 15.463 pull the tip left.
                    curveTo(
                        15.463f,
                        9.132f,
                        15.463f,
                        8.868f,
                        15.613f,
                        8.684f
                    )
                    lineTo(19.445f, 4f)
                    horizontalLineTo(5f)
                    verticalLineTo(14f)
                    close()
                }.nodes,
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
        }.build().also { cachedIcon = it }
    }
