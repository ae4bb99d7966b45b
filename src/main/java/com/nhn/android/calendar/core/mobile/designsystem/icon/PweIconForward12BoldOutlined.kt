/*
 * Builds once and caches a 12 by 12 dp chevron pointing right. It is drawn as an open two-segment
 * stroke from (4.5, 1.5) to the tip at (9, 6) and back to (4.5, 10.5).
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public fun CalendarVectorIcons.getPweIconForward12BoldOutlined(): ImageVector =
    cachedIcon
        ?: ImageVector
            .Builder(
                name = "PweIconForward12BoldOutlined",
                defaultWidth = 12.dp,
                defaultHeight = 12.dp,
                viewportWidth = 12f,
                viewportHeight = 12f,
            ).apply {
                // A width of 1.5 with round caps and joins adds 0.75 around each point. The drawn
                // shape therefore spans x 3.75 to 9.75 and y 0.75 to 11.25, inside the 12-unit
                // viewport.
                path(
                    fill = null,
                    stroke = SolidColor(Color.Black),
                    strokeLineWidth = 1.5f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType,
                ) {
                    moveTo(4.5f, 1.5f)
                    lineTo(9.0f, 6.0f)
                    // No close() follows, so the two ends stay apart and get round caps instead of
                    // being joined by a third segment.
                    lineTo(4.5f, 10.5f)
                }
            }.build()
            .also { cachedIcon = it }

private var cachedIcon: ImageVector? = null
