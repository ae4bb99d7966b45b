/*
 * Builds a 24-by-24 close-cross ImageVector on first read, keeps it in the private field for later
 * reads and exposes it on CalendarVectorIcons. The cross is two unfilled black strokes, 2 units
 * wide, with round caps.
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

private var _PweIconClose24BoldOutlined: ImageVector? = null

val CalendarVectorIcons.PweIconClose24BoldOutlined: ImageVector
    get() {
        if (_PweIconClose24BoldOutlined != null) {
            return _PweIconClose24BoldOutlined!!
        }
        _PweIconClose24BoldOutlined = ImageVector.Builder(
            name = "PweIconClose24BoldOutlined",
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
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The two separate subpaths cross at (12, 12), and each spans 4.25 to 19.75 on
                // both axes, about 21.9 long. A round cap reaches 1 unit past each end, about 0.71
                // per axis, so the drawn ink covers roughly 3.54 to 20.46.
                moveTo(4.25f, 4.25f)
                lineTo(19.75f, 19.75f)
                moveTo(19.75f, 4.25f)
                lineTo(4.25f, 19.75f)
            }
        }.build()
        return _PweIconClose24BoldOutlined!!
    }
