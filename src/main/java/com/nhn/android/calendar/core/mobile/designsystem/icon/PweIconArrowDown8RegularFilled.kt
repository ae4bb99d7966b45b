/*
 * Builds an 8dp solid downward triangle with rounded corners and caches it at file level. The
 * first read traces one closed outline in an 8-unit viewport, fills it with an opaque solid colour
 * and no stroke, stores the vector and returns it. Later reads return that vector.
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
 * Holds this file's cached vector. It stays null until the first build finishes.
 */
private var cachedVector: ImageVector? = null

val CalendarVectorIcons.PweIconArrowDown8RegularFilled: ImageVector
    get() {
        val cached = cachedVector
        if (cached != null) return cached
        return ImageVector.Builder(
            name = "PweIconArrowDown8RegularFilled",
            defaultWidth = 8.dp,
            defaultHeight = 8.dp,
            viewportWidth = 8f,
            viewportHeight = 8f
        ).apply {
            val fillColor = SolidColor(Color(0xFF2E2E2E))
            // The coordinates are those of the 12dp filled arrow scaled by 2/3, for example 3.12 ×
            // 2/3 = 2.08 and 9.519 × 2/3 ≈ 6.346. This keeps the same shape inside the smaller
            // viewport. The close() call seals the outline for filling.
            val commonPathBuilder = PathBuilder().apply {
                moveTo(6.3458f, 2.08f)
                horizontalLineTo(1.6538f)
                curveTo(1.3147f, 2.08f, 1.1294f, 2.4756f, 1.3465f, 2.7361f)
                lineTo(3.6925f, 5.5513f)
                curveTo(3.8524f, 5.7432f, 4.1472f, 5.7432f, 4.3071f, 5.5513f)
                lineTo(6.6531f, 2.7361f)
                curveTo(6.8702f, 2.4756f, 6.6849f, 2.08f, 6.3458f, 2.08f)
                close()
            }
            // Only the fill paints here, because the stroke is null with zero width. The single
            // non-crossing contour fills the same way under either fill rule.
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

private fun PweIconArrowDown8RegularFilledPreview(): Unit {
}
