/*
 * Builds a 24-by-24 clear-button ImageVector on first read, stores it in the private field for
 * later reads and exposes it on CalendarVectorIcons. One filled path holds two subpaths, a disc
 * and a diagonal cross. The even-odd rule leaves the cross unpainted, so it shows as a hole in the
 * disc.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var _PweIconClear24RegularFilled: ImageVector? = null

val CalendarVectorIcons.PweIconClear24RegularFilled: ImageVector
    get() {
        if (_PweIconClear24RegularFilled != null) {
            return _PweIconClear24RegularFilled!!
        }
        _PweIconClear24RegularFilled = ImageVector.Builder(
            name = "PweIconClear24RegularFilled",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // EvenOdd leaves unpainted every point that lies inside both subpaths, and that is
            // what cuts the cross out of the disc. With stroke null and a width of 0, nothing else
            // is drawn.
            path(
                fill = SolidColor(value = Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The disc has radius 9, is centred on (12, 12) and is made of four quarter-circle
                // cubics. Each control point sits 4.971 from its end point, about 0.5523 × 9,
                // which is the usual cubic approximation of a circular arc.
                moveTo(12.0f, 21.0f)
                curveTo(16.971f, 21.0f, 21.0f, 16.971f, 21.0f, 12.0f)
                curveTo(21.0f, 7.029f, 16.971f, 3.0f, 12.0f, 3.0f)
                curveTo(7.029f, 3.0f, 3.0f, 7.029f, 3.0f, 12.0f)
                curveTo(3.0f, 16.971f, 7.029f, 21.0f, 12.0f, 21.0f)
                close()
                // The cross starts at the end of its upper-right arm, and each arm end is rounded
                // by a pair of cubics. The arms meet at (12.089, 12.089). For the upper-right arm,
                // the side lines are x + y = 23.33 and x + y = 25.025, so the arm is 1.695 / √2 ≈
                // 1.2 wide.
                moveTo(15.003f, 9.176f)
                curveTo(14.769f, 8.942f, 14.389f, 8.942f, 14.154f, 9.176f)
                lineTo(12.089f, 11.24f)
                lineTo(10.023f, 9.176f)
                curveTo(9.789f, 8.942f, 9.41f, 8.942f, 9.176f, 9.176f)
                curveTo(8.941f, 9.41f, 8.941f, 9.789f, 9.176f, 10.023f)
                lineTo(11.24f, 12.089f)
                lineTo(9.176f, 14.154f)
                curveTo(8.941f, 14.389f, 8.941f, 14.769f, 9.176f, 15.003f)
                curveTo(9.41f, 15.237f, 9.789f, 15.237f, 10.023f, 15.003f)
                lineTo(12.089f, 12.936f)
                lineTo(14.154f, 15.003f)
                curveTo(14.389f, 15.237f, 14.769f, 15.237f, 15.003f, 15.003f)
                curveTo(15.237f, 14.769f, 15.237f, 14.389f, 15.003f, 14.154f)
                lineTo(12.936f, 12.089f)
                lineTo(15.003f, 10.023f)
                curveTo(15.237f, 9.789f, 15.237f, 9.41f, 15.003f, 9.176f)
                close()
            }
        }.build()
        return _PweIconClear24RegularFilled!!
    }
