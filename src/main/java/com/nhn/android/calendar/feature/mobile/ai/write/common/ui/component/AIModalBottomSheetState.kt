/*
 * Holds the state of a modal bottom sheet that a user can drag between anchors, built on
 * AnchoredDraggableState. Drag interactions from interactionSource set an internal dragging flag,
 * and expandedState is a separate flag that callers and expand/hide set. Moves to anchors other
 * than EXPANDED are refused until the sheet has been expanded once and no drag is active. A
 * watcher runs once the sheet rests on a hidden anchor with no drag: it then either asks
 * confirmHide and freezes the sheet, or animates back to EXPANDED.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import com.nhn.android.calendar.core.compose.common.extension.dpToPx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@Stable
class AIModalBottomSheetState(
    initialSheetAnchorValue: AIModalBottomSheetAnchor = AIModalBottomSheetAnchor.EXPANDED,
    density: Density,
    val interactionSource: MutableInteractionSource,
    private val confirmHide: () -> Boolean = { true },
    private val coroutineScope: CoroutineScope,
) {
    private val isDragging: Boolean get() = draggingState.value
    val targetAnchor: AIModalBottomSheetAnchor get() = anchoredDraggableState.targetValue

    val isExpanded: Boolean get() = expandedState.value
    val currentAnchor: AIModalBottomSheetAnchor get() = anchoredDraggableState.currentValue

    val anchoredDraggableState = AnchoredDraggableState(
        initialValue = initialSheetAnchorValue,
        positionalThreshold = { dpToPx(sheetCornerRadius, density) },
        velocityThreshold = { 700f },
        snapAnimationSpec = tween<Float>(),
        decayAnimationSpec = exponentialDecay(),
        confirmValueChange = { anchor ->
            anchor == AIModalBottomSheetAnchor.EXPANDED ||
                (hasExpanded && !isDragging)
        },
    )

    private val draggingState = mutableStateOf(value = false)
    // This flag is separate from the anchor. expand and hide set it before their motion starts, so
    // it can differ from currentAnchor during an animation.
    private val expandedState = mutableStateOf(value = initialSheetAnchorValue == AIModalBottomSheetAnchor.EXPANDED)
    // This is a plain field, not snapshot state, so changing it does not re-trigger the flows
    // below. It becomes true at start only if the sheet begins EXPANDED.
    private var hasExpanded: Boolean = false

    init {
        if (initialSheetAnchorValue == AIModalBottomSheetAnchor.EXPANDED) {
            hasExpanded = true
        }
        // Both collectors start in the constructor and run in coroutineScope, so the scope must be
        // active when the sheet is created.
        observeDraggingState()
        observeHiddenState()
    }

    fun setExpanded(value: Boolean) {
        expandedState.value = value
    }

    private fun setDragging(value: Boolean) {
        draggingState.value = value
    }

    private fun updateDraggingState(interaction: Interaction) {
        // Interactions other than drag start, stop and cancel leave the flag unchanged.
        when (interaction) {
            is DragInteraction.Start -> setDragging(true)
            is DragInteraction.Stop,
            is DragInteraction.Cancel,
            -> setDragging(false)
        }
    }

    private fun observeDraggingState() {
        interactionSource.interactions
            .distinctUntilChanged()
            .onEach { interaction -> updateDraggingState(interaction) }
            .launchIn(coroutineScope)
    }

    private fun observeHiddenState() {
        // combine re-evaluates when either input changes. For example, resting on a hidden anchor
        // gives true only once dragging ends, and distinctUntilChanged stops repeats.
        combine(
            snapshotFlow { currentAnchor }.map { it.isHidden() },
            snapshotFlow { isDragging },
        ) { isHidden, isDragging ->
            isHidden && !isDragging
        }
            .distinctUntilChanged()
            .onEach { isHidden ->
                if (!hasExpanded) return@onEach
                // If every anchor sits at the same position, there is no other place to move to,
                // so nothing is done.
                if (!anchoredDraggableState.anchors.hasMultipleAnchors()) return@onEach
                if (isHidden) {
                    if (confirmHide()) {
                        // Empty drag with high priority: interrupts any user drag in progress
                        anchoredDraggableState.anchoredDrag(MutatePriority.PreventUserInput) { }
                    } else {
                        // A refused hide sends the sheet back to EXPANDED.
                        expand()
                    }
                }
            }
            .launchIn(coroutineScope)
    }

    // Compares anchor positions rather than anchor count. For example, positions 0f and 0f give
    // one distinct value and return false, while 0f and 800f return true.
    private fun DraggableAnchors<AIModalBottomSheetAnchor>.hasMultipleAnchors(): Boolean {
        val distinctPositions = mutableSetOf<Float>()
        for (index in 0 until size) distinctPositions.add(positionAt(index))
        return distinctPositions.size > 1
    }

    suspend fun expand() {
        setExpanded(value = true)
        anchoredDraggableState.animateTo(targetValue = AIModalBottomSheetAnchor.EXPANDED)
        // Set only after animateTo returns, so if the animation is cancelled, hasExpanded keeps
        // its old value.
        hasExpanded = true
    }

    suspend fun hide() {
        setExpanded(value = false)
        // The flag drops at once, and the sheet snaps to HIDDEN without animation 300 ms later.
        delay(300)
        anchoredDraggableState.snapTo(targetValue = AIModalBottomSheetAnchor.HIDDEN)
    }
}
