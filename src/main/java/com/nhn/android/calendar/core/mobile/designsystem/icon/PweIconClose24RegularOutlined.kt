/*
 * Builds a 24-by-24 close-cross ImageVector on first read, keeps it in the private field for later
 * reads and exposes it on CalendarVectorIcons. The cross uses the same two diagonals as the bold
 * 24 cross, but the strokes are 1 unit wide.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var _PweIconClose24RegularOutlined: ImageVector? = null

val CalendarVectorIcons.PweIconClose24RegularOutlined: ImageVector
    get() {
        if (_PweIconClose24RegularOutlined != null) {
            return _PweIconClose24RegularOutlined!!
        }
        _PweIconClose24RegularOutlined = ImageVector.Builder(
            name = "PweIconClose24RegularOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = null,
                stroke = SolidColor(
                    value =
                        Color.Black
                ),
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The two separate subpaths cross at (12, 12) and each spans 4.25 to 19.75 on both
                // axes. Each round cap reaches 0.5 past its end, about 0.35 per axis, so the ink
                // covers roughly 3.9 to 20.1. That is the only geometric difference from the bold
                // and semibold crosses.
                moveTo(4.25f, 4.25f)
                lineTo(19.75f, 19.75f)
                moveTo(19.75f, 4.25f)
                lineTo(4.25f, 19.75f)
            }
        }.build()
        return _PweIconClose24RegularOutlined!!
    }
