/*
 * Builds a 24 dp forward chevron ImageVector as one open 1-unit stroke. It caches the vector in a
 * file-private field, so only the first read runs the builder.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

private var cachedIcon: ImageVector? = null

public val CalendarVectorIcons.getPweIconForward24RegularOutlined: ImageVector
    get() {
        return cachedIcon ?: ImageVector.Builder(
            name = "PweIconForward24RegularOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Only the stroke is drawn because fill is null, and the path has no close(), so the
            // chevron stays open.
            addPath(
                pathData = PathBuilder().apply {
                    // The path goes from (9.5, 2.5) to the tip (19, 12) and back to (9.5, 21.5).
                    // Each arm moves 9.5 units on both axes, giving a 45 degree chevron centred on
                    // y = 12.
                    moveTo(9.5f, 2.5f)
                    lineTo(19f, 12f)
                    lineTo(9.5f, 21.5f)
                }.nodes,
                fill = null,
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
        }.build().also { cachedIcon = it }
    }
