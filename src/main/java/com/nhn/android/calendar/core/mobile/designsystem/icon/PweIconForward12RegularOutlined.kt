/*
 * Builds a 12 dp opaque grey forward chevron ImageVector once and caches it in this file's private
 * field. Later reads return the cached instance.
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

public val CalendarVectorIcons.getPweIconForward12RegularOutlined: ImageVector
    get() {
        // The elvis operator reaches the builder only while the cache is null, and also() stores
        // the result before it is returned.
        return cachedIcon ?: ImageVector.Builder(
            name = "Forward",
            defaultWidth = 12.dp,
            defaultHeight = 12.dp,
            viewportWidth = 12f,
            viewportHeight = 12f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // The tip is at (9, 6) and each arm moves 5.5 across and 4.75 up or down, so
                    // the chevron is symmetric about y = 6.
                    moveTo(3.5f, 1.25f)
                    lineTo(9f, 6f)
                    lineTo(3.5f, 10.75f)
                }.nodes,
                fill = null,
                stroke = SolidColor(Color(0xFFA3A3A3)),
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            )
        }.build().also { cachedIcon = it }
    }
