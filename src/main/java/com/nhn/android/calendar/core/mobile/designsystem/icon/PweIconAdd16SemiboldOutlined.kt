/*
 * Builds a 16dp plus sign as a Compose ImageVector and keeps it in a file-level cache so the path
 * is assembled only once. The getter returns the cached vector when one exists. Otherwise it
 * strokes a horizontal line and a vertical line through the centre of a 16-unit viewport, stores
 * the built vector and returns it.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Holds the built vector. Because it is private to this file, every icon file keeps its own cache
 * even though they all use the same name.
 */
private var cachedVector: ImageVector? = null

val CalendarVectorIcons.PweIconAdd16SemiboldOutlined: ImageVector
    get() {
        val cached = cachedVector
        // The first read falls through and builds the vector, and every later read returns that
        // same instance.
        if (cached != null) return cached
        return ImageVector.Builder(
            name = "PweIconAdd16SemiboldOutlined",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            val strokeColor = SolidColor(Color.Black)
            // Draws two separate one-segment subpaths, so no line joins are ever drawn. Each line
            // runs 5.667 units either side of the centre (8 - 2.333 = 5.667).
            val commonPathBuilder = PathBuilder().apply {
                moveTo(13.667f, 8.0f)
                horizontalLineTo(2.333f)
                moveTo(8.0f, 2.333f)
                verticalLineTo(13.667f)
            }
            // With fill null, only the stroke paints. Round caps on a 1.5-wide line add 0.75 at
            // each end, so the ink spans 1.583 to 14.417 on both axes.
            addPath(
                pathData = commonPathBuilder.nodes,
                pathFillType = DefaultFillType,
                name = "",
                fill = null,
                fillAlpha = 1.0f,
                stroke = strokeColor,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
            )
        }.build().also { cachedVector = it }
    }

private fun PweIconAdd16SemiboldOutlinedPreview(): Unit {
}
