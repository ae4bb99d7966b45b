/*
 * Builds a 16dp icon once from a single filled path and hands back the cached ImageVector
 * afterwards. The shape comes entirely from winding. The first subpath is the filled outer
 * outline. The next four are traced the opposite way and cut holes under the default nonzero rule.
 * The last three are traced like the outline, so they come back as filled bars inside the upper
 * hole. The order of the subpaths does not affect the result, but reversing the direction of any
 * one flips it between hole and fill.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Private to this file and set once, by the also block below, after the first build.
 */
private var cachedIcon: ImageVector? = null

val CalendarVectorIcons.getPweIconInvite16RegularOutlined: ImageVector
    get() {
        val currentCache = cachedIcon
        if (currentCache != null) return currentCache

        return ImageVector.Builder(
            name = "PweIconInvite16RegularOutlined",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
            ) {
                // Outer outline: a narrow top part from x 3.5 to 12.5 that widens at y 5.749,
                // through short diagonals, to the full 1.5–14.5 body with rounded lower corners.
                moveTo(11.0f, 1.5f)
                curveTo(11.828f, 1.5f, 12.5f, 2.171f, 12.5f, 3.0f)
                verticalLineTo(5.749f)
                lineTo(14.099f, 6.95f)
                curveTo(14.351f, 7.139f, 14.5f, 7.435f, 14.5f, 7.75f)
                verticalLineTo(13.2f)
                curveTo(14.5f, 13.918f, 13.918f, 14.5f, 13.2f, 14.5f)
                horizontalLineTo(2.8f)
                curveTo(2.082f, 14.5f, 1.5f, 13.918f, 1.5f, 13.2f)
                verticalLineTo(7.75f)
                curveTo(1.5f, 7.435f, 1.648f, 7.139f, 1.9f, 6.95f)
                lineTo(3.5f, 5.749f)
                verticalLineTo(3.0f)
                curveTo(3.5f, 2.171f, 4.171f, 1.5f, 5.0f, 1.5f)
                horizontalLineTo(11.0f)
                close()
                // Lower hole whose top edge is a V running from (2.5, 8.433) and (13.5, 8.433) to
                // a rounded point near (8, 11.8), so a V-shaped strip about 1 unit wide stays
                // filled between it and the upper hole.
                moveTo(8.832f, 11.546f)
                curveTo(8.328f, 11.882f, 7.672f, 11.882f, 7.168f, 11.546f)
                lineTo(2.5f, 8.433f)
                verticalLineTo(13.2f)
                curveTo(2.5f, 13.366f, 2.634f, 13.5f, 2.8f, 13.5f)
                horizontalLineTo(13.2f)
                curveTo(13.366f, 13.5f, 13.5f, 13.366f, 13.5f, 13.2f)
                verticalLineTo(8.433f)
                lineTo(8.832f, 11.546f)
                close()
                // Upper hole, spanning x 4.5 to 11.5, whose bottom also narrows to a rounded point
                // near (8, 10.8).
                moveTo(5.0f, 2.5f)
                curveTo(4.724f, 2.5f, 4.5f, 2.724f, 4.5f, 3.0f)
                verticalLineTo(8.565f)
                lineTo(7.722f, 10.714f)
                curveTo(7.89f, 10.826f, 8.109f, 10.826f, 8.277f, 10.714f)
                lineTo(11.5f, 8.564f)
                verticalLineTo(3.0f)
                curveTo(11.5f, 2.724f, 11.276f, 2.5f, 11.0f, 2.5f)
                horizontalLineTo(5.0f)
                close()
                // Bar from x 7 to 9, between y 7.2 and 8.2. Each end is two quarter curves of
                // radius 0.5, so both ends are fully rounded.
                moveTo(9.0f, 7.2f)
                curveTo(9.276f, 7.2f, 9.5f, 7.424f, 9.5f, 7.7f)
                curveTo(9.5f, 7.976f, 9.276f, 8.2f, 9.0f, 8.2f)
                horizontalLineTo(7.0f)
                curveTo(6.724f, 8.2f, 6.5f, 7.976f, 6.5f, 7.7f)
                curveTo(6.5f, 7.424f, 6.724f, 7.2f, 7.0f, 7.2f)
                horizontalLineTo(9.0f)
                close()
                // Two small triangular holes, at x 3.5 and x 12.5, just outside the side walls of
                // the upper hole, leaving those walls 1 unit thick.
                moveTo(2.865f, 7.475f)
                lineTo(3.5f, 7.898f)
                verticalLineTo(6.999f)
                lineTo(2.865f, 7.475f)
                close()
                moveTo(12.5f, 7.897f)
                lineTo(13.134f, 7.475f)
                lineTo(12.5f, 7.0f)
                verticalLineTo(7.897f)
                close()
                // Two more rounded bars, each 4 wide and 1 tall, at y 5.5–6.5 and y 3.8–4.8. They
                // share the outline's direction, so they fill inside the upper hole.
                moveTo(10.0f, 5.5f)
                curveTo(10.276f, 5.5f, 10.5f, 5.724f, 10.5f, 6.0f)
                curveTo(10.5f, 6.276f, 10.276f, 6.5f, 10.0f, 6.5f)
                horizontalLineTo(6.0f)
                curveTo(5.724f, 6.5f, 5.5f, 6.276f, 5.5f, 6.0f)
                curveTo(5.5f, 5.724f, 5.724f, 5.5f, 6.0f, 5.5f)
                horizontalLineTo(10.0f)
                close()
                moveTo(10.0f, 3.8f)
                curveTo(10.276f, 3.8f, 10.5f, 4.024f, 10.5f, 4.3f)
                curveTo(10.5f, 4.576f, 10.276f, 4.8f, 10.0f, 4.8f)
                horizontalLineTo(6.0f)
                curveTo(5.724f, 4.8f, 5.5f, 4.576f, 5.5f, 4.3f)
                curveTo(5.5f, 4.024f, 5.724f, 3.8f, 6.0f, 3.8f)
                horizontalLineTo(10.0f)
                close()
            }
        }.build().also { cachedIcon = it }
    }

private fun PweIcon16RegularOutlined_Invite_Preview() {
}
