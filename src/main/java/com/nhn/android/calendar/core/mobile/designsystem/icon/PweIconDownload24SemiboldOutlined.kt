/*
 * Builds and memoizes a 24 by 24 dp filled vector made of two separate closed outlines: a U-shaped
 * tray along the bottom and a shaft ending in a chevron that points down at it. The getter checks
 * the file-private cache first and builds the ImageVector only while that cache is null. It then
 * stores the result, so later calls return the same instance.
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

/**
 * The elvis operator runs the builder only while cachedIcon is null. Viewport units equal dp here,
 * so a coordinate of 12 lands 12 dp in.
 */
public fun CalendarVectorIcons.getPweIconDownload24SemiboldOutlined(): ImageVector =
    cachedIcon
        ?: ImageVector
            .Builder(
                name = "PweIconDownload24SemiboldOutlined",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Bands are filled outlines rather than strokes, so each band is traced along both
                // of its edges; with stroke set to null the stroke arguments draw nothing.
                path(
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType,
                ) {
                    // Tray: runs down the right outer edge at x 21.771, across the bottom at y
                    // 21.771, up the left side, then back along the inner edges at 20.229 and
                    // 3.771, giving a band 21.771 - 20.229 = 1.542 units thick.
                    moveTo(21.0f, 16.229f)
                    curveTo(21.426f, 16.229f, 21.771f, 16.574f, 21.771f, 17.0f)
                    verticalLineTo(19.4f)
                    curveTo(21.771f, 20.684f, 20.762f, 21.771f, 19.457f, 21.771f)
                    horizontalLineTo(4.543f)
                    curveTo(3.238f, 21.771f, 2.229f, 20.684f, 2.229f, 19.4f)
                    verticalLineTo(17.0f)
                    curveTo(2.229f, 16.574f, 2.574f, 16.229f, 3.0f, 16.229f)
                    curveTo(3.426f, 16.229f, 3.771f, 16.574f, 3.771f, 17.0f)
                    verticalLineTo(19.4f)
                    curveTo(3.772f, 19.885f, 4.143f, 20.229f, 4.543f, 20.229f)
                    horizontalLineTo(19.457f)
                    curveTo(19.857f, 20.229f, 20.228f, 19.885f, 20.229f, 19.4f)
                    verticalLineTo(17.0f)
                    curveTo(20.229f, 16.574f, 20.574f, 16.229f, 21.0f, 16.229f)
                    close()
                    // Arrow: the shaft spans x 11.229 to 12.771 (1.542 wide, centred on 12) down
                    // to y 14.919, then the right wing goes out to about (17.8, 11.0), a rounded
                    // tip sits near y 17, and the mirrored left wing returns to the shaft.
                    moveTo(12.0f, 2.229f)
                    curveTo(12.426f, 2.229f, 12.771f, 2.574f, 12.771f, 3.0f)
                    verticalLineTo(14.919f)
                    lineTo(16.702f, 10.958f)
                    curveTo(17.002f, 10.656f, 17.49f, 10.654f, 17.793f, 10.954f)
                    curveTo(18.095f, 11.254f, 18.098f, 11.743f, 17.798f, 12.045f)
                    lineTo(13.474f, 16.403f)
                    curveTo(12.66f, 17.223f, 11.341f, 17.222f, 10.527f, 16.403f)
                    horizontalLineTo(10.526f)
                    lineTo(6.202f, 12.043f)
                    curveTo(5.902f, 11.741f, 5.905f, 11.252f, 6.207f, 10.952f)
                    curveTo(6.51f, 10.652f, 6.998f, 10.655f, 7.298f, 10.957f)
                    lineTo(11.229f, 14.919f)
                    verticalLineTo(3.0f)
                    curveTo(11.229f, 2.574f, 11.574f, 2.229f, 12.0f, 2.229f)
                    close()
                }
            }.build()
            .also { cachedIcon = it }

/**
 * Holds the built icon for this getter alone; because it is private at top level, the same name in
 * sibling icon files does not clash.
 */
private var cachedIcon: ImageVector? = null
