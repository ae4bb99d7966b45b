/*
 * Builds the lighter 24 by 24 dp variant of the same three-subpath shape and caches it in this
 * file's own private variable. The getter returns the cached ImageVector if one exists. Otherwise
 * it builds the path, stores the result and returns it.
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
 * A separate cache from the bold variant, because a private top-level variable is visible only in
 * its own file.
 */
private var cachedIcon: ImageVector? = null

val CalendarVectorIcons.PweIconVoice24RegularOutlined: ImageVector
    get() {
        // Only the first read reaches the builder. Later reads return the same instance.
        val icon: ImageVector = cachedIcon.takeIf { 
            it != null 
        } ?:ImageVector.Builder(
            name = "PweIconVoice24RegularOutlined",
            defaultWidth = 24f.dp,
            defaultHeight = 24f.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Fill only, with the default non-zero fill type. Line weight comes from the gap
            // between subpaths, not from a stroke width.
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
                // Same arc, stem and base as the bold file but thinner: the stem is 1 wide from x
                // 11.5 to 12.5, and the base spans y 20.5 to 21.5 with caps of radius 0.5.
                moveTo(18.04f, 11.804f)
                curveTo(18.148f, 11.55f, 18.441f, 11.432f, 18.695f, 11.539f)
                curveTo(18.949f, 11.647f, 19.068f, 11.941f, 18.96f, 12.195f)
                curveTo(17.806f, 14.91f, 15.552f, 16.883f, 12.5f, 17.077f)
                verticalLineTo(20.499f)
                horizontalLineTo(16f)
                curveTo(16.276f, 20.5f, 16.5f, 20.723f, 16.5f, 20.999f)
                curveTo(16.5f, 21.275f, 16.276f, 21.499f, 16f, 21.499f)
                horizontalLineTo(8f)
                curveTo(7.724f, 21.499f, 7.5f, 21.275f, 7.5f, 20.999f)
                curveTo(7.5f, 20.723f, 7.724f, 20.499f, 8f, 20.499f)
                horizontalLineTo(11.5f)
                verticalLineTo(17.078f)
                curveTo(8.457f, 16.893f, 6.199f, 15.016f, 5.04f, 12.29f)
                curveTo(4.932f, 12.036f, 5.051f, 11.743f, 5.305f, 11.635f)
                curveTo(5.559f, 11.527f, 5.852f, 11.646f, 5.96f, 11.9f)
                curveTo(7.048f, 14.459f, 9.163f, 16.095f, 12f, 16.095f)
                curveTo(14.827f, 16.095f, 16.947f, 14.375f, 18.04f, 11.804f)
                close()
                // Outer capsule, x 8.5 to 15.5 and y 2.5 to 13.5, traced clockwise on screen.
                moveTo(12f, 2.499f)
                curveTo(13.981f, 2.499f, 15.5f, 4.266f, 15.5f, 6.332f)
                verticalLineTo(9.666f)
                curveTo(15.5f, 11.732f, 13.981f, 13.499f, 12f, 13.499f)
                curveTo(10.019f, 13.499f, 8.5f, 11.732f, 8.5f, 9.666f)
                verticalLineTo(6.332f)
                curveTo(8.5f, 4.266f, 10.019f, 2.499f, 12f, 2.499f)
                close()
                // Inner capsule, x 9.5 to 14.5 and y 3.5 to 12.5, wound the other way to form a
                // hole. The ring is 1 unit thick against 2 in the bold file.
                moveTo(12f, 3.499f)
                curveTo(10.668f, 3.499f, 9.5f, 4.717f, 9.5f, 6.332f)
                verticalLineTo(9.666f)
                curveTo(9.5f, 11.282f, 10.668f, 12.499f, 12f, 12.499f)
                curveTo(13.332f, 12.499f, 14.5f, 11.282f, 14.5f, 9.666f)
                verticalLineTo(6.332f)
                curveTo(14.5f, 4.717f, 13.332f, 3.499f, 12f, 3.499f)
                close()
            }
        }.build().also { cachedIcon = it }
        return icon
    }

private fun PreviewImage() {
}
