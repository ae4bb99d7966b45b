/*
 * Builds a 24-by-24 icon of three horizontal bars as a Compose ImageVector, exposed as an
 * extension property on CalendarVectorIcons. The getter returns the file-private cachedIcon when
 * set. Otherwise it builds the vector once, stores it and returns it. The bars are three disjoint
 * closed subpaths of one black, fill-only path.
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

val CalendarVectorIcons.getPweIconSideMenu24RegularOutlined: ImageVector
    get() {
        // Reading into a local lets the null check smart-cast, which a mutable top-level var does
        // not allow.
        val current = cachedIcon
        if (current != null) {
            return current
        }

        // One viewport unit equals one dp at the default 24dp size.
        val built = ImageVector.Builder(
            name = "PweIconSideMenu24RegularOutlined",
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
                // Each bar is a 1-unit-tall capsule from x 3 to 21, centred on y 19, 12 and 5 in
                // turn. The ends use a control offset of 0.276, about 0.552 times the 0.5 radius,
                // to approximate semicircles.
                moveTo(20.5f, 18.5f)
                curveTo(20.776f, 18.5f, 21.0f, 18.724f, 21.0f, 19.000f)
                curveTo(21.0f, 19.276f, 20.776f, 19.500f, 20.5f, 19.500f)
                horizontalLineTo(3.5f)
                curveTo(3.224f, 19.500f, 3.0f, 19.276f, 3.0f, 19.000f)
                curveTo(3.0f, 18.724f, 3.224f, 18.500f, 3.5f, 18.500f)
                horizontalLineTo(20.5f)
                close()
                moveTo(20.5f, 11.5f)
                curveTo(20.776f, 11.5f, 21.0f, 11.724f, 21.0f, 12.000f)
                curveTo(21.0f, 12.276f, 20.776f, 12.500f, 20.5f, 12.500f)
                horizontalLineTo(3.5f)
                curveTo(3.224f, 12.500f, 3.0f, 12.276f, 3.0f, 12.000f)
                curveTo(3.0f, 11.724f, 3.224f, 11.500f, 3.5f, 11.500f)
                horizontalLineTo(20.5f)
                close()
                moveTo(20.5f, 4.5f)
                curveTo(20.776f, 4.5f, 21.0f, 4.724f, 21.0f, 5.000f)
                curveTo(21.0f, 5.276f, 20.776f, 5.500f, 20.5f, 5.500f)
                horizontalLineTo(3.5f)
                curveTo(3.224f, 5.500f, 3.0f, 5.276f, 3.0f, 5.000f)
                curveTo(3.0f, 4.724f, 3.224f, 4.500f, 3.5f, 4.500f)
                horizontalLineTo(20.5f)
                close()
            }
        }.build()

        // The value is stored only after the build finishes, so later reads return at the null
        // check.
        cachedIcon = built
        return built
    }

/**
 * This cache is file-scoped, separate from the same-named vars in the other icon files.
 */
private var cachedIcon: ImageVector? = null
