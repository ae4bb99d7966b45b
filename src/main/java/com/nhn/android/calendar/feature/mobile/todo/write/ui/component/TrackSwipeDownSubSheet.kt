/*
 * Decides whether a drag on a sub-sheet ends as a dismissal. A Start records itself and the sheet
 * offset, and its matching Stop or Cancel calls onDismiss when the offset has grown. The two
 * MutableStates carry this between calls, so each sheet needs its own pair.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.trackSwipeDownSubSheet(
    interaction: Interaction,
    dragStart: MutableState<DragInteraction.Start?>,
    sheetState: CalendarSheetState,
    floatState: MutableState<Float?>,
    onDismiss: State<() -> Unit>,
) {
    val swipeInteraction = interaction as? DragInteraction ?: return
    when (swipeInteraction) {
        is DragInteraction.Start -> {
            dragStart.value = swipeInteraction
            // If requireOffset throws, this stores null, and the later check returns without
            // dismissing.
            floatState.value = runCatching { sheetState.sheetState.requireOffset() }.getOrNull()
        }
        is DragInteraction.Cancel,
        is DragInteraction.Stop,
        -> {
            val start =
                if (swipeInteraction is DragInteraction.Cancel) {
                    swipeInteraction.start
                } else {
                    (swipeInteraction as DragInteraction.Stop).start
                }
            // Ends of drags other than the last recorded Start are ignored.
            if (start == dragStart.value) {
                val dismissLine = floatState.value ?: return
                // For example, a start offset of 200 and an end offset of 350 dismisses, while an
                // end offset of 200 or 150 does not, because only a strictly larger offset counts.
                if ((runCatching { sheetState.sheetState.requireOffset() }.getOrNull() ?: return) > dismissLine) {
                    onDismiss.value()
                }
            }
        }
    }
}
