/*
 * Provides Modifier extensions that make an element clickable while showing no press feedback.
 * They do this by passing a null indication and a remembered MutableInteractionSource to the
 * foundation clickable and combinedClickable modifiers. Each is built with composed, so every
 * element that uses one keeps its own interaction source across recompositions.
 */
package com.nhn.android.calendar.core.compose.common.extension

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role

/**
 * The accessibility label and role still reach the semantics; only the visual ripple or highlight
 * is dropped.
 */
fun Modifier.clickableWithOutIndication(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = Role.Button,
    onClick: () -> Unit
) = composed(
    inspectorInfo = debugInspectorInfo {
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    },
    factory = {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = onClick
        )
    }
)

/**
 * Unlike the single-click variant, it has no enabled flag and no inspector info, so the element is
 * always clickable.
 */
fun Modifier.combinedClickableWithoutIndication(
    onClick: () -> Unit,
    onLongClick: () -> Unit
) = composed {
    combinedClickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onLongClick = onLongClick,
        onClick = onClick
    )
}

fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = Role.Button,
    onClick: () -> Unit
) = clickableWithOutIndication(enabled, onClickLabel, role, onClick)
