/*
 * Builds a 24-by-24 check-mark ImageVector on first read, caches it in the private field and
 * exposes it on CalendarVectorIcons. The mark is not stroked: it is a closed outline filled black,
 * so its thickness is the gap between the traced outer and inner edges.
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

private var _PweIconCheck24RegularOutlined: ImageVector? = null

val CalendarVectorIcons.PweIconCheck24RegularOutlined: ImageVector
    get() {
        if (_PweIconCheck24RegularOutlined != null) {
            return _PweIconCheck24RegularOutlined!!
        }
        _PweIconCheck24RegularOutlined = ImageVector.Builder(
            name = "PweIconCheck24RegularOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Stroke is null, so nothing is stroked and the cap, join and miter values have no
            // visible effect.
            path(
                fill = SolidColor(value = Color.Black),
                stroke = null,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The path goes down the outer edge from the rounded upper-right tip, around the
                // rounded bottom corner and out to the left tip, then back along the inner edge
                // through (9.5, 17.293). On the right arm the outer edge lies on x + y = 28.208
                // and the inner edge on x + y = 26.793, so the band is 1.415 / √2 ≈ 1.0 unit
                // thick.
                moveTo(21.146f, 5.647f)
                curveTo(21.342f, 5.451f, 21.658f, 5.451f, 21.854f, 5.647f)
                curveTo(22.049f, 5.842f, 22.049f, 6.158f, 21.854f, 6.354f)
                lineTo(9.854f, 18.354f)
                curveTo(9.658f, 18.549f, 9.342f, 18.549f, 9.147f, 18.354f)
                lineTo(2.147f, 11.354f)
                curveTo(1.951f, 11.158f, 1.951f, 10.842f, 2.147f, 10.646f)
                curveTo(2.342f, 10.451f, 2.658f, 10.451f, 2.854f, 10.646f)
                lineTo(9.5f, 17.293f)
                lineTo(21.146f, 5.647f)
                close()
            }
        }.build()
        return _PweIconCheck24RegularOutlined!!
    }
