package com.nhn.android.calendar.feature.mobile.todo.home.ui

import com.nhn.android.calendar.feature.mobile.todo.home.ui.model.duedate.TodoHomeDueDateFilter

/**
 * Analytics events of the todo home screen.
 */
interface TodoHomeNds {
    fun onAddClicked()

    fun onSortByImportance()

    fun onAddEmptyClicked()

    fun onBackClicked()

    fun onTaskDeleted()

    fun onChangeDateClicked()

    fun onSortClicked()

    fun onStarToggled()

    fun onCoachMarkCancelled()

    fun onTaskSelected()

    fun onTaskChecked()

    fun onDueDateCustomClicked()

    fun onNewGroupClicked()

    fun onDueDateFilterSelected(dueDateItem: TodoHomeDueDateFilter)

    fun onCompletedStarToggled()

    fun onSortByDueDateAsc()

    fun onDueDateThisMonthSelected()

    /**
     * Receives the whole sort-order model, alongside the separate no-argument events per order
     * such as onSortByTitle.
     */
    fun onSortOrderSelected(todoSortOrder: TodoSortOrderUiModel)

    fun onSortByDueDateDesc()

    fun onDueDateBeforeLastMonthSelected()

    fun onCompletedTaskChecked()

    fun onDueDatePastMonthSelected()

    fun onGroupPickerClicked()

    fun onDeleteAlertConfirmed()

    fun onCompletedTaskDeleted()

    fun onDueDateAllSelected()

    fun onSortByTitle()

    fun onSortByRegisteredDate()

    fun onCompletedTaskSelected()

}
