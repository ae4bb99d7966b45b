/*
 * Works out how many image tiles fit in one row and which blur colour each visible tile gets.
 * rememberImageFileLayoutState reads the tile and margin sizes from resources and builds the
 * state, which then answers per-tile blur checks.
 */
package com.nhn.android.calendar.feature.mobile.file.image.layout.logic

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.mobile.resource.R

@Stable
class ImageFileLayoutState(
    val visibleCount: Int,
    val hiddenCount: Int,
    val imageSize: Float,
) {
    /**
     * With hiddenCount 0 no tile blurs; otherwise only the last visible tile does.
     */
    fun shouldBlur(isLast: Boolean): Boolean = isLast && hiddenCount > 0

    /**
     * Every tile gets a colour; the last one switches to the more-images colour when shouldBlur
     * holds.
     */
    @ColorRes
    fun getBlurColorResId(isLast: Boolean): Int =
        if (shouldBlur(isLast)) R.color.file_more_blur_color else R.color.file_image_blur_color
}

/**
 * As many tiles as fit in availableWidth (dp) are visible, each counted with its end margin; the
 * rest are hidden. For example, 300 px over 68 px tiles shows 4 of 6 images and hides 2.
 */
@Composable
fun rememberImageFileLayoutState(
    imageCount: Int,
    availableWidth: Float,
    context: Context = LocalContext.current,
    density: Density = LocalDensity.current,
): ImageFileLayoutState {
    val imageSize = context.resources.getDimension(R.dimen.day_view_image_size)
    val imageWithMargin = imageSize + context.resources.getDimension(R.dimen.diary_home_item_image_margin_end)
    // availableWidth is in dp and converted to px, while getDimension already returns px; the
    // count is truncated and capped at imageCount.
    val visibleCount = minOf(imageCount, (with(density) { availableWidth.dp.toPx() } / imageWithMargin).toInt())
    val hiddenCount = imageCount - visibleCount
    // A width change that keeps both counts reuses the old state; imageSize follows context, which
    // is a key.
    return remember(context, density, visibleCount, hiddenCount) {
        ImageFileLayoutState(visibleCount, hiddenCount, imageSize)
    }
}
