/*
 * Tracks drag interactions and calls the current dismiss callback when a drag ends with the sheet
 * offset larger than when it began. A Start records itself and the offset in the shared states. A
 * later Stop or Cancel counts only if it carries that same Start.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class SheetHeaderDragTracker(
    private val state: TopBarIntegrationBottomSheetState,
    private val dragStartState: MutableState<DragInteraction.Start?>,
    private val dragOffsetState: MutableState<Float>,
    private val onDismissState: State<() -> Unit>,
) {
    fun onInteraction(interaction: Interaction) {
        // Other interaction kinds, such as presses or focus, are ignored.
        if (interaction !is DragInteraction) return

        when (interaction) {
            is DragInteraction.Start -> {
                dragStartState.value = interaction
                dragOffsetState.value = state.offsetState.value
            }

            is DragInteraction.Cancel,
            is DragInteraction.Stop,
                -> {
                val dragStart = dragStartState.value
                val hasMatchingStart = when (interaction) {
                    is DragInteraction.Cancel -> interaction.start == dragStart
                    is DragInteraction.Stop -> interaction.start == dragStart
                    else -> false
                }

                // Example: a drag that starts at offset 200 and ends at 350 dismisses the sheet,
                // while one that ends at 200 or less does nothing.
                if (hasMatchingStart && state.offsetState.value > dragOffsetState.value) {
                    onDismissState.value.invoke()
                }
            }
        }
    }
}
