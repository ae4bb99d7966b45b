/*
 * Builds a 24 by 24 dp vector image once and then returns it from a file-level cache through an
 * extension property on CalendarVectorIcons. The first read runs ImageVector.Builder over one
 * black-filled path made of three closed subpaths and stores the result. Every later read returns
 * the stored instance.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Private to this file, so each icon file keeps its own cache. It stays null until the first read
 * of the property assigns it.
 */
private var cachedIcon: ImageVector? = null

val CalendarVectorIcons.PweIconVoice24BoldOutlined: ImageVector
    get() {
        // A non-null cache short-circuits the elvis, so only the first read builds. The viewport
        // equals the default size, so one path unit is one dp.
        val icon: ImageVector = cachedIcon.takeIf { 
            it != null 
        } ?:ImageVector.Builder(
            name = "PweIconVoice24BoldOutlined",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The path is fill only, with stroke null and width 0. The default non-zero fill type
            // is what leaves the oppositely wound inner subpath below unfilled.
            path(
                fill = SolidColor(
                    Color.Black,
                ),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType,
            ) {
                // Arc with stem and base: a rounded cap at the right, a sweep down to about y
                // 17.5, a stem 2 wide from x 11 to 13, and a bar from x 7 to 17 between y 20 and
                // 22 with rounded ends.
                moveTo(17.58f, 11.608f)
                curveTo(17.796f, 11.1f, 18.384f, 10.863f, 18.892f, 11.079f)
                curveTo(19.399f, 11.296f, 19.636f, 11.883f, 19.42f, 12.391f)
                curveTo(18.265f, 15.108f, 16.035f, 17.162f, 13f, 17.534f)
                verticalLineTo(19.999f)
                horizontalLineTo(16f)
                curveTo(16.552f, 20f, 17f, 20.447f, 17f, 20.999f)
                curveTo(17f, 21.551f, 16.552f, 21.999f, 16f, 21.999f)
                horizontalLineTo(8f)
                curveTo(7.448f, 21.999f, 7f, 21.552f, 7f, 20.999f)
                curveTo(7f, 20.447f, 7.448f, 19.999f, 8f, 19.999f)
                horizontalLineTo(11f)
                verticalLineTo(17.536f)
                curveTo(7.982f, 17.182f, 5.743f, 15.221f, 4.58f, 12.486f)
                curveTo(4.364f, 11.977f, 4.6f, 11.39f, 5.109f, 11.174f)
                curveTo(5.617f, 10.958f, 6.204f, 11.196f, 6.42f, 11.703f)
                curveTo(7.442f, 14.106f, 9.392f, 15.595f, 12f, 15.595f)
                curveTo(14.587f, 15.595f, 16.549f, 14.033f, 17.58f, 11.608f)
                close()
                // Outer capsule, x 8 to 16 and y 2 to 14, traced clockwise on screen.
                moveTo(12f, 1.999f)
                curveTo(14.306f, 1.999f, 16f, 4.041f, 16f, 6.332f)
                verticalLineTo(9.666f)
                curveTo(16f, 11.958f, 14.306f, 13.999f, 12f, 13.999f)
                curveTo(9.695f, 13.999f, 8f, 11.958f, 8f, 9.666f)
                verticalLineTo(6.332f)
                curveTo(8f, 4.041f, 9.695f, 1.999f, 12f, 1.999f)
                close()
                // Inner capsule, x 10 to 14 and y 4 to 12, traced counter-clockwise, so the body
                // draws as a ring 2 units thick.
                moveTo(12f, 3.999f)
                curveTo(10.992f, 3.999f, 10f, 4.942f, 10f, 6.332f)
                verticalLineTo(9.666f)
                curveTo(10f, 11.057f, 10.992f, 11.999f, 12f, 11.999f)
                curveTo(13.008f, 11.999f, 14f, 11.056f, 14f, 9.666f)
                verticalLineTo(6.332f)
                curveTo(14f, 4.942f, 13.008f, 3.999f, 12f, 3.999f)
                close()
            }
        }.build().also { cachedIcon = it }
        return icon
    }

private fun PreviewImage() {
}
