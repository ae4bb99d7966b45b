/*
 * Builds the drag-and-drop state for the calendar list screen. It supplies a swap callback that
 * receives flat list positions, finds the section (my, external or subscribe calendars) holding
 * both positions, and converts them to positions inside that section before calling the matching
 * move function on the UI state. A drag whose start and target fall in different sections, or
 * outside every section, changes nothing.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.ui.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.nhn.android.calendar.core.mobile.ui.draganddrop.DragAndDropState
import com.nhn.android.calendar.core.mobile.ui.draganddrop.rememberDragAndDropState
import com.nhn.android.calendar.core.mobile.ui.model.calendar.CalendarListUiState

@Composable
fun rememberCalendarListDragAndDropState(
    uiState: CalendarListUiState,
    listState: LazyListState,
): DragAndDropState {
    // Keyed on uiState, so a new state instance gets a new callback rather than one still bound to
    // the old state.
    val onSwap: (from: Int, to: Int) -> Unit = remember(uiState) {
        { from, to ->
            onDragMove(
                uiState = uiState,
                from = from,
                to = to,
            )
        }
    }
    return rememberDragAndDropState(
        dragAndDropState = uiState,
        lazyListState = listState,
        onSwap = onSwap,
    )
}

// Moves an item only when both positions lie within the same section.
private fun onDragMove(
    uiState: CalendarListUiState,
    from: Int,
    to: Int,
) {
    // Sections are tested in order and the first match wins. With no else branch, a cross-section
    // swap is silently dropped. Example: myStartIndex 1, myLastIndex 4, from 2, to 3 gives
    // moveMyCalendar(from = 1, to = 2).
    when {
        isInFirstSection(
            uiState = uiState,
            from = from,
            to = to,
        ) -> uiState.moveMyCalendar(
            from = from - uiState.myStartIndex,
            to = to - uiState.myStartIndex,
        )
        isInSecondSection(
            uiState = uiState,
            from = from,
            to = to,
        ) -> uiState.moveExternalCalendar(
            from = from - uiState.externalStartIndex,
            to = to - uiState.externalStartIndex,
        )
        isInThirdSection(
            uiState = uiState,
            from = from,
            to = to,
        ) -> uiState.moveSubscribeCalendar(
            from = from - uiState.subscribeStartIndex,
            to = to - uiState.subscribeStartIndex,
        )
    }
}

/**
 * Both bounds are inclusive. If externalLastIndex is below externalStartIndex, the range is empty
 * and this returns false.
 */
private fun isInSecondSection(
    uiState: CalendarListUiState,
    from: Int,
    to: Int,
): Boolean = from in uiState.externalStartIndex..uiState.externalLastIndex &&
    to in uiState.externalStartIndex..uiState.externalLastIndex

private fun isInFirstSection(
    uiState: CalendarListUiState,
    from: Int,
    to: Int,
): Boolean = from in uiState.myStartIndex..uiState.myLastIndex &&
    to in uiState.myStartIndex..uiState.myLastIndex

private fun isInThirdSection(
    uiState: CalendarListUiState,
    from: Int,
    to: Int,
): Boolean = from in uiState.subscribeStartIndex..uiState.subscribeLastIndex &&
    to in uiState.subscribeStartIndex..uiState.subscribeLastIndex
