/*
 * Builds a 20 by 20 filled rounded-square frame with a header band and two glyph shapes as one
 * NonZero path, caching it in this file's private cachedIcon after the first access. Holes come
 * from winding direction: the outer square runs clockwise, while the body and header cut-outs run
 * counterclockwise. The two glyph subpaths run clockwise inside the body cut-out, which brings the
 * winding back to one so they are filled.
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
 * Rendered at 20.dp x 20.dp
 */
public val CalendarVectorIcons.CalendarAll20MediumIcon: ImageVector
    get() {
        cachedIcon?.let { return it }
        val icon = ImageVector.Builder(
            name = "PweIconCalendarAll20MediumOutlined",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20.0f,
            viewportHeight = 20.0f
        ).apply {
            // A 20-unit viewport at 20.dp makes one path unit 1.dp at default size. There is no
            // stroke, so all visible thickness comes from the gaps between subpaths.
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
                // The outer rounded square spans 1.4 to 18.599 on both axes, with a corner radius
                // of 2.1 because each arc runs from 1.4 to 3.5.
                moveTo(16.5f, 1.4f)
                curveTo(17.659f, 1.4f, 18.599f, 2.34f, 18.599f, 3.5f)
                verticalLineTo(16.5f)
                curveTo(18.599f, 17.659f, 17.659f, 18.599f, 16.5f, 18.599f)
                horizontalLineTo(3.5f)
                curveTo(2.34f, 18.599f, 1.4f, 17.659f, 1.4f, 16.5f)
                verticalLineTo(3.5f)
                curveTo(1.4f, 2.34f, 2.34f, 1.4f, 3.5f, 1.4f)
                horizontalLineTo(16.5f)
                close()
                // The body cut-out spans x 2.599 to 17.4 and y 6.599 to 17.4. Its bottom corners
                // have radius 0.901 around the same centres as the outer corners, so the wall
                // stays about 1.2 thick (2.599 minus 1.4) even round the curves.
                moveTo(2.599f, 16.5f)
                curveTo(2.599f, 16.997f, 3.003f, 17.4f, 3.5f, 17.4f)
                horizontalLineTo(16.5f)
                curveTo(16.997f, 17.4f, 17.4f, 16.997f, 17.4f, 16.5f)
                verticalLineTo(6.599f)
                horizontalLineTo(2.599f)
                verticalLineTo(16.5f)
                close()
                // The first glyph spans about x 5.65 to 10.47 and y 8.72 to 15.34. It starts at
                // its top and turns right first, so it runs clockwise and is filled over the body
                // cut-out.
                moveTo(7.995f, 8.718f)
                curveTo(9.335f, 8.718f, 10.241f, 9.382f, 10.241f, 10.397f)
                curveTo(10.241f, 11.201f, 9.665f, 11.729f, 8.918f, 11.882f)
                verticalLineTo(11.909f)
                curveTo(9.862f, 11.997f, 10.473f, 12.55f, 10.473f, 13.424f)
                curveTo(10.473f, 14.576f, 9.476f, 15.34f, 8.004f, 15.34f)
                curveTo(6.795f, 15.34f, 6.052f, 14.818f, 5.754f, 14.194f)
                curveTo(5.683f, 14.049f, 5.653f, 13.908f, 5.653f, 13.776f)
                curveTo(5.653f, 13.433f, 5.872f, 13.218f, 6.237f, 13.218f)
                curveTo(6.501f, 13.218f, 6.668f, 13.323f, 6.799f, 13.565f)
                curveTo(7.024f, 14.009f, 7.367f, 14.273f, 8.026f, 14.273f)
                curveTo(8.676f, 14.273f, 9.124f, 13.895f, 9.125f, 13.368f)
                curveTo(9.129f, 12.752f, 8.676f, 12.41f, 7.907f, 12.41f)
                horizontalLineTo(7.63f)
                curveTo(7.31f, 12.41f, 7.125f, 12.221f, 7.125f, 11.935f)
                curveTo(7.125f, 11.658f, 7.31f, 11.464f, 7.63f, 11.464f)
                horizontalLineTo(7.889f)
                curveTo(8.553f, 11.464f, 8.984f, 11.104f, 8.984f, 10.585f)
                curveTo(8.984f, 10.076f, 8.641f, 9.738f, 8.0f, 9.738f)
                curveTo(7.464f, 9.738f, 7.138f, 9.962f, 6.931f, 10.41f)
                curveTo(6.786f, 10.709f, 6.632f, 10.819f, 6.334f, 10.819f)
                curveTo(5.965f, 10.819f, 5.776f, 10.603f, 5.776f, 10.283f)
                curveTo(5.776f, 10.133f, 5.807f, 10.005f, 5.873f, 9.856f)
                curveTo(6.154f, 9.237f, 6.874f, 8.718f, 7.995f, 8.718f)
                close()
                // The second glyph spans about x 10.83 to 13.91 and y 8.76 to 15.29 and also runs
                // clockwise. Its straight runs at x 12.599 and 13.913 form a stem about 1.3 wide.
                moveTo(13.162f, 8.762f)
                curveTo(13.632f, 8.762f, 13.913f, 9.048f, 13.913f, 9.504f)
                verticalLineTo(14.628f)
                curveTo(13.913f, 15.028f, 13.649f, 15.292f, 13.258f, 15.293f)
                curveTo(12.867f, 15.293f, 12.599f, 15.028f, 12.599f, 14.628f)
                verticalLineTo(10.089f)
                horizontalLineTo(12.573f)
                lineTo(11.645f, 10.735f)
                curveTo(11.522f, 10.823f, 11.43f, 10.854f, 11.294f, 10.854f)
                curveTo(11.026f, 10.854f, 10.828f, 10.66f, 10.828f, 10.38f)
                curveTo(10.828f, 10.177f, 10.907f, 10.027f, 11.114f, 9.882f)
                lineTo(12.371f, 9.012f)
                curveTo(12.678f, 8.801f, 12.889f, 8.762f, 13.162f, 8.762f)
                close()
                // The header cut-out spans y 2.599 to 5.4. The solid bar between it and the body
                // cut-out, from 5.4 to 6.599, is therefore about 1.2 thick, matching the frame
                // wall.
                moveTo(3.5f, 2.599f)
                curveTo(3.003f, 2.599f, 2.599f, 3.003f, 2.599f, 3.5f)
                verticalLineTo(5.4f)
                horizontalLineTo(17.4f)
                verticalLineTo(3.5f)
                curveTo(17.4f, 3.003f, 16.997f, 2.599f, 16.5f, 2.599f)
                horizontalLineTo(3.5f)
                close()
            }
        }.build()

        // The vector is stored before it is returned, so later accesses take the early return at
        // the top of the getter.
        return icon.also { cachedIcon = it }
    }
