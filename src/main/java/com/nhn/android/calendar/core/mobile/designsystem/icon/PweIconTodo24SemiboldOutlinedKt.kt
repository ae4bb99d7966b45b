@file:JvmName("PweIconTodo24SemiboldOutlinedKt")

package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val CalendarVectorIcons.pweIconTodo24SemiboldOutlined: ImageVector
    get() {
        // Building is skipped once the field is set.
        if (_pweIconTodo24SemiboldOutlined != null) {
            return _pweIconTodo24SemiboldOutlined!!
        }
        // A 24dp default over a 24-unit viewport gives one unit per dp at default size.
        _pweIconTodo24SemiboldOutlined = ImageVector.Builder(
            name = "PweIconTodo24SemiboldOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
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
                // The caps have radius 0.75 (17.5 to 18.25), so the band is 1.5 units wide. The
                // inner corner radius shrinks to 1.25 (5.5 minus 4.25) while the outer one grows
                // to 2.75.
                moveTo(17.5f, 2.75f)
                curveTo(17.914f, 2.75f, 18.25f, 3.086f, 18.25f, 3.5f)
                curveTo(18.25f, 3.914f, 17.914f, 4.25f, 17.5f, 4.25f)
                horizontalLineTo(5.5f)
                curveTo(4.81f, 4.25f, 4.25f, 4.81f, 4.25f, 5.5f)
                verticalLineTo(18.5f)
                curveTo(4.25f, 19.19f, 4.81f, 19.75f, 5.5f, 19.75f)
                horizontalLineTo(18.5f)
                curveTo(19.19f, 19.75f, 19.75f, 19.19f, 19.75f, 18.5f)
                verticalLineTo(10.5f)
                curveTo(19.75f, 10.086f, 20.086f, 9.75f, 20.5f, 9.75f)
                curveTo(20.914f, 9.75f, 21.25f, 10.086f, 21.25f, 10.5f)
                verticalLineTo(18.5f)
                curveTo(21.25f, 20.019f, 20.019f, 21.25f, 18.5f, 21.25f)
                horizontalLineTo(5.5f)
                curveTo(3.981f, 21.25f, 2.75f, 20.019f, 2.75f, 18.5f)
                verticalLineTo(5.5f)
                curveTo(2.75f, 3.981f, 3.981f, 2.75f, 5.5f, 2.75f)
                horizontalLineTo(17.5f)
                close()
                // The check's inner vertex at 12, 12.939 sits 0.75 × √2 ≈ 1.06 above y 14. The
                // regular outline's 13.293 + 0.707 reaches the same point, so both checks share
                // one centerline corner and only the thickness differs.
                moveTo(19.97f, 4.97f)
                curveTo(20.263f, 4.677f, 20.737f, 4.677f, 21.03f, 4.97f)
                curveTo(21.323f, 5.263f, 21.323f, 5.737f, 21.03f, 6.03f)
                lineTo(12.53f, 14.53f)
                curveTo(12.237f, 14.823f, 11.763f, 14.823f, 11.47f, 14.53f)
                lineTo(7.47f, 10.53f)
                curveTo(7.177f, 10.237f, 7.177f, 9.763f, 7.47f, 9.47f)
                curveTo(7.763f, 9.177f, 8.237f, 9.177f, 8.53f, 9.47f)
                lineTo(12.0f, 12.939f)
                lineTo(19.97f, 4.97f)
                close()
            }
        }.build()

        // Returns the instance stored just above.
        return _pweIconTodo24SemiboldOutlined!!
    }

/**
 * Null until the getter's first read, which is the only place that writes it.
 */
private var `_pweIconTodo24SemiboldOutlined`: ImageVector? = null
