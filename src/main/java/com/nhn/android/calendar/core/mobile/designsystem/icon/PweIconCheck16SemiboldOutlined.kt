/*
 * Builds a 16-by-16 check-mark ImageVector the first time it is read and exposes it as an
 * extension property on CalendarVectorIcons. The getter returns the vector in the private field
 * when one is there. Otherwise it builds one black, unfilled polyline, stores it and returns it.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first getter call, and the getter is the only code that writes it.
 */
private var _PweIconCheck16SemiboldOutlined: ImageVector? = null

val CalendarVectorIcons.PweIconCheck16SemiboldOutlined: ImageVector
    get() {
        if (_PweIconCheck16SemiboldOutlined != null) {
            return _PweIconCheck16SemiboldOutlined!!
        }
        _PweIconCheck16SemiboldOutlined = ImageVector.Builder(
            name = "PweIconCheck16SemiboldOutlined",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            path(
                fill = null,
                stroke = SolidColor(
                    value =
                        Color.Black
                ),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The short arm runs from (1.667, 7.333) to the corner at (6.333, 12.0), and the
                // long arm then rises to (14.333, 4.0). The stroke is 1.5 wide with round ends and
                // a round corner.
                moveTo(1.667f, 7.333f)
                lineTo(6.333f, 12.0f)
                lineTo(14.333f, 4.0f)
            }
        }.build()
        return _PweIconCheck16SemiboldOutlined!!
    }
