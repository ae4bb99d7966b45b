/*
 * Builds a 24 by 24 stroked left-pointing chevron once and stores it in this file's own private
 * cachedIcon. Every later read of Back24RegularIcon returns that stored instance.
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
public val CalendarVectorIcons.Back24RegularIcon: ImageVector
    get() {
        cachedIcon?.let { return it }
        val icon = ImageVector.Builder(
            name = "PweIconBack24RegularOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // With fill null, only the outline is drawn. A 1.0 stroke in a 24-unit viewport shown
            // at 24.dp is 1.dp wide at default size, and round caps and joins soften the three
            // points.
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
                // The tip is at (5, 12), and each leg covers 9.5 units in x and 9.5 in y, running
                // from y 2.5 to 21.5.
                moveTo(14.5f, 2.5f)
                lineTo(5.0f, 12.0f)
                lineTo(14.5f, 21.5f)
            }
        }.build()

        return icon.also { cachedIcon = it }
    }
