/*
 * Shows caller-supplied content inside a box with horizontal and bottom padding and a vertical
 * offset. AnimatedVisibility shows or hides it according to the view state. The enter and exit
 * transitions are chosen by comparing the state's latest and current values. Canvas-related exits
 * slide down and fade, while other exits scale down and fade. The bottom padding is animated only
 * while the current value is a canvas state; otherwise it jumps straight to the new value.
 */
package com.navercorp.android.pep.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.navercorp.android.pep.ui.util.CurveUtils
import com.navercorp.android.pep.ui.util.PEPViewState
import com.navercorp.android.pep.ui.util.PEPViewStateValue
import com.navercorp.android.pep.ui.util.isCanvas
import com.navercorp.android.pep.ui.util.isHide
import com.navercorp.android.pep.ui.util.isNudge
import kotlin.math.roundToInt

@Composable
fun PEPViewContents(
    pepViewState: PEPViewState,
    bottomPadding: Dp,
    horizontalPadding: Dp,
    offsetY: Dp,
    modifier: Modifier = Modifier,
    contents: @Composable () -> Unit,
) {
    // Hiding uses 200 ms, which matches the non-canvas 200 ms exit; every other state uses 400 ms.
    val transitionDurationMs = if (pepViewState.currentValue.isHide()) 200 else 400
    // The animation follows bottomPadding in every state, but its value is read only when the
    // current value is a canvas state (see effectiveBottomOffset).
    val animatedBottomOffset by animateDpAsState(
        targetValue = bottomPadding,
        animationSpec = tween(
            durationMillis = transitionDurationMs,
            delayMillis = 0,
            easing = CurveUtils.INSTANCE.easeStandard,
        ),
    )

    val density = LocalDensity.current
    // Vertical slide distance of 24dp in pixels, computed once per composition
    val slideDistance = remember {
        (24 * density.density).roundToInt()
    }

    // The 300 ms slide down by slideDistance plus fade applies when either value is a canvas
    // state. When neither is, the content shrinks to 94% scale and fades over 200 ms.
    val exitTransition = if (pepViewState.latestValue.isCanvas() || pepViewState.currentValue.isCanvas()) {
        slideOutVertically(
            animationSpec = tween(300, 0, CurveUtils.INSTANCE.easeStandard),
            targetOffsetY = { slideDistance },
        ) + fadeOut(tween(300, 0, CurveUtils.INSTANCE.easeStandard))
    } else {
        scaleOut(
            animationSpec = tween(200, 0, CurveUtils.INSTANCE.easeStandard),
            targetScale = 0.94f,
        ) + fadeOut(tween(200, 0, CurveUtils.INSTANCE.easeStandard))
    }

    // A plain 400 ms fade-in is used only when the latest value is a nudge or CanvasLoading and
    // the current value is a canvas state. Every other entry slides up from slideDistance below
    // while fading in.
    val enterTransition = if (
        (pepViewState.latestValue.isNudge() || pepViewState.latestValue == PEPViewStateValue.CanvasLoading)
            && pepViewState.currentValue.isCanvas()
    ) {
        fadeIn(tween(400, 0, CurveUtils.INSTANCE.easeStandard))
    } else {
        slideInVertically(
            animationSpec = tween(400, 0, CurveUtils.INSTANCE.easeStandard),
            initialOffsetY = { slideDistance },
        ) + fadeIn(tween(400, 0, CurveUtils.INSTANCE.easeStandard))
    }

    val effectiveBottomOffset = if (pepViewState.currentValue.isCanvas()) {
        animatedBottomOffset
    } else {
        bottomPadding
    }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier,
    ) {
        // Padding comes before offset, so offsetY moves the padded content visually without
        // changing the space it takes in layout.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .padding(
                    start = horizontalPadding,
                    end = horizontalPadding,
                    bottom = effectiveBottomOffset,
                )
                .offset(y = offsetY)
                .wrapContentSize(),
        ) {

            // Visibility depends only on whether the current value is a hidden state, so every
            // non-hidden state keeps the content shown.
            AnimatedVisibility(
                visible = !pepViewState.currentValue.isHide(),
                modifier = Modifier.wrapContentSize(),
                enter = enterTransition,
                exit = exitTransition,
            ) {
                contents.invoke()
            }
        }
    }
}
