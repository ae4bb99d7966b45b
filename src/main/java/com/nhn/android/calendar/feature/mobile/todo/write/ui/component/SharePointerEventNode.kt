/*
 * Supplies a pointer input node that ignores every event and cancellation but shares input with
 * its siblings, so hit testing goes on to overlapping sibling nodes.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize

internal class SharePointerEventNode : Modifier.Node(), PointerInputModifierNode {
    // no-op 구현
    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        // no-op
    }

    override fun onCancelPointerInput() {
        // no-op
    }

    override fun sharePointerInputWithSiblings(): Boolean = true
}
