/*
 * Builds, on the first read of a CalendarVectorIcons extension property, a 24 by 24 dp icon of a
 * roofed building with a notched flag on a pole above its ridge and a ground line beneath, then
 * caches it in a file-private field. Unlike the stroked icons, the whole drawing is one filled
 * path: an outer contour followed by closed inner subpaths that cut out the building interior, the
 * two eaves and the flag, leaving lines about 1 unit thick.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val CalendarVectorIcons.PweIconTimetable24RegularOutlined: ImageVector
    get() {
        cachedIcon?.let { return it }
        val newIcon = ImageVector.Builder(
            name = "PweIconTimetable24RegularOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Inner subpaths are traced in the opposite direction to the outer contour, which is
            // what makes them holes under the non-zero fill rule that path uses by default;
            // reversing one would fill it solid.
            path(fill = SolidColor(Color(0xFF1E1E23))) {
                // Outer contour starts at the flag's top right and runs clockwise on screen: in
                // through the notch at x 16.161, left to the pole, out along the right eave, down
                // the right wall, along the ground and back up the left side.
                moveTo(16.8f, 3.5f)
                curveTo(16.996f, 3.5f, 17.174f, 3.614f, 17.255f, 3.792f)
                curveTo(17.336f, 3.97f, 17.306f, 4.179f, 17.178f, 4.327f)
                lineTo(16.161f, 5.5f)
                lineTo(17.178f, 6.673f)
                curveTo(17.306f, 6.821f, 17.336f, 7.03f, 17.255f, 7.208f)
                curveTo(17.174f, 7.386f, 16.996f, 7.5f, 16.8f, 7.5f)
                horizontalLineTo(12.5f)
                verticalLineTo(9.319f)
                lineTo(14.199f, 11.466f)
                horizontalLineTo(17.81f)
                curveTo(17.917f, 11.466f, 18.02f, 11.5f, 18.105f, 11.563f)
                lineTo(18.184f, 11.634f)
                lineTo(20.879f, 14.668f)
                curveTo(21.01f, 14.815f, 21.042f, 15.026f, 20.961f, 15.205f)
                curveTo(20.88f, 15.384f, 20.702f, 15.5f, 20.505f, 15.5f)
                horizontalLineTo(19.1f)
                // Right wall outer edge x 19.1 against the inner edge x 18.1 from the interior
                // hole gives a 1.0-unit wall; the left wall runs from 4.9 to 5.9.
                verticalLineTo(20.5f)
                horizontalLineTo(21.0f)
                // Ground line spans y 20.5 to 21.5 and x 3 to 21, each end a half circle of radius
                // 0.5 made from two cubic curves.
                curveTo(21.276f, 20.5f, 21.5f, 20.724f, 21.5f, 21.0f)
                curveTo(21.5f, 21.276f, 21.276f, 21.5f, 21.0f, 21.5f)
                horizontalLineTo(3.0f)
                curveTo(2.724f, 21.5f, 2.5f, 21.276f, 2.5f, 21.0f)
                curveTo(2.5f, 20.724f, 2.724f, 20.5f, 3.0f, 20.5f)
                horizontalLineTo(4.9f)
                verticalLineTo(15.5f)
                horizontalLineTo(3.5f)
                curveTo(3.303f, 15.5f, 3.125f, 15.385f, 3.044f, 15.205f)
                curveTo(2.963f, 15.026f, 2.995f, 14.815f, 3.126f, 14.668f)
                lineTo(5.821f, 11.634f)
                lineTo(5.899f, 11.563f)
                curveTo(5.984f, 11.5f, 6.088f, 11.466f, 6.195f, 11.466f)
                horizontalLineTo(9.806f)
                lineTo(11.5f, 9.326f)
                verticalLineTo(4.0f)
                curveTo(11.5f, 3.724f, 11.724f, 3.5f, 12.0f, 3.5f)
                horizontalLineTo(16.8f)
                close()
                // Building interior hole; its peak at (12.002, 10.302) lies about one unit below
                // where the pole meets the outer roof line at y 9.3.
                moveTo(8.038f, 15.311f)
                curveTo(7.943f, 15.43f, 7.799f, 15.5f, 7.646f, 15.5f)
                horizontalLineTo(5.9f)
                verticalLineTo(20.5f)
                horizontalLineTo(18.1f)
                verticalLineTo(15.5f)
                horizontalLineTo(16.358f)
                curveTo(16.206f, 15.5f, 16.062f, 15.43f, 15.967f, 15.311f)
                lineTo(12.002f, 10.302f)
                lineTo(8.038f, 15.311f)
                close()
                // Left eave hole between y 12.466 and 14.5; the right eave hole below mirrors it
                // about x 12, since 4.613 + 19.392 and 7.404 + 16.601 both give 24.005.
                moveTo(4.613f, 14.5f)
                horizontalLineTo(7.404f)
                lineTo(9.015f, 12.466f)
                horizontalLineTo(6.42f)
                lineTo(4.613f, 14.5f)
                close()
                moveTo(16.601f, 14.5f)
                horizontalLineTo(19.392f)
                lineTo(17.585f, 12.466f)
                horizontalLineTo(14.99f)
                lineTo(16.601f, 14.5f)
                close()
                // Flag hole from x 12.5 to 15.705 and y 4.5 to 6.5, with its right side indented
                // to x 14.838 to follow the notch.
                moveTo(12.5f, 6.5f)
                horizontalLineTo(15.705f)
                lineTo(15.122f, 5.827f)
                lineTo(14.838f, 5.5f)
                lineTo(15.122f, 5.173f)
                lineTo(15.705f, 4.5f)
                horizontalLineTo(12.5f)
                verticalLineTo(6.5f)
                close()
            }
        }.build()
        // Cached only after a successful build, so later reads skip the builder.
        cachedIcon = newIcon
        return newIcon
    }

/**
 * File-private field, separate from the same-named fields in the other icon files.
 */
private var cachedIcon: ImageVector? = null
