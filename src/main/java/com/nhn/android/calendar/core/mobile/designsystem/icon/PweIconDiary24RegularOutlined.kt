/*
 * Builds, on first access, a 24 by 24 black-filled icon: a rounded-rectangle outline, a vertical
 * divider near the left edge and a short horizontal bar at the upper right. The getter keeps the
 * vector in the file-private field and returns that instance afterwards. The shapes come from one
 * path, where counterclockwise subpaths cut holes under the default non-zero fill rule.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val CalendarVectorIcons.PweIconDiary24RegularOutlined: ImageVector
    get() {
        if (_PweIconDiary24RegularOutlined != null) {
            return _PweIconDiary24RegularOutlined!!
        }

        _PweIconDiary24RegularOutlined = ImageVector.Builder(
            name = "PweIconDiary24RegularOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color.Black)
            ) {
                // The outer rectangle spans 3.5 to 20.5 by 2.5 to 21.5 with corner radius 2.5. It
                // runs clockwise on screen.
                moveTo(18f, 2.5f)
                curveTo(19.381f, 2.5f, 20.5f, 3.619f, 20.5f, 5f)
                verticalLineTo(19f)
                curveTo(20.5f, 20.381f, 19.381f, 21.5f, 18f, 21.5f)
                horizontalLineTo(6f)
                curveTo(4.619f, 21.5f, 3.5f, 20.381f, 3.5f, 19f)
                verticalLineTo(5f)
                curveTo(3.5f, 3.619f, 4.619f, 2.5f, 6f, 2.5f)
                horizontalLineTo(18f)
                close()
                // This first hole runs counterclockwise from x 4.5 to 7, so the outline is 1 thick
                // at every edge.
                moveTo(6f, 3.5f)
                curveTo(5.172f, 3.5f, 4.5f, 4.172f, 4.5f, 5f)
                verticalLineTo(19f)
                curveTo(4.5f, 19.828f, 5.172f, 20.5f, 6f, 20.5f)
                horizontalLineTo(7f)
                verticalLineTo(3.5f)
                horizontalLineTo(6f)
                close()
                // A second counterclockwise hole starts at x 8. The strip from 7 to 8 stays filled
                // and forms a 1 wide vertical divider.
                moveTo(8f, 20.5f)
                horizontalLineTo(18f)
                curveTo(18.828f, 20.5f, 19.5f, 19.828f, 19.5f, 19f)
                verticalLineTo(5f)
                curveTo(19.5f, 4.172f, 18.828f, 3.5f, 18f, 3.5f)
                horizontalLineTo(8f)
                verticalLineTo(20.5f)
                close()
                // This bar runs clockwise and lies inside the second hole, so the winding there
                // goes back from 0 to 1 and fills it. The bar spans 11 to 16.5 by 6.5 to 7.5, with
                // rounded ends of radius 0.5.
                moveTo(16f, 6.5f)
                curveTo(16.276f, 6.5f, 16.5f, 6.724f, 16.5f, 7f)
                curveTo(16.5f, 7.276f, 16.276f, 7.5f, 16f, 7.5f)
                horizontalLineTo(11.5f)
                curveTo(11.224f, 7.5f, 11f, 7.276f, 11f, 7f)
                curveTo(11f, 6.724f, 11.224f, 6.5f, 11.5f, 6.5f)
                horizontalLineTo(16f)
                close()
            }
        }.build()

        return _PweIconDiary24RegularOutlined!!
    }

/**
 * The field is null until the getter first runs, then holds the cached vector.
 */
private var _PweIconDiary24RegularOutlined: ImageVector? = null

private fun iconPreview() {}
