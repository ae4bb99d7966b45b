/*
 * Builds and caches a 24 by 24 dp version of the 16 dp edit outline, with its main points scaled
 * by 1.5 (for example, 9.148 becomes 13.721). The stroke stays 1 unit wide, so the line is as thin
 * in dp at this size as at the smaller one.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public fun CalendarVectorIcons.getPweIconEdit24RegularOutlined(): ImageVector =
    cachedIcon
        ?: ImageVector
            .Builder(
                name = "PweIconEdit24RegularOutlined",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // This is a stroke-only path: fill is null, so the closed outline below is traced
                // but not filled.
                path(
                    fill = null,
                    stroke = SolidColor(Color.Black),
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType,
                ) {
                    moveTo(13.721f, 6.164f)
                    lineTo(17.836f, 10.279f)
                    moveTo(4.014f, 15.871f)
                    lineTo(16.618f, 3.268f)
                    // The corner curves reuse the 16 dp icon's 0.424-unit control offsets rather
                    // than scaled ones, so the corners are not exactly proportional to the rest.
                    curveTo(17.042f, 2.844f, 17.729f, 2.844f, 18.153f, 3.268f)
                    lineTo(20.732f, 5.847f)
                    curveTo(21.156f, 6.271f, 21.156f, 6.958f, 20.732f, 7.382f)
                    lineTo(8.129f, 19.986f)
                    lineTo(7.1f, 20.329f)
                    lineTo(4.271f, 21.049f)
                    curveTo(3.473f, 21.252f, 2.748f, 20.527f, 2.951f, 19.729f)
                    lineTo(3.671f, 16.9f)
                    lineTo(4.014f, 15.871f)
                    close()
                }
            }.build()
            .also { cachedIcon = it }

/**
 * Per-file cache read by the getter above; it stays null until the first call.
 */
private var cachedIcon: ImageVector? = null
