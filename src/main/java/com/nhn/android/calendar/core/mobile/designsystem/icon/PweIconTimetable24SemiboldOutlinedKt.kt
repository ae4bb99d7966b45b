/*
 * Provides a CalendarVectorIcons property that lazily builds and caches an ImageVector showing a
 * filled outline of a flag on a pole, above a peaked roof and walls that stand on a base bar. The
 * getter builds the vector on its first read and stores it in the file-private field at the end.
 * It returns that same instance on every later read. All shapes are one path, and their holes come
 * from reversed winding under the non-zero fill rule.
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

public val CalendarVectorIcons.pweIconTimetable24SemiboldOutlined: ImageVector
    get() {
        // Once the field is set, the path data below is not run again.
        if (_pweIconTimetable24SemiboldOutlined != null) {
            return _pweIconTimetable24SemiboldOutlined!!
        }
        // The viewport matches the 24dp default size, so one path unit is one dp when the icon is
        // drawn at default size.
        _pweIconTimetable24SemiboldOutlined = ImageVector.Builder(
            name = "PweIconTimetable24SemiboldOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // There is no stroke, so every edge comes from the fill and line thickness is part of
            // the coordinates.
            path(
                fill = SolidColor(Color(0xFF1E1E23)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer contour, traced clockwise on screen with y growing downward: flag, pole,
                // roof and eaves, then the base bar from x 3 to 21.
                moveTo(16.8f, 3.25f)
                curveTo(17.093f, 3.25f, 17.361f, 3.421f, 17.482f, 3.688f)
                curveTo(17.604f, 3.955f, 17.559f, 4.269f, 17.367f, 4.491f)
                lineTo(16.492f, 5.5f)
                lineTo(17.367f, 6.509f)
                curveTo(17.559f, 6.731f, 17.604f, 7.045f, 17.482f, 7.312f)
                curveTo(17.361f, 7.579f, 17.093f, 7.75f, 16.8f, 7.75f)
                horizontalLineTo(12.75f)
                verticalLineTo(9.232f)
                lineTo(14.319f, 11.216f)
                horizontalLineTo(17.81f)
                curveTo(17.997f, 11.216f, 18.177f, 11.285f, 18.315f, 11.41f)
                lineTo(18.37f, 11.468f)
                lineTo(21.065f, 14.502f)
                curveTo(21.261f, 14.723f, 21.31f, 15.038f, 21.19f, 15.308f)
                curveTo(21.068f, 15.577f, 20.8f, 15.75f, 20.505f, 15.75f)
                horizontalLineTo(19.35f)
                verticalLineTo(20.25f)
                horizontalLineTo(21.0f)
                curveTo(21.414f, 20.25f, 21.75f, 20.586f, 21.75f, 21.0f)
                curveTo(21.75f, 21.414f, 21.414f, 21.75f, 21.0f, 21.75f)
                horizontalLineTo(3.0f)
                curveTo(2.586f, 21.75f, 2.25f, 21.414f, 2.25f, 21.0f)
                curveTo(2.25f, 20.586f, 2.586f, 20.25f, 3.0f, 20.25f)
                horizontalLineTo(4.65f)
                verticalLineTo(15.75f)
                horizontalLineTo(3.5f)
                curveTo(3.205f, 15.75f, 2.936f, 15.577f, 2.815f, 15.308f)
                curveTo(2.694f, 15.038f, 2.743f, 14.723f, 2.939f, 14.502f)
                lineTo(5.635f, 11.468f)
                lineTo(5.69f, 11.41f)
                curveTo(5.828f, 11.285f, 6.008f, 11.216f, 6.195f, 11.216f)
                horizontalLineTo(9.686f)
                lineTo(11.25f, 9.238f)
                verticalLineTo(4.0f)
                curveTo(11.25f, 3.586f, 11.586f, 3.25f, 12.0f, 3.25f)
                horizontalLineTo(16.8f)
                close()
                // This subpath is traced counter-clockwise, so under NonZero its winding cancels
                // the outer one and the interior stays empty. That leaves walls 1.5 units thick,
                // for example from 4.65 to 6.15 on the left.
                moveTo(8.234f, 15.466f)
                curveTo(8.092f, 15.645f, 7.876f, 15.75f, 7.646f, 15.75f)
                horizontalLineTo(6.15f)
                verticalLineTo(20.25f)
                horizontalLineTo(17.85f)
                verticalLineTo(15.75f)
                horizontalLineTo(16.358f)
                curveTo(16.129f, 15.75f, 15.913f, 15.645f, 15.771f, 15.466f)
                lineTo(12.002f, 10.705f)
                lineTo(8.234f, 15.466f)
                close()
                // The left eave gap here and the right one below are both counter-clockwise, so
                // both are cut out in the same way.
                moveTo(5.169f, 14.25f)
                horizontalLineTo(7.283f)
                lineTo(8.498f, 12.716f)
                horizontalLineTo(6.532f)
                lineTo(5.169f, 14.25f)
                close()
                moveTo(16.722f, 14.25f)
                horizontalLineTo(18.836f)
                lineTo(17.473f, 12.716f)
                horizontalLineTo(15.507f)
                lineTo(16.722f, 14.25f)
                close()
                // The inner gap of the flag is cut out by the same reversed winding.
                moveTo(12.75f, 6.25f)
                horizontalLineTo(15.158f)
                lineTo(14.934f, 5.991f)
                lineTo(14.508f, 5.5f)
                lineTo(14.934f, 5.009f)
                lineTo(15.158f, 4.75f)
                horizontalLineTo(12.75f)
                verticalLineTo(6.25f)
                close()
            }
        }.build()

        // Returns the instance stored just above.
        return _pweIconTimetable24SemiboldOutlined!!
    }

/**
 * Null until the getter's first read, which is the only place that writes it.
 */
private var `_pweIconTimetable24SemiboldOutlined`: ImageVector? = null
