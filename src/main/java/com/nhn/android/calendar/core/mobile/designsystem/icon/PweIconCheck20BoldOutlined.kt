/*
 * Builds a 20-by-20 check-mark ImageVector on first read and exposes it on CalendarVectorIcons. It
 * is kept in the private field so later reads return the stored vector. The mark is one unfilled
 * black stroke, 2 units wide, with round caps and a round join.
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

private var _PweIconCheck20BoldOutlined: ImageVector? = null

val CalendarVectorIcons.PweIconCheck20BoldOutlined: ImageVector
    get() {
        if (_PweIconCheck20BoldOutlined != null) {
            return _PweIconCheck20BoldOutlined!!
        }
        _PweIconCheck20BoldOutlined = ImageVector.Builder(
            name = "PweIconCheck20BoldOutlined",
            defaultWidth = 20.0.dp,
            defaultHeight = 20.0.dp,
            viewportWidth = 20.0f,
            viewportHeight = 20.0f
        ).apply {
            path(
                fill = null,
                stroke = SolidColor(
                    value =
                        Color.Black
                ),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // These are the three points of the 16-unit check scaled by 1.25, for example
                // 7.333 × 1.25 ≈ 9.167 and 14.333 × 1.25 ≈ 17.917, while the stroke width goes
                // from 1.5 to 2.
                moveTo(2.083f, 9.167f)
                lineTo(7.917f, 15.0f)
                lineTo(17.917f, 5.0f)
            }
        }.build()
        return _PweIconCheck20BoldOutlined!!
    }
