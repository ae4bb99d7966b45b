/*
 * Builds a 24 by 24 filled vector icon on first read of this extension property and caches it in a
 * file-private nullable field. The getter checks the field first, and only while it is null runs
 * the Builder, which records one path made of six closed subpaths and stores the built
 * ImageVector. Later reads return that stored instance without rebuilding. The first subpath is
 * the outer silhouette, and the other five are inner contours traced in the opposite turning
 * direction, so the NonZero fill rule leaves them as openings.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val CalendarVectorIcons.PweIconDday24RegularOutlined: ImageVector
    get() {
        // The field starts null and nothing here resets it once assigned, so after the first build
        // this branch answers every call with the same ImageVector.
        if (_pweIconDday24RegularOutlined != null) {
            return _pweIconDday24RegularOutlined!!
        }
        // The viewport matches the default size, so one path unit equals 1dp at 24dp; drawing at
        // another size scales every coordinate below by the same factor.
        _pweIconDday24RegularOutlined = Builder(name = "PweIconDday24RegularOutlined", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With stroke set to null no outline is drawn, so the line width, cap, join and miter
            // values have no visible effect and only the solid black fill paints.
            path(fill = SolidColor(Color.Black), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The outer contour starts on the right side of the rightmost pointed tip and runs
                // clockwise on screen: down the right stem, around the body, along the base bar,
                // then up over all three tips back to this point.
                moveTo(16.72f, 3.729f)
                // Steps such as this one move by 0.001 or 0.002 units, too small to show at icon
                // sizes, but they are part of the closed outline.
                verticalLineTo(3.73f)
                lineTo(16.722f, 3.732f)
                curveTo(16.723f, 3.734f, 16.724f, 3.738f, 16.727f, 3.741f)
                curveTo(16.731f, 3.749f, 16.739f, 3.76f, 16.748f, 3.774f)
                curveTo(16.766f, 3.803f, 16.793f, 3.843f, 16.824f, 3.893f)
                curveTo(16.888f, 3.992f, 16.974f, 4.128f, 17.065f, 4.272f)
                curveTo(17.246f, 4.557f, 17.455f, 4.889f, 17.544f, 5.041f)
                curveTo(17.642f, 5.209f, 17.726f, 5.385f, 17.783f, 5.511f)
                horizontalLineTo(17.781f)
                curveTo(17.919f, 5.782f, 18.0f, 6.093f, 18.0f, 6.425f)
                lineTo(17.992f, 6.605f)
                curveTo(17.927f, 7.335f, 17.471f, 7.996f, 16.8f, 8.22f)
                verticalLineTo(10.927f)
                // The body's top edge sits at y 10.927, and the corner curve rounds out to x 20,
                // giving a radius of 20 - 17.389 = 2.611, which equals 13.538 - 10.927 vertically.
                horizontalLineTo(17.389f)
                curveTo(18.831f, 10.927f, 20.0f, 12.096f, 20.0f, 13.538f)
                verticalLineTo(20.5f)
                // The base bar from y 20.5 to 21.5 reaches 1 unit past the body on each side (x 3
                // to 21), and each end is a half-unit round cap drawn as two cubic curves.
                horizontalLineTo(21.0f)
                curveTo(21.276f, 20.5f, 21.5f, 20.724f, 21.5f, 21.0f)
                curveTo(21.5f, 21.276f, 21.276f, 21.5f, 21.0f, 21.5f)
                horizontalLineTo(3.0f)
                curveTo(2.724f, 21.5f, 2.5f, 21.276f, 2.5f, 21.0f)
                curveTo(2.5f, 20.724f, 2.724f, 20.5f, 3.0f, 20.5f)
                horizontalLineTo(4.0f)
                verticalLineTo(13.538f)
                curveTo(4.0f, 12.096f, 5.169f, 10.927f, 6.611f, 10.927f)
                horizontalLineTo(7.2f)
                verticalLineTo(8.22f)
                curveTo(6.529f, 7.996f, 6.073f, 7.335f, 6.008f, 6.605f)
                lineTo(6.0f, 6.425f)
                curveTo(6.0f, 6.027f, 6.113f, 5.653f, 6.31f, 5.346f)
                curveTo(6.363f, 5.248f, 6.431f, 5.127f, 6.52f, 4.98f)
                curveTo(6.851f, 4.434f, 7.264f, 3.754f, 7.272f, 3.74f)
                // Apex of the left tip at (7.688, 3.057); the other apexes are at x 11.987 and
                // 16.287, so the tips are about 4.3 units apart.
                lineTo(7.688f, 3.057f)
                lineTo(8.12f, 3.729f)
                verticalLineTo(3.73f)
                curveTo(8.12f, 3.731f, 8.121f, 3.732f, 8.122f, 3.732f)
                curveTo(8.123f, 3.734f, 8.125f, 3.738f, 8.127f, 3.741f)
                curveTo(8.132f, 3.749f, 8.139f, 3.76f, 8.148f, 3.774f)
                curveTo(8.167f, 3.803f, 8.193f, 3.843f, 8.225f, 3.893f)
                curveTo(8.288f, 3.992f, 8.374f, 4.128f, 8.466f, 4.272f)
                curveTo(8.646f, 4.557f, 8.856f, 4.889f, 8.944f, 5.041f)
                curveTo(9.042f, 5.209f, 9.127f, 5.385f, 9.184f, 5.511f)
                horizontalLineTo(9.182f)
                curveTo(9.319f, 5.782f, 9.4f, 6.093f, 9.4f, 6.425f)
                lineTo(9.393f, 6.605f)
                curveTo(9.327f, 7.335f, 8.871f, 7.996f, 8.2f, 8.22f)
                verticalLineTo(10.927f)
                // Runs along the body top between stems: from the left stem's right edge at 8.2 to
                // the middle stem's left edge at 11.5, a 3.3 unit gap.
                horizontalLineTo(11.5f)
                verticalLineTo(8.219f)
                curveTo(10.829f, 7.995f, 10.373f, 7.334f, 10.308f, 6.605f)
                lineTo(10.3f, 6.425f)
                curveTo(10.3f, 6.027f, 10.413f, 5.653f, 10.609f, 5.346f)
                curveTo(10.663f, 5.248f, 10.73f, 5.127f, 10.819f, 4.98f)
                curveTo(11.15f, 4.435f, 11.562f, 3.757f, 11.572f, 3.74f)
                lineTo(11.987f, 3.057f)
                lineTo(12.42f, 3.729f)
                verticalLineTo(3.73f)
                curveTo(12.42f, 3.731f, 12.421f, 3.732f, 12.422f, 3.732f)
                curveTo(12.423f, 3.734f, 12.425f, 3.738f, 12.427f, 3.741f)
                curveTo(12.432f, 3.749f, 12.439f, 3.76f, 12.448f, 3.774f)
                curveTo(12.466f, 3.803f, 12.493f, 3.843f, 12.524f, 3.893f)
                curveTo(12.588f, 3.992f, 12.674f, 4.128f, 12.766f, 4.272f)
                curveTo(12.946f, 4.557f, 13.155f, 4.889f, 13.244f, 5.041f)
                curveTo(13.342f, 5.209f, 13.427f, 5.385f, 13.483f, 5.511f)
                horizontalLineTo(13.481f)
                curveTo(13.619f, 5.782f, 13.7f, 6.093f, 13.7f, 6.425f)
                lineTo(13.692f, 6.605f)
                curveTo(13.627f, 7.335f, 13.171f, 7.996f, 12.5f, 8.22f)
                verticalLineTo(10.927f)
                horizontalLineTo(15.8f)
                verticalLineTo(8.219f)
                curveTo(15.129f, 7.995f, 14.673f, 7.334f, 14.607f, 6.605f)
                lineTo(14.6f, 6.425f)
                curveTo(14.6f, 6.027f, 14.713f, 5.653f, 14.909f, 5.346f)
                curveTo(14.962f, 5.248f, 15.03f, 5.127f, 15.119f, 4.98f)
                curveTo(15.449f, 4.436f, 15.861f, 3.759f, 15.872f, 3.74f)
                lineTo(16.287f, 3.057f)
                lineTo(16.72f, 3.729f)
                close()
                // Lower opening, traced counterclockwise: its top is a wave whose troughs reach y
                // 16.127 at x 17.472, 13.842, 10.212 and 6.582, spaced 3.63 apart, and its other
                // sides are x 5, y 20.5 and x 19.
                moveTo(15.656f, 14.927f)
                curveTo(15.498f, 14.927f, 15.314f, 15.013f, 15.197f, 15.248f)
                curveTo(14.919f, 15.812f, 14.394f, 16.127f, 13.842f, 16.127f)
                curveTo(13.29f, 16.127f, 12.764f, 15.813f, 12.485f, 15.248f)
                curveTo(12.369f, 15.013f, 12.184f, 14.927f, 12.026f, 14.927f)
                curveTo(11.869f, 14.927f, 11.684f, 15.013f, 11.567f, 15.248f)
                curveTo(11.289f, 15.812f, 10.764f, 16.127f, 10.212f, 16.127f)
                curveTo(9.66f, 16.127f, 9.134f, 15.813f, 8.855f, 15.248f)
                curveTo(8.739f, 15.013f, 8.554f, 14.927f, 8.396f, 14.927f)
                curveTo(8.239f, 14.927f, 8.054f, 15.013f, 7.938f, 15.248f)
                curveTo(7.659f, 15.812f, 7.134f, 16.127f, 6.582f, 16.127f)
                curveTo(6.032f, 16.127f, 5.509f, 15.816f, 5.229f, 15.256f)
                curveTo(5.167f, 15.134f, 5.086f, 15.053f, 5.0f, 15.002f)
                // The opening stops at y 20.5, where the base bar starts, so the bar stays solid.
                verticalLineTo(20.5f)
                horizontalLineTo(19.0f)
                verticalLineTo(15.03f)
                curveTo(18.937f, 15.082f, 18.876f, 15.153f, 18.825f, 15.253f)
                lineTo(18.824f, 15.252f)
                curveTo(18.545f, 15.814f, 18.022f, 16.127f, 17.472f, 16.127f)
                curveTo(16.92f, 16.127f, 16.395f, 15.812f, 16.116f, 15.248f)
                curveTo(16.0f, 15.013f, 15.814f, 14.927f, 15.656f, 14.927f)
                close()
                // Upper opening inside the body, also counterclockwise. Its wavy bottom edge lies
                // exactly 1 unit above the lower opening's top (15.127 versus 16.127 at the
                // troughs), so a 1 unit wavy band stays filled between them, matching the 1 unit
                // walls at x 4 to 5 and y 10.927 to 11.927.
                moveTo(6.611f, 11.927f)
                curveTo(5.722f, 11.927f, 5.0f, 12.648f, 5.0f, 13.538f)
                verticalLineTo(13.953f)
                curveTo(5.411f, 14.022f, 5.795f, 14.267f, 6.047f, 14.671f)
                lineTo(6.119f, 14.798f)
                lineTo(6.123f, 14.806f)
                curveTo(6.239f, 15.041f, 6.424f, 15.127f, 6.582f, 15.127f)
                curveTo(6.74f, 15.127f, 6.925f, 15.041f, 7.041f, 14.806f)
                curveTo(7.32f, 14.241f, 7.845f, 13.927f, 8.396f, 13.927f)
                curveTo(8.949f, 13.927f, 9.474f, 14.241f, 9.753f, 14.806f)
                curveTo(9.869f, 15.041f, 10.054f, 15.127f, 10.212f, 15.127f)
                curveTo(10.37f, 15.127f, 10.555f, 15.041f, 10.671f, 14.806f)
                curveTo(10.95f, 14.241f, 11.474f, 13.927f, 12.026f, 13.927f)
                curveTo(12.578f, 13.927f, 13.104f, 14.241f, 13.383f, 14.806f)
                curveTo(13.499f, 15.041f, 13.684f, 15.127f, 13.842f, 15.127f)
                curveTo(14.0f, 15.127f, 14.184f, 15.041f, 14.301f, 14.806f)
                curveTo(14.579f, 14.241f, 15.104f, 13.927f, 15.656f, 13.927f)
                curveTo(16.208f, 13.927f, 16.734f, 14.241f, 17.013f, 14.806f)
                curveTo(17.129f, 15.041f, 17.314f, 15.127f, 17.472f, 15.127f)
                curveTo(17.629f, 15.127f, 17.814f, 15.041f, 17.931f, 14.806f)
                lineTo(17.933f, 14.801f)
                curveTo(18.166f, 14.34f, 18.561f, 14.041f, 19.0f, 13.954f)
                verticalLineTo(13.538f)
                curveTo(19.0f, 12.648f, 18.278f, 11.927f, 17.389f, 11.927f)
                horizontalLineTo(6.611f)
                close()
                // Opening inside the left tip, traced counterclockwise. The next two subpaths
                // repeat it shifted by 4.3 units in x (7.375, 11.675, 15.975) with the same y
                // values, so an edit to one tip's shape must be copied to the other two to keep
                // them matching.
                moveTo(7.375f, 5.498f)
                curveTo(7.284f, 5.649f, 7.218f, 5.764f, 7.172f, 5.851f)
                lineTo(7.163f, 5.867f)
                lineTo(7.153f, 5.883f)
                curveTo(7.06f, 6.03f, 7.0f, 6.217f, 7.0f, 6.425f)
                lineTo(7.004f, 6.525f)
                // The opening's lowest point is y 7.3, above the stem's start at 8.22, so the
                // filled stem below the tip stays solid.
                curveTo(7.046f, 7.014f, 7.396f, 7.3f, 7.7f, 7.3f)
                curveTo(8.025f, 7.3f, 8.4f, 6.974f, 8.4f, 6.425f)
                curveTo(8.4f, 6.248f, 8.357f, 6.086f, 8.285f, 5.949f)
                lineTo(8.278f, 5.937f)
                lineTo(8.271f, 5.923f)
                curveTo(8.221f, 5.811f, 8.154f, 5.67f, 8.081f, 5.545f)
                curveTo(8.016f, 5.434f, 7.864f, 5.194f, 7.708f, 4.947f)
                curveTo(7.599f, 5.126f, 7.483f, 5.319f, 7.375f, 5.498f)
                close()
                moveTo(11.675f, 5.498f)
                curveTo(11.583f, 5.649f, 11.518f, 5.764f, 11.472f, 5.851f)
                lineTo(11.463f, 5.867f)
                lineTo(11.453f, 5.883f)
                curveTo(11.359f, 6.03f, 11.3f, 6.217f, 11.3f, 6.425f)
                lineTo(11.304f, 6.525f)
                curveTo(11.346f, 7.013f, 11.696f, 7.3f, 12.0f, 7.3f)
                curveTo(12.325f, 7.3f, 12.7f, 6.974f, 12.7f, 6.425f)
                curveTo(12.7f, 6.248f, 12.657f, 6.086f, 12.585f, 5.949f)
                lineTo(12.578f, 5.937f)
                lineTo(12.571f, 5.923f)
                curveTo(12.521f, 5.811f, 12.454f, 5.67f, 12.381f, 5.545f)
                curveTo(12.316f, 5.434f, 12.164f, 5.194f, 12.008f, 4.947f)
                curveTo(11.899f, 5.126f, 11.783f, 5.32f, 11.675f, 5.498f)
                close()
                moveTo(15.975f, 5.498f)
                curveTo(15.883f, 5.649f, 15.818f, 5.764f, 15.771f, 5.851f)
                lineTo(15.763f, 5.867f)
                lineTo(15.753f, 5.883f)
                curveTo(15.659f, 6.03f, 15.6f, 6.217f, 15.6f, 6.425f)
                lineTo(15.604f, 6.525f)
                curveTo(15.646f, 7.013f, 15.995f, 7.3f, 16.3f, 7.3f)
                curveTo(16.625f, 7.3f, 17.0f, 6.974f, 17.0f, 6.425f)
                curveTo(17.0f, 6.248f, 16.957f, 6.086f, 16.885f, 5.949f)
                lineTo(16.878f, 5.937f)
                lineTo(16.871f, 5.923f)
                curveTo(16.82f, 5.811f, 16.753f, 5.67f, 16.681f, 5.545f)
                curveTo(16.616f, 5.434f, 16.464f, 5.194f, 16.308f, 4.947f)
                curveTo(16.199f, 5.126f, 16.083f, 5.32f, 15.975f, 5.498f)
                close()
            }
        }.build()
        // The field was assigned just above in this same getter, so the assertion sees a non-null
        // value on this path.
        return _pweIconDday24RegularOutlined!!
    }

/**
 * File-private backing field that holds the cached icon; it stays null until the getter first runs
 * and is the only state the getter uses to decide whether to build.
 */
private var _pweIconDday24RegularOutlined: ImageVector? = null
