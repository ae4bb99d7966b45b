/*
 * Builds a 20dp icon from one filled path the first time the property is read, and returns that
 * same ImageVector on every later read. The cache is a private top-level var, so it belongs to
 * this file alone and does not clash with the caches of the same name in the other icon files. The
 * path has four subpaths: an outer circle, an inner circle that hollows it into a ring, a dot, and
 * a hooked outline above the dot.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Stays null until the first read of the property below, then holds the built icon for the rest of
 * the process.
 */
private var cachedIcon: ImageVector? = null

val CalendarVectorIcons.getPweIconHelp20RegularOutlined: ImageVector
    get() {
        val currentCache = cachedIcon
        // Reading the field into a local lets the null check smart-cast, which Kotlin does not
        // allow on a mutable top-level property.
        if (currentCache != null) return currentCache

        return ImageVector.Builder(
            name = "PweIconHelp20RegularOutlined",
            defaultWidth = 20.0.dp,
            defaultHeight = 20.0.dp,
            viewportWidth = 20.0f,
            viewportHeight = 20.0f,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
            ) {
                // Circle of radius 8.416 about (10,10), made of four cubic arcs; each control
                // point lies 8.416 × 0.552 ≈ 4.648 from its end, which gives 14.648 and 5.352.
                moveTo(10.0f, 1.583f)
                curveTo(14.648f, 1.583f, 18.416f, 5.352f, 18.416f, 10.0f)
                curveTo(18.416f, 14.648f, 14.648f, 18.416f, 10.0f, 18.416f)
                curveTo(5.352f, 18.416f, 1.583f, 14.648f, 1.583f, 10.0f)
                curveTo(1.583f, 5.352f, 5.352f, 1.583f, 10.0f, 1.583f)
                close()
                // Circle of radius 7.416 traced against the outer one's direction. Under the
                // default nonzero fill rule its inside cancels out and leaves a ring 1 unit wide;
                // tracing it the same way would fill a solid disc.
                moveTo(10.0f, 2.583f)
                curveTo(5.904f, 2.583f, 2.583f, 5.904f, 2.583f, 10.0f)
                curveTo(2.583f, 14.096f, 5.904f, 17.416f, 10.0f, 17.416f)
                curveTo(14.096f, 17.416f, 17.416f, 14.096f, 17.416f, 10.0f)
                curveTo(17.416f, 5.904f, 14.096f, 2.583f, 10.0f, 2.583f)
                close()
                // Dot of radius 0.625 centred at (10, 13.542), wound like the outer circle so it
                // stays filled inside the ring's hole.
                moveTo(10.0f, 12.917f)
                curveTo(10.345f, 12.917f, 10.625f, 13.197f, 10.625f, 13.542f)
                curveTo(10.625f, 13.887f, 10.345f, 14.167f, 10.0f, 14.167f)
                curveTo(9.655f, 14.167f, 9.375f, 13.887f, 9.375f, 13.542f)
                curveTo(9.375f, 13.197f, 9.655f, 12.917f, 10.0f, 12.917f)
                close()
                // Closed outline of the hook, about 1 unit thick. The path runs along one edge,
                // turns through rounded caps centred near (10, 11.25) and (8.33, 7.71), and
                // returns along the other edge.
                moveTo(10.053f, 5.75f)
                curveTo(10.8f, 5.75f, 11.348f, 6.075f, 11.7f, 6.481f)
                curveTo(12.035f, 6.868f, 12.208f, 7.347f, 12.208f, 7.712f)
                curveTo(12.208f, 7.969f, 12.187f, 8.256f, 12.076f, 8.559f)
                curveTo(11.964f, 8.865f, 11.771f, 9.154f, 11.475f, 9.44f)
                curveTo(11.333f, 9.577f, 11.167f, 9.708f, 11.058f, 9.801f)
                curveTo(10.936f, 9.904f, 10.84f, 9.994f, 10.762f, 10.099f)
                curveTo(10.621f, 10.287f, 10.484f, 10.59f, 10.5f, 11.238f)
                curveTo(10.507f, 11.514f, 10.288f, 11.743f, 10.012f, 11.75f)
                curveTo(9.736f, 11.757f, 9.507f, 11.538f, 9.5f, 11.262f)
                curveTo(9.48f, 10.448f, 9.656f, 9.909f, 9.962f, 9.5f)
                curveTo(10.107f, 9.306f, 10.269f, 9.158f, 10.411f, 9.038f)
                curveTo(10.566f, 8.907f, 10.67f, 8.828f, 10.78f, 8.722f)
                curveTo(10.986f, 8.523f, 11.084f, 8.357f, 11.137f, 8.214f)
                curveTo(11.19f, 8.068f, 11.208f, 7.913f, 11.208f, 7.712f)
                curveTo(11.208f, 7.619f, 11.142f, 7.367f, 10.943f, 7.137f)
                curveTo(10.762f, 6.927f, 10.482f, 6.75f, 10.053f, 6.75f)
                curveTo(9.603f, 6.75f, 9.3f, 6.925f, 9.106f, 7.13f)
                curveTo(8.897f, 7.352f, 8.83f, 7.594f, 8.833f, 7.698f)
                curveTo(8.84f, 7.974f, 8.623f, 8.204f, 8.347f, 8.212f)
                curveTo(8.071f, 8.219f, 7.841f, 8.001f, 7.833f, 7.726f)
                curveTo(7.822f, 7.312f, 8.022f, 6.823f, 8.378f, 6.444f)
                curveTo(8.751f, 6.048f, 9.314f, 5.75f, 10.053f, 5.75f)
                close()
            }
        }.build().also { cachedIcon = it }
    }

private fun PweIcon20RegularOutlined_Help_Preview() {
}
