/*
 * Draws a 24 dp outlined picture glyph, a rounded frame around a peaked line and a dot, as an
 * ImageVector exposed on CalendarVectorIcons. The first read builds the vector and caches it in a
 * file-level variable, and later reads return that same instance.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons

/**
 * Stays null until the first read builds the icon.
 */
private var _pweiconimage24semibold: ImageVector? = null

val CalendarVectorIcons.PweIconImage24SemiBoldOutlined: ImageVector
    get() {
        if (_pweiconimage24semibold != null) {
            return _pweiconimage24semibold!!
        }
        // The viewport equals the default size, so one path unit is one dp.
        _pweiconimage24semibold = ImageVector.Builder(
            name = "PweIconImage24SemiBoldOutlined",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).path(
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
            // The outer rounded square runs clockwise on screen and the inner panels run the other
            // way, so NonZero winding turns them into holes and leaves a 1.5-unit border.
            moveTo(19.8f, 2.25f)
            curveTo(20.877f, 2.251f, 21.75f, 3.124f, 21.75f, 4.2f)
            verticalLineTo(19.8f)
            curveTo(21.75f, 20.877f, 20.877f, 21.75f, 19.8f, 21.75f)
            horizontalLineTo(4.201f)
            curveTo(3.124f, 21.75f, 2.251f, 20.877f, 2.25f, 19.8f)
            verticalLineTo(4.2f)
            curveTo(2.25f, 3.123f, 3.124f, 2.25f, 4.201f, 2.25f)
            horizontalLineTo(19.8f)
            close()
            // Lower hole: its top edge rises to the peak at (14.009, 9.46).
            moveTo(3.75f, 17.855f)
            verticalLineTo(19.8f)
            curveTo(3.751f, 20.049f, 3.952f, 20.25f, 4.201f, 20.25f)
            horizontalLineTo(19.8f)
            curveTo(20.049f, 20.25f, 20.25f, 20.048f, 20.25f, 19.8f)
            verticalLineTo(14.363f)
            lineTo(14.009f, 9.46f)
            lineTo(3.75f, 17.855f)
            close()
            // Upper hole: the filled strip left between it and the lower hole forms the peaked
            // line.
            moveTo(4.201f, 3.75f)
            curveTo(3.952f, 3.75f, 3.75f, 3.952f, 3.75f, 4.2f)
            verticalLineTo(15.918f)
            lineTo(13.526f, 7.92f)
            lineTo(13.632f, 7.847f)
            curveTo(13.893f, 7.7f, 14.222f, 7.721f, 14.463f, 7.91f)
            lineTo(20.25f, 12.457f)
            verticalLineTo(4.2f)
            curveTo(20.25f, 3.952f, 20.049f, 3.751f, 19.8f, 3.75f)
            horizontalLineTo(4.201f)
            close()
            // Circle of radius 1.2 centred at (7.8, 7.8), wound clockwise so it fills as a dot.
            moveTo(7.8f, 6.6f)
            curveTo(8.463f, 6.6f, 9.0f, 7.137f, 9.0f, 7.8f)
            curveTo(9.0f, 8.463f, 8.463f, 9.0f, 7.8f, 9.0f)
            curveTo(7.138f, 9.0f, 6.6f, 8.463f, 6.6f, 7.8f)
            curveTo(6.6f, 7.137f, 7.138f, 6.6f, 7.8f, 6.6f)
            close()
        }.build()

        return _pweiconimage24semibold!!
    }
