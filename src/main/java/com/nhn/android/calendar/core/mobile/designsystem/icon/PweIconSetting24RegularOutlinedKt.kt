/*
 * Lazily builds a 24 by 24 gear outline icon as an ImageVector and caches it in a private
 * variable, so later reads return the cached instance. One filled path holds four subpaths: a
 * six-lobed outer gear contour, the same contour inset by 1 unit, a circle of radius 3 and a
 * circle of radius 2, all centred on (12, 12). Under the non-zero fill rule, the inset contour and
 * the smaller circle wind opposite to their partners. The result is a 1-unit gear rim plus a
 * 1-unit ring around an open centre.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val CalendarVectorIcons.PweIconSetting24RegularOutlined: ImageVector
    get() {
        // Runs the builder only while the cache is null; any other read returns the stored vector.
        if (_pweIconSetting24RegularOutlined != null) {
            // The non-null assertion is needed because Kotlin does not smart-cast a mutable
            // top-level property.
            return _pweIconSetting24RegularOutlined!!
        }
        // Viewport and default size are both 24, so one path unit maps to 1dp at the default size.
        _pweIconSetting24RegularOutlined = Builder(
            name = "PweIconSetting24RegularOutlined", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Fills with a fixed ARGB colour instead of the Color.Black used by the other icons
            // here. Because the stroke is null, the stroke settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFF1E1E23)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Outer contour starts on the top edge at y 2.5 and runs clockwise. Each lobe is a
                // straight flank, a rounded tip and a short concave curve into the next flank; for
                // example, the curve from (15.376, 5.371) to (16.143, 5.807) lies between the top
                // and upper-right lobes.
                moveTo(13.179f, 2.5f)
                curveTo(13.983f, 2.5f, 14.692f, 3.031f, 14.918f, 3.803f)
                lineTo(15.376f, 5.371f)
                curveTo(15.64f, 5.5f, 15.896f, 5.645f, 16.143f, 5.807f)
                lineTo(17.775f, 5.407f)
                curveTo(18.553f, 5.217f, 19.364f, 5.561f, 19.769f, 6.251f)
                lineTo(20.924f, 8.222f)
                curveTo(21.337f, 8.927f, 21.228f, 9.821f, 20.656f, 10.405f)
                lineTo(19.516f, 11.57f)
                // Between the right-hand lobes, the contour bulges out to x 19.53 around y 12. The
                // short curves here join the two flanks.
                curveTo(19.524f, 11.712f, 19.53f, 11.854f, 19.53f, 12.0f)
                curveTo(19.53f, 12.037f, 19.525f, 12.073f, 19.518f, 12.107f)
                curveTo(19.516f, 12.216f, 19.513f, 12.323f, 19.507f, 12.429f)
                lineTo(20.647f, 13.595f)
                curveTo(21.219f, 14.179f, 21.328f, 15.073f, 20.915f, 15.778f)
                lineTo(19.759f, 17.749f)
                curveTo(19.354f, 18.44f, 18.543f, 18.783f, 17.766f, 18.593f)
                lineTo(16.133f, 18.192f)
                curveTo(15.886f, 18.354f, 15.63f, 18.499f, 15.366f, 18.628f)
                // The bottom lobe matches the top one, so the shape spans y 2.5 to 21.5, a height
                // of 19.
                lineTo(14.908f, 20.197f)
                curveTo(14.682f, 20.969f, 13.974f, 21.5f, 13.17f, 21.5f)
                horizontalLineTo(10.821f)
                curveTo(10.017f, 21.5f, 9.308f, 20.969f, 9.082f, 20.197f)
                lineTo(8.623f, 18.628f)
                curveTo(8.359f, 18.499f, 8.103f, 18.354f, 7.856f, 18.192f)
                lineTo(6.225f, 18.593f)
                curveTo(5.447f, 18.783f, 4.636f, 18.44f, 4.231f, 17.749f)
                lineTo(3.076f, 15.778f)
                curveTo(2.663f, 15.073f, 2.772f, 14.179f, 3.344f, 13.595f)
                lineTo(4.483f, 12.429f)
                // Between the left-hand lobes, the contour reaches x 4.47 around y 12.
                curveTo(4.475f, 12.288f, 4.47f, 12.146f, 4.47f, 12.0f)
                curveTo(4.47f, 11.854f, 4.475f, 11.712f, 4.483f, 11.57f)
                lineTo(3.345f, 10.406f)
                curveTo(2.772f, 9.821f, 2.664f, 8.925f, 3.079f, 8.22f)
                lineTo(4.241f, 6.247f)
                curveTo(4.647f, 5.559f, 5.456f, 5.217f, 6.232f, 5.407f)
                lineTo(7.866f, 5.807f)
                curveTo(8.113f, 5.645f, 8.369f, 5.5f, 8.633f, 5.371f)
                lineTo(9.092f, 3.803f)
                curveTo(9.318f, 3.031f, 10.026f, 2.5f, 10.83f, 2.5f)
                horizontalLineTo(13.179f)
                close()
                // Inset contour starts at (10.83, 3.5), 1 unit inside the outer top edge. It runs
                // counterclockwise, so the non-zero rule removes its interior and leaves a 1-unit
                // rim.
                moveTo(10.83f, 3.5f)
                curveTo(10.47f, 3.5f, 10.152f, 3.738f, 10.051f, 4.084f)
                lineTo(9.53f, 5.866f)
                // Small curves like this round the inner corners where a flank meets the concave
                // arc, as from (9.53, 5.866) around to (8.252, 6.752).
                curveTo(9.49f, 6.006f, 9.39f, 6.12f, 9.258f, 6.181f)
                curveTo(8.897f, 6.345f, 8.559f, 6.533f, 8.252f, 6.752f)
                curveTo(8.134f, 6.836f, 7.984f, 6.866f, 7.843f, 6.831f)
                lineTo(5.995f, 6.379f)
                curveTo(5.647f, 6.294f, 5.284f, 6.446f, 5.103f, 6.755f)
                lineTo(3.94f, 8.728f)
                curveTo(3.754f, 9.043f, 3.803f, 9.445f, 4.06f, 9.707f)
                lineTo(5.355f, 11.031f)
                curveTo(5.458f, 11.136f, 5.51f, 11.281f, 5.496f, 11.427f)
                curveTo(5.479f, 11.615f, 5.47f, 11.802f, 5.47f, 12.0f)
                curveTo(5.47f, 12.198f, 5.479f, 12.385f, 5.496f, 12.573f)
                curveTo(5.51f, 12.719f, 5.458f, 12.864f, 5.355f, 12.969f)
                lineTo(4.059f, 14.294f)
                curveTo(3.803f, 14.556f, 3.753f, 14.957f, 3.938f, 15.273f)
                lineTo(5.095f, 17.243f)
                curveTo(5.276f, 17.552f, 5.639f, 17.706f, 5.987f, 17.621f)
                lineTo(7.834f, 17.169f)
                // Very short straight pieces, such as this one about 0.1 long, join neighbouring
                // curves on the inset contour.
                lineTo(7.94f, 17.155f)
                curveTo(8.047f, 17.153f, 8.153f, 17.185f, 8.242f, 17.248f)
                curveTo(8.473f, 17.412f, 8.721f, 17.559f, 8.982f, 17.691f)
                lineTo(9.248f, 17.819f)
                lineTo(9.341f, 17.874f)
                curveTo(9.426f, 17.938f, 9.49f, 18.029f, 9.521f, 18.134f)
                lineTo(10.042f, 19.916f)
                curveTo(10.143f, 20.262f, 10.461f, 20.5f, 10.821f, 20.5f)
                horizontalLineTo(13.17f)
                curveTo(13.53f, 20.5f, 13.848f, 20.262f, 13.949f, 19.916f)
                lineTo(14.47f, 18.134f)
                lineTo(14.512f, 18.034f)
                curveTo(14.563f, 17.94f, 14.643f, 17.865f, 14.742f, 17.819f)
                curveTo(15.103f, 17.654f, 15.441f, 17.467f, 15.748f, 17.248f)
                lineTo(15.842f, 17.195f)
                curveTo(15.94f, 17.153f, 16.051f, 17.143f, 16.157f, 17.169f)
                lineTo(18.003f, 17.621f)
                curveTo(18.351f, 17.706f, 18.715f, 17.553f, 18.896f, 17.243f)
                lineTo(20.052f, 15.273f)
                curveTo(20.237f, 14.957f, 20.189f, 14.556f, 19.933f, 14.294f)
                lineTo(18.636f, 12.969f)
                curveTo(18.533f, 12.864f, 18.482f, 12.719f, 18.495f, 12.573f)
                curveTo(18.512f, 12.385f, 18.521f, 12.198f, 18.521f, 12.0f)
                curveTo(18.521f, 11.974f, 18.525f, 11.949f, 18.528f, 11.925f)
                curveTo(18.526f, 11.755f, 18.519f, 11.59f, 18.504f, 11.427f)
                curveTo(18.49f, 11.281f, 18.542f, 11.136f, 18.645f, 11.031f)
                lineTo(19.941f, 9.706f)
                curveTo(20.197f, 9.444f, 20.247f, 9.043f, 20.062f, 8.728f)
                lineTo(18.905f, 6.757f)
                curveTo(18.724f, 6.448f, 18.361f, 6.294f, 18.013f, 6.379f)
                lineTo(16.166f, 6.831f)
                curveTo(16.025f, 6.865f, 15.876f, 6.836f, 15.758f, 6.752f)
                curveTo(15.45f, 6.533f, 15.113f, 6.346f, 14.752f, 6.181f)
                curveTo(14.62f, 6.12f, 14.52f, 6.006f, 14.479f, 5.866f)
                lineTo(13.958f, 4.084f)
                curveTo(13.857f, 3.738f, 13.539f, 3.5f, 13.179f, 3.5f)
                horizontalLineTo(10.83f)
                close()
                // Clockwise circle of radius 3 around the centre; 13.657 = 12 + 3 × 0.552 is its
                // quarter-circle control offset.
                moveTo(12.0f, 9.0f)
                curveTo(13.657f, 9.0f, 15.0f, 10.343f, 15.0f, 12.0f)
                curveTo(15.0f, 13.657f, 13.657f, 15.0f, 12.0f, 15.0f)
                curveTo(10.343f, 15.0f, 9.0f, 13.657f, 9.0f, 12.0f)
                curveTo(9.0f, 10.343f, 10.343f, 9.0f, 12.0f, 9.0f)
                close()
                // Counterclockwise circle of radius 2 that opens the centre, leaving a ring 3 − 2
                // = 1 unit thick.
                moveTo(12.0f, 10.0f)
                curveTo(10.895f, 10.0f, 10.0f, 10.895f, 10.0f, 12.0f)
                curveTo(10.0f, 13.105f, 10.895f, 14.0f, 12.0f, 14.0f)
                curveTo(13.105f, 14.0f, 14.0f, 13.105f, 14.0f, 12.0f)
                curveTo(14.0f, 10.895f, 13.105f, 10.0f, 12.0f, 10.0f)
                close()
            }
        }.build()

        return _pweIconSetting24RegularOutlined!!
    }

/**
 * Holds null until the first getter call. It is private to this file, so only that getter assigns
 * it.
 */
private var _pweIconSetting24RegularOutlined: ImageVector? = null
