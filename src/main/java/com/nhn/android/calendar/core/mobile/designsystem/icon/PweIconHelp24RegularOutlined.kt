/*
 * Builds and caches the icon in the same lazy, one-time way as the other icons in this package,
 * here for a 24×24 viewport drawn at 24dp. A single filled path draws a ring, a dot and a hooked
 * outline, and the ring and the hook stroke are each kept about 1 unit thick.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Private to this file, so this icon's instance stays separate from the other files' caches of the
 * same name; it is written only after a build finishes.
 */
private var cachedIcon: ImageVector? = null

val CalendarVectorIcons.getPweIconHelp24RegularOutlined: ImageVector
    get() {
        val currentCache = cachedIcon
        // This early return skips the Builder once an icon exists, so every later read gets the
        // identical instance.
        if (currentCache != null) return currentCache

        return ImageVector.Builder(
            name = "PweIconHelp24RegularOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
            ) {
                moveTo(12.0f, 2.0f)
                // Outer circle of radius 10 about (12,12). Offsets of 10 × 0.5523 ≈ 5.523 put its
                // control points at 17.523 and 6.477.
                curveTo(17.523f, 2.0f, 22.0f, 6.477f, 22.0f, 12.0f)
                curveTo(22.0f, 17.523f, 17.523f, 22.0f, 12.0f, 22.0f)
                curveTo(6.477f, 22.0f, 2.0f, 17.523f, 2.0f, 12.0f)
                curveTo(2.0f, 6.477f, 6.477f, 2.0f, 12.0f, 2.0f)
                close()
                // Circle of radius 9 wound the other way, which the nonzero fill rule turns into a
                // hole; the outline left between the two circles is 1 unit wide.
                moveTo(12.0f, 3.0f)
                curveTo(7.029f, 3.0f, 3.0f, 7.029f, 3.0f, 12.0f)
                curveTo(3.0f, 16.971f, 7.029f, 21.0f, 12.0f, 21.0f)
                curveTo(16.971f, 21.0f, 21.0f, 16.971f, 21.0f, 12.0f)
                curveTo(21.0f, 7.029f, 16.971f, 3.0f, 12.0f, 3.0f)
                close()
                // Dot of radius 0.75 centred at (12, 16.25), drawn with the outer circle's winding
                // so it comes out filled.
                moveTo(12.0f, 15.5f)
                curveTo(12.414f, 15.5f, 12.75f, 15.836f, 12.75f, 16.25f)
                curveTo(12.75f, 16.664f, 12.414f, 17.0f, 12.0f, 17.0f)
                curveTo(11.586f, 17.0f, 11.25f, 16.664f, 11.25f, 16.25f)
                curveTo(11.25f, 15.836f, 11.586f, 15.5f, 12.0f, 15.5f)
                close()
                // Hook outline starting at its top, (12.064, 7.0). The pairs of short curves
                // centred near (12, 13.5) and (10, 9.25) form its rounded ends.
                moveTo(12.064f, 7.0f)
                curveTo(12.929f, 7.0f, 13.56f, 7.375f, 13.965f, 7.844f)
                curveTo(14.352f, 8.292f, 14.55f, 8.843f, 14.55f, 9.254f)
                curveTo(14.55f, 9.556f, 14.525f, 9.888f, 14.398f, 10.235f)
                curveTo(14.269f, 10.586f, 14.048f, 10.922f, 13.701f, 11.257f)
                curveTo(13.535f, 11.417f, 13.341f, 11.569f, 13.205f, 11.685f)
                curveTo(13.057f, 11.81f, 12.935f, 11.925f, 12.835f, 12.059f)
                curveTo(12.649f, 12.307f, 12.481f, 12.694f, 12.5f, 13.488f)
                curveTo(12.507f, 13.764f, 12.288f, 13.993f, 12.012f, 14.0f)
                curveTo(11.736f, 14.007f, 11.507f, 13.788f, 11.5f, 13.512f)
                curveTo(11.477f, 12.551f, 11.683f, 11.928f, 12.034f, 11.459f)
                curveTo(12.202f, 11.235f, 12.39f, 11.064f, 12.559f, 10.922f)
                curveTo(12.739f, 10.769f, 12.871f, 10.669f, 13.006f, 10.538f)
                curveTo(13.262f, 10.291f, 13.39f, 10.079f, 13.459f, 9.892f)
                curveTo(13.529f, 9.701f, 13.55f, 9.501f, 13.55f, 9.254f)
                curveTo(13.55f, 9.115f, 13.46f, 8.789f, 13.208f, 8.498f)
                curveTo(12.973f, 8.227f, 12.61f, 8.0f, 12.064f, 8.0f)
                curveTo(11.495f, 8.0f, 11.104f, 8.222f, 10.854f, 8.487f)
                curveTo(10.589f, 8.77f, 10.496f, 9.086f, 10.5f, 9.241f)
                curveTo(10.507f, 9.517f, 10.29f, 9.746f, 10.014f, 9.754f)
                curveTo(9.738f, 9.761f, 9.508f, 9.544f, 9.501f, 9.268f)
                curveTo(9.488f, 8.802f, 9.714f, 8.241f, 10.127f, 7.802f)
                curveTo(10.556f, 7.345f, 11.206f, 7.0f, 12.064f, 7.0f)
                close()
            }
        }.build().also { cachedIcon = it }
    }

private fun PweIcon24RegularOutlined_Help_Preview() {
}
