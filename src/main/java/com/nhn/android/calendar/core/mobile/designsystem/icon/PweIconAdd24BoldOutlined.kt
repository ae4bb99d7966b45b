/*
 * Builds a 24dp plus sign drawn with a heavy 2-unit stroke and caches it at file level. The first
 * read of the property assembles two crossing lines in a 24-unit viewport, stores the result and
 * returns it. Later reads return the stored instance without rebuilding.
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
 * Holds this file's own cached vector. It starts null and is set once, by the first successful
 * build.
 */
private var cachedVector: ImageVector? = null

val CalendarVectorIcons.PweIconAdd24BoldOutlined: ImageVector
    get() {
        val cached = cachedVector
        if (cached != null) return cached
        return ImageVector.Builder(
            name = "PweIconAdd24BoldOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            val strokeColor = SolidColor(Color.Black)
            // Draws a horizontal stroke at y = 12 and a vertical stroke at x = 12, each reaching
            // 8.5 units either side of the centre (12 - 3.5 = 8.5).
            val commonPathBuilder = PathBuilder().apply {
                moveTo(20.5f, 12.0f)
                horizontalLineTo(3.5f)
                moveTo(12.0f, 3.5f)
                verticalLineTo(20.5f)
            }
            // Only the stroke paints. Its 2-unit width with round caps extends each end by 1, so
            // the ink covers 2.5 to 21.5.
            addPath(
                pathData = commonPathBuilder.nodes,
                pathFillType = DefaultFillType,
                name = "",
                fill = null,
                fillAlpha = 1.0f,
                stroke = strokeColor,
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
            )
        }.build().also { cachedVector = it }
    }

private fun PweIconAdd24BoldOutlinedPreview(): Unit {
}
