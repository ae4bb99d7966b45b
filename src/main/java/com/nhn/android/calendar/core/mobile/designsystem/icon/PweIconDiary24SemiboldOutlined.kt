/*
 * Builds, once, the same diary layout as the Regular variant with 1.5 thick strokes: an outline, a
 * left divider and a short bar, filled black and cached in the file-private field. Each stroke
 * grows 0.25 on both sides of the Regular stroke's centreline. For example, the left wall spans
 * 3.25 to 4.75 here against 3.5 to 4.5 there, both centred on 4.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val CalendarVectorIcons.PweIconDiary24SemiboldOutlined: ImageVector
    get() {
        if (_PweIconDiary24SemiboldOutlined != null) {
            return _PweIconDiary24SemiboldOutlined!!
        }

        _PweIconDiary24SemiboldOutlined = ImageVector.Builder(
            name = "PweIconDiary24SemiboldOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color.Black)
            ) {
                // The outer rectangle spans 3.25 to 20.75 by 2.25 to 21.75 with corner radius
                // 2.75. It runs clockwise, and the holes below run the other way.
                moveTo(18f, 2.25f)
                curveTo(19.519f, 2.25f, 20.75f, 3.481f, 20.75f, 5f)
                verticalLineTo(19f)
                curveTo(20.75f, 20.519f, 19.519f, 21.75f, 18f, 21.75f)
                horizontalLineTo(6f)
                curveTo(4.481f, 21.75f, 3.25f, 20.519f, 3.25f, 19f)
                verticalLineTo(5f)
                curveTo(3.25f, 3.481f, 4.481f, 2.25f, 6f, 2.25f)
                horizontalLineTo(18f)
                close()
                // This hole's inner edge at 4.75 gives a 1.5 wall, and its right edge at x 6.75
                // starts the divider.
                moveTo(6f, 3.75f)
                curveTo(5.31f, 3.75f, 4.75f, 4.31f, 4.75f, 5f)
                verticalLineTo(19f)
                curveTo(4.75f, 19.69f, 5.31f, 20.25f, 6f, 20.25f)
                horizontalLineTo(6.75f)
                verticalLineTo(3.75f)
                horizontalLineTo(6f)
                close()
                // The second hole starts at 8.25, so the divider fills 6.75 to 8.25: 1.5 wide and
                // centred on 7.5.
                moveTo(8.25f, 20.25f)
                horizontalLineTo(18f)
                curveTo(18.69f, 20.25f, 19.25f, 19.69f, 19.25f, 19f)
                verticalLineTo(5f)
                curveTo(19.25f, 4.31f, 18.69f, 3.75f, 18f, 3.75f)
                horizontalLineTo(8.25f)
                verticalLineTo(20.25f)
                close()
                // This clockwise bar inside the hole is filled again. It spans 10.75 to 16.75 by
                // 6.25 to 7.75, with end radius 0.75, and stays centred on y 7.
                moveTo(16f, 6.25f)
                curveTo(16.414f, 6.25f, 16.75f, 6.586f, 16.75f, 7f)
                curveTo(16.75f, 7.414f, 16.414f, 7.75f, 16f, 7.75f)
                horizontalLineTo(11.5f)
                curveTo(11.086f, 7.75f, 10.75f, 7.414f, 10.75f, 7f)
                curveTo(10.75f, 6.586f, 11.086f, 6.25f, 11.5f, 6.25f)
                horizontalLineTo(16f)
                close()
            }
        }.build()

        return _PweIconDiary24SemiboldOutlined!!
    }

/**
 * The field stays null until the first getter call and is reused afterwards.
 */
private var _PweIconDiary24SemiboldOutlined: ImageVector? = null

private fun iconPreview() {}
