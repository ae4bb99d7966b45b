/*
 * Produces the heavier variant of the panels-and-clock icon: the same two panels, white disc,
 * clock face and hands, built once on first read of a CalendarVectorIcons extension property and
 * cached in a file-private field. The panels are not stroked here; each outline is drawn as filled
 * pieces that trace a 1.5-unit band around the same centre lines the regular icon strokes, one
 * closed subpath per straight edge and per corner. The disc, face and hands keep the regular
 * icon's painting order, with strokes now 1.5 wide.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val CalendarVectorIcons.PweIconTimeView24SemiboldOutlined: ImageVector
    get() {
        cachedIcon?.let { return it }
        val newIcon = ImageVector.Builder(
            name = "PweIconTimeView24SemiboldOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Upper panel outline
            path(fill = SolidColor(Color.Black)) {
                // Top edge band: the centre line y 3 widened by 0.75 each way, so the subpath
                // spans y 2.25 to 3.75 between x 4 and 19, where the corner pieces take over.
                moveTo(4.0f, 3.0f)
                verticalLineTo(3.75f)
                horizontalLineTo(19.0f)
                verticalLineTo(3.0f)
                verticalLineTo(2.25f)
                horizontalLineTo(4.0f)
                verticalLineTo(3.0f)
                close()
                // Right edge band, x 19.25 to 20.75 around the centre line x 20, from y 4 to 9.5;
                // the next two subpaths do the same for the bottom and left edges.
                moveTo(20.0f, 4.0f)
                horizontalLineTo(19.25f)
                verticalLineTo(9.5f)
                horizontalLineTo(20.0f)
                horizontalLineTo(20.75f)
                verticalLineTo(4.0f)
                horizontalLineTo(20.0f)
                close()
                moveTo(19.0f, 10.5f)
                verticalLineTo(9.75f)
                horizontalLineTo(4.0f)
                verticalLineTo(10.5f)
                verticalLineTo(11.25f)
                horizontalLineTo(19.0f)
                verticalLineTo(10.5f)
                close()
                moveTo(3.0f, 9.5f)
                horizontalLineTo(3.75f)
                verticalLineTo(4.0f)
                horizontalLineTo(3.0f)
                horizontalLineTo(2.25f)
                verticalLineTo(9.5f)
                horizontalLineTo(3.0f)
                close()
                // Corner pieces follow, each a quarter ring around a corner centre, here (4, 9.5),
                // with outer radius 1.75 and inner radius 0.25, that is the 1-unit corner radius
                // plus and minus 0.75.
                moveTo(4.0f, 10.5f)
                verticalLineTo(9.75f)
                curveTo(3.862f, 9.75f, 3.75f, 9.638f, 3.75f, 9.5f)
                horizontalLineTo(3.0f)
                horizontalLineTo(2.25f)
                // Cubic curves stand in for quarter circles by placing control points about 0.552
                // times the radius from each end: radius 1.75 gives 9.5 + 0.967 = 10.467 here, and
                // radius 0.25 gives the 0.138 offset on the inner arc above.
                curveTo(2.25f, 10.467f, 3.033f, 11.25f, 4.0f, 11.25f)
                verticalLineTo(10.5f)
                close()
                moveTo(20.0f, 9.5f)
                horizontalLineTo(19.25f)
                curveTo(19.25f, 9.638f, 19.138f, 9.75f, 19.0f, 9.75f)
                verticalLineTo(10.5f)
                verticalLineTo(11.25f)
                curveTo(19.966f, 11.25f, 20.75f, 10.467f, 20.75f, 9.5f)
                horizontalLineTo(20.0f)
                close()
                moveTo(19.0f, 3.0f)
                verticalLineTo(3.75f)
                curveTo(19.138f, 3.75f, 19.25f, 3.862f, 19.25f, 4.0f)
                horizontalLineTo(20.0f)
                horizontalLineTo(20.75f)
                curveTo(20.75f, 3.033f, 19.966f, 2.25f, 19.0f, 2.25f)
                verticalLineTo(3.0f)
                close()
                moveTo(4.0f, 3.0f)
                verticalLineTo(2.25f)
                curveTo(3.033f, 2.25f, 2.25f, 3.033f, 2.25f, 4.0f)
                horizontalLineTo(3.0f)
                horizontalLineTo(3.75f)
                curveTo(3.75f, 3.862f, 3.862f, 3.75f, 4.0f, 3.75f)
                verticalLineTo(3.0f)
                close()
            }
            // Lower panel outline
            path(fill = SolidColor(Color.Black)) {
                // Same set of edge bands and corner rings as the upper panel, moved down by 10 so
                // the centre lines run at y 13 and 20.5.
                moveTo(4.0f, 13.0f)
                verticalLineTo(13.75f)
                horizontalLineTo(19.0f)
                verticalLineTo(13.0f)
                verticalLineTo(12.25f)
                horizontalLineTo(4.0f)
                verticalLineTo(13.0f)
                close()
                moveTo(20.0f, 14.0f)
                horizontalLineTo(19.25f)
                verticalLineTo(19.5f)
                horizontalLineTo(20.0f)
                horizontalLineTo(20.75f)
                verticalLineTo(14.0f)
                horizontalLineTo(20.0f)
                close()
                moveTo(19.0f, 20.5f)
                verticalLineTo(19.75f)
                horizontalLineTo(4.0f)
                verticalLineTo(20.5f)
                verticalLineTo(21.25f)
                horizontalLineTo(19.0f)
                verticalLineTo(20.5f)
                close()
                moveTo(3.0f, 19.5f)
                horizontalLineTo(3.75f)
                verticalLineTo(14.0f)
                horizontalLineTo(3.0f)
                horizontalLineTo(2.25f)
                verticalLineTo(19.5f)
                horizontalLineTo(3.0f)
                close()
                moveTo(4.0f, 20.5f)
                verticalLineTo(19.75f)
                curveTo(3.862f, 19.75f, 3.75f, 19.638f, 3.75f, 19.5f)
                horizontalLineTo(3.0f)
                horizontalLineTo(2.25f)
                curveTo(2.25f, 20.466f, 3.033f, 21.25f, 4.0f, 21.25f)
                verticalLineTo(20.5f)
                close()
                moveTo(20.0f, 19.5f)
                horizontalLineTo(19.25f)
                curveTo(19.25f, 19.638f, 19.138f, 19.75f, 19.0f, 19.75f)
                verticalLineTo(20.5f)
                verticalLineTo(21.25f)
                curveTo(19.966f, 21.25f, 20.75f, 20.466f, 20.75f, 19.5f)
                horizontalLineTo(20.0f)
                close()
                moveTo(19.0f, 13.0f)
                verticalLineTo(13.75f)
                curveTo(19.138f, 13.75f, 19.25f, 13.862f, 19.25f, 14.0f)
                horizontalLineTo(20.0f)
                horizontalLineTo(20.75f)
                curveTo(20.75f, 13.033f, 19.966f, 12.25f, 19.0f, 12.25f)
                verticalLineTo(13.0f)
                close()
                moveTo(4.0f, 13.0f)
                verticalLineTo(12.25f)
                curveTo(3.033f, 12.25f, 2.25f, 13.033f, 2.25f, 14.0f)
                horizontalLineTo(3.0f)
                horizontalLineTo(3.75f)
                curveTo(3.75f, 13.862f, 3.862f, 13.75f, 4.0f, 13.75f)
                verticalLineTo(13.0f)
                close()
            }
            // Clock backdrop covering the panels
            path(fill = SolidColor(Color.White)) {
                // Disc radius is 7.5 here against 7 in the regular icon, so after the face's 0.75
                // half stroke the white ring around the clock is still 7.5 − 5.5 − 0.75 = 1.25
                // units wide.
                moveTo(16.5f, 15.5f)
                moveToRelative(-7.5f, 0.0f)
                arcToRelative(7.5f, 7.5f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 15.0f, 0.0f)
                arcToRelative(7.5f, 7.5f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -15.0f, 0.0f)
            }
            // Clock face
            path(stroke = SolidColor(Color.Black), strokeLineWidth = 1.5f) {
                // Same 5.5 radius as the regular face; only the stroke width changes, so the clock
                // keeps its size and grows heavier.
                moveTo(16.5f, 15.5f)
                moveToRelative(-5.5f, 0.0f)
                arcToRelative(5.5f, 5.5f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 11.0f, 0.0f)
                arcToRelative(5.5f, 5.5f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -11.0f, 0.0f)
            }
            // Clock hands
            path(
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round
            ) {
                // Hands share their coordinates with the regular icon; the round caps extend each
                // free end by half the 1.5 stroke width, 0.75 units.
                moveTo(16.5f, 12.5f)
                verticalLineTo(14.923f)
                curveTo(16.5f, 15.28f, 16.691f, 15.61f, 17.0f, 15.789f)
                lineTo(18.5f, 16.655f)
            }
        }.build()
        // Stored only after build() returns, so an exception in the builder leaves the field null
        // and the next read rebuilds.
        cachedIcon = newIcon
        return newIcon
    }

/**
 * File-private, so it does not collide with the cachedIcon fields of the other icon files in this
 * package.
 */
private var cachedIcon: ImageVector? = null
