/*
 * Builds a 24-by-24 calendar page with a gear in its lower-right corner as a Compose ImageVector,
 * exposed as an extension property on CalendarVectorIcons. The getter first checks the
 * file-private cachedIcon and returns it when set. Otherwise it builds the vector, stores it and
 * returns it, so later reads get the same instance. All shapes are subpaths of one black-filled
 * path using the NonZero rule. The holes come from subpaths traced in the opposite direction to
 * the shape around them.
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

val CalendarVectorIcons.getPweIconSettingCalendar24SemiboldOutlined: ImageVector
    get() {
        // Copying the cache into a local lets the null check smart-cast it, which Kotlin does not
        // allow on a mutable top-level var.
        val current = cachedIcon
        if (current != null) {
            return current
        }

        // The viewport equals the default size, so one path unit is one dp at 24dp. With
        // autoMirror false, the gear stays on the right in right-to-left layouts.
        val built = ImageVector.Builder(
            name = "PweIconSettingCalendar24SemiboldOutlined",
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
                // The gear outline is centred near (17.5, 17) and spans x 13.0 to 22.0 and y 12.5
                // to 21.5. It alternates straight tooth flanks with short curves and runs
                // clockwise on screen.
                moveTo(18.081f, 12.5f)
                curveTo(18.377f, 12.5f, 18.638f, 12.695f, 18.721f, 12.979f)
                lineTo(18.979f, 13.863f)
                curveTo(19.172f, 13.951f, 19.355f, 14.053f, 19.523f, 14.173f)
                lineTo(20.438f, 13.948f)
                curveTo(20.725f, 13.878f, 21.023f, 14.005f, 21.172f, 14.259f)
                lineTo(21.742f, 15.231f)
                curveTo(21.894f, 15.49f, 21.854f, 15.818f, 21.644f, 16.033f)
                lineTo(21.001f, 16.69f)
                curveTo(21.010f, 16.792f, 21.015f, 16.894f, 21.015f, 17.000f)
                curveTo(21.015f, 17.106f, 21.006f, 17.208f, 20.996f, 17.310f)
                lineTo(21.639f, 17.967f)
                curveTo(21.849f, 18.182f, 21.889f, 18.51f, 21.737f, 18.770f)
                lineTo(21.167f, 19.741f)
                curveTo(21.018f, 19.995f, 20.72f, 20.122f, 20.434f, 20.052f)
                lineTo(19.519f, 19.827f)
                curveTo(19.35f, 19.947f, 19.167f, 20.049f, 18.975f, 20.137f)
                lineTo(18.716f, 21.021f)
                curveTo(18.633f, 21.305f, 18.372f, 21.500f, 18.076f, 21.500f)
                horizontalLineTo(16.918f)
                curveTo(16.622f, 21.500f, 16.361f, 21.305f, 16.278f, 21.021f)
                lineTo(16.020f, 20.137f)
                curveTo(15.828f, 20.049f, 15.644f, 19.947f, 15.476f, 19.827f)
                lineTo(14.561f, 20.052f)
                curveTo(14.274f, 20.122f, 13.976f, 19.995f, 13.827f, 19.741f)
                lineTo(13.258f, 18.770f)
                curveTo(13.106f, 18.510f, 13.146f, 18.182f, 13.356f, 17.967f)
                lineTo(13.999f, 17.310f)
                curveTo(13.990f, 17.208f, 13.984f, 17.106f, 13.984f, 17.000f)
                curveTo(13.984f, 16.894f, 13.990f, 16.792f, 13.999f, 16.690f)
                lineTo(13.356f, 16.034f)
                curveTo(13.146f, 15.819f, 13.106f, 15.489f, 13.259f, 15.229f)
                lineTo(13.831f, 14.258f)
                curveTo(13.980f, 14.005f, 14.279f, 13.878f, 14.564f, 13.948f)
                lineTo(15.481f, 14.173f)
                curveTo(15.649f, 14.053f, 15.832f, 13.951f, 16.024f, 13.863f)
                lineTo(16.283f, 12.979f)
                curveTo(16.366f, 12.695f, 16.627f, 12.5f, 16.923f, 12.5f)
                horizontalLineTo(18.081f)
                close()
                // The frame starts at the right ring (x 16.5) and runs clockwise. The right edge
                // ends at y 11.5 and the bottom edge at x 12.0, each with a round end, leaving the
                // corner open for the gear. The path then climbs back to y 9.25, so the body
                // interior lies outside it rather than being a hole.
                moveTo(16.5f, 2.25f)
                curveTo(16.914f, 2.25f, 17.25f, 2.586f, 17.25f, 3.0f)
                verticalLineTo(3.75f)
                horizontalLineTo(19.0f)
                curveTo(20.242f, 3.75f, 21.25f, 4.758f, 21.25f, 6.000f)
                verticalLineTo(11.5f)
                curveTo(21.25f, 11.914f, 20.914f, 12.25f, 20.5f, 12.25f)
                curveTo(20.086f, 12.25f, 19.75f, 11.914f, 19.75f, 11.5f)
                verticalLineTo(9.25f)
                horizontalLineTo(4.25f)
                verticalLineTo(19.0f)
                curveTo(4.25f, 19.414f, 4.586f, 19.75f, 5.0f, 19.75f)
                horizontalLineTo(12.0f)
                curveTo(12.414f, 19.75f, 12.75f, 20.086f, 12.75f, 20.500f)
                curveTo(12.75f, 20.914f, 12.414f, 21.250f, 12.0f, 21.250f)
                horizontalLineTo(5.0f)
                curveTo(3.757f, 21.250f, 2.75f, 20.243f, 2.75f, 19.000f)
                verticalLineTo(6.000f)
                curveTo(2.75f, 4.757f, 3.757f, 3.75f, 5.0f, 3.75f)
                horizontalLineTo(6.75f)
                verticalLineTo(3.000f)
                curveTo(6.75f, 2.586f, 7.086f, 2.250f, 7.5f, 2.250f)
                curveTo(7.914f, 2.250f, 8.25f, 2.586f, 8.25f, 3.000f)
                verticalLineTo(3.75f)
                horizontalLineTo(15.75f)
                verticalLineTo(3.000f)
                curveTo(15.75f, 2.586f, 16.086f, 2.250f, 16.5f, 2.250f)
                close()
                moveTo(17.5f, 15.75f)
                curveTo(16.81f, 15.75f, 16.25f, 16.31f, 16.25f, 17.000f)
                curveTo(16.25f, 17.69f, 16.81f, 18.25f, 17.5f, 18.25f)
                curveTo(18.19f, 18.25f, 18.75f, 17.69f, 18.75f, 17.000f)
                curveTo(18.75f, 16.31f, 18.19f, 15.75f, 17.5f, 15.75f)
                close()
                // A counterclockwise cut from y 5.25 to 7.75 leaves the top border (3.75 to 5.25)
                // and the header rule (7.75 to 9.25).
                moveTo(5.0f, 5.25f)
                curveTo(4.586f, 5.25f, 4.25f, 5.586f, 4.25f, 6.000f)
                verticalLineTo(7.75f)
                horizontalLineTo(19.75f)
                verticalLineTo(6.000f)
                curveTo(19.75f, 5.586f, 19.414f, 5.25f, 19.0f, 5.25f)
                horizontalLineTo(5.0f)
                close()
            }
        }.build()

        // The cache is written only after a complete build, so only the first read pays the build
        // cost.
        cachedIcon = built
        return built
    }

/**
 * Private top-level vars are file-scoped, so each icon file keeps its own cache despite the shared
 * name.
 */
private var cachedIcon: ImageVector? = null
