/*
 * Builds the heavier list icon as a Compose ImageVector: three dots and three bars on rows y 18,
 * 12 and 6 of a 24 by 24 viewport, each shape larger than in the regular variant. The getter
 * builds the vector once, keeps it in a file-private field and returns that stored instance on
 * later reads. All shapes belong to one black filled path.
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
 * Holds the built vector. It stays null until the first read of the getter, and this file never
 * clears it.
 */
private var cachedPweIconListView224SemiboldOutlined: ImageVector? = null

public val CalendarVectorIcons.getPweIconListView224SemiboldOutlined: ImageVector
    get() {
        // Later reads return early here, so the builder runs only while the field is null.
        if (cachedPweIconListView224SemiboldOutlined != null) {
            return cachedPweIconListView224SemiboldOutlined!!
        }
        // A 24-unit viewport over a 24 dp default size means one path unit maps to one dp at
        // default size.
        cachedPweIconListView224SemiboldOutlined = ImageVector.Builder(
            name = "PweIconListView224SemiboldOutlined",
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
                // Bottom dot: a circle of radius 1 around (4.5, 18). The control offset 0.552
                // equals 0.552 times the radius, the cubic quarter-circle factor.
                moveTo(4.5f, 17.0f)
                curveTo(5.052f, 17.0f, 5.5f, 17.448f, 5.5f, 18.0f)
                curveTo(5.5f, 18.552f, 5.052f, 19.0f, 4.5f, 19.0f)
                curveTo(3.948f, 19.0f, 3.5f, 18.552f, 3.5f, 18.0f)
                curveTo(3.5f, 17.448f, 3.948f, 17.0f, 4.5f, 17.0f)
                close()
                // Bottom bar: x 6.75 to 21.25 and y 17.25 to 18.75, which makes it 1.5 units
                // thick. Its rounded ends have radius 0.75, so the control offset is 0.414 (0.75 ×
                // 0.552).
                moveTo(20.5f, 17.25f)
                curveTo(20.914f, 17.25f, 21.25f, 17.586f, 21.25f, 18.0f)
                curveTo(21.25f, 18.414f, 20.914f, 18.75f, 20.5f, 18.75f)
                horizontalLineTo(7.5f)
                curveTo(7.086f, 18.75f, 6.75f, 18.414f, 6.75f, 18.0f)
                curveTo(6.75f, 17.586f, 7.086f, 17.25f, 7.5f, 17.25f)
                horizontalLineTo(20.5f)
                close()
                // The middle row uses the same shapes shifted 6 units up, to centre y 12.
                moveTo(4.5f, 11.0f)
                curveTo(5.052f, 11.0f, 5.5f, 11.448f, 5.5f, 12.0f)
                curveTo(5.5f, 12.552f, 5.052f, 13.0f, 4.5f, 13.0f)
                curveTo(3.948f, 13.0f, 3.5f, 12.552f, 3.5f, 12.0f)
                curveTo(3.5f, 11.448f, 3.948f, 11.0f, 4.5f, 11.0f)
                close()
                moveTo(20.5f, 11.25f)
                curveTo(20.914f, 11.25f, 21.25f, 11.586f, 21.25f, 12.0f)
                curveTo(21.25f, 12.414f, 20.914f, 12.75f, 20.5f, 12.75f)
                horizontalLineTo(7.5f)
                curveTo(7.086f, 12.75f, 6.75f, 12.414f, 6.75f, 12.0f)
                curveTo(6.75f, 11.586f, 7.086f, 11.25f, 7.5f, 11.25f)
                horizontalLineTo(20.5f)
                close()
                // The top row is centred on y 6. The rows are 6 units apart and each shape is at
                // most 2 units tall, so no subpaths overlap.
                moveTo(4.5f, 5.0f)
                curveTo(5.052f, 5.0f, 5.5f, 5.448f, 5.5f, 6.0f)
                curveTo(5.5f, 6.552f, 5.052f, 7.0f, 4.5f, 7.0f)
                curveTo(3.948f, 7.0f, 3.5f, 6.552f, 3.5f, 6.0f)
                curveTo(3.5f, 5.448f, 3.948f, 5.0f, 4.5f, 5.0f)
                close()
                moveTo(20.5f, 5.25f)
                curveTo(20.914f, 5.25f, 21.25f, 5.586f, 21.25f, 6.0f)
                curveTo(21.25f, 6.414f, 20.914f, 6.75f, 20.5f, 6.75f)
                horizontalLineTo(7.5f)
                curveTo(7.086f, 6.75f, 6.75f, 6.414f, 6.75f, 6.0f)
                curveTo(6.75f, 5.586f, 7.086f, 5.25f, 7.5f, 5.25f)
                horizontalLineTo(20.5f)
                close()
            }
        }.build()
        // The field was assigned just before this line, so the assertion cannot fail here.
        return cachedPweIconListView224SemiboldOutlined!!
    }
