/*
 * Builds a 12dp upward chevron as a stroked open path and caches it at file level. The first read
 * builds a two-segment polyline in a 12-unit viewport, stores it and returns it. Later reads
 * return the stored vector.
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
 * Holds this file's cached vector. It starts null and is set by the first build.
 */
private var cachedVector: ImageVector? = null

val CalendarVectorIcons.PweIconArrowUp12RegularOutlined: ImageVector
    get() {
        val cached = cachedVector
        if (cached != null) return cached
        return ImageVector.Builder(
            name = "PweIconArrowUp12RegularOutlined",
            defaultWidth = 12.dp,
            defaultHeight = 12.dp,
            viewportWidth = 12f,
            viewportHeight = 12f
        ).apply {
            val strokeColor = SolidColor(Color.Black)
            // Each leg rises 4.25 over 4.25 across, so both run at 45 degrees to the apex (6,
            // 3.25). The free ends sit at y = 7.5, and the open bottom has no close().
            val commonPathBuilder = PathBuilder().apply {
                moveTo(1.75f, 7.5f)
                lineTo(6.0f, 3.25f)
                lineTo(10.25f, 7.5f)
            }
            // A 1-unit stroke with a round join and round caps. Fill is null, so only the outline
            // appears.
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

private fun PweIconArrowUp12RegularOutlinedPreview(): Unit {
}
