/*
 * Builds a 12dp solid upward triangle with rounded corners and caches it at file level. The getter
 * returns the cached vector if present. Otherwise it traces one closed outline in a 12-unit
 * viewport, fills it with an opaque colour and no stroke, stores the result and returns it.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Holds this file's cached vector, set once by the first build.
 */
private var cachedVector: ImageVector? = null

val CalendarVectorIcons.PweIconArrowUp12RegularFilled: ImageVector
    get() {
        val cached = cachedVector
        if (cached != null) return cached
        return ImageVector.Builder(
            name = "PweIconArrowUp12RegularFilled",
            defaultWidth = 12.dp,
            defaultHeight = 12.dp,
            viewportWidth = 12f,
            viewportHeight = 12f
        ).apply {
            val fillColor = SolidColor(Color(0xFF2E2E2E))
            // Mirrors the 12dp downward filled arrow across y = 6. Each y becomes 12 - y: the flat
            // edge at 3.12 moves to 8.88, and the tip controls at 8.615 move to 3.385. The x
            // values are unchanged, so the shape stays symmetric about x = 6.
            val commonPathBuilder = PathBuilder().apply {
                moveTo(9.519f, 8.88f)
                horizontalLineTo(2.481f)
                curveTo(1.972f, 8.88f, 1.694f, 8.287f, 2.02f, 7.896f)
                lineTo(5.539f, 3.673f)
                curveTo(5.779f, 3.385f, 6.221f, 3.385f, 6.461f, 3.673f)
                lineTo(9.98f, 7.896f)
                curveTo(10.306f, 8.287f, 10.028f, 8.88f, 9.519f, 8.88f)
                close()
            }
            // Fill only: the stroke is null with width 0. The closed single contour fills
            // identically under either fill rule.
            addPath(
                pathData = commonPathBuilder.nodes,
                pathFillType = DefaultFillType,
                name = "",
                fill = fillColor,
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
            )
        }.build().also { cachedVector = it }
    }

private fun PweIconArrowUp12RegularFilledPreview(): Unit {
}
