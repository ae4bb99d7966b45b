/*
 * Lazily builds a 24 by 24 magnifier outline icon as an ImageVector with a 1.5-unit ring around
 * (10.5, 10.5) and a 1.5-unit diagonal handle. The whole shape is one filled path. The extension
 * getter reads the private cache first; when the cache is empty it builds the vector, stores it
 * and returns the stored instance. Later reads reuse that instance.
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

val CalendarVectorIcons.PweIconSearch24SemiboldOutlined: ImageVector
    get() {
        // Builds only while the cache is null. The non-null assertion is needed because a mutable
        // top-level property cannot be smart-cast.
        if (_pweIconSearch24SemiboldOutlined != null) {
            return _pweIconSearch24SemiboldOutlined!!
        }
        _pweIconSearch24SemiboldOutlined = Builder(
            name = "PweIconSearch24SemiboldOutlined", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Uses a solid fill with the stroke set to null. Under the default non-zero rule, the
            // counterclockwise inner circle cuts the hole.
            path(
                fill = SolidColor(Color.Black), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Outer contour is a clockwise circle of radius 7.75 (from 2.75 to 18.25), opened
                // at the lower right for the handle. 14.78 = 10.5 + 7.75 × 0.552 gives the
                // quarter-circle control point.
                moveTo(10.5f, 2.75f)
                curveTo(14.78f, 2.75f, 18.25f, 6.22f, 18.25f, 10.5f)
                curveTo(18.25f, 12.37f, 17.587f, 14.085f, 16.484f, 15.424f)
                // Handle edges are offset 0.53 ≈ 0.75 / √2 from the diagonal, so the handle is 1.5
                // units wide. Its end is rounded with radius 0.75 around (20.5, 20.5).
                lineTo(21.03f, 19.97f)
                curveTo(21.323f, 20.263f, 21.323f, 20.737f, 21.03f, 21.03f)
                curveTo(20.737f, 21.323f, 20.263f, 21.323f, 19.97f, 21.03f)
                lineTo(15.424f, 16.484f)
                curveTo(14.085f, 17.587f, 12.37f, 18.25f, 10.5f, 18.25f)
                curveTo(6.22f, 18.25f, 2.75f, 14.78f, 2.75f, 10.5f)
                curveTo(2.75f, 6.22f, 6.22f, 2.75f, 10.5f, 2.75f)
                close()
                // Inner circle has radius 6.25, so the ring is 7.75 − 6.25 = 1.5 units thick.
                moveTo(10.5f, 4.25f)
                curveTo(7.048f, 4.25f, 4.25f, 7.048f, 4.25f, 10.5f)
                curveTo(4.25f, 13.952f, 7.048f, 16.75f, 10.5f, 16.75f)
                curveTo(13.952f, 16.75f, 16.75f, 13.952f, 16.75f, 10.5f)
                curveTo(16.75f, 7.048f, 13.952f, 4.25f, 10.5f, 4.25f)
                close()
            }
        }.build()

        return _pweIconSearch24SemiboldOutlined!!
    }

/**
 * Stays null until the first getter call. Only that getter writes it.
 */
private var _pweIconSearch24SemiboldOutlined: ImageVector? = null
