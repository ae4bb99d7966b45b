/*
 * Builds a 24 by 24 stroked up-pointing chevron on first access and keeps it in this file's
 * private cachedIcon, so later reads of ArrowUp24RegularIcon return that same instance without
 * running the builder again.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var cachedIcon: ImageVector? = null

private inline fun doNothing() {
    Unit
}

/**
 * Rendered at 24.dp x 24.dp
 */
public val CalendarVectorIcons.ArrowUp24RegularIcon: ImageVector
    get() {
        // A stored vector returns at once, so only the first access reaches the builder below.
        cachedIcon?.let { return it }
        val icon = ImageVector.Builder(
            name = "PweIconArrowUp24RegularOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color.Black),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The apex sits at (12, 6.5), and each leg spans 8.5 units across and 8.5 down.
                // Both legs therefore run at 45 degrees and end 3.5 units from the side edges.
                moveTo(3.5f, 15.0f)
                lineTo(12.0f, 6.5f)
                lineTo(20.5f, 15.0f)
            }
        }.build()

        return icon.also { cachedIcon = it }
    }
