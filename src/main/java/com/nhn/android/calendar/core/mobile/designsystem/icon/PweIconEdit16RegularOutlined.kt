/*
 * Builds and caches a 16 by 16 dp icon drawn as a 1-unit black stroke with round caps. It has two
 * parts: a short diagonal segment, and a closed outline of a slanted bar with a rounded
 * upper-right end and a pointed lower-left end.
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

public fun CalendarVectorIcons.getPweIconEdit16RegularOutlined(): ImageVector =
    cachedIcon
        ?: ImageVector
            .Builder(
                name = "PweIconEdit16RegularOutlined",
                defaultWidth = 16.dp,
                defaultHeight = 16.dp,
                viewportWidth = 16f,
                viewportHeight = 16f,
            ).apply {
                path(
                    fill = null,
                    stroke = SolidColor(Color.Black),
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType,
                ) {
                    // The first subpath is an open segment, and the next moveTo starts a new
                    // subpath, so no line connects it to the outline.
                    moveTo(9.148f, 4.11f)
                    lineTo(11.891f, 6.852f)
                    moveTo(2.676f, 10.581f)
                    lineTo(10.823f, 2.434f)
                    // Each rounded corner is a cubic whose control points sit 0.424 units from its
                    // ends; the 24 dp variant uses the same offsets.
                    curveTo(11.247f, 2.01f, 11.934f, 2.01f, 12.358f, 2.434f)
                    lineTo(13.566f, 3.642f)
                    curveTo(13.99f, 4.066f, 13.99f, 4.753f, 13.566f, 5.177f)
                    lineTo(5.419f, 13.324f)
                    lineTo(4.733f, 13.552f)
                    lineTo(3.438f, 13.882f)
                    curveTo(2.639f, 14.086f, 1.914f, 13.361f, 2.118f, 12.562f)
                    lineTo(2.448f, 11.267f)
                    lineTo(2.676f, 10.581f)
                    // close() adds the final edge back to (2.676, 10.581), which the previous
                    // lineTo already reaches, so it mainly makes the stroke ends join instead of
                    // getting caps.
                    close()
                }
            }.build()
            .also { cachedIcon = it }

/**
 * Per-file cache for the getter above; it stays null until the first call.
 */
private var cachedIcon: ImageVector? = null
