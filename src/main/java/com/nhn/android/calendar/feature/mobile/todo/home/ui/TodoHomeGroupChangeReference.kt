package com.nhn.android.calendar.feature.mobile.todo.home.ui

import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipType
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeState

class TodoHomeGroupChangeReference(
    private val state: TodoHomeState,
) {
    /**
     * Passes the tapped chip straight to the state without checking it.
     */
    fun changeGroup(chip: ChipType.TextChip) {
        state.onGroupChanged(chip)
    }
}
