package com.nhn.android.calendar.feature.mobile.todo.home.ui

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.nhn.android.calendar.core.mobile.ui.component.AnchoredDraggableCardState

@Composable
internal fun rememberTodoHomeListItemDraggableState(
    key: Long,
    midToStartOffset: Float,
    endToMidOffset: Float,
    spec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
): AnchoredDraggableState<AnchoredDraggableCardState> =
    remember(key) {
        // The state is built once per key, so offsets passed on later recompositions are ignored
        // until the key changes. The positional threshold is half the gap between anchors: between
        // 0 and -200, a release past -100 settles on -200. A fling faster than 1000 pixels per
        // second also moves on.
        AnchoredDraggableState(
            initialValue = AnchoredDraggableCardState.DEFAULT,
            anchors = DraggableAnchors {
                setupDraggableAnchors(
                    endToMidOffset = endToMidOffset,
                    midToStartOffset = midToStartOffset,
                    anchors = this,
                )
            },
            positionalThreshold = { offset: Float -> offset * .5f },
            velocityThreshold = { 1000f },
            snapAnimationSpec = tween(),
            decayAnimationSpec = spec,
        )
    }

private fun setupDraggableAnchors(
    endToMidOffset: Float,
    midToStartOffset: Float,
    anchors: DraggableAnchorsConfig<AnchoredDraggableCardState>,
) {
    with(anchors) {
        AnchoredDraggableCardState.DEFAULT at 0f
        // For example, endToMidOffset 120 and midToStartOffset 240 give anchors at 0, -120 and
        // -240.
        AnchoredDraggableCardState.END_TO_MID at -endToMidOffset
        AnchoredDraggableCardState.MID_TO_START at -midToStartOffset
    }
}
