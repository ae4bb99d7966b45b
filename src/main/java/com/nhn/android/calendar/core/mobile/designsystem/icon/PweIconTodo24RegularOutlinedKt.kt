/*
 * Provides a CalendarVectorIcons property that lazily builds and caches an ImageVector of a
 * rounded square outline, with a check mark running through its open top-right corner. The first
 * read builds the vector and stores it in the file-private field, and later reads return that
 * stored instance. Both shapes are filled bands rather than strokes, so their one-unit thickness
 * comes from the coordinates.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val CalendarVectorIcons.pweIconTodo24RegularOutlined: ImageVector
    get() {
        if (_pweIconTodo24RegularOutlined != null) {
            return _pweIconTodo24RegularOutlined!!
        }
        _pweIconTodo24RegularOutlined = ImageVector.Builder(
            name = "PweIconTodo24RegularOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Filled with opaque black and no stroke, so every edge comes from the fill.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(17.5f, 3.0f)
                curveTo(17.776f, 3.0f, 18.0f, 3.224f, 18.0f, 3.5f)
                curveTo(18.0f, 3.776f, 17.776f, 4.0f, 17.5f, 4.0f)
                horizontalLineTo(5.5f)
                curveTo(4.672f, 4.0f, 4.0f, 4.672f, 4.0f, 5.5f)
                verticalLineTo(18.5f)
                curveTo(4.0f, 19.328f, 4.672f, 20.0f, 5.5f, 20.0f)
                horizontalLineTo(18.5f)
                curveTo(19.328f, 20.0f, 20.0f, 19.328f, 20.0f, 18.5f)
                verticalLineTo(10.5f)
                curveTo(20.0f, 10.224f, 20.224f, 10.0f, 20.5f, 10.0f)
                curveTo(20.776f, 10.0f, 21.0f, 10.224f, 21.0f, 10.5f)
                verticalLineTo(18.5f)
                curveTo(21.0f, 19.881f, 19.881f, 21.0f, 18.5f, 21.0f)
                horizontalLineTo(5.5f)
                curveTo(4.119f, 21.0f, 3.0f, 19.881f, 3.0f, 18.5f)
                verticalLineTo(5.5f)
                curveTo(3.0f, 4.119f, 4.119f, 3.0f, 5.5f, 3.0f)
                horizontalLineTo(17.5f)
                close()
                // The check mark band has its inner vertex at 12, 13.293 and ends rounded by
                // half-unit arcs.
                moveTo(20.146f, 5.146f)
                curveTo(20.342f, 4.951f, 20.658f, 4.951f, 20.854f, 5.146f)
                curveTo(21.049f, 5.342f, 21.049f, 5.658f, 20.854f, 5.853f)
                lineTo(12.354f, 14.354f)
                curveTo(12.158f, 14.549f, 11.842f, 14.549f, 11.646f, 14.354f)
                lineTo(7.646f, 10.354f)
                curveTo(7.451f, 10.158f, 7.451f, 9.842f, 7.646f, 9.646f)
                curveTo(7.842f, 9.451f, 8.158f, 9.451f, 8.353f, 9.646f)
                lineTo(12.0f, 13.293f)
                lineTo(20.146f, 5.146f)
                close()
            }
        }.build()

        // Returns the instance stored just above.
        return _pweIconTodo24RegularOutlined!!
    }

/**
 * Null until the getter's first read, which is the only place that writes it.
 */
private var `_pweIconTodo24RegularOutlined`: ImageVector? = null
