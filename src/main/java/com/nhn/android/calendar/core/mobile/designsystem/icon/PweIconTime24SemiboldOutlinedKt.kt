/*
 * Builds the heavier clock face as a 24-by-24 Compose ImageVector, exposed as an extension
 * property on CalendarVectorIcons. The getter returns the file-private cachedIcon when set.
 * Otherwise it builds the vector, caches it and returns it. A clockwise outer circle, a
 * counterclockwise inner circle and a separate hand share one NonZero-filled path, so the space
 * between the circles is filled and the centre stays empty except for the hand.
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

val CalendarVectorIcons.getPweIconTime24SemiboldOutlined: ImageVector
    get() {
        // Copying into a local allows the smart-cast that a mutable top-level var blocks.
        val current = cachedIcon
        if (current != null) {
            return current
        }

        val built = ImageVector.Builder(
            name = "PweIconTime24SemiboldOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer circle has radius 10.25 and the inner circle (from y 3.25) radius
                // 8.75, giving a 1.5-unit ring. The control offsets are 5.661 and 4.833, each
                // about 0.552 times its radius.
                moveTo(12.0f, 1.75f)
                curveTo(17.661f, 1.750f, 22.250f, 6.339f, 22.250f, 12.000f)
                curveTo(22.250f, 17.661f, 17.661f, 22.250f, 12.000f, 22.250f)
                curveTo(6.339f, 22.250f, 1.750f, 17.661f, 1.750f, 12.000f)
                curveTo(1.750f, 6.339f, 6.339f, 1.750f, 12.000f, 1.750f)
                close()
                moveTo(12.0f, 3.25f)
                curveTo(7.168f, 3.250f, 3.250f, 7.168f, 3.250f, 12.000f)
                curveTo(3.250f, 16.833f, 7.168f, 20.750f, 12.000f, 20.750f)
                curveTo(16.833f, 20.750f, 20.750f, 16.833f, 20.750f, 12.000f)
                curveTo(20.750f, 7.168f, 16.833f, 3.250f, 12.000f, 3.250f)
                close()
                // The hand is 1.5 units wide with a round top of radius 0.75 (top at y 6.221, cap
                // centre at 6.971). The edge points (12.75, 11.689) and (11.25, 12.311) sit 1.061
                // off the diagonal through (12, 12), which is 0.75 times the square root of 2.
                moveTo(12.0f, 6.221f)
                curveTo(12.414f, 6.221f, 12.750f, 6.557f, 12.750f, 6.971f)
                verticalLineTo(11.689f)
                lineTo(15.883f, 14.822f)
                curveTo(16.176f, 15.115f, 16.176f, 15.590f, 15.883f, 15.883f)
                curveTo(15.590f, 16.176f, 15.115f, 16.176f, 14.822f, 15.883f)
                lineTo(11.25f, 12.311f)
                verticalLineTo(6.971f)
                curveTo(11.250f, 6.556f, 11.586f, 6.221f, 12.000f, 6.221f)
                close()
            }
        }.build()

        // The built vector is stored so later reads return at the null check.
        cachedIcon = built
        return built
    }

/**
 * This cache is file-scoped and shared by nothing outside this file.
 */
private var cachedIcon: ImageVector? = null
