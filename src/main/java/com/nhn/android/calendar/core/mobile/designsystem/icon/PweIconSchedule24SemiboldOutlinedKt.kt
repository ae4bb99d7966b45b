/*
 * Builds a 24 by 24 outlined rounded-square frame with a header band as a Compose ImageVector. It
 * does this on the first read of an extension property, then caches the result in a private
 * file-level variable. When the cache is empty, the getter builds one filled path of three
 * subpaths, stores it and returns it; when the cache is filled, it returns the stored instance.
 * The JvmName annotation sets the Java-facing class name for this file's top-level members.
 */
@file:JvmName("PweIconSchedule24SemiboldOutlinedKt")

package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val CalendarVectorIcons.PweIconSchedule24SemiboldOutlined: ImageVector
    get() {
        // Returns early on a cache hit, so the builder runs only while the backing variable is
        // still null.
        if (_pweIconSchedule24SemiboldOutlined != null) {
            // The non-null assertion is needed because Kotlin does not smart-cast a mutable
            // top-level property after a null check.
            return _pweIconSchedule24SemiboldOutlined!!
        }
        _pweIconSchedule24SemiboldOutlined = Builder(
            name = "PweIconSchedule24SemiboldOutlined", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Uses a solid fill with no stroke, so the stroke width, cap, join and miter values
            // draw nothing. The default non-zero fill rule turns the two inner subpaths, which are
            // traced in the opposite direction, into holes.
            path(
                fill = SolidColor(Color.Black), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Outer frame is a square from 2.75 to 21.25 with a 2.75-unit corner radius.
                // Control points such as 20.019 = 18.5 + 2.75 × 0.552 approximate quarter circles.
                // The contour runs clockwise on screen.
                moveTo(18.5f, 2.75f)
                curveTo(20.019f, 2.75f, 21.25f, 3.981f, 21.25f, 5.5f)
                verticalLineTo(18.5f)
                curveTo(21.25f, 20.019f, 20.019f, 21.25f, 18.5f, 21.25f)
                horizontalLineTo(5.5f)
                curveTo(3.981f, 21.25f, 2.75f, 20.019f, 2.75f, 18.5f)
                verticalLineTo(5.5f)
                curveTo(2.75f, 3.981f, 3.981f, 2.75f, 5.5f, 2.75f)
                horizontalLineTo(18.5f)
                close()
                // Lower hole spans x 4.25 to 19.75 and y 8.25 to 19.75. It is inset 1.5 from the
                // frame, which leaves a 1.5-unit wall, and it runs counterclockwise against the
                // frame.
                moveTo(4.25f, 8.25f)
                verticalLineTo(18.5f)
                curveTo(4.25f, 19.19f, 4.81f, 19.75f, 5.5f, 19.75f)
                horizontalLineTo(18.5f)
                curveTo(19.19f, 19.75f, 19.75f, 19.19f, 19.75f, 18.5f)
                verticalLineTo(8.25f)
                horizontalLineTo(4.25f)
                close()
                // Upper hole spans y 4.25 to 6.75, also counterclockwise. The solid strip left
                // between 6.75 and 8.25 forms a 1.5-unit bar under the header.
                moveTo(5.5f, 4.25f)
                curveTo(4.81f, 4.25f, 4.25f, 4.81f, 4.25f, 5.5f)
                verticalLineTo(6.75f)
                horizontalLineTo(19.75f)
                verticalLineTo(5.5f)
                curveTo(19.75f, 4.81f, 19.19f, 4.25f, 18.5f, 4.25f)
                horizontalLineTo(5.5f)
                close()
            }
        }.build()

        return _pweIconSchedule24SemiboldOutlined!!
    }

/**
 * Holds null until the first getter call. It is private to this file, so only that getter assigns
 * it.
 */
private var _pweIconSchedule24SemiboldOutlined: ImageVector? = null
