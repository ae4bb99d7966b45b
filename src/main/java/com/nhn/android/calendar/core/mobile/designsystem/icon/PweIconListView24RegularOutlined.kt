/*
 * Builds a list-with-card icon as a Compose ImageVector. Two rows of a short bar and a long bar
 * sit at y 16.5 and 20.5, under an outlined rounded rectangle spanning y 2.5 to 13 in a 24 by 24
 * viewport. The getter builds the vector on first read, caches it in a file-private field and
 * returns the cached instance on later reads. Every shape is a subpath of one black path under the
 * NonZero rule, and the outline's hollow centre depends on that rule.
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

/**
 * Cache for the built vector. It is null until the first read of the getter and is never reset in
 * this file.
 */
private var cachedPweIconListView24RegularOutlined: ImageVector? = null

public val CalendarVectorIcons.getPweIconListView24RegularOutlined: ImageVector
    get() {
        // A stored vector short-circuits the getter, so the builder runs only while the field is
        // null.
        if (cachedPweIconListView24RegularOutlined != null) {
            return cachedPweIconListView24RegularOutlined!!
        }
        cachedPweIconListView24RegularOutlined = ImageVector.Builder(
            name = "PweIconListView24RegularOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Bottom short bar: x 3 to 6 and y 20 to 21, a strip 1 unit thick. Its ends have
                // radius 0.5, so the control offset is 0.276.
                moveTo(5.5f, 20.0f)
                curveTo(5.776f, 20.0f, 6.0f, 20.224f, 6.0f, 20.5f)
                curveTo(6.0f, 20.776f, 5.776f, 21.0f, 5.5f, 21.0f)
                horizontalLineTo(3.5f)
                curveTo(3.224f, 21.0f, 3.0f, 20.776f, 3.0f, 20.5f)
                curveTo(3.0f, 20.224f, 3.224f, 20.0f, 3.5f, 20.0f)
                horizontalLineTo(5.5f)
                close()
                // Bottom long bar: x 8 to 21 on the same row, leaving a 2-unit gap after the short
                // bar.
                moveTo(20.5f, 20.0f)
                curveTo(20.776f, 20.0f, 21.0f, 20.224f, 21.0f, 20.5f)
                curveTo(21.0f, 20.776f, 20.776f, 21.0f, 20.5f, 21.0f)
                horizontalLineTo(8.5f)
                curveTo(8.224f, 21.0f, 8.0f, 20.776f, 8.0f, 20.5f)
                curveTo(8.0f, 20.224f, 8.224f, 20.0f, 8.5f, 20.0f)
                horizontalLineTo(20.5f)
                close()
                // The second row repeats both bars 4 units higher, at y 16 to 17.
                moveTo(5.5f, 16.0f)
                curveTo(5.776f, 16.0f, 6.0f, 16.224f, 6.0f, 16.5f)
                curveTo(6.0f, 16.776f, 5.776f, 17.0f, 5.5f, 17.0f)
                horizontalLineTo(3.5f)
                curveTo(3.224f, 17.0f, 3.0f, 16.776f, 3.0f, 16.5f)
                curveTo(3.0f, 16.224f, 3.224f, 16.0f, 3.5f, 16.0f)
                horizontalLineTo(5.5f)
                close()
                moveTo(20.5f, 16.0f)
                curveTo(20.776f, 16.0f, 21.0f, 16.224f, 21.0f, 16.5f)
                curveTo(21.0f, 16.776f, 20.776f, 17.0f, 20.5f, 17.0f)
                horizontalLineTo(8.5f)
                curveTo(8.224f, 17.0f, 8.0f, 16.776f, 8.0f, 16.5f)
                curveTo(8.0f, 16.224f, 8.224f, 16.0f, 8.5f, 16.0f)
                horizontalLineTo(20.5f)
                close()
                // Outer edge of the card: x 3 to 21 and y 2.5 to 13, with corner radius 1.5
                // (control offset 0.828 = 1.5 × 0.552). It is traced clockwise on screen, from the
                // top right down the right side.
                moveTo(19.5f, 2.5f)
                curveTo(20.328f, 2.5f, 21.0f, 3.172f, 21.0f, 4.0f)
                verticalLineTo(11.5f)
                curveTo(21.0f, 12.328f, 20.328f, 13.0f, 19.5f, 13.0f)
                horizontalLineTo(4.5f)
                curveTo(3.672f, 13.0f, 3.0f, 12.328f, 3.0f, 11.5f)
                verticalLineTo(4.0f)
                curveTo(3.0f, 3.172f, 3.672f, 2.5f, 4.5f, 2.5f)
                horizontalLineTo(19.5f)
                close()
                // Inner edge: x 4 to 20 and y 3.5 to 12, with corner radius 0.5. It is traced
                // counter-clockwise, opposite to the outer edge. Under NonZero the two windings
                // cancel inside, which leaves a 1-unit frame; tracing both edges the same way
                // would fill the card solid.
                moveTo(4.5f, 3.5f)
                curveTo(4.224f, 3.5f, 4.0f, 3.724f, 4.0f, 4.0f)
                verticalLineTo(11.5f)
                curveTo(4.0f, 11.776f, 4.224f, 12.0f, 4.5f, 12.0f)
                horizontalLineTo(19.5f)
                curveTo(19.776f, 12.0f, 20.0f, 11.776f, 20.0f, 11.5f)
                verticalLineTo(4.0f)
                curveTo(20.0f, 3.724f, 19.776f, 3.5f, 19.5f, 3.5f)
                horizontalLineTo(4.5f)
                close()
            }
        }.build()
        // The field was set just above, so the non-null assertion holds when the vector is first
        // built.
        return cachedPweIconListView24RegularOutlined!!
    }
