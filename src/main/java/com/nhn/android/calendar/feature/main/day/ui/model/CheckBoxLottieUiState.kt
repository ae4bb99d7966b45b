package com.nhn.android.calendar.feature.main.day.ui.model

import androidx.compose.runtime.Stable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.integerArrayResource
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.ui.theme.CategoryColorSupport
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieDynamicProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each animatable is only ever driven with its own composition here, so the particle pair and the
 * check pair must match.
 */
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
     * The two launches are independent, so the particle and check animations run side by side and
     * this call returns before either finishes.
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
                resetCheckAnimation()
            }
        }
    }

    private suspend fun resetCheckAnimation() {
        checkAnimatable.snapTo(checkComposition, 0f)
    }

    /**
     * With isAnimating the check always restarts from progress 0, even when it already shows the
     * finished mark.
     */
    private suspend fun playCheckAnimation(isAnimating: Boolean) {
        if (isAnimating) {
            checkAnimatable.animate(checkComposition, initialProgress = 0f)
            return
        }

        // Without isAnimating, an animation still playing from an earlier call is left to finish;
        // otherwise the check jumps to its last frame, progress 1.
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

    /**
     * Follows the same rules as playCheckAnimation, applied to the particle burst.
     */
    private suspend fun playParticleAnimation(isAnimating: Boolean) {
        if (isAnimating) {
            particleAnimatable.animate(particleComposition, initialProgress = 0f)
            return
        }

        if (!particleAnimatable.isPlaying) {
            particleAnimatable.snapTo(particleComposition, 1f)
        }
    }
}

/**
 * Remembers the particle and check animations of a todo or habit check box, with the check layers
 * recolored by [colorId]: from the all-day text colors when [useAllDayTextColor] is set (so
 * colorId must then be at least 1), otherwise the category color. Null until both compositions
 * have loaded.
 */
@Composable
fun rememberCheckBoxLottieUiState(
    particleComposition: LottieComposition? = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.particle)).value,
    particleAnimatable: LottieAnimatable = rememberLottieAnimatable(),
    checkComposition: LottieComposition? = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_check)).value,
    checkAnimatable: LottieAnimatable = rememberLottieAnimatable(),
    colorId: Int = 0,
    useAllDayTextColor: Boolean = true,
    dynamicProperties: LottieDynamicProperties = rememberCheckBoxDynamicProperties(colorId, useAllDayTextColor),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
): CheckBoxLottieUiState? {
    // Any change to these keys builds a new state object; useAllDayTextColor is not a key itself,
    // but with the default argument its effect reaches the keys through dynamicProperties.
    return remember(
        particleComposition, particleAnimatable, checkComposition, checkAnimatable,
        colorId, dynamicProperties, coroutineScope,
    ) {
        // Compositions load asynchronously and stay null until parsed, so callers get null at
        // first and must draw nothing or a fallback until a later recomposition.
        if (particleComposition != null && checkComposition != null) {
            CheckBoxLottieUiState(
                particleComposition, particleAnimatable,
                checkComposition, checkAnimatable,
                dynamicProperties, coroutineScope,
            )
        } else {
            null
        }
    }
}

@Composable
private fun rememberCheckBoxDynamicProperties(colorId: Int, useAllDayTextColor: Boolean): LottieDynamicProperties {
    val color = if (useAllDayTextColor) {
        // colorId is 1-based into the all-day text color array: colorId 1 reads index 0, colorId 3
        // reads index 2.
        Color(integerArrayResource(R.array.day_view_all_day_text_color)[colorId - 1]).toArgb()
    } else {
        Color(CategoryColorSupport.resolveCategoryColor(LocalContext.current, colorId)).toArgb()
    }
    // The key paths name layers inside the lottie_check animation.
    return rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            LottieProperty.COLOR_FILTER,
            SimpleColorFilter(color),
            "1_checkbox", "checkbox Outlines", "A", "Stroke 1",
        ),
        rememberLottieDynamicProperty(
            LottieProperty.COLOR_FILTER,
            SimpleColorFilter(color),
            "1_checkbox", "checkBox", "B", "Fill 1",
        ),
    )
}
