/*
 * Shows a full-screen splash overlay that plays a Lottie symbol chosen by a state flow and reports
 * completion. SplashSymbolContent collects the state and either plays the animation, waits, or
 * finishes at once; SplashSymbol signals completion when playback ends.
 */
package com.nhn.android.calendar.core.mobile.splash.symbol

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.nhn.android.calendar.core.mobile.splash.R

import kotlinx.coroutines.flow.StateFlow

private const val SYMBOL_BASE_WIDTH = 288f
private const val SYMBOL_BASE_RATIO = 0.41666666f
private const val LOTTIE_CANVAS_WIDTH = 533.23f
private const val LOTTIE_SYMBOL_RATIO = 0.40085894f
private const val LOTTIE_SYMBOL_CENTER_X = 264.78f
private const val SYMBOL_SIZE_DP = 299.35718f
private const val SYMBOL_DELAY_MILLIS = 200L

/**
 * Both the size and the offset are applied to the animation in SplashSymbol.
 */
private val symbolSize: Dp = SYMBOL_SIZE_DP.dp

private val symbolOffsetX: Dp = 1.0301706f.dp

@Composable
private fun SplashSymbol(
    composition: LottieComposition,
    onComplete: () -> Unit,
) {
    // Progress is read inside a lambda, so frame changes are read at draw time rather than during
    // composition.
    val lottieState = animateLottieCompositionAsState(composition)
    LottieAnimation(
        composition = composition,
        progress = { lottieState.progress },
        modifier = Modifier
            .offset(x = symbolOffsetX)
            .size(symbolSize),
    )

    // The effect below is keyed only on the playback flags, so this keeps the latest callback
    // without restarting it.
    val currentOnComplete by rememberUpdatedState(onComplete)

    // 끝까지 재생된 뒤 멈추면 완료를 알린다.
    LaunchedEffect(lottieState.isAtEnd, lottieState.isPlaying) {
        // The effect reruns whenever either flag changes, but completion fires only once both
        // hold: the animation is at its end and has stopped playing.
        if (lottieState.isAtEnd && !lottieState.isPlaying) {
            currentOnComplete()
        }
    }
}

@Composable
internal fun SplashSymbolContent(
    state: StateFlow<SplashSymbolState>,
    onComplete: () -> Unit,
) {
    val symbolState by state.collectAsState()
    val currentOnComplete by rememberUpdatedState(onComplete)

    // The clickable with no indication and an empty handler consumes taps so they don't reach the
    // content underneath.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.greenNeutralBackgroundDefault))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            ),
        contentAlignment = Alignment.Center,
    ) {
        when (val current = symbolState) {
            is SplashSymbolState.Ready -> SplashSymbol(current.composition, onComplete)
            // Only the background shows while loading; completion waits for Ready or Failed.
            SplashSymbolState.Loading -> Unit
            SplashSymbolState.Idle, SplashSymbolState.Failed -> {
                // A Unit key runs this once on entering the branch, so completion is reported a
                // single time when there is nothing to play.
                LaunchedEffect(Unit) { currentOnComplete() }
            }
        }
    }
}
