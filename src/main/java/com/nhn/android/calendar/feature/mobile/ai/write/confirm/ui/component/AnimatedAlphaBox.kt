/*
 * Fades composable content in and out by driving AnimatedVisibility from a saved flag, which
 * follows the visible argument only after a short delay. The flag starts false, so content first
 * composed with visible true still animates in rather than appearing at once.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

@Composable
fun AnimatedAlphaBox(
    enterSpec: FiniteAnimationSpec<Float>,
    exitSpec: FiniteAnimationSpec<Float>,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // 실제 표시 상태는 visible 값이 16ms 지연 후 반영된 값
    var actualVisible by rememberSaveable { mutableStateOf(false) }
    // Fading starts at alpha 0 on enter and ends at alpha 0 on exit, timed by the caller's specs.
    AnimatedVisibility(
        visible = actualVisible,
        modifier = modifier,
        enter = fadeIn(
            animationSpec = enterSpec,
            initialAlpha = 0.0f
        ),
        exit = fadeOut(
            animationSpec = exitSpec,
            targetAlpha = 0f
        ),
        label = label,
        content = content
    )

    // The effect restarts whenever visible changes and cancels any pending delay, so rapid toggles
    // apply only the last value.
    LaunchedEffect(visible) {
        delay(16)
        actualVisible = visible
    }
}
