/*
 * Wraps SharePointerEventNode as a modifier element. Its only field is a constant Unit, so all
 * instances compare equal, Compose keeps the existing node, and update has nothing to copy.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal data class SharePointerInputElement(val value: Unit = Unit) : ModifierNodeElement<SharePointerEventNode>() {
    override fun create() = SharePointerEventNode()

    override fun update(node: SharePointerEventNode) {

    }

    /**
     * Reports the name and constant value to the layout inspector.
     */
    override fun InspectorInfo.inspectableProperties() {
        name = "onPointerEvent"
        properties["value"] = value
    }
}
