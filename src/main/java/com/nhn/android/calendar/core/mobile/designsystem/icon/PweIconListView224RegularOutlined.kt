/*
 * Builds a list icon as a Compose ImageVector: three dots on the left at x 4.5 and three bars
 * beside them, on rows y 18, 12 and 6 of a 24 by 24 viewport. The getter builds the vector on its
 * first read, stores it in a file-private field and returns that stored instance on later reads.
 * All six shapes are subpaths of one black filled path, so they share one fill and one fill rule.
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
 * Holds the built vector. It is null until the getter first runs, and nothing in this file resets
 * it.
 */
private var cachedPweIconListView224RegularOutlined: ImageVector? = null

public val CalendarVectorIcons.getPweIconListView224RegularOutlined: ImageVector
    get() {
        // When a vector is already stored, the getter returns it without running the builder.
        if (cachedPweIconListView224RegularOutlined != null) {
            return cachedPweIconListView224RegularOutlined!!
        }
        // The viewport is 24 units for a 24 dp default size, so at default size one path unit is
        // one dp.
        cachedPweIconListView224RegularOutlined = ImageVector.Builder(
            name = "PweIconListView224RegularOutlined",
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
                // Bottom dot: a circle of radius 0.8 around (4.5, 18), made from four cubic
                // curves. Each control offset is 0.442, about 0.552 times the radius, which is the
                // usual cubic approximation of a quarter circle.
                moveTo(4.5f, 17.2f)
                curveTo(4.942f, 17.2f, 5.3f, 17.558f, 5.3f, 18.0f)
                curveTo(5.3f, 18.442f, 4.942f, 18.8f, 4.5f, 18.8f)
                curveTo(4.058f, 18.8f, 3.7f, 18.442f, 3.7f, 18.0f)
                curveTo(3.7f, 17.558f, 4.058f, 17.2f, 4.5f, 17.2f)
                close()
                // Bottom bar: x 7 to 21 and y 17.5 to 18.5, a strip 1 unit thick. Its ends are
                // half-circles of radius 0.5, so the control offset is 0.276.
                moveTo(20.5f, 17.5f)
                curveTo(20.776f, 17.5f, 21.0f, 17.724f, 21.0f, 18.0f)
                curveTo(21.0f, 18.276f, 20.776f, 18.5f, 20.5f, 18.5f)
                horizontalLineTo(7.5f)
                curveTo(7.224f, 18.5f, 7.0f, 18.276f, 7.0f, 18.0f)
                curveTo(7.0f, 17.724f, 7.224f, 17.5f, 7.5f, 17.5f)
                horizontalLineTo(20.5f)
                close()
                // The middle dot and bar repeat the bottom row 6 units higher, centred on y 12.
                moveTo(4.5f, 11.2f)
                curveTo(4.942f, 11.2f, 5.3f, 11.558f, 5.3f, 12.0f)
                curveTo(5.3f, 12.442f, 4.942f, 12.8f, 4.5f, 12.8f)
                curveTo(4.058f, 12.8f, 3.7f, 12.442f, 3.7f, 12.0f)
                curveTo(3.7f, 11.558f, 4.058f, 11.2f, 4.5f, 11.2f)
                close()
                moveTo(20.5f, 11.5f)
                curveTo(20.776f, 11.5f, 21.0f, 11.724f, 21.0f, 12.0f)
                curveTo(21.0f, 12.276f, 20.776f, 12.5f, 20.5f, 12.5f)
                horizontalLineTo(7.5f)
                curveTo(7.224f, 12.5f, 7.0f, 12.276f, 7.0f, 12.0f)
                curveTo(7.0f, 11.724f, 7.224f, 11.5f, 7.5f, 11.5f)
                horizontalLineTo(20.5f)
                close()
                // The top row is centred on y 6. None of the six subpaths overlap, so NonZero
                // filling paints each one solid.
                moveTo(4.5f, 5.2f)
                curveTo(4.942f, 5.2f, 5.3f, 5.558f, 5.3f, 6.0f)
                curveTo(5.3f, 6.442f, 4.942f, 6.8f, 4.5f, 6.8f)
                curveTo(4.058f, 6.8f, 3.7f, 6.442f, 3.7f, 6.0f)
                curveTo(3.7f, 5.558f, 4.058f, 5.2f, 4.5f, 5.2f)
                close()
                moveTo(20.5f, 5.5f)
                curveTo(20.776f, 5.5f, 21.0f, 5.724f, 21.0f, 6.0f)
                curveTo(21.0f, 6.276f, 20.776f, 6.5f, 20.5f, 6.5f)
                horizontalLineTo(7.5f)
                curveTo(7.224f, 6.5f, 7.0f, 6.276f, 7.0f, 6.0f)
                curveTo(7.0f, 5.724f, 7.224f, 5.5f, 7.5f, 5.5f)
                horizontalLineTo(20.5f)
                close()
            }
        }.build()
        // The field was assigned just above, so the non-null assertion holds on this first-build
        // path.
        return cachedPweIconListView224RegularOutlined!!
    }
