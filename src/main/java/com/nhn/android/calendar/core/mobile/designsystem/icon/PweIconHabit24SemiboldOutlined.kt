/*
 * Builds a 24 dp semibold outlined flag ImageVector as one black-filled path of two closed
 * contours. The inner contour traces the pennant's hollow and is wound opposite to the outer one,
 * so NonZero leaves it empty and a 1.5-unit outline remains. Compared with the regular 24 dp flag,
 * the top, bottom and pole edges sit 0.25 further out and the hollow 0.25 further in, while the
 * right corner stays at x = 20.5. The vector is built on first read and then returned from a
 * file-private cache.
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

public val CalendarVectorIcons.getPweIconHabit24SemiboldOutlined: ImageVector
    get() {
        // Only the first read, while the cache is null, runs the builder, and also() stores the
        // result before it is returned.
        return cachedIcon ?: ImageVector.Builder(
            name = "PweIconHabit24SemiboldOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The outer contour starts at the top-right corner and runs clockwise on
                    // screen. The first two curves round that corner into the upper slanted edge.
                    moveTo(20.5f, 2.75f)
                    curveTo(
                        20.79f,
                        2.75f,
                        21.054f,
                        2.917f,
                        21.178f,
                        3.179f
                    )
                    curveTo(
                        21.302f,
                        3.441f,
                        21.264f,
                        3.75f,
                        21.08f,
                        3.975f
                    )
                    // The notch apex is at y = 9. The edge ends 3.975 and 14.025 sum to 18, so the
                    // notch is mirrored about that line.
                    lineTo(16.968f, 9f)
                    lineTo(21.08f, 14.025f)
                    curveTo(
                        21.264f,
                        14.25f,
                        21.302f,
                        14.559f,
                        21.178f,
                        14.821f
                    )
                    curveTo(
                        21.054f,
                        15.083f,
                        20.79f,
                        15.25f,
                        20.5f,
                        15.25f
                    )
                    // The bottom edge runs left to the pole's right side at x = 5.25. The pole
                    // spans x = 3.75 to 5.25, so it is 1.5 units wide.
                    horizontalLineTo(5.25f)
                    verticalLineTo(20.5f)
                    // These two curves form the pole's rounded foot, with radius 0.75 around (4.5,
                    // 20.5), so its lowest point is y = 21.25.
                    curveTo(
                        5.25f,
                        20.914f,
                        4.914f,
                        21.25f,
                        4.5f,
                        21.25f
                    )
                    curveTo(
                        4.086f,
                        21.25f,
                        3.75f,
                        20.914f,
                        3.75f,
                        20.5f
                    )
                    verticalLineTo(3.5f)
                    // This chain of short curves from (3.75, 3.5) to (4.5, 2.75) rounds the
                    // top-left corner with radius 0.75 in many small pieces. Each curveTo starts
                    // where the previous one ended, so moving one endpoint also moves the start of
                    // the next.
                    curveTo(
                        3.75f,
                        3.363f,
                        3.789f,
                        3.236f,
                        3.853f,
                        3.126f
                    )
                    curveTo(
                        3.885f,
                        3.07f,
                        3.923f,
                        3.016f,
                        3.97f,
                        2.97f
                    )
                    curveTo(
                        3.985f,
                        2.954f,
                        4.004f,
                        2.942f,
                        4.021f,
                        2.928f
                    )
                    curveTo(
                        4.041f,
                        2.911f,
                        4.06f,
                        2.892f,
                        4.082f,
                        2.877f
                    )
                    curveTo(
                        4.096f,
                        2.868f,
                        4.111f,
                        2.861f,
                        4.126f,
                        2.853f
                    )
                    curveTo(
                        4.153f,
                        2.837f,
                        4.181f,
                        2.82f,
                        4.21f,
                        2.808f
                    )
                    curveTo(
                        4.241f,
                        2.794f,
                        4.275f,
                        2.786f,
                        4.308f,
                        2.777f
                    )
                    curveTo(
                        4.322f,
                        2.774f,
                        4.335f,
                        2.768f,
                        4.35f,
                        2.765f
                    )
                    curveTo(
                        4.352f,
                        2.764f,
                        4.356f,
                        2.764f,
                        4.358f,
                        2.764f
                    )
                    curveTo(
                        4.404f,
                        2.755f,
                        4.452f,
                        2.75f,
                        4.5f,
                        2.75f
                    )
                    horizontalLineTo(20.5f)
                    close()
                    // The inner contour runs counterclockwise on screen: right along y = 13.75, up
                    // through the notch, left along y = 4.25 and down the x = 5.25 side. Reversing
                    // it would give it the outer contour's winding sign, and NonZero would then
                    // fill the hollow.
                    moveTo(5.25f, 13.75f)
                    horizontalLineTo(18.918f)
                    lineTo(15.42f, 9.475f)
                    // Rounds the inner notch tip. The points 9.475 and 8.525 mirror about y = 9,
                    // and both control points sit at x = 15.194.
                    curveTo(
                        15.194f,
                        9.198f,
                        15.194f,
                        8.802f,
                        15.42f,
                        8.525f
                    )
                    lineTo(18.918f, 4.25f)
                    horizontalLineTo(5.25f)
                    verticalLineTo(13.75f)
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
