package com.nhn.android.calendar.feature.main.day.ui.model

import androidx.compose.runtime.Stable
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieDynamicProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Stable
class CheckBoxLottieUiState(
    val particleComposition: LottieComposition,
    val particleAnimatable: LottieAnimatable,
    val checkComposition: LottieComposition,
    val checkAnimatable: LottieAnimatable,
    val dynamicProperties: LottieDynamicProperties,
    val coroutineScope: CoroutineScope,
) {

    /**
     * Particle and check each run in their own coroutine on coroutineScope, so they animate side
     * by side and their start order is not fixed.
     */
    fun setChecked(isChecked: Boolean, isAnimating: Boolean) {
        setParticle(isChecked, isAnimating)
        setCheckBox(isChecked, isAnimating)
    }

    private fun setCheckBox(isChecked: Boolean, isAnimating: Boolean) {
        coroutineScope.launch {
            if (isChecked) {
                playCheckAnimation(isAnimating)
            } else {
                // Unchecking always snaps to the first frame, with no reverse animation.
                resetCheckAnimation()
            }
        }
    }

    private suspend fun resetCheckAnimation() {
        checkAnimatable.snapTo(checkComposition, 0f)
    }

    private suspend fun playCheckAnimation(isAnimating: Boolean) {
        if (isAnimating) {
            checkAnimatable.animate(checkComposition, initialProgress = 0f)
            return
        }

        // Without animation, a check that is already playing is left to run to its end instead of
        // jumping to the final frame.
        if (!checkAnimatable.isPlaying) {
            checkAnimatable.snapTo(checkComposition, 1f)
        }
    }

    private fun setParticle(isChecked: Boolean, isAnimating: Boolean) {
        coroutineScope.launch {
            if (isChecked) {
                playParticleAnimation(isAnimating)
            } else {
                resetParticleAnimation()
            }
        }
    }

    private suspend fun resetParticleAnimation() {
        particleAnimatable.snapTo(particleComposition, 0f)
    }

    private suspend fun playParticleAnimation(isAnimating: Boolean) {
        if (isAnimating) {
            particleAnimatable.animate(particleComposition, initialProgress = 0f)
            return
        }

        // Same rule as the check: a running particle animation is not cut short.
        if (!particleAnimatable.isPlaying) {
            particleAnimatable.snapTo(particleComposition, 1f)
        }
    }
}
