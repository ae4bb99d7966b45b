/*
 * Shows a dropdown menu in a Popup placed by a caller-supplied PopupPositionProvider, animating
 * scale and alpha as it opens and closes. FixedPositionDropdownMenu drives a
 * MutableTransitionState from the expanded flag. It keeps the Popup composed until the closing
 * animation finishes. FixedPositionDropdownMenuContent reads that state through updateTransition
 * and applies the animated values to a scrollable Surface.
 */
package com.nhn.android.calendar.core.mobile.ui.component.common

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

/**
 * Scale timing applies only when opening; the alpha duration sets both the closing fade and the
 * delay before the closing scale change.
 */
const val scaleDurationMillis = 120
const val alphaDurationMillis = 75

private val verticalPadding = 8.dp

@Composable
fun FixedPositionDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    popupPositionProvider: PopupPositionProvider,
    scrollState: ScrollState = rememberScrollState(),
    properties: PopupProperties = PopupProperties(
        focusable = true
    ),
    content: @Composable ColumnScope.() -> Unit
) {
    // Starting at false means a first composition with expanded true still animates in from the
    // dismissed state.
    val expandedState = remember { MutableTransitionState(false) }
    expandedState.targetState = expanded

    // Checking currentState keeps the Popup on screen while the closing animation runs; it leaves
    // composition only once both states are false.
    if (expandedState.currentState || expandedState.targetState) {
        Popup(
            popupPositionProvider = popupPositionProvider,
            onDismissRequest = onDismissRequest,
            properties = properties,
        ) {
            FixedPositionDropdownMenuContent(
                expandedState = expandedState,
                scrollState = scrollState,
                modifier = modifier,
                content = content
            )
        }
    }
}

@Composable
fun FixedPositionDropdownMenuContent(
    expandedState: MutableTransitionState<Boolean>,
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val transition = updateTransition(expandedState, "DropDownMenu")
    // When closing, scale holds at 1 for 74 ms and then snaps to 0.8 in 1 ms, landing at 75 ms
    // just as alpha reaches 0, so only a fade is visible.
    val scale by transition.animateFloat(
        label = "drop down scale",
        transitionSpec = {
            if (false isTransitioningTo true) {
                // Dismissed to expanded
                tween(
                    durationMillis = scaleDurationMillis,
                    easing = FastOutSlowInEasing
                )
            } else {
                // Expanded to dismissed.
                tween(
                    durationMillis = 1,
                    delayMillis = alphaDurationMillis - 1
                )
            }
        }
    ) { if (it) 1f else 0.8f }
    // When opening, alpha finishes in 75 - 45 = 30 ms, well before the 120 ms scale animation.
    val alpha by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                // Dismissed to expanded
                tween(
                    durationMillis = (alphaDurationMillis - 45)
                )
            } else {
                // Expanded to dismissed.
                tween(durationMillis = alphaDurationMillis)
            }
        },
        label = "drop down alpha"
    ) { if (it) 1f else 0f }

    Surface(
        modifier = Modifier.graphicsLayer {
            scaleX = scale
            scaleY = scale
            this.alpha = alpha
        },
        shape = MaterialTheme.shapes.extraSmall,
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = 3.dp,
        tonalElevation = 3.dp
    ) {
        // The caller's modifier lands on the Column inside the Surface, not on the Surface itself;
        // IntrinsicSize.Max sizes the Column to its widest child's maximum intrinsic width.
        Column(
            modifier = modifier
                .padding(vertical = verticalPadding)
                .width(IntrinsicSize.Max)
                .verticalScroll(scrollState)
        ) {
            content()
        }
    }
}

/**
 * Returns the same 8.dp applied above and below the menu items.
 */
fun getVerticalPadding(): Dp = verticalPadding
