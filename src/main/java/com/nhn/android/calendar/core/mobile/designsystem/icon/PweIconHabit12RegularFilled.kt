/*
 * Builds a 12 dp filled flag ImageVector: a pole on the left with a rounded foot, and a pennant
 * whose right edge has a V-shaped notch. The single closed contour is filled black with no stroke.
 * It is built on first read and then served from a file-private cache.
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

public val CalendarVectorIcons.getPweIconHabit12RegularFilled: ImageVector
    get() {
        return cachedIcon ?: ImageVector.Builder(
            name = "PweIconHabit12RegularFilled",
            defaultWidth = 12.dp,
            defaultHeight = 12.dp,
            viewportWidth = 12f,
            viewportHeight = 12f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Starts at the pennant's top-right corner and runs clockwise on screen. The
                    // two curves round that corner into the upper slanted edge.
                    moveTo(9.5f, 1.25f)
                    curveTo(
                        9.596f,
                        1.25f,
                        9.684f,
                        1.306f,
                        9.726f,
                        1.393f
                    )
                    curveTo(
                        9.767f,
                        1.48f,
                        9.755f,
                        1.583f,
                        9.693f,
                        1.658f
                    )
                    // The notch apex is at y = 4.25, midway between the pennant's top at 1.25 and
                    // bottom at 7.25. The edge points 1.658 and 6.842 mirror about it.
                    lineTo(7.572f, 4.25f)
                    lineTo(9.693f, 6.842f)
                    curveTo(9.755f, 6.917f, 9.767f, 7.02f, 9.726f, 7.107f)
                    curveTo(9.684f, 7.194f, 9.596f, 7.25f, 9.5f, 7.25f)
                    horizontalLineTo(3f)
                    verticalLineTo(10.25f)
                    // These two curves form the rounded foot of the 1-unit-wide pole, with radius
                    // 0.5 around (2.5, 10.25). The control offset of 0.276 is about 0.55 of the
                    // radius, the usual cubic approximation of a quarter circle.
                    curveTo(3f, 10.526f, 2.776f, 10.75f, 2.5f, 10.75f)
                    curveTo(2.224f, 10.75f, 2f, 10.526f, 2f, 10.25f)
                    verticalLineTo(1.75f)
                    curveTo(2f, 1.491f, 2.197f, 1.281f, 2.448f, 1.255f)
                    curveTo(2.465f, 1.251f, 2.482f, 1.25f, 2.5f, 1.25f)
                    horizontalLineTo(9.5f)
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
