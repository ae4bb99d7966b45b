/*
 * Builds a 12dp solid downward triangle with rounded corners as an ImageVector and caches it at
 * file level. The getter returns the cached vector if one exists. Otherwise it traces one closed
 * outline in a 12-unit viewport, fills it with a solid colour and no stroke, stores the result and
 * returns it.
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

val CalendarVectorIcons.PweIconArrowDown12RegularFilled: ImageVector
    get() {
        val cached = cachedVector
        if (cached != null) return cached
        return ImageVector.Builder(
            name = "PweIconArrowDown12RegularFilled",
            defaultWidth = 12.dp,
            defaultHeight = 12.dp,
            viewportWidth = 12f,
            viewportHeight = 12f
        ).apply {
            // Uses an ARGB colour whose alpha byte is FF, so the fill is fully opaque.
            val fillColor = SolidColor(Color(0xFF2E2E2E))
            // Traces a flat top edge at y = 3.12 from x 2.481 to 9.519, then two sloped sides that
            // meet at a rounded tip near y = 8.6. Cubic curves round all three corners. The
            // outline is symmetric about x = 6 because 2.481 + 9.519 = 12. The close() call joins
            // the last point back to the start, closing the outline for the fill.
            val commonPathBuilder = PathBuilder().apply {
                moveTo(9.519f, 3.12f)
                horizontalLineTo(2.481f)
                curveTo(1.972f, 3.12f, 1.694f, 3.713f, 2.02f, 4.104f)
                lineTo(5.539f, 8.327f)
                curveTo(5.779f, 8.615f, 6.221f, 8.615f, 6.461f, 8.327f)
                lineTo(9.98f, 4.104f)
                curveTo(10.306f, 3.713f, 10.028f, 3.12f, 9.519f, 3.12f)
                close()
            }
            // Stroke is null with width 0, so only the fill paints. Because the single contour
            // never crosses itself, the fill rule does not change the result.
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

private fun PweIconArrowDown12RegularFilledPreview(): Unit {
}
