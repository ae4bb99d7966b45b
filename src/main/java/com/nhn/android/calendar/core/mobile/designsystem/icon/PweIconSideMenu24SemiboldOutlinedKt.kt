/*
 * Builds the heavier variant of the three-bar icon as a 24-by-24 Compose ImageVector, exposed as
 * an extension property on CalendarVectorIcons. The getter returns the file-private cachedIcon
 * when present. Otherwise it builds the vector, caches it and returns that same instance. Its only
 * difference from the regular bars is geometry: thicker bars reaching further toward the edges.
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

val CalendarVectorIcons.getPweIconSideMenu24SemiboldOutlined: ImageVector
    get() {
        // The local copy makes the smart-cast to non-null possible, since cachedIcon is a mutable
        // top-level var.
        val current = cachedIcon
        if (current != null) {
            return current
        }

        val built = ImageVector.Builder(
            name = "PweIconSideMenu24SemiboldOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            // The path is fill-only: with stroke null and width 0, the stroke settings do nothing.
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
                // Each bar is 1.5 units tall, running from x 2.75 to 21.25 and centred on y 19, 12
                // and 5. The round ends use radius 0.75 with control offset 0.414, about 0.552
                // times 0.75. The bars are 0.5 units taller than the regular bars (18.25 to 19.75
                // instead of 18.5 to 19.5).
                moveTo(20.5f, 18.25f)
                curveTo(20.914f, 18.250f, 21.250f, 18.586f, 21.250f, 19.000f)
                curveTo(21.250f, 19.414f, 20.914f, 19.750f, 20.5f, 19.750f)
                horizontalLineTo(3.5f)
                curveTo(3.086f, 19.750f, 2.75f, 19.414f, 2.75f, 19.000f)
                curveTo(2.75f, 18.586f, 3.086f, 18.250f, 3.5f, 18.250f)
                horizontalLineTo(20.5f)
                close()
                moveTo(20.5f, 11.25f)
                curveTo(20.914f, 11.250f, 21.250f, 11.586f, 21.250f, 12.000f)
                curveTo(21.250f, 12.414f, 20.914f, 12.750f, 20.500f, 12.750f)
                horizontalLineTo(3.5f)
                curveTo(3.086f, 12.750f, 2.75f, 12.414f, 2.75f, 12.000f)
                curveTo(2.75f, 11.586f, 3.086f, 11.250f, 3.500f, 11.250f)
                horizontalLineTo(20.5f)
                close()
                moveTo(20.5f, 4.25f)
                curveTo(20.914f, 4.250f, 21.250f, 4.586f, 21.250f, 5.000f)
                curveTo(21.250f, 5.414f, 20.914f, 5.750f, 20.500f, 5.750f)
                horizontalLineTo(3.5f)
                curveTo(3.086f, 5.750f, 2.75f, 5.414f, 2.75f, 5.000f)
                curveTo(2.75f, 4.586f, 3.086f, 4.250f, 3.500f, 4.250f)
                horizontalLineTo(20.5f)
                close()
            }
        }.build()

        // The first read builds and stores the vector, and later reads skip the builder.
        cachedIcon = built
        return built
    }

/**
 * This cache is file-scoped, so it does not clash with the same-named caches elsewhere in the
 * package.
 */
private var cachedIcon: ImageVector? = null
