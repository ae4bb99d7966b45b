/*
 * Groups two text colors, a scrim color and an optional ImageBitmap into one immutable value.
 * Default gives black text, a transparent scrim, no image and hasCustomBackground false.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap

/**
 * hasCustomBackground is set independently of imageBitmap, so the constructing caller decides
 * whether the two agree.
 */
@Immutable
data class MonthBackgroundColors(
    val bodyTextColor: Color,
    val titleTextColor: Color,
    val scrimColor: Color,
    val imageBitmap: ImageBitmap?,

    val hasCustomBackground: Boolean,
) {
    companion object {
        val Default: MonthBackgroundColors = MonthBackgroundColors(
            bodyTextColor = Color.Black,
            titleTextColor = Color.Black,
            scrimColor = Color.Transparent,
            imageBitmap = null,
            hasCustomBackground = false,
        )
    }
}
