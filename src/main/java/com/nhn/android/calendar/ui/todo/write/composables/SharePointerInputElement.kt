/*
 * Modifier element that builds a SharePointerInputNode; since its only field is Unit, every
 * instance is equal, so Compose keeps the existing node and update hands it back unchanged.
 */
package com.nhn.android.calendar.ui.todo.write.composables

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

@StabilityInferred(parameters = 0)
data class SharePointerInputElement(
    val value: Unit = Unit,
) : ModifierNodeElement<SharePointerInputNode>() {

    override fun create(): SharePointerInputNode {
        return SharePointerInputNode()
    }

    override fun update(node: SharePointerInputNode) = node

    override fun InspectorInfo.inspectableProperties() {
        name = "onPointerEvent"
        properties["value"] = value
    }
}
