/*
 * Composables that play a check box Lottie animation centered over a larger particle animation,
 * and build the state that feeds them. rememberLottieCheckBoxAnimationState loads both raw
 * compositions, drives their progress with animateLottieCompositionAsState and recolors the check
 * box layers. The state-taking overload unpacks that state into the parameter-taking overload,
 * which lays the two animations out. Each composition is null until its raw resource has loaded.
 */
package com.nhn.android.calendar.core.mobile.ui.component.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.nhn.android.calendar.core.mobile.ui.R

/**
 * Forwards every field of the state, so the particle and check box sizes fall back to the
 * defaults.
 */
@Composable
fun LottieCheckBoxAnimation(
    state: LottieCheckBoxAnimationState,
    modifier: Modifier = Modifier,
) {
    LottieCheckBoxAnimation(
        particleComposition = state.particleComposition,
        checkBoxComposition = state.checkBoxComposition,
        particleProgress = state.particleProgress,
        checkBoxProgress = state.checkBoxProgress,
        dynamicProperties = state.dynamicProperties,
        modifier = modifier,
    )
}

@Composable
fun LottieCheckBoxAnimation(
    particleComposition: LottieComposition?,
    checkBoxComposition: LottieComposition?,
    particleProgress: Float,
    checkBoxProgress: Float,
    dynamicProperties: LottieDynamicProperties,
    modifier: Modifier = Modifier,
    particleSize: Dp = LottieCheckBoxAnimationDefaults.largeSize,
    checkBoxSize: Dp = LottieCheckBoxAnimationDefaults.smallSize,
) {
    // Centers the stacked animations within whatever bounds the caller's modifier gives.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Box takes the size of its larger child, so the check box centered inside lands at
        // the particle's middle whenever particleSize is the larger size.
        Box {
            // Drawn first so it sits beneath the check box, and it gets no dynamic properties, so
            // it keeps the colors from its own file.
            LottieAnimation(
                composition = particleComposition,
                progress = { particleProgress },
                modifier = Modifier.size(particleSize),
            )

            // The check box is drawn centered on top of the particle animation
            LottieAnimation(
                composition = checkBoxComposition,
                progress = { checkBoxProgress },
                modifier = Modifier
                    .size(checkBoxSize)
                    .align(Alignment.Center),
                dynamicProperties = dynamicProperties,
            )
        }
    }
}

/**
 * Defaults are evaluated in order, so each progress default depends on the composition and
 * isPlaying before it, and the dynamic properties depend on color, which has no default. Passing a
 * composition replaces its resource load.
 */
@Composable
fun rememberLottieCheckBoxAnimationState(
    particleComposition: LottieComposition? =
        rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                R.raw.particle,
            ),
        ).value,
    checkBoxComposition: LottieComposition? =
        rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                R.raw.lottie_check,
            ),
        ).value,
    isPlaying: Boolean = true,
    color: Color,
    particleProgress: Float = animateLottieCompositionAsState(
        composition = particleComposition,
        isPlaying = isPlaying,
    ).value,
    checkBoxProgress: Float = animateLottieCompositionAsState(
        composition = checkBoxComposition,
        isPlaying = isPlaying,
    ).value,
    dynamicProperties: LottieDynamicProperties = rememberLottieCheckBoxDynamicProperties(
        color = color,
    ),
) = remember(
    particleComposition,
    checkBoxComposition,
    isPlaying,
    color,
    particleProgress,
    checkBoxProgress,
    dynamicProperties,
) {
    // The keys include both progress values, which change on every animation frame while playing,
    // so a new state is built each frame and isCheckBoxComplete is recomputed.
    LottieCheckBoxAnimationState(
        particleComposition = particleComposition,
        checkBoxComposition = checkBoxComposition,
        particleProgress = particleProgress,
        checkBoxProgress = checkBoxProgress,
        dynamicProperties = dynamicProperties,
    )
}

/**
 * Applies the same color filter to a stroke layer and a fill layer, located by key path. A key
 * path that matches no layer in the composition leaves that layer's color unchanged.
 */
@Composable
fun rememberLottieCheckBoxDynamicProperties(
    color: Color,
) = rememberLottieDynamicProperties(
    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = SimpleColorFilter(color.toArgb()),
        "1_checkbox",
        "checkbox Outlines",
        "A",
        "Stroke 1",
    ),

    rememberLottieDynamicProperty(
        property = LottieProperty.COLOR_FILTER,
        value = SimpleColorFilter(color.toArgb()),
        "1_checkbox",
        "checkBox",
        "B",
        "Fill 1",
    ),
)
