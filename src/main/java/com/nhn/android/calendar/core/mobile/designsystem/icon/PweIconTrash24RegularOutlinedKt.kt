/*
 * Provides a CalendarVectorIcons property that lazily builds and caches an ImageVector of a trash
 * can outline, with a lid handle, a lid bar and a body holding three vertical bars. The first read
 * builds the vector and stores it in the file-private field, and later reads return it. Everything
 * is one filled path, and the non-zero fill rule together with the direction of each subpath
 * decides which areas are painted.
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

public val CalendarVectorIcons.pweIconTrash24RegularOutlined: ImageVector
    get() {
        // Building is skipped once the field is set.
        if (_pweIconTrash24RegularOutlined != null) {
            return _pweIconTrash24RegularOutlined!!
        }
        _pweIconTrash24RegularOutlined = ImageVector.Builder(
            name = "PweIconTrash24RegularOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Opaque black fill with no stroke, so the 1-unit line weight is carried in the
            // coordinates.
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
                // Outer silhouette, traced clockwise on screen. The handle top is at y 2.25, the
                // lid bar runs from x 2.5 to 21.5 between y 5.75 and 6.75, and the body goes down
                // to y 21.75.
                moveTo(14.05f, 2.25f)
                curveTo(14.989f, 2.25f, 15.75f, 3.011f, 15.75f, 3.95f)
                verticalLineTo(5.75f)
                horizontalLineTo(21.0f)
                curveTo(21.276f, 5.75f, 21.5f, 5.974f, 21.5f, 6.25f)
                curveTo(21.5f, 6.526f, 21.276f, 6.75f, 21.0f, 6.75f)
                horizontalLineTo(19.5f)
                verticalLineTo(20.05f)
                curveTo(19.5f, 20.989f, 18.739f, 21.75f, 17.8f, 21.75f)
                horizontalLineTo(6.2f)
                curveTo(5.32f, 21.75f, 4.596f, 21.081f, 4.509f, 20.224f)
                lineTo(4.5f, 20.05f)
                verticalLineTo(6.75f)
                horizontalLineTo(3.0f)
                curveTo(2.724f, 6.75f, 2.5f, 6.526f, 2.5f, 6.25f)
                curveTo(2.5f, 5.974f, 2.724f, 5.75f, 3.0f, 5.75f)
                horizontalLineTo(8.25f)
                verticalLineTo(3.95f)
                curveTo(8.25f, 3.011f, 9.011f, 2.25f, 9.95f, 2.25f)
                horizontalLineTo(14.05f)
                close()
                // The body interior is traced counter-clockwise, so its winding cancels the outer
                // contour and it stays unpainted. That gives walls 1 unit thick, from 4.5 to 5.5.
                moveTo(5.5f, 6.75f)
                verticalLineTo(20.05f)
                lineTo(5.515f, 20.191f)
                curveTo(5.58f, 20.51f, 5.862f, 20.75f, 6.2f, 20.75f)
                horizontalLineTo(17.8f)
                curveTo(18.186f, 20.75f, 18.5f, 20.436f, 18.5f, 20.05f)
                verticalLineTo(6.75f)
                horizontalLineTo(5.5f)
                close()
                // The bars at x 9, 12 and 15 are traced clockwise inside that hole. A point in one
                // of them gets windings of +1, −1 and +1, which sum to 1, so the bar is painted.
                moveTo(9.0f, 9.5f)
                curveTo(9.276f, 9.5f, 9.5f, 9.724f, 9.5f, 10.0f)
                verticalLineTo(18.0f)
                curveTo(9.5f, 18.276f, 9.276f, 18.5f, 9.0f, 18.5f)
                curveTo(8.724f, 18.5f, 8.5f, 18.276f, 8.5f, 18.0f)
                verticalLineTo(10.0f)
                curveTo(8.5f, 9.724f, 8.724f, 9.5f, 9.0f, 9.5f)
                close()
                moveTo(12.0f, 9.5f)
                curveTo(12.276f, 9.5f, 12.5f, 9.724f, 12.5f, 10.0f)
                verticalLineTo(18.0f)
                curveTo(12.5f, 18.276f, 12.276f, 18.5f, 12.0f, 18.5f)
                curveTo(11.724f, 18.5f, 11.5f, 18.276f, 11.5f, 18.0f)
                verticalLineTo(10.0f)
                curveTo(11.5f, 9.724f, 11.724f, 9.5f, 12.0f, 9.5f)
                close()
                moveTo(15.0f, 9.5f)
                curveTo(15.276f, 9.5f, 15.5f, 9.724f, 15.5f, 10.0f)
                verticalLineTo(18.0f)
                curveTo(15.5f, 18.276f, 15.276f, 18.5f, 15.0f, 18.5f)
                curveTo(14.724f, 18.5f, 14.5f, 18.276f, 14.5f, 18.0f)
                verticalLineTo(10.0f)
                curveTo(14.5f, 9.724f, 14.724f, 9.5f, 15.0f, 9.5f)
                close()
                // The handle opening is traced counter-clockwise and so is cut out, leaving the
                // handle 1 unit thick (from 2.25 to 3.25).
                moveTo(9.95f, 3.25f)
                curveTo(9.564f, 3.25f, 9.25f, 3.564f, 9.25f, 3.95f)
                verticalLineTo(5.75f)
                horizontalLineTo(14.75f)
                verticalLineTo(3.95f)
                curveTo(14.75f, 3.564f, 14.436f, 3.25f, 14.05f, 3.25f)
                horizontalLineTo(9.95f)
                close()
            }
        }.build()

        // Returns the instance stored just above.
        return _pweIconTrash24RegularOutlined!!
    }

/**
 * Null until the getter's first read, which is the only place that writes it.
 */
private var `_pweIconTrash24RegularOutlined`: ImageVector? = null
