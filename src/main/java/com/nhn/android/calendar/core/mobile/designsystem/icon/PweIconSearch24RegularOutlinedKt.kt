/*
 * Lazily builds a 24 by 24 magnifier-shaped outline icon as an ImageVector: a 1-unit ring around
 * (10.5, 10.5) with a diagonal handle to the lower right, drawn as one filled path. The extension
 * getter returns the cached vector when one is present. Otherwise it builds the vector, stores it
 * in the private variable and returns it, so later reads share one instance.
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

val CalendarVectorIcons.PweIconSearch24RegularOutlined: ImageVector
    get() {
        // Only a read made while the variable is still null runs the builder. The non-null
        // assertion is needed because a mutable top-level property is not smart-cast.
        if (_pweIconSearch24RegularOutlined != null) {
            return _pweIconSearch24RegularOutlined!!
        }
        _pweIconSearch24RegularOutlined = Builder(
            name = "PweIconSearch24RegularOutlined", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Uses a non-zero fill with no stroke. The inner circle is traced in the opposite
            // direction to the outer contour, so it becomes the hole of the ring.
            path(
                fill = SolidColor(Color.Black), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Outer contour is a clockwise circle of radius 7.5 (from 3 to 18), opened at the
                // lower right where the handle leaves. The offset 14.642 = 10.5 + 7.5 × 0.552 is
                // the usual cubic quarter-circle control distance.
                moveTo(10.5f, 3.0f)
                curveTo(14.642f, 3.0f, 18.0f, 6.358f, 18.0f, 10.5f)
                curveTo(18.0f, 12.391f, 17.299f, 14.117f, 16.144f, 15.436f)
                // Handle edge runs at 45 degrees. Its two edges sit 0.354 either side of the
                // diagonal, making the handle 1 unit wide, and the next two curves round its end
                // with radius 0.5 around (20.5, 20.5).
                lineTo(20.854f, 20.146f)
                curveTo(21.049f, 20.342f, 21.049f, 20.658f, 20.854f, 20.854f)
                curveTo(20.658f, 21.049f, 20.342f, 21.049f, 20.146f, 20.854f)
                lineTo(15.436f, 16.144f)
                curveTo(14.117f, 17.299f, 12.391f, 18.0f, 10.5f, 18.0f)
                curveTo(6.358f, 18.0f, 3.0f, 14.642f, 3.0f, 10.5f)
                curveTo(3.0f, 6.358f, 6.358f, 3.0f, 10.5f, 3.0f)
                close()
                // Inner circle has radius 6.5 and runs counterclockwise, leaving a ring 7.5 − 6.5
                // = 1 unit thick.
                moveTo(10.5f, 4.0f)
                curveTo(6.91f, 4.0f, 4.0f, 6.91f, 4.0f, 10.5f)
                curveTo(4.0f, 14.09f, 6.91f, 17.0f, 10.5f, 17.0f)
                curveTo(14.09f, 17.0f, 17.0f, 14.09f, 17.0f, 10.5f)
                curveTo(17.0f, 6.91f, 14.09f, 4.0f, 10.5f, 4.0f)
                close()
            }
        }.build()

        return _pweIconSearch24RegularOutlined!!
    }

/**
 * Holds null until the first getter call. Only the getter in this file assigns it.
 */
private var _pweIconSearch24RegularOutlined: ImageVector? = null
