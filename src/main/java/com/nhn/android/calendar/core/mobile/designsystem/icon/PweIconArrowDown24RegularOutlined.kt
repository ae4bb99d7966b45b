/*
 * Builds a 24dp downward chevron as a stroked open path and caches it at file level. The getter
 * returns the cached vector when set. Otherwise it builds a two-segment polyline in a 24-unit
 * viewport, stores it and returns it.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Holds this file's cached vector, separate from the other icon files' caches of the same name.
 */
private var cachedVector: ImageVector? = null

val CalendarVectorIcons.PweIconArrowDown24RegularOutlined: ImageVector
    get() {
        val cached = cachedVector
        if (cached != null) return cached
        return ImageVector.Builder(
            name = "PweIconArrowDown24RegularOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            val strokeColor = SolidColor(Color.Black)
            // The points are exactly double the 12dp chevron's: (1.75, 4.25) becomes (3.5, 8.5)
            // and the apex (6, 8.5) becomes (12, 17). Each leg is 8.5 by 8.5, so both run at 45
            // degrees.
            val commonPathBuilder = PathBuilder().apply {
                moveTo(3.5f, 8.5f)
                lineTo(12.0f, 17.0f)
                lineTo(20.5f, 8.5f)
            }
            // The stroke width stays at 1 rather than doubling, so this chevron is relatively
            // thinner than the 12dp one. Round join and round caps shape the apex and the ends.
            addPath(
                pathData = commonPathBuilder.nodes,
                pathFillType = DefaultFillType,
                name = "",
                fill = null,
                fillAlpha = 1.0f,
                stroke = strokeColor,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
            )
        }.build().also { cachedVector = it }
    }

private fun PweIconArrowDown24RegularOutlinedPreview(): Unit {
}
