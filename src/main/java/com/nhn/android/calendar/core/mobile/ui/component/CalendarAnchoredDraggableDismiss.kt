/*
 * Builds a row that the user drags sideways over a background row, settling at rest or at a
 * full-width dismiss position on either side. The composable measures its available width, then
 * either uses the caller's AnchoredDraggableState or creates one with anchors at zero and at plus
 * and minus that width. The drag modifier updates the state's offset, and the content row reads
 * that offset at placement to shift itself, uncovering the background behind it.
 */
package com.nhn.android.calendar.core.mobile.ui.component

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection

/**
 * 가로 드래그로만 움직이는 드래그 가능한 영역과, 그 뒤에서 보여지는 삭제 가능 영역을 갖는 콤포넌트
 *
 * @param modifier 적용 modifier
 * @param state 드래그 state
 * @param enabled true 이면 드래그 불가, null 또는 false 이면 드래그 가능
 * @param dismissBackground 삭제 가능 영역 ui 구성
 * @param dismissContent 드래그 가능 영역 ui 구성
 */
@Composable
fun CalendarAnchoredDraggableDismiss(
    modifier: Modifier = Modifier,
    state: AnchoredDraggableState<AnchoredDraggableCardState>? = null,
    enabled: Boolean? = null,
    confirmValueChange: (AnchoredDraggableCardState) -> Boolean = { true },
    dismissBackground: @Composable RowScope.() -> Unit = {},
    dismissContent: @Composable RowScope.() -> Unit
) {
    BoxWithConstraints(modifier = modifier) {
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        // Only an explicit true turns dragging off; null and false both leave it on.
        val draggableEnabled = enabled != true

        // A caller-supplied state keeps its own anchors and callback, so confirmValueChange and
        // the measured width are used only when state is null. With a 1080 px wide layout the
        // built state anchors at 0, 1080 and -1080.
        val anchorState = state ?: rememberAnchoredDraggableDismissState(
            dismissOffset = constraints.maxWidth.toFloat(),
            confirmValueChange = confirmValueChange
        )

        val interactionSource = remember { MutableInteractionSource() }

        // In right-to-left layouts the drag direction is reversed and the offset modifier mirrors
        // x, so a positive offset still moves the content toward the end edge.
        Box(
            modifier = Modifier.anchoredDraggable(
                state = anchorState,
                orientation = Orientation.Horizontal,
                enabled = draggableEnabled,
                reverseDirection = isRtl,
                interactionSource = interactionSource
            ),
            contentAlignment = Alignment.Center
        ) {
            // matchParentSize fills the box without affecting its size, so the box takes the
            // content row's size and the background fills that area behind it.
            Row(
                modifier = Modifier.matchParentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                dismissBackground()
            }
            Row(
                modifier = Modifier.offset {
                    // Reading the offset inside the lambda defers it to placement, so dragging
                    // re-places the row without recomposing it.
                    IntOffset(anchorState.requireOffset().toInt(), 0)
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                dismissContent()
            }
        }
    }
}

@Composable
fun rememberAnchoredDraggableDismissState(
    dismissOffset: Float,
    confirmValueChange: (AnchoredDraggableCardState) -> Boolean,
    spec: DecayAnimationSpec<Float> = rememberSplineBasedDecay()
) = remember {
    // remember has no keys, so the state, anchors and callback are fixed on first composition;
    // later changes to dismissOffset or confirmValueChange are not picked up.
    val initialAnchors = DraggableAnchors { defineDismissAnchors(dismissOffset) }
    // A release settles on the next anchor once dragged past 20% of the distance between anchors,
    // such as 216 px of 1080, or when flung faster than 700 pixels per second; snaps use a default
    // tween and flings decay with spec.
    AnchoredDraggableState(
        initialValue = AnchoredDraggableCardState.DEFAULT,
        anchors = initialAnchors,
        positionalThreshold = { distance -> distance * 0.2f },
        velocityThreshold = { 700f },
        snapAnimationSpec = tween(),
        decayAnimationSpec = spec,
        confirmValueChange = confirmValueChange
    )
}

private fun DraggableAnchorsConfig<AnchoredDraggableCardState>.defineDismissAnchors(
    dismissOffset: Float
) {
    AnchoredDraggableCardState.DEFAULT at 0f
    // START_TO_END sits at a positive offset, so it is reached by moving the content toward the
    // end edge.
    AnchoredDraggableCardState.START_TO_END at dismissOffset
    // END_TO_START mirrors START_TO_END at a negative offset, reached by moving the content toward
    // the start edge.
    AnchoredDraggableCardState.END_TO_START at -dismissOffset
}
