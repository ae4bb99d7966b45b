package com.nhn.android.calendar.feature.mobile.todo.home.ui

import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Screen
import com.nhn.android.calendar.feature.mobile.todo.home.ui.model.duedate.TodoHomeDueDateFilter
import javax.inject.Inject

/**
 * Has no constructor dependencies, so injection only has to create it, and calls can come in any
 * order.
 */
class DefaultTodoHomeNds @Inject constructor() : TodoHomeNds {

    override fun onAddClicked() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.LIST,
            action = Action.ADD,
        )
    }

    override fun onSortByImportance() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.HEADER,
            action = Action.SORT_IMPORTANCE,
        )
    }

    /**
     * Reports ADD_EMPTY rather than ADD, which keeps adds from the empty state apart from adds
     * from a filled list in the data.
     */
    override fun onAddEmptyClicked() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.LIST,
            action = Action.ADD_EMPTY
        )
    }

    override fun onBackClicked() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.HEADER,
            action = Action.BACK
        )
    }

    override fun onTaskDeleted() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.LIST,
            action = Action.DELETE_TASK
        )
    }

    /**
     * Uses the HEADER_PICKER category, as onGroupPickerClicked does, instead of HEADER.
     */
    override fun onChangeDateClicked() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.HEADER_PICKER,
            action = Action.CHANGE_DATE
        )
    }

    override fun onSortClicked() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.HEADER,
            action = Action.SORT
        )
    }

    override fun onStarToggled() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.LIST,
            action = Action.STAR_ON_OFF
        )
    }

    /**
     * The only event here that is not sent under Screen.TASK; it goes to COACH_MARK with the
     * GUIDE_TASK category.
     */
    override fun onCoachMarkCancelled() {
        Nds.sendEvent(
            screen = Screen.COACH_MARK,
            category = Category.GUIDE_TASK,
            action = Action.CANCEL
        )
    }

    override fun onTaskSelected() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.LIST,
            action = Action.SELECT_TASK
        )
    }

    override fun onTaskChecked() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.LIST,
            action = Action.CHECK
        )
    }

    override fun onDueDateCustomClicked() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.HEADER,
            action = Action.DUE_DATE_CUSTOM
        )
    }

    override fun onNewGroupClicked() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.HEADER,
            action = Action.NEW_GROUP
        )
    }

    /**
     * Forwards to an existing handler, so each filter reports the same action as the matching
     * header button.
     */
    override fun onDueDateFilterSelected(dueDateItem: TodoHomeDueDateFilter) {
        // A custom filter goes to onDueDateCustomClicked and sends DUE_DATE_CUSTOM, the same event
        // as a direct tap on the custom option.
        when (dueDateItem) {
            is TodoHomeDueDateFilter.FullDueDateFilter -> onDueDateAllSelected()
            is TodoHomeDueDateFilter.MonthDueDateFilter -> {
                // Only month numbers are compared, so a due date in the same month of another year
                // still matches this month.
                val today = LocalDateSupport.today()
                // A null dueDate gives a null month, which matches no branch and sends nothing. A
                // month three or more back also falls through with no event.
                when (dueDateItem.dueDate?.monthValue) {
                    today.monthValue -> {
                        onDueDateThisMonthSelected()
                    }
                    // The month wraps into the previous year, so in January the previous month is
                    // December and the month before last is November.
                    (today.monthValue + 10) % 12 + 1 -> {
                        // For July, (7 + 10) % 12 + 1 = 6, so a June due date counts as the past
                        // month.
                        onDueDatePastMonthSelected()
                    }
                    (today.monthValue + 9) % 12 + 1 -> {
                        onDueDateBeforeLastMonthSelected()
                    }
                }
            }
            is TodoHomeDueDateFilter.CustomDueDateFilter -> onDueDateCustomClicked()
        }
    }

    /**
     * Completed-list actions use their own *_COMPLETED actions, so they are counted apart from the
     * same actions on open tasks.
     */
    override fun onCompletedStarToggled() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.LIST,
            action = Action.STAR_ON_OFF_COMPLETED
        )
    }

    /**
     * Ascending due-date order is reported as SORT_DUE_DATE_PAST.
     */
    override fun onSortByDueDateAsc() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.HEADER,
            action = Action.SORT_DUE_DATE_PAST
        )
    }

    override fun onDueDateThisMonthSelected() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.HEADER,
            action = Action.DUE_DATE_THIS_MONTH
        )
    }

    override fun onSortOrderSelected(todoSortOrder: TodoSortOrderUiModel) {
        // Matches each known sort order to its handler. The else branch sends no event for any
        // other order.
        when (todoSortOrder) {
            TodoSortOrderUiModel.ByMostRecent -> onSortByRegisteredDate()
            TodoSortOrderUiModel.ByDueDateDesc -> onSortByDueDateDesc()
            TodoSortOrderUiModel.ByDueDateAsc -> onSortByDueDateAsc()
            TodoSortOrderUiModel.ByImportance -> onSortByImportance()
            TodoSortOrderUiModel.AlphabeticalOrder -> onSortByTitle()
            else -> {}
        }
    }

    /**
     * Descending due-date order is reported as SORT_DUE_DATE_LATEST.
     */
    override fun onSortByDueDateDesc() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.HEADER,
            action = Action.SORT_DUE_DATE_LATEST
        )
    }

    override fun onDueDateBeforeLastMonthSelected() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.HEADER,
            action = Action.DUE_DATE_BEFORE_LAST_MONTH
        )
    }

    override fun onCompletedTaskChecked() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.LIST,
            action = Action.CHECK_COMPLETED
        )
    }

    override fun onDueDatePastMonthSelected() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.HEADER,
            action = Action.DUE_DATE_PAST_MONTH
        )
    }

    override fun onGroupPickerClicked() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.HEADER_PICKER,
            action = Action.GROUP
        )
    }

    /**
     * Sent under the ALERT category when deletion is confirmed in a dialog. A delete from the list
     * goes through onTaskDeleted instead.
     */
    override fun onDeleteAlertConfirmed() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.ALERT,
            action = Action.DELETE
        )
    }

    /**
     * Counterpart of onTaskDeleted for tasks in the completed list.
     */
    override fun onCompletedTaskDeleted() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.LIST,
            action = Action.DELETE_TASK_COMPLETED
        )
    }

    override fun onDueDateAllSelected() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.HEADER,
            action = Action.DUE_DATE_ALL
        )
    }

    override fun onSortByTitle() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.HEADER,
            action = Action.SORT_TITLE
        )
    }

    override fun onSortByRegisteredDate() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.HEADER,
            action = Action.SORT_REGISTERED_DATE
        )
    }

    /**
     * Counterpart of onTaskSelected for tasks in the completed list.
     */
    override fun onCompletedTaskSelected() {
        Nds.sendEvent(
            screen = Screen.TASK,
            category = Category.LIST,
            action = Action.SELECT_TASK_COMPLETED
        )
    }
}
