/*
 * Keeps three calendar groups (my, external and subscribed) as state flows for a reorderable list,
 * along with flags for edit mode and for whether the order changed. Each move method rewrites one
 * group's list and marks the order as changed. cancelEditing restores all three lists from the
 * constructor arguments and clears that mark. The index properties map each group onto a range of
 * positions in one flat list, leaving a two-position gap before each non-empty external or
 * subscribed group.
 */
package com.nhn.android.calendar.core.mobile.ui.model.calendar

import androidx.compose.runtime.Stable
import com.nhn.android.calendar.core.mobile.ui.draganddrop.DragAndDropItemState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@Stable
class CalendarListUiState(
    private val myCalendars: List<CalendarListItemUiState> = emptyList(),
    private val externalCalendars: List<CalendarListItemUiState> = emptyList(),
    private val subscribeCalendars: List<CalendarListItemUiState> = emptyList(),
) : DragAndDropItemState {

    /**
     * The constructor lists are never changed and serve as the snapshot that cancelEditing
     * restores. Only the flows change while editing.
     */
    private val myCalendarsFlow = MutableStateFlow(myCalendars)
    val myCalendarsState: StateFlow<List<CalendarListItemUiState>> = myCalendarsFlow.asStateFlow()

    private val externalCalendarsFlow = MutableStateFlow(externalCalendars)
    val externalCalendarsState = externalCalendarsFlow.asStateFlow()

    private val subscribeCalendarsFlow = MutableStateFlow(subscribeCalendars)
    val subscribeCalendarsState = subscribeCalendarsFlow.asStateFlow()

    private val editingFlow = MutableStateFlow(false)
    val editingState: StateFlow<Boolean> = editingFlow.asStateFlow()

    private val orderChangedFlow = MutableStateFlow(false)
    val orderChangedState: StateFlow<Boolean> = orderChangedFlow.asStateFlow()

    fun toggleEditing() {
        editingFlow.value = !editingFlow.value
    }

    /**
     * Inverts the editing flag the same way toggleEditing does, then resets all three lists and
     * the order-changed flag.
     */
    fun cancelEditing() {
        editingFlow.value = !editingFlow.value
        myCalendarsFlow.value = myCalendars
        externalCalendarsFlow.value = externalCalendars
        subscribeCalendarsFlow.value = subscribeCalendars
        orderChangedFlow.value = false
    }

    /**
     * My calendars occupy positions 1 through myLastIndex. For example, with two calendars they
     * occupy positions 1 and 2.
     */
    val myStartIndex: Int
        get() = 1

    val myLastIndex: Int
        get() = myStartIndex + myCalendarsState.value.size - 1

    /**
     * An empty group starts right after the previous group and ends at start minus one. A
     * non-empty group skips two positions. For example, if my last is 2 and there are three
     * external calendars, external runs from 5 to 7; with none, start is 3 and last is 2.
     */
    val externalStartIndex: Int
        get() = if (externalCalendarsState.value.isEmpty()) {
            myLastIndex + 1
        } else {
            myLastIndex + 3
        }

    val externalLastIndex: Int
        get() = externalStartIndex + externalCalendarsState.value.size - 1

    /**
     * Follows the same rule after the external group. For example, if external last is 7 and there
     * are two subscribed calendars, subscribed runs from 10 to 11.
     */
    val subscribeStartIndex: Int
        get() = if (subscribeCalendarsState.value.isEmpty()) {
            externalLastIndex + 1
        } else {
            externalLastIndex + 3
        }

    val subscribeLastIndex: Int
        get() = subscribeStartIndex + subscribeCalendarsState.value.size - 1

    /**
     * from and to are indexes within my calendars, not flat-list positions. The item is removed
     * and then reinserted at to, so moving index 0 to 2 in [a, b, c] gives [b, c, a].
     */
    fun moveMyCalendar(from: Int, to: Int) {
        myCalendarsFlow.update { calendars ->
            val beforeChange = calendars.toMutableList()
            beforeChange.add(to, beforeChange.removeAt(from))
            beforeChange
        }
        orderChangedFlow.value = true
    }

    /**
     * Does the same remove-and-insert move within the external group. Any call marks the order as
     * changed, even when from equals to.
     */
    fun moveExternalCalendar(from: Int, to: Int) {
        externalCalendarsFlow.update { calendars ->
            val beforeChange = calendars.toMutableList()
            beforeChange.add(to, beforeChange.removeAt(from))
            beforeChange
        }
        orderChangedFlow.value = true
    }

    /**
     * Does the same move within the subscribed group and sets the same order-changed flag.
     */
    fun moveSubscribeCalendar(from: Int, to: Int) {
        subscribeCalendarsFlow.update { calendars ->
            val beforeChange = calendars.toMutableList()
            beforeChange.add(to, beforeChange.removeAt(from))
            beforeChange
        }
        orderChangedFlow.value = true
    }
}
