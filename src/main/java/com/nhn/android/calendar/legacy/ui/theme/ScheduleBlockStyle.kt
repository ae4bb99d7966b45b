/*
 * Holds the resolved colors and drawing mode for one schedule block. unfilledBackgroundColor stays
 * null and useTextColorAlpha stays false unless a caller sets them.
 */
package com.nhn.android.calendar.legacy.ui.theme

import androidx.annotation.ColorInt

data class ScheduleBlockStyle(
    @ColorInt val textColor: Int,
    @ColorInt val backgroundColor: Int,
    val backgroundMode: BackgroundMode,
    val isFillBlock: Boolean,
    @ColorInt val unfilledBackgroundColor: Int? = null,
    val useTextColorAlpha: Boolean = false,
) {
    enum class BackgroundMode {
        FILLED,
        SUBTLE,
        TRANSPARENT,
    }

    companion object {
        @JvmField
        val defaultStyle: ScheduleBlockStyle = ScheduleBlockStyle(
            textColor = 0,
            backgroundColor = 0,
            backgroundMode = BackgroundMode.TRANSPARENT,
            isFillBlock = true,
        )
    }
}
