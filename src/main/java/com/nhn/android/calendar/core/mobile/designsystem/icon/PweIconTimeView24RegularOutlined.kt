/*
 * Builds a 24 by 24 dp icon of two stacked rounded panels with a clock over their lower right on
 * the first read of a CalendarVectorIcons extension property, and keeps it in a file-private field
 * so later reads return that same ImageVector. The paths are added in painting order: both panel
 * outlines, then a white disc that blanks out the panel lines under the clock, then the clock face
 * and hands drawn over that disc, so moving the disc ahead of the panels would let panel edges
 * show through the clock.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val CalendarVectorIcons.PweIconTimeView24RegularOutlined: ImageVector
    get() {
        // Returns the already built instance, so the builder below runs only on a read that finds
        // the field still null.
        cachedIcon?.let { return it }
        val newIcon = ImageVector.Builder(
            name = "PweIconTimeView24RegularOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Upper panel outline
            path(stroke = SolidColor(Color.Black), strokeLineWidth = 1.0f) {
                // Rounded rectangle from x 3 to 20 and y 3 to 10.5 with 1-unit corner arcs; the
                // lower panel repeats it 10 units down, at y 13 to 20.5, leaving a 2.5-unit gap
                // between them.
                moveTo(4.0f, 3.0f)
                lineTo(19.0f, 3.0f)
                arcTo(1.0f, 1.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 20.0f, 4.0f)
                lineTo(20.0f, 9.5f)
                arcTo(1.0f, 1.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 19.0f, 10.5f)
                lineTo(4.0f, 10.5f)
                arcTo(1.0f, 1.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 3.0f, 9.5f)
                lineTo(3.0f, 4.0f)
                arcTo(1.0f, 1.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 4.0f, 3.0f)
                close()
            }
            // Lower panel outline
            path(stroke = SolidColor(Color.Black), strokeLineWidth = 1.0f) {
                moveTo(4.0f, 13.0f)
                lineTo(19.0f, 13.0f)
                arcTo(1.0f, 1.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 20.0f, 14.0f)
                lineTo(20.0f, 19.5f)
                arcTo(1.0f, 1.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 19.0f, 20.5f)
                lineTo(4.0f, 20.5f)
                arcTo(1.0f, 1.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 3.0f, 19.5f)
                lineTo(3.0f, 14.0f)
                arcTo(1.0f, 1.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 4.0f, 13.0f)
                close()
            }
            // Clock backdrop covering the panels
            path(fill = SolidColor(Color.White)) {
                moveTo(16.5f, 15.5f)
                // Starts at the left edge of a circle centred at (16.5, 15.5), since 16.5 minus 7
                // gives x 9.5; the circle is two half arcs because an arc whose end point equals
                // its start point draws nothing.
                moveToRelative(-7.0f, 0.0f)
                arcToRelative(7.0f, 7.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 14.0f, 0.0f)
                arcToRelative(7.0f, 7.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -14.0f, 0.0f)
            }
            // Clock face
            path(stroke = SolidColor(Color.Black), strokeLineWidth = 1.0f) {
                // Face radius 5.5 sits 1.5 inside the radius-7 disc, and after the 0.5 half stroke
                // that leaves a 1.0-unit white ring between the face and any panel line.
                moveTo(16.5f, 15.5f)
                moveToRelative(-5.5f, 0.0f)
                arcToRelative(5.5f, 5.5f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 11.0f, 0.0f)
                arcToRelative(5.5f, 5.5f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -11.0f, 0.0f)
            }
            // Clock hands
            path(
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Round
            ) {
                // Minute hand runs from 3 units above the centre to just above it; the curve turns
                // the corner, and the last segment drops 0.866 for each 1.5 to the right, a
                // 30-degree slope that points toward four o'clock.
                moveTo(16.5f, 12.5f)
                verticalLineTo(14.923f)
                curveTo(16.5f, 15.28f, 16.691f, 15.61f, 17.0f, 15.789f)
                lineTo(18.5f, 16.655f)
            }
        }.build()
        // Stored only after build() returns, so a failing build leaves the field null and the next
        // read tries again.
        cachedIcon = newIcon
        return newIcon
    }

/**
 * Private at top level, so the field is visible only in this file and does not clash with the
 * cachedIcon of the other icon files.
 */
private var cachedIcon: ImageVector? = null
