/*
 * Builds a 20 by 20 filled path with a rounded-square frame, a header cut-out, a body cut-out and
 * two glyph shapes, caching it in this file's private cachedIcon after the first access. It
 * follows the same subpath order and winding as CalendarAll20MediumIcon. Its frame, bar and glyphs
 * are thicker, with walls of 1.5 units instead of about 1.2.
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
public val CalendarVectorIcons.CalendarAll20SemiboldIcon: ImageVector
    get() {
        cachedIcon?.let { return it }
        val icon = ImageVector.Builder(
            name = "PweIconCalendarAll20SemiboldOutlined",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20.0f,
            viewportHeight = 20.0f
        ).apply {
            // NonZero filling with a clockwise outer square and counterclockwise cut-outs leaves
            // the cut-outs empty. Reversing any subpath's direction would fill a hole or empty a
            // glyph.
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
                // The outer square spans 1.25 to 18.75, with a corner radius of 2.25 (3.5 minus
                // 1.25).
                moveTo(16.5f, 1.25f)
                curveTo(17.742f, 1.25f, 18.75f, 2.257f, 18.75f, 3.5f)
                verticalLineTo(16.5f)
                curveTo(18.75f, 17.742f, 17.742f, 18.75f, 16.5f, 18.75f)
                horizontalLineTo(3.5f)
                curveTo(2.257f, 18.75f, 1.25f, 17.742f, 1.25f, 16.5f)
                verticalLineTo(3.5f)
                curveTo(1.25f, 2.257f, 2.257f, 1.25f, 3.5f, 1.25f)
                horizontalLineTo(16.5f)
                close()
                // The body cut-out spans x 2.75 to 17.25 and y 6.75 to 17.25. Its bottom corners
                // have radius 0.75 around the same centres as the outer corners, so the wall is
                // 1.5 thick all the way round.
                moveTo(2.75f, 16.5f)
                curveTo(2.75f, 16.914f, 3.085f, 17.25f, 3.5f, 17.25f)
                horizontalLineTo(16.5f)
                curveTo(16.914f, 17.25f, 17.25f, 16.914f, 17.25f, 16.5f)
                verticalLineTo(6.75f)
                horizontalLineTo(2.75f)
                verticalLineTo(16.5f)
                close()
                // The first glyph spans about x 5.70 to 10.78 and y 8.70 to 15.36. It runs
                // clockwise from its top, so its winding returns to one and it is filled.
                moveTo(8.152f, 8.701f)
                curveTo(9.532f, 8.701f, 10.525f, 9.329f, 10.525f, 10.406f)
                curveTo(10.525f, 11.219f, 9.936f, 11.737f, 9.211f, 11.882f)
                verticalLineTo(11.913f)
                curveTo(10.168f, 12.009f, 10.775f, 12.55f, 10.775f, 13.407f)
                curveTo(10.775f, 14.593f, 9.751f, 15.358f, 8.161f, 15.358f)
                curveTo(6.812f, 15.358f, 6.038f, 14.743f, 5.783f, 14.127f)
                curveTo(5.73f, 14.005f, 5.704f, 13.873f, 5.704f, 13.758f)
                curveTo(5.704f, 13.354f, 5.972f, 13.099f, 6.412f, 13.099f)
                curveTo(6.719f, 13.099f, 6.917f, 13.21f, 7.075f, 13.464f)
                curveTo(7.308f, 13.86f, 7.594f, 14.092f, 8.196f, 14.092f)
                curveTo(8.749f, 14.092f, 9.136f, 13.767f, 9.136f, 13.31f)
                curveTo(9.136f, 12.779f, 8.741f, 12.493f, 8.038f, 12.493f)
                horizontalLineTo(7.883f)
                curveTo(7.501f, 12.493f, 7.3f, 12.273f, 7.299f, 11.944f)
                curveTo(7.299f, 11.623f, 7.501f, 11.399f, 7.883f, 11.399f)
                horizontalLineTo(8.029f)
                curveTo(8.648f, 11.399f, 9.026f, 11.096f, 9.026f, 10.634f)
                curveTo(9.026f, 10.186f, 8.71f, 9.9f, 8.161f, 9.9f)
                curveTo(7.708f, 9.9f, 7.414f, 10.085f, 7.22f, 10.462f)
                curveTo(7.04f, 10.801f, 6.847f, 10.928f, 6.491f, 10.928f)
                curveTo(6.051f, 10.928f, 5.827f, 10.665f, 5.827f, 10.295f)
                curveTo(5.827f, 10.16f, 5.849f, 10.05f, 5.906f, 9.914f)
                curveTo(6.156f, 9.298f, 6.904f, 8.701f, 8.152f, 8.701f)
                close()
                // The second glyph spans about x 11.04 to 14.40 and y 8.76 to 15.30 and also runs
                // clockwise. Its stem between x 12.799 and 14.404 is about 1.6 wide, against about
                // 1.3 in CalendarAll20MediumIcon.
                moveTo(13.485f, 8.757f)
                curveTo(14.065f, 8.757f, 14.404f, 9.105f, 14.404f, 9.659f)
                verticalLineTo(14.505f)
                curveTo(14.404f, 14.989f, 14.083f, 15.301f, 13.604f, 15.301f)
                curveTo(13.125f, 15.301f, 12.799f, 14.989f, 12.799f, 14.505f)
                verticalLineTo(10.283f)
                horizontalLineTo(12.769f)
                lineTo(11.978f, 10.832f)
                curveTo(11.833f, 10.933f, 11.736f, 10.968f, 11.583f, 10.968f)
                curveTo(11.271f, 10.968f, 11.038f, 10.735f, 11.038f, 10.41f)
                curveTo(11.038f, 10.177f, 11.13f, 9.997f, 11.358f, 9.838f)
                lineTo(12.558f, 9.021f)
                curveTo(12.896f, 8.793f, 13.169f, 8.757f, 13.485f, 8.757f)
                close()
                // The header cut-out spans y 2.75 to 5.25, leaving a solid bar 1.5 thick from 5.25
                // to 6.75 between the header and the body.
                moveTo(3.5f, 2.75f)
                curveTo(3.085f, 2.75f, 2.75f, 3.085f, 2.75f, 3.5f)
                verticalLineTo(5.25f)
                horizontalLineTo(17.25f)
                verticalLineTo(3.5f)
                curveTo(17.25f, 3.085f, 16.914f, 2.75f, 16.5f, 2.75f)
                horizontalLineTo(3.5f)
                close()
            }
        }.build()

        // The vector is cached before it is returned, so later reads skip the builder and get this
        // same instance.
        return icon.also { cachedIcon = it }
    }
