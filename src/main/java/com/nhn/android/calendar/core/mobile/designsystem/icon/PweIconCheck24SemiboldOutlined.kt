/*
 * Builds a 24-by-24 check-mark ImageVector on first read, caches it in the private field and
 * exposes it on CalendarVectorIcons. As in the regular 24 check, the mark is a filled closed
 * outline, and its thickness comes from the gap between the outer and inner edges.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var _PweIconCheck24SemiboldOutlined: ImageVector? = null

val CalendarVectorIcons.PweIconCheck24SemiboldOutlined: ImageVector
    get() {
        if (_PweIconCheck24SemiboldOutlined != null) {
            return _PweIconCheck24SemiboldOutlined!!
        }
        _PweIconCheck24SemiboldOutlined = ImageVector.Builder(
            name = "PweIconCheck24SemiboldOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Stroke is null, so only the fill paints and the cap, join and miter arguments have
            // no visible effect.
            path(
                fill = SolidColor(value = Color.Black),
                stroke = null,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // This is the same outline as the regular 24 check but with a wider band. On the
                // right arm the outer edge is x + y = 28.56 and the inner edge is x + y = 26.44,
                // so the thickness is 2.12 / √2 ≈ 1.5. The inner corner moves up to (9.5, 16.94)
                // to match.
                moveTo(20.97f, 5.47f)
                curveTo(21.263f, 5.177f, 21.737f, 5.177f, 22.03f, 5.47f)
                curveTo(22.323f, 5.763f, 22.323f, 6.237f, 22.03f, 6.53f)
                lineTo(10.03f, 18.53f)
                curveTo(9.737f, 18.823f, 9.263f, 18.823f, 8.97f, 18.53f)
                lineTo(1.97f, 11.53f)
                curveTo(1.677f, 11.237f, 1.677f, 10.763f, 1.97f, 10.47f)
                curveTo(2.263f, 10.177f, 2.737f, 10.177f, 3.03f, 10.47f)
                lineTo(9.5f, 16.94f)
                lineTo(20.97f, 5.47f)
                close()
            }
        }.build()
        return _PweIconCheck24SemiboldOutlined!!
    }
