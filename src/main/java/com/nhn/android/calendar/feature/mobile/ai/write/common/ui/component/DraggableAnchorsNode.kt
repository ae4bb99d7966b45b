/*
 * A layout modifier node measures its child with the incoming constraints and passes the measured
 * size and those constraints to the anchors lambda. It pushes the resulting anchors and value into
 * the AnchoredDraggableState, then places the child shifted along one axis only. In a look-ahead
 * pass the child sits at the anchor position of the state's target value; in a regular pass it
 * sits at the state's live offset. The element creates the node once and copies new arguments into
 * it on each update. The hasMeasured flag is shared by measure and onDetach.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/**
 * The lambda's second pair element is passed to updateAnchors alongside the anchor set.
 */
internal class DraggableAnchorsNode<T>(
    var state: AnchoredDraggableState<T>,
    var anchors: (size: IntSize, constraints: Constraints) -> Pair<DraggableAnchors<T>, T>,
    var orientation: Orientation,
) : Modifier.Node(), LayoutModifierNode {

    /**
     * Becomes true after the first look-ahead measure and is cleared on detach, so a reattached
     * node recomputes anchors in its next look-ahead.
     */
    private var hasMeasured = false

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Anchors are updated on every regular pass, but only once in look-ahead until the node is detached.
        if (isLookingAhead.not() || hasMeasured.not()) {
            // Anchors come from the child's measured size. For example, a child measured at
            // 1080x600 gives the lambda IntSize(1080, 600) plus the original constraints.
            val (_anchors, anchor) = anchors(
                IntSize(placeable.width, placeable.height),
                constraints,
            )
            state.updateAnchors(_anchors, anchor)
        }
        // Only a look-ahead pass sets the flag. A node measured only in regular passes still
        // updates anchors on its first look-ahead.
        hasMeasured = hasMeasured || isLookingAhead
        return layout(placeable.width, placeable.height) {
            placeAtAnchor(this@measure, this@DraggableAnchorsNode, placeable, this)
        }
    }

    private fun placeAtAnchor(
        measureScope: MeasureScope,
        node: DraggableAnchorsNode<T>,
        placeable: Placeable,
        placementScope: Placeable.PlacementScope,
    ) = with(placementScope) {
        // Look-ahead places at the settled destination, while the regular pass follows the drag.
        // For example, with a target anchor at 400f and a mid-drag offset of 150f, look-ahead
        // places at 400 and the regular pass places at 150.
        val offset =
            if (measureScope.isLookingAhead) node.state.anchors.positionOf(node.state.targetValue) else node.state.offset
        // Only the axis matching the orientation receives the offset; the other coordinate stays
        // 0.
        val x =
            when (node.orientation) {
                Orientation.Horizontal -> offset
                else -> 0f
            }
        val y =
            when (node.orientation) {
                Orientation.Vertical -> offset
                else -> 0f
            }
        // Fractional offsets are rounded to whole pixels, for example 12.6f becomes 13.
        placeable.place(x.roundToInt(), y.roundToInt())
    }

    override fun onDetach() {
        hasMeasured = false
    }
}

/**
 * As a data class, equality over state, lambda and orientation decides whether Compose calls
 * update or keeps the node untouched.
 */
internal data class DraggableAnchorsElement<T>(
    private val state: AnchoredDraggableState<T>,
    private val anchors: (size: IntSize, constraints: Constraints) -> Pair<DraggableAnchors<T>, T>,
    private val orientation: Orientation,
) : ModifierNodeElement<DraggableAnchorsNode<T>>() {

    override fun create() = DraggableAnchorsNode(state, anchors, orientation)

    /**
     * Reassigning fields leaves hasMeasured as it is, so a new lambda takes effect in look-ahead
     * only after a detach.
     */
    override fun update(node: DraggableAnchorsNode<T>) {
        node.state = state
        node.anchors = anchors
        node.orientation = orientation
    }
}
