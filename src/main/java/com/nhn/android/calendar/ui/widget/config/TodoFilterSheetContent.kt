/*
 * Renders the to-do completion filter sheet from a WidgetTodoFilterChoiceState and feeds each
 * toggle back into that same state. The composable takes its item models from state.getModels()
 * and passes the sheet a remembered callback. Each toggle logs the filter through WidgetNdsSender
 * and then calls setFilterChecked.
 */
package com.nhn.android.calendar.ui.widget.config

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.model.widget.WidgetTodoCompleteFilter
import com.nhn.android.calendar.ui.widget.WidgetNdsSender
import com.nhn.android.calendar.ui.widget.config.todo.WidgetTodoFilterChoiceState
import com.nhn.android.calendar.ui.widget.config.todo.WidgetTodoFilterModalSheetScaffold

internal class TodoFilterSheetContent(
    private val state: WidgetTodoFilterChoiceState,
) {

    private fun setTodoFilterChecked(
        state: WidgetTodoFilterChoiceState,
        filter: WidgetTodoCompleteFilter,
        isChecked: Boolean,
    ) {
        // The logged event carries only the filter, not whether it was checked or unchecked.
        WidgetNdsSender.sendTodoFilterEvent(filter)
        state.setFilterChecked(filter, isChecked)
    }

    @Composable
    fun composeTodoFilterSheet() {
        val filterModels = state.getModels()
        val sheetContainerColor = BonUiTheme.colorScheme.green.neutral.background.default
        // Keyed on state, so the callback is rebuilt only when a different choice state object is
        // passed in.
        val onFilterSelected = remember(state) {
            { filter: WidgetTodoCompleteFilter, isChecked: Boolean ->
                setTodoFilterChecked(state, filter, isChecked)
            }
        }

        WidgetTodoFilterModalSheetScaffold(
            items = filterModels,
            onFilterToggle = onFilterSelected,
            modifier = Modifier.background(sheetContainerColor),
        )
    }
}
