/*
 * Builds a 24-by-24 clock face as a Compose ImageVector, exposed as an extension property on
 * CalendarVectorIcons. The getter returns the file-private cachedIcon when set. Otherwise it
 * builds the vector once, stores it and returns it. The ring and the bent hand are subpaths of one
 * black path filled with the NonZero rule.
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

val CalendarVectorIcons.getPweIconTime24RegularOutlined: ImageVector
    get() {
        // The local copy is needed for the smart-cast, because cachedIcon is a mutable top-level
        // var.
        val current = cachedIcon
        if (current != null) {
            return current
        }

        val built = ImageVector.Builder(
            name = "PweIconTime24RegularOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer circle has radius 10 around (12, 12) and runs clockwise. The control
                // offset of 5.523 is 0.552 times the radius.
                moveTo(12.0f, 2.0f)
                curveTo(17.523f, 2.000f, 22.0f, 6.477f, 22.0f, 12.000f)
                curveTo(22.0f, 17.523f, 17.523f, 22.000f, 12.0f, 22.000f)
                curveTo(6.477f, 22.000f, 2.0f, 17.523f, 2.0f, 12.000f)
                curveTo(2.0f, 6.477f, 6.477f, 2.000f, 12.0f, 2.000f)
                close()
                // The inner circle has radius 9 and runs counterclockwise, so its winding cancels
                // the outer one and leaves a ring 1 unit wide.
                moveTo(12.0f, 3.0f)
                curveTo(7.029f, 3.000f, 3.0f, 7.029f, 3.0f, 12.000f)
                curveTo(3.0f, 16.971f, 7.029f, 21.000f, 12.0f, 21.000f)
                curveTo(16.971f, 21.000f, 21.0f, 16.971f, 21.0f, 12.000f)
                curveTo(21.0f, 7.029f, 16.971f, 3.000f, 12.0f, 3.000f)
                close()
                // The hand is 1 unit wide with a round top at y 6.471. It drops to the centre,
                // then turns 45 degrees toward the lower right. The two edges at (12.5, 11.793)
                // and (11.5, 12.207) lie 0.707 either side of the diagonal through (12, 12), which
                // gives the 1-unit width.
                moveTo(12.0f, 6.471f)
                curveTo(12.276f, 6.471f, 12.5f, 6.695f, 12.5f, 6.971f)
                verticalLineTo(11.793f)
                lineTo(15.706f, 14.999f)
                curveTo(15.901f, 15.194f, 15.901f, 15.511f, 15.706f, 15.706f)
                curveTo(15.511f, 15.901f, 15.194f, 15.901f, 14.999f, 15.706f)
                lineTo(11.5f, 12.207f)
                verticalLineTo(6.971f)
                curveTo(11.5f, 6.695f, 11.724f, 6.471f, 12.0f, 6.471f)
                close()
            }
        }.build()

        // The value is cached only after a full build.
        cachedIcon = built
        return built
    }

/**
 * This cache is file-private and starts null until the first read.
 */
private var cachedIcon: ImageVector? = null
