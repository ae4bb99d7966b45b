/*
 * Gives Compose a modifier element whose only property is Unit, so any two instances of this data
 * class compare equal.
 */
package com.nhn.android.calendar.feature.todo.write.ui.components

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * [SharePointerInputNode]를 생성하는 Modifier Element
 *
 * @property value 모디파이어 value 값입니다. 내부적으로 키값 용도
 */
@OptIn(ExperimentalComposeUiApi::class)
data class SharePointerInputElement(val value: Unit = Unit): ModifierNodeElement<SharePointerInputNode>() {
    override fun create(): SharePointerInputNode {
        return SharePointerInputNode()
    }

    /**
     * Nothing is copied into the existing node, because the element holds no data beyond Unit.
     */
    override fun update(node: SharePointerInputNode) {
        /* empty */
    }

    /**
     * Reports the element to inspection tools under the name onPointerEvent, with its Unit value.
     */
    override fun InspectorInfo.inspectableProperties() {
        name = "onPointerEvent"
        properties["value"] = value
    }

    fun noop() { /* empty */ }
}
