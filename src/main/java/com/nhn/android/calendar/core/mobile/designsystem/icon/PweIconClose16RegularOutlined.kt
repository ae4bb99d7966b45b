/*
 * Builds a 16-by-16 close-cross ImageVector on first read, caches it in the private field and
 * exposes it on CalendarVectorIcons. The cross is two black, unfilled strokes, each 1 unit wide
 * with round caps.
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

private var _PweIconClose16RegularOutlined: ImageVector? = null

val CalendarVectorIcons.PweIconClose16RegularOutlined: ImageVector
    get() {
        if (_PweIconClose16RegularOutlined != null) {
            return _PweIconClose16RegularOutlined!!
        }
        _PweIconClose16RegularOutlined = ImageVector.Builder(
            name = "PweIconClose16RegularOutlined",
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
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // Each moveTo starts a new subpath, so the two diagonals are separate segments
                // that only overlap where they cross at (8, 8). With no corner between them, the
                // join setting never comes into play. Each diagonal spans 10.334 units on both
                // axes, so it is about 14.6 long.
                moveTo(2.833f, 2.833f)
                lineTo(13.167f, 13.167f)
                moveTo(13.167f, 2.833f)
                lineTo(2.833f, 13.167f)
            }
        }.build()
        return _PweIconClose16RegularOutlined!!
    }
