/*
 * Builds a 24 by 24 dp vector icon: a calendar outline whose bottom-right corner is left open for
 * a small toothed ring centred on (17.5, 17). The icon is cached after the first read. The first
 * read of the CalendarVectorIcons extension property assembles one filled path through
 * ImageVector.Builder and stores the result in a private file-level variable, and later reads
 * return that instance. The getter never reads its receiver. Every part of the drawing is one
 * path, and which regions are filled or hollow depends on each contour's winding under the default
 * non-zero fill rule.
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

/**
 * Holds the built icon. It is null until the first read of the property below, and from then on it
 * keeps the first instance built. Nothing in this file resets it.
 */
private var _PweIconSettingCalendar24RegularOutlined: ImageVector? = null

/**
 * A getter with no backing field. It returns the cached image when present and otherwise builds,
 * caches and returns a new one.
 */
public val CalendarVectorIcons.PweIconSettingCalendar24RegularOutlined: ImageVector
    get() {
        // Reads the mutable top-level var once into a local, so the null check and the return use
        // the same value and Kotlin can smart-cast it.
        val current = _PweIconSettingCalendar24RegularOutlined
        if (current != null) {
            return current
        }
        // The default size equals the viewport, so one path unit maps to 1 dp at natural size. The
        // trailing also writes the built image into the cache before it is returned.
        return ImageVector.Builder(
            name = "PweIconSettingCalendar24RegularOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The fill is plain Color.Black with full alpha. With stroke set to null, the stroke
            // settings draw nothing. The default fill type is non-zero, so counterclockwise
            // contours inside clockwise ones become holes.
            path(
                fill = SolidColor(
                    value = Color.Black,
                ),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // The outer edge of the small toothed shape is traced clockwise from its top
                // tooth. It spans y 12.5 to 21.5 and about x 13.06 to 21.94, so it is centred on
                // (17.5, 17) with an outer reach of about 4.5 units.
                moveTo(17.961f, 12.5f)
                curveTo(18.479f, 12.5f, 18.935f, 12.842f, 19.081f, 13.339f)
                lineTo(19.234f, 13.864f)
                curveTo(19.286f, 13.892f, 19.338f, 13.919f, 19.389f, 13.949f)
                lineTo(19.94f, 13.815f)
                curveTo(20.441f, 13.693f, 20.963f, 13.914f, 21.224f, 14.358f)
                lineTo(21.674f, 15.125f)
                curveTo(21.94f, 15.579f, 21.869f, 16.155f, 21.501f, 16.531f)
                lineTo(21.121f, 16.919f)
                curveTo(21.122f, 16.946f, 21.125f, 16.973f, 21.125f, 17.0f)
                curveTo(21.125f, 17.029f, 21.122f, 17.057f, 21.121f, 17.085f)
                lineTo(21.497f, 17.469f)
                curveTo(21.865f, 17.845f, 21.935f, 18.421f, 21.669f, 18.875f)
                lineTo(21.22f, 19.642f)
                curveTo(20.959f, 20.086f, 20.436f, 20.307f, 19.935f, 20.185f)
                lineTo(19.384f, 20.05f)
                curveTo(19.333f, 20.08f, 19.282f, 20.107f, 19.23f, 20.135f)
                lineTo(19.077f, 20.661f)
                curveTo(18.932f, 21.158f, 18.475f, 21.5f, 17.957f, 21.5f)
                horizontalLineTo(17.039f)
                curveTo(16.521f, 21.5f, 16.065f, 21.158f, 15.919f, 20.661f)
                lineTo(15.765f, 20.135f)
                curveTo(15.713f, 20.107f, 15.661f, 20.08f, 15.61f, 20.05f)
                lineTo(15.06f, 20.185f)
                curveTo(14.559f, 20.307f, 14.037f, 20.086f, 13.776f, 19.642f)
                lineTo(13.326f, 18.875f)
                curveTo(13.06f, 18.421f, 13.131f, 17.845f, 13.499f, 17.469f)
                lineTo(13.878f, 17.08f)
                curveTo(13.877f, 17.054f, 13.875f, 17.027f, 13.875f, 17.0f)
                curveTo(13.875f, 16.973f, 13.877f, 16.946f, 13.878f, 16.919f)
                lineTo(13.5f, 16.532f)
                curveTo(13.132f, 16.156f, 13.061f, 15.578f, 13.328f, 15.124f)
                lineTo(13.78f, 14.356f)
                curveTo(14.042f, 13.912f, 14.564f, 13.692f, 15.064f, 13.814f)
                lineTo(15.615f, 13.949f)
                curveTo(15.665f, 13.919f, 15.717f, 13.892f, 15.769f, 13.864f)
                lineTo(15.923f, 13.339f)
                curveTo(16.068f, 12.842f, 16.525f, 12.5f, 17.043f, 12.5f)
                horizontalLineTo(17.961f)
                close()
                // A single clockwise contour traces the calendar outline. It starts at the right
                // ring tab, goes down the right side to a rounded end at y 12.5, back up the inner
                // edge, across, and down the left side. It then runs along the bottom to a rounded
                // end at x 13 and back. The right and bottom sides stop short of the toothed
                // shape, whose box begins at y 12.5 and x ≈13.06.
                moveTo(16.5f, 2.5f)
                curveTo(16.776f, 2.5f, 17.0f, 2.724f, 17.0f, 3.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(19.0f)
                curveTo(20.104f, 4.0f, 21.0f, 4.896f, 21.0f, 6.0f)
                verticalLineTo(12.0f)
                curveTo(21.0f, 12.276f, 20.776f, 12.5f, 20.5f, 12.5f)
                curveTo(20.224f, 12.5f, 20.0f, 12.276f, 20.0f, 12.0f)
                // The contour turns here onto the inner line y = 9 and comes back down x = 4. That
                // leaves the body area inside x 4 to 20 and below y 9 outside the contour, so it
                // stays unfilled, while the whole band from y 4 to 9 is filled.
                verticalLineTo(9.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(19.0f)
                curveTo(4.0f, 19.552f, 4.448f, 20.0f, 5.0f, 20.0f)
                horizontalLineTo(12.5f)
                curveTo(12.776f, 20.0f, 13.0f, 20.224f, 13.0f, 20.5f)
                curveTo(13.0f, 20.776f, 12.776f, 21.0f, 12.5f, 21.0f)
                horizontalLineTo(5.0f)
                curveTo(3.895f, 21.0f, 3.0f, 20.105f, 3.0f, 19.0f)
                verticalLineTo(6.0f)
                curveTo(3.0f, 4.895f, 3.895f, 4.0f, 5.0f, 4.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(3.0f)
                curveTo(7.0f, 2.724f, 7.224f, 2.5f, 7.5f, 2.5f)
                curveTo(7.776f, 2.5f, 8.0f, 2.724f, 8.0f, 3.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(3.0f)
                curveTo(16.0f, 2.724f, 16.224f, 2.5f, 16.5f, 2.5f)
                close()
                // The inner edge of the toothed band, wound counterclockwise, so the filled band
                // is only about 1 unit thick (top at 13.5 against 12.5).
                moveTo(17.043f, 13.5f)
                curveTo(16.969f, 13.5f, 16.904f, 13.549f, 16.883f, 13.62f)
                lineTo(16.669f, 14.352f)
                curveTo(16.628f, 14.491f, 16.529f, 14.606f, 16.396f, 14.666f)
                curveTo(16.249f, 14.733f, 16.115f, 14.809f, 15.995f, 14.894f)
                curveTo(15.877f, 14.979f, 15.728f, 15.007f, 15.587f, 14.973f)
                lineTo(14.825f, 14.786f)
                curveTo(14.754f, 14.769f, 14.68f, 14.8f, 14.643f, 14.863f)
                lineTo(14.189f, 15.631f)
                curveTo(14.151f, 15.696f, 14.162f, 15.778f, 14.215f, 15.832f)
                lineTo(14.745f, 16.375f)
                curveTo(14.848f, 16.48f, 14.899f, 16.625f, 14.886f, 16.771f)
                curveTo(14.879f, 16.845f, 14.875f, 16.921f, 14.875f, 17.0f)
                curveTo(14.875f, 17.079f, 14.879f, 17.155f, 14.886f, 17.229f)
                curveTo(14.899f, 17.375f, 14.848f, 17.52f, 14.745f, 17.625f)
                lineTo(14.214f, 18.168f)
                curveTo(14.161f, 18.222f, 14.151f, 18.304f, 14.189f, 18.369f)
                lineTo(14.639f, 19.136f)
                curveTo(14.676f, 19.199f, 14.751f, 19.231f, 14.822f, 19.214f)
                lineTo(15.582f, 19.027f)
                curveTo(15.723f, 18.993f, 15.873f, 19.021f, 15.991f, 19.105f)
                curveTo(16.051f, 19.148f, 16.115f, 19.189f, 16.182f, 19.227f)
                lineTo(16.393f, 19.334f)
                lineTo(16.485f, 19.389f)
                curveTo(16.571f, 19.453f, 16.635f, 19.544f, 16.665f, 19.648f)
                lineTo(16.879f, 20.38f)
                curveTo(16.9f, 20.451f, 16.965f, 20.5f, 17.039f, 20.5f)
                horizontalLineTo(17.957f)
                curveTo(18.031f, 20.5f, 18.096f, 20.451f, 18.117f, 20.38f)
                lineTo(18.331f, 19.648f)
                lineTo(18.372f, 19.549f)
                curveTo(18.423f, 19.455f, 18.504f, 19.379f, 18.604f, 19.334f)
                curveTo(18.751f, 19.267f, 18.885f, 19.191f, 19.005f, 19.105f)
                lineTo(19.099f, 19.054f)
                curveTo(19.197f, 19.012f, 19.307f, 19.002f, 19.413f, 19.027f)
                lineTo(20.174f, 19.214f)
                curveTo(20.245f, 19.231f, 20.319f, 19.199f, 20.356f, 19.136f)
                lineTo(20.807f, 18.369f)
                curveTo(20.845f, 18.304f, 20.835f, 18.222f, 20.782f, 18.168f)
                lineTo(20.25f, 17.625f)
                curveTo(20.147f, 17.52f, 20.097f, 17.375f, 20.11f, 17.229f)
                curveTo(20.119f, 17.136f, 20.125f, 17.068f, 20.125f, 17.0f)
                curveTo(20.125f, 16.921f, 20.121f, 16.845f, 20.114f, 16.771f)
                curveTo(20.101f, 16.625f, 20.152f, 16.48f, 20.255f, 16.375f)
                lineTo(20.786f, 15.832f)
                curveTo(20.839f, 15.778f, 20.849f, 15.696f, 20.81f, 15.631f)
                lineTo(20.361f, 14.864f)
                curveTo(20.324f, 14.801f, 20.249f, 14.769f, 20.178f, 14.786f)
                lineTo(19.418f, 14.973f)
                curveTo(19.277f, 15.007f, 19.127f, 14.979f, 19.009f, 14.894f)
                curveTo(18.889f, 14.809f, 18.755f, 14.733f, 18.607f, 14.666f)
                curveTo(18.476f, 14.606f, 18.376f, 14.491f, 18.335f, 14.352f)
                lineTo(18.121f, 13.62f)
                curveTo(18.1f, 13.549f, 18.035f, 13.5f, 17.961f, 13.5f)
                horizontalLineTo(17.043f)
                close()
                // A clockwise circle of radius 1.611 around (17.5, 17). Its control offset is 0.89
                // ≈ 1.611 × 0.552, the usual cubic factor for a quarter circle.
                moveTo(17.5f, 15.389f)
                curveTo(18.39f, 15.389f, 19.111f, 16.11f, 19.111f, 17.0f)
                curveTo(19.111f, 17.89f, 18.39f, 18.611f, 17.5f, 18.611f)
                curveTo(16.61f, 18.611f, 15.889f, 17.89f, 15.889f, 17.0f)
                curveTo(15.889f, 16.11f, 16.61f, 15.389f, 17.5f, 15.389f)
                close()
                // A counterclockwise circle of radius 0.611 (offset 0.337 ≈ 0.611 × 0.552). It
                // hollows the previous circle into a ring 1 unit thick, matching the toothed band.
                moveTo(17.5f, 16.389f)
                curveTo(17.163f, 16.389f, 16.889f, 16.663f, 16.889f, 17.0f)
                curveTo(16.889f, 17.337f, 17.163f, 17.611f, 17.5f, 17.611f)
                curveTo(17.837f, 17.611f, 18.111f, 17.337f, 18.111f, 17.0f)
                curveTo(18.111f, 16.663f, 17.837f, 16.389f, 17.5f, 16.389f)
                close()
                // A counterclockwise rectangle with rounded top corners, from x 4 to 20 and y 5 to
                // 8. It cuts a hole in the filled header band from y 4 to 9, leaving a 1-unit top
                // border and a 1-unit divider at y 8 to 9.
                moveTo(5.0f, 5.0f)
                curveTo(4.448f, 5.0f, 4.0f, 5.448f, 4.0f, 6.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(6.0f)
                curveTo(20.0f, 5.448f, 19.552f, 5.0f, 19.0f, 5.0f)
                horizontalLineTo(5.0f)
                close()
            }
        }.build().also { image ->
            _PweIconSettingCalendar24RegularOutlined = image
        }
    }
