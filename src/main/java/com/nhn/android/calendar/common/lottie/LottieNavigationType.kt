/*
 * Picks the navigation icon animation segment, as start and end progress, for a change between
 * dual view types.
 */
package com.nhn.android.calendar.common.lottie

import com.nhn.android.calendar.ui.main.dual.DualViewType

enum class LottieNavigationType(
    val startProgress: Float,
    val endProgress: Float
) {
    DRAWER_TO_BACK(0.0f, 0.28f),
    BACK_TO_DRAWER(0.40f, 0.68f);

    companion object {
        @JvmStatic
        fun find(
            previousViewType: DualViewType,
            currentViewType: DualViewType,
        ): LottieNavigationType? {
            return when {
                // Leaving DAY is checked first, so DAY to DAY yields BACK_TO_DRAWER.
                previousViewType == DualViewType.DAY -> {
                    BACK_TO_DRAWER
                }
                currentViewType == DualViewType.DAY -> {
                    DRAWER_TO_BACK
                }
                else -> {
                    // Changes that neither leave nor enter DAY get no animation.
                    null
                }
            }
        }
    }
}
