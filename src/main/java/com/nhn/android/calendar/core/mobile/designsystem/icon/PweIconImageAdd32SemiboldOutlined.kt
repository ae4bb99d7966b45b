/*
 * Lazily builds and caches a 32dp icon from two paths, a filled one and a stroked one. The filled
 * path draws a frame open at its bottom-right corner, a peaked band across it, and a dot. The
 * stroked path then draws a plus sign in the gap the frame leaves.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var cachedIcon: ImageVector? = null

val CalendarVectorIcons.getPweIconImageAdd32SemiboldOutlined: ImageVector
    get() {
        val currentCache = cachedIcon
        if (currentCache != null) return currentCache

        return ImageVector.Builder(
            name = "PweIconImageAdd32SemiboldOutlined",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
            ) {
                // Outer edge, wound clockwise. The right side stops at y 18.666 and the bottom
                // edge at x 19.667, each with a rounded end, so the corner around (25.333, 25.333)
                // stays clear for the plus sign.
                moveTo(26.4f, 3.0f)
                curveTo(27.836f, 3.001f, 28.999f, 4.164f, 29.0f, 5.6f)
                verticalLineTo(18.666f)
                curveTo(29.0f, 19.049f, 28.781f, 19.398f, 28.437f, 19.566f)
                curveTo(28.093f, 19.733f, 27.682f, 19.69f, 27.381f, 19.454f)
                // From here the outline cuts in along the lower edge of the band and drops to x 5
                // at y 23.807 before tracing the bottom strip.
                lineTo(18.678f, 12.615f)
                lineTo(5.0f, 23.807f)
                verticalLineTo(26.401f)
                curveTo(5.0f, 26.732f, 5.268f, 27.0f, 5.599f, 27.0f)
                horizontalLineTo(18.667f)
                curveTo(19.219f, 27.0f, 19.667f, 27.448f, 19.667f, 28.0f)
                curveTo(19.666f, 28.552f, 19.219f, 29.0f, 18.667f, 29.0f)
                horizontalLineTo(5.599f)
                curveTo(4.164f, 29.0f, 3.0f, 27.836f, 3.0f, 26.401f)
                verticalLineTo(5.6f)
                curveTo(3.0f, 4.164f, 4.164f, 3.001f, 5.599f, 3.0f)
                horizontalLineTo(26.4f)
                close()
                // Inner edge wound the other way. Under the nonzero fill rule, the area it
                // encloses above the band's upper edge, from (5, 21.222) through the peak to (27,
                // 16.609), becomes a hole.
                moveTo(5.599f, 5.0f)
                curveTo(5.268f, 5.001f, 5.0f, 5.269f, 5.0f, 5.6f)
                verticalLineTo(21.222f)
                lineTo(18.033f, 10.559f)
                lineTo(18.175f, 10.462f)
                curveTo(18.523f, 10.266f, 18.961f, 10.294f, 19.284f, 10.547f)
                lineTo(27.0f, 16.609f)
                verticalLineTo(5.6f)
                curveTo(26.999f, 5.269f, 26.731f, 5.001f, 26.4f, 5.0f)
                horizontalLineTo(5.599f)
                close()
                // Circle of radius 1.6 about (10.4, 10.4), wound like the outer edge so it is
                // filled inside that hole.
                moveTo(10.4f, 8.8f)
                curveTo(11.283f, 8.8f, 11.999f, 9.516f, 12.0f, 10.4f)
                curveTo(12.0f, 11.283f, 11.283f, 12.0f, 10.4f, 12.0f)
                curveTo(9.516f, 12.0f, 8.8f, 11.283f, 8.8f, 10.4f)
                curveTo(8.8f, 9.516f, 9.516f, 8.8f, 10.4f, 8.8f)
                close()
            }
            // Stroke-only path with fill set to null. With round caps and width 2, each arm
            // reaches 1 unit past its end points, out to 30.333.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color.Black),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineMiter = 4.0f,
            ) {
                // The two moveTo calls give two unjoined segments, each 8 long, crossing at
                // (25.333, 25.333).
                moveTo(29.333f, 25.333f)
                horizontalLineTo(21.333f)
                moveTo(25.333f, 21.333f)
                verticalLineTo(29.333f)
            }
        }.build().also { cachedIcon = it }
    }

private fun PweIcon32SemiboldOutlined_ImageAdd_Preview() {
}
