/*
 * Builds the heavier list-with-card icon as a Compose ImageVector. Two rows of short and long
 * bars, 1.5 units thick, sit under an outlined rounded rectangle in a 24 by 24 viewport. The
 * getter builds the vector once, caches it in a file-private field and returns that stored
 * instance on later reads. All shapes form one black NonZero path, and the card's hollow centre
 * depends on its inner edge winding opposite to its outer edge.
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
 * Cache for the built vector. It is null until the getter first runs and stays set afterwards,
 * since this file never clears it.
 */
private var cachedPweIconListView24SemiboldOutlined: ImageVector? = null

public val CalendarVectorIcons.getPweIconListView24SemiboldOutlined: ImageVector
    get() {
        // When a vector is cached, it is returned without rebuilding.
        if (cachedPweIconListView24SemiboldOutlined != null) {
            return cachedPweIconListView24SemiboldOutlined!!
        }
        cachedPweIconListView24SemiboldOutlined = ImageVector.Builder(
            name = "PweIconListView24SemiboldOutlined",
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
                // Bottom short bar: x 2.75 to 6.25 and y 19.75 to 21.25. Its ends have radius
                // 0.75, so the control offset is 0.414 (0.75 × 0.552).
                moveTo(5.5f, 19.75f)
                curveTo(5.914f, 19.75f, 6.25f, 20.086f, 6.25f, 20.5f)
                curveTo(6.25f, 20.914f, 5.914f, 21.25f, 5.5f, 21.25f)
                horizontalLineTo(3.5f)
                curveTo(3.086f, 21.25f, 2.75f, 20.914f, 2.75f, 20.5f)
                curveTo(2.75f, 20.086f, 3.086f, 19.75f, 3.5f, 19.75f)
                horizontalLineTo(5.5f)
                close()
                // Bottom long bar: x 7.75 to 21.25 on the same row, leaving a 1.5-unit gap after
                // the short bar.
                moveTo(20.5f, 19.75f)
                curveTo(20.914f, 19.75f, 21.25f, 20.086f, 21.25f, 20.5f)
                curveTo(21.25f, 20.914f, 20.914f, 21.25f, 20.5f, 21.25f)
                horizontalLineTo(8.5f)
                curveTo(8.086f, 21.25f, 7.75f, 20.914f, 7.75f, 20.5f)
                curveTo(7.75f, 20.086f, 8.086f, 19.75f, 8.5f, 19.75f)
                horizontalLineTo(20.5f)
                close()
                // The second row's short bar repeats the bottom one 4 units higher, at y 15.75 to
                // 17.25.
                moveTo(5.5f, 15.75f)
                curveTo(5.914f, 15.75f, 6.25f, 16.086f, 6.25f, 16.5f)
                curveTo(6.25f, 16.914f, 5.914f, 17.25f, 5.5f, 17.25f)
                horizontalLineTo(3.5f)
                curveTo(3.086f, 17.25f, 2.75f, 16.914f, 2.75f, 16.5f)
                curveTo(2.75f, 16.086f, 3.086f, 15.75f, 3.5f, 15.75f)
                horizontalLineTo(5.5f)
                close()
                // The matching long bar for the second row also runs from x 7.75 to 21.25.
                moveTo(20.5f, 15.75f)
                curveTo(20.914f, 15.75f, 21.25f, 16.086f, 21.25f, 16.5f)
                curveTo(21.25f, 16.914f, 20.914f, 17.25f, 20.5f, 17.25f)
                horizontalLineTo(8.5f)
                curveTo(8.086f, 17.25f, 7.75f, 16.914f, 7.75f, 16.5f)
                curveTo(7.75f, 16.086f, 8.086f, 15.75f, 8.5f, 15.75f)
                horizontalLineTo(20.5f)
                close()
                // Outer card edge: x 2.75 to 21.25 and y 2.25 to 13.25, traced clockwise on
                // screen. The corner radius is 1.75, with control offset 0.967, and 3.033 is 4 −
                // 0.967.
                moveTo(19.5f, 2.25f)
                curveTo(20.466f, 2.25f, 21.25f, 3.033f, 21.25f, 4.0f)
                verticalLineTo(11.5f)
                curveTo(21.25f, 12.467f, 20.466f, 13.25f, 19.5f, 13.25f)
                horizontalLineTo(4.5f)
                curveTo(3.533f, 13.25f, 2.75f, 12.467f, 2.75f, 11.5f)
                verticalLineTo(4.0f)
                curveTo(2.75f, 3.033f, 3.533f, 2.25f, 4.5f, 2.25f)
                horizontalLineTo(19.5f)
                close()
                // Inner card edge: x 4.25 to 19.75 and y 3.75 to 11.75, with corner radius 0.25
                // (control offset 0.138). It is traced counter-clockwise, so NonZero leaves the
                // centre empty and draws a frame 1.5 units thick.
                moveTo(4.5f, 3.75f)
                curveTo(4.362f, 3.75f, 4.25f, 3.862f, 4.25f, 4.0f)
                verticalLineTo(11.5f)
                curveTo(4.25f, 11.638f, 4.362f, 11.75f, 4.5f, 11.75f)
                horizontalLineTo(19.5f)
                curveTo(19.638f, 11.75f, 19.75f, 11.638f, 19.75f, 11.5f)
                verticalLineTo(4.0f)
                curveTo(19.75f, 3.862f, 19.638f, 3.75f, 19.5f, 3.75f)
                horizontalLineTo(4.5f)
                close()
            }
        }.build()
        // The field was assigned just above, so the non-null assertion holds on the first build.
        return cachedPweIconListView24SemiboldOutlined!!
    }
