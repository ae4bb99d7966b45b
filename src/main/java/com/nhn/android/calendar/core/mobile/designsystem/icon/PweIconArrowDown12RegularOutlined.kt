/*
 * Builds a 12dp downward chevron as a stroked open path and caches it at file level. The first
 * read assembles a two-segment polyline in a 12-unit viewport, stores it and returns it. Later
 * reads return the stored vector.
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

val CalendarVectorIcons.PweIconArrowDown12RegularOutlined: ImageVector
    get() {
        val cached = cachedVector
        if (cached != null) return cached
        return ImageVector.Builder(
            name = "PweIconArrowDown12RegularOutlined",
            defaultWidth = 12.dp,
            defaultHeight = 12.dp,
            viewportWidth = 12f,
            viewportHeight = 12f
        ).apply {
            val strokeColor = SolidColor(Color.Black)
            // Each leg moves 4.25 across and 4.25 down, so both run at 45 degrees and meet at the
            // apex (6, 8.5). There is no close(), so the top stays open.
            val commonPathBuilder = PathBuilder().apply {
                moveTo(1.75f, 4.25f)
                lineTo(6.0f, 8.5f)
                lineTo(10.25f, 4.25f)
            }
            // The round join softens the apex and round caps finish both free ends. Fill is null,
            // so only the 1-unit stroke shows.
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

private fun PweIconArrowDown12RegularOutlinedPreview(): Unit {
}
