/*
 * Holds one frame's snapshot of both compositions, their progress and the recoloring, and reports
 * whether the check box has finished.
 */
package com.nhn.android.calendar.core.mobile.ui.component.checkbox

import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieDynamicProperties

@Stable
data class LottieCheckBoxAnimationState(
    val particleComposition: LottieComposition?,
    val checkBoxComposition: LottieComposition?,
    val particleProgress: Float,
    val checkBoxProgress: Float,
    val dynamicProperties: LottieDynamicProperties,
) {
    /**
     * Progress must equal exactly 1f, so 0.99f still counts as incomplete.
     */
    private val checkBoxCompleteState = derivedStateOf {
        checkBoxProgress == 1f
    }
    val isCheckBoxComplete: Boolean get() = checkBoxCompleteState.value
}
