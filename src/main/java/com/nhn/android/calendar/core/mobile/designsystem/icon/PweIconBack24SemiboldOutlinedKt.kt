/*
 * Draws the same chevron points as Back24RegularIcon but with a 1.5 stroke instead of 1.0. It
 * builds the vector on first access and caches it in this file's private cachedIcon for later
 * reads.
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
public val CalendarVectorIcons.Back24SemiboldIcon: ImageVector
    get() {
        cachedIcon?.let { return it }
        val icon = ImageVector.Builder(
            name = "PweIconBack24SemiboldOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Round caps extend each stroke end by half the 1.5 width, which is 0.75 units. The
            // ends at y 2.5 and 21.5 therefore reach about 1.75 and 22.25.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color.Black),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(14.5f, 2.5f)
                lineTo(5.0f, 12.0f)
                lineTo(14.5f, 21.5f)
            }
        }.build()

        // The built vector is stored before it is returned, so the next access takes the early
        // return at the top.
        return icon.also { cachedIcon = it }
    }
