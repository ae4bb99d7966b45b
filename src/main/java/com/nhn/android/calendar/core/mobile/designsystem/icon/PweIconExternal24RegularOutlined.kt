/*
 * Builds and caches a 24 by 24 dp filled icon made of two closed outlines. One is a rounded square
 * frame spanning 4 to 20 with its upper-right part left open. The other is a diagonal arrow whose
 * head sits in that open corner. The ImageVector is created on the first call and then served from
 * the file-private cache.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public fun CalendarVectorIcons.getPweIconExternal24RegularOutlined(): ImageVector =
    cachedIcon
        ?: ImageVector
            .Builder(
                name = "PweIconExternal24RegularOutlined",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType,
                ) {
                    // The frame band is 1 unit thick, with its outer edge at 4 and 20 and its
                    // inner edge at 5 and 19. The gap runs from x 11 on the top to y 13 on the
                    // right side, and each end is capped by a half-circle of radius 0.5.
                    moveTo(11.0f, 4.0f)
                    curveTo(11.276f, 4.0f, 11.5f, 4.224f, 11.5f, 4.5f)
                    curveTo(11.5f, 4.776f, 11.276f, 5.0f, 11.0f, 5.0f)
                    horizontalLineTo(6.0f)
                    curveTo(5.448f, 5.0f, 5.0f, 5.448f, 5.0f, 6.0f)
                    verticalLineTo(18.0f)
                    curveTo(5.0f, 18.552f, 5.448f, 19.0f, 6.0f, 19.0f)
                    horizontalLineTo(18.0f)
                    curveTo(18.552f, 19.0f, 19.0f, 18.552f, 19.0f, 18.0f)
                    verticalLineTo(13.0f)
                    curveTo(19.0f, 12.724f, 19.224f, 12.5f, 19.5f, 12.5f)
                    curveTo(19.776f, 12.5f, 20.0f, 12.724f, 20.0f, 13.0f)
                    verticalLineTo(18.0f)
                    curveTo(20.0f, 19.104f, 19.105f, 20.0f, 18.0f, 20.0f)
                    horizontalLineTo(6.0f)
                    curveTo(4.895f, 20.0f, 4.0f, 19.104f, 4.0f, 18.0f)
                    verticalLineTo(6.0f)
                    curveTo(4.0f, 4.895f, 4.895f, 4.0f, 6.0f, 4.0f)
                    horizontalLineTo(11.0f)
                    close()
                    // Arrow: the head is an L running from about (15, 4.5) to the corner near
                    // (19.5, 4.5) and down to y 9, and the shaft runs from that corner to about
                    // (12, 12). The points (19.001, 5.707) and (18.302, 4.99) are where the shaft
                    // edges meet the head.
                    moveTo(18.997f, 3.986f)
                    curveTo(19.55f, 3.984f, 20.0f, 4.434f, 20.0f, 4.988f)
                    verticalLineTo(9.0f)
                    curveTo(20.0f, 9.276f, 19.776f, 9.501f, 19.5f, 9.501f)
                    curveTo(19.224f, 9.501f, 19.001f, 9.276f, 19.001f, 9.0f)
                    verticalLineTo(5.707f)
                    lineTo(12.352f, 12.356f)
                    curveTo(12.157f, 12.551f, 11.841f, 12.551f, 11.646f, 12.355f)
                    curveTo(11.452f, 12.16f, 11.452f, 11.843f, 11.646f, 11.647f)
                    lineTo(18.302f, 4.99f)
                    lineTo(15.001f, 5.001f)
                    curveTo(14.726f, 5.001f, 14.502f, 4.778f, 14.501f, 4.502f)
                    curveTo(14.5f, 4.225f, 14.723f, 4.001f, 14.999f, 4.0f)
                    lineTo(18.997f, 3.986f)
                    close()
                }
            }.build()
            .also { cachedIcon = it }

/**
 * Per-file cache for the getter above; it stays null until the first call.
 */
private var cachedIcon: ImageVector? = null
