/*
 * Builds a 24 by 24 dp vector icon of a toothed ring around a smaller ring, centred on (12, 12),
 * and caches it after the first read. The first read of the CalendarVectorIcons extension property
 * assembles one filled path through ImageVector.Builder and stores the result in a private
 * file-level variable. Every later read returns that same instance. The getter never reads its
 * receiver, so the property only hangs the icon off CalendarVectorIcons. The holes in the shape
 * come from contour winding under the default non-zero fill rule, not from separate paths.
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
private var _PweIconSetting24SemiboldOutlined: ImageVector? = null

/**
 * A getter with no backing field. It checks the cache first and builds only on a miss.
 */
public val CalendarVectorIcons.PweIconSetting24SemiboldOutlined: ImageVector
    get() {
        // Copies the mutable top-level var into a local, so the null check and the return act on
        // one value and Kotlin can smart-cast it to non-null.
        val current = _PweIconSetting24SemiboldOutlined
        if (current != null) {
            return current
        }
        // With a 24 dp default size over a 24-unit viewport, one path unit draws as 1 dp at
        // natural size. The trailing also stores the finished image in the cache before returning
        // it.
        return ImageVector.Builder(
            name = "PweIconSetting24SemiboldOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // There is no stroke, so the stroke alpha, width, cap, join and miter values draw
            // nothing, and the icon comes from fill alone. The fill colour's top byte, FF, makes
            // it fully opaque. Under the default non-zero fill type, a contour wound opposite to
            // the one around it cuts a hole.
            path(
                fill = SolidColor(
                    value = Color(0xFF1E1E23),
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
                // The outer toothed edge is traced clockwise on screen (y grows downward),
                // starting at the top, where it spans y 2.25. Each tooth is a line from a rounded
                // tip back into the rim.
                moveTo(13.179f, 2.25f)
                curveTo(14.094f, 2.25f, 14.901f, 2.854f, 15.158f, 3.733f)
                lineTo(15.585f, 5.195f)
                curveTo(15.791f, 5.3f, 15.993f, 5.413f, 16.19f, 5.537f)
                lineTo(17.716f, 5.165f)
                curveTo(18.601f, 4.949f, 19.522f, 5.338f, 19.983f, 6.124f)
                lineTo(21.14f, 8.095f)
                curveTo(21.61f, 8.897f, 21.485f, 9.915f, 20.835f, 10.58f)
                lineTo(19.772f, 11.665f)
                curveTo(19.777f, 11.775f, 19.78f, 11.887f, 19.78f, 12.0f)
                curveTo(19.78f, 12.045f, 19.774f, 12.09f, 19.767f, 12.133f)
                curveTo(19.765f, 12.2f, 19.766f, 12.267f, 19.763f, 12.334f)
                lineTo(20.826f, 13.42f)
                curveTo(21.476f, 14.085f, 21.601f, 15.103f, 21.13f, 15.905f)
                lineTo(19.975f, 17.876f)
                curveTo(19.514f, 18.662f, 18.591f, 19.052f, 17.706f, 18.835f)
                lineTo(16.18f, 18.462f)
                curveTo(15.983f, 18.586f, 15.781f, 18.699f, 15.576f, 18.804f)
                lineTo(15.148f, 20.267f)
                curveTo(14.891f, 21.145f, 14.086f, 21.75f, 13.17f, 21.75f)
                horizontalLineTo(10.821f)
                curveTo(9.906f, 21.75f, 9.099f, 21.146f, 8.842f, 20.267f)
                lineTo(8.414f, 18.804f)
                curveTo(8.208f, 18.699f, 8.006f, 18.586f, 7.81f, 18.462f)
                lineTo(6.284f, 18.835f)
                curveTo(5.399f, 19.051f, 4.478f, 18.662f, 4.017f, 17.876f)
                lineTo(2.86f, 15.905f)
                curveTo(2.39f, 15.103f, 2.515f, 14.085f, 3.165f, 13.42f)
                lineTo(4.227f, 12.334f)
                curveTo(4.222f, 12.224f, 4.22f, 12.113f, 4.22f, 12.0f)
                curveTo(4.22f, 11.887f, 4.222f, 11.775f, 4.227f, 11.665f)
                lineTo(3.166f, 10.581f)
                curveTo(2.515f, 9.915f, 2.391f, 8.895f, 2.863f, 8.093f)
                lineTo(4.025f, 6.12f)
                curveTo(4.487f, 5.336f, 5.408f, 4.948f, 6.292f, 5.164f)
                lineTo(7.819f, 5.537f)
                curveTo(8.016f, 5.413f, 8.218f, 5.3f, 8.423f, 5.195f)
                lineTo(8.852f, 3.733f)
                curveTo(9.109f, 2.855f, 9.914f, 2.25f, 10.83f, 2.25f)
                horizontalLineTo(13.179f)
                close()
                // The inner edge of the toothed band runs 1.5 units inside the outer one (top at y
                // 3.75 against 2.25), and it winds counterclockwise. Inside it, the winding number
                // drops from 1 to 0, so only a 1.5-unit-thick toothed band gets filled.
                moveTo(10.83f, 3.75f)
                curveTo(10.581f, 3.75f, 10.361f, 3.915f, 10.291f, 4.154f)
                lineTo(9.77f, 5.937f)
                curveTo(9.708f, 6.146f, 9.559f, 6.318f, 9.361f, 6.408f)
                curveTo(9.012f, 6.568f, 8.689f, 6.748f, 8.396f, 6.956f)
                curveTo(8.219f, 7.082f, 7.996f, 7.125f, 7.784f, 7.073f)
                lineTo(5.936f, 6.621f)
                curveTo(5.695f, 6.562f, 5.444f, 6.668f, 5.318f, 6.882f)
                lineTo(4.156f, 8.854f)
                curveTo(4.028f, 9.073f, 4.061f, 9.351f, 4.238f, 9.532f)
                lineTo(5.534f, 10.856f)
                curveTo(5.688f, 11.014f, 5.765f, 11.231f, 5.745f, 11.45f)
                curveTo(5.729f, 11.63f, 5.72f, 11.81f, 5.72f, 12.0f)
                curveTo(5.72f, 12.19f, 5.729f, 12.37f, 5.745f, 12.55f)
                curveTo(5.765f, 12.769f, 5.688f, 12.986f, 5.534f, 13.144f)
                lineTo(4.237f, 14.469f)
                curveTo(4.06f, 14.65f, 4.026f, 14.928f, 4.154f, 15.146f)
                lineTo(5.31f, 17.117f)
                curveTo(5.435f, 17.331f, 5.687f, 17.437f, 5.928f, 17.378f)
                lineTo(7.774f, 16.927f)
                lineTo(7.854f, 16.911f)
                curveTo(8.041f, 16.886f, 8.232f, 16.934f, 8.388f, 17.044f)
                curveTo(8.607f, 17.2f, 8.843f, 17.34f, 9.095f, 17.468f)
                lineTo(9.353f, 17.592f)
                lineTo(9.424f, 17.63f)
                curveTo(9.586f, 17.726f, 9.707f, 17.881f, 9.761f, 18.063f)
                lineTo(10.282f, 19.846f)
                curveTo(10.352f, 20.085f, 10.572f, 20.25f, 10.821f, 20.25f)
                horizontalLineTo(13.17f)
                curveTo(13.419f, 20.25f, 13.639f, 20.085f, 13.709f, 19.846f)
                lineTo(14.231f, 18.063f)
                lineTo(14.257f, 17.987f)
                curveTo(14.329f, 17.813f, 14.465f, 17.671f, 14.639f, 17.592f)
                curveTo(14.988f, 17.432f, 15.311f, 17.252f, 15.604f, 17.044f)
                lineTo(15.672f, 17.0f)
                curveTo(15.836f, 16.908f, 16.031f, 16.882f, 16.216f, 16.927f)
                lineTo(18.063f, 17.378f)
                curveTo(18.303f, 17.437f, 18.555f, 17.331f, 18.681f, 17.117f)
                lineTo(19.837f, 15.146f)
                curveTo(19.965f, 14.928f, 19.931f, 14.65f, 19.754f, 14.469f)
                lineTo(18.457f, 13.144f)
                curveTo(18.303f, 12.986f, 18.226f, 12.769f, 18.246f, 12.55f)
                curveTo(18.263f, 12.37f, 18.271f, 12.19f, 18.271f, 12.0f)
                curveTo(18.271f, 11.966f, 18.273f, 11.932f, 18.277f, 11.898f)
                curveTo(18.275f, 11.745f, 18.268f, 11.598f, 18.255f, 11.45f)
                curveTo(18.235f, 11.231f, 18.312f, 11.014f, 18.466f, 10.856f)
                lineTo(19.763f, 9.531f)
                curveTo(19.94f, 9.35f, 19.974f, 9.072f, 19.846f, 8.854f)
                lineTo(18.69f, 6.883f)
                curveTo(18.565f, 6.669f, 18.313f, 6.563f, 18.072f, 6.622f)
                lineTo(16.226f, 7.073f)
                curveTo(16.014f, 7.125f, 15.79f, 7.082f, 15.612f, 6.956f)
                curveTo(15.32f, 6.748f, 14.997f, 6.568f, 14.648f, 6.408f)
                curveTo(14.45f, 6.318f, 14.3f, 6.145f, 14.239f, 5.937f)
                lineTo(13.718f, 4.154f)
                curveTo(13.648f, 3.915f, 13.428f, 3.75f, 13.179f, 3.75f)
                horizontalLineTo(10.83f)
                close()
                // A clockwise circle of radius 3.25 around (12, 12), made from four cubic arcs.
                // The control offset of 1.795 is 3.25 × 0.552, the usual factor for approximating
                // a quarter circle with a cubic curve.
                moveTo(12.0f, 8.75f)
                curveTo(13.795f, 8.75f, 15.25f, 10.205f, 15.25f, 12.0f)
                curveTo(15.25f, 13.795f, 13.795f, 15.25f, 12.0f, 15.25f)
                curveTo(10.205f, 15.25f, 8.75f, 13.795f, 8.75f, 12.0f)
                curveTo(8.75f, 10.205f, 10.205f, 8.75f, 12.0f, 8.75f)
                close()
                // A counterclockwise circle of radius 1.75 (offset 0.967 = 1.75 × 0.552). It
                // cancels the middle of the previous circle, leaving a filled ring from radius
                // 1.75 to 3.25, which is 1.5 units thick like the toothed band.
                moveTo(12.0f, 10.25f)
                curveTo(11.033f, 10.25f, 10.25f, 11.033f, 10.25f, 12.0f)
                curveTo(10.25f, 12.967f, 11.033f, 13.75f, 12.0f, 13.75f)
                curveTo(12.967f, 13.75f, 13.75f, 12.967f, 13.75f, 12.0f)
                curveTo(13.75f, 11.033f, 12.967f, 10.25f, 12.0f, 10.25f)
                close()
            }
        }.build().also { image ->
            _PweIconSetting24SemiboldOutlined = image
        }
    }
