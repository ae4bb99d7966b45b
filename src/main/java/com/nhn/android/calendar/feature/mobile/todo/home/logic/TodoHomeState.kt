package com.nhn.android.calendar.feature.mobile.todo.home.logic

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.appstate.sync.SyncStatusEvent
import com.nhn.android.calendar.core.mobile.appstate.sync.SyncStatusMonitor
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipType
import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoGroupUiModel
import com.nhn.android.calendar.core.mobile.ui.model.todo.toTextChip
import com.nhn.android.calendar.core.mobile.ui.util.UiEvent
import com.nhn.android.calendar.core.mobile.ui.util.UiEventMonitor
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.feature.mobile.todo.home.R
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoHomeEvents
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoHomeNds
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoHomeScreenStates
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoSortOrderUiModel
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoUiModel
import com.nhn.android.calendar.feature.mobile.todo.home.ui.model.duedate.TodoHomeDueDateFilter
import com.nhn.android.calendar.feature.mobile.todo.home.ui.rememberTodoHomeScreenStates
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.util.TodoWriteResultSnackBarUtils
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@Stable
class TodoHomeState(
    val coroutineScope: CoroutineScope,
    val syncStatusMonitor: SyncStatusMonitor,
    val uiEventMonitor: UiEventMonitor,
    val calendarNavigator: CalendarNavigator,
    val states: TodoHomeScreenStates,
    val nds: TodoHomeNds,
    val events: TodoHomeEvents,
    private val todoWriteLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val resources: Resources,
    private val snackBarManager: SnackbarManager,
) {

    /**
     * Each emission shows only the head of the list, and removal waits until showSnackbar returns,
     * because collection runs one emission at a time in this single coroutine.
     */
    init {
        coroutineScope.launch {
            snackBarManager.messages.collect { messages ->
                if (messages.isNotEmpty()) {
                    val message = messages[0]
                    // The message holds a string resource id, which is resolved to text here.
                    val text = resources.getText(message.resourceId)

                    states.snackbarHost.showSnackbar(text.toString())
                    snackBarManager.removeMessage(message.idValue)
                }
            }
        }
    }

    /**
     * Turns the monitor's flow into a StateFlow that reports Loading until the first value. The
     * upstream stays active for 5 seconds after the last subscriber leaves, so short gaps between
     * subscribers do not restart it.
     */
    val syncStatusFlow = syncStatusMonitor.statusFlow.stateIn(
        coroutineScope,
        SharingStarted.WhileSubscribed(5_000),
        initialValue = SyncStatusEvent.Loading,
    )

    /**
     * Same sharing policy as syncStatusFlow, starting from UiEvent.Wait.
     */
    val uiEventFlow = uiEventMonitor.uiEvents.stateIn(
        coroutineScope,
        SharingStarted.WhileSubscribed(5_000),
        initialValue = UiEvent.Wait,
    )

    var isLoading by mutableStateOf(false)
        private set

    var isRefreshing by mutableStateOf(false)
        private set

    /**
     * Read through on every access, so they reflect the current filter state rather than a copy.
     */
    val startDate get() = states.dueDateFilterState.startDate
    val endDate get() = states.dueDateFilterState.endDate

    val selectedGroup: TodoGroupUiModel get() = states.groupState.selectedGroup

    fun startRefreshing() {
        isRefreshing = true
    }

    fun stopRefreshing() {
        isRefreshing = false
    }

    fun startLoading() {
        isLoading = true
    }

    /**
     * Besides clearing the flag, calls events.clearNewTodoGroupName, so every path that stops
     * loading also clears the pending group name.
     */
    fun stopLoading() {
        events.clearNewTodoGroupName()
        isLoading = false
    }

    /**
     * Passes only the selected group's id and the end date; startDate is not part of the fetch.
     */
    fun reloadTodos() {
        events.fetchItems(
            selectedGroup.groupId,
            endDate,
        )
    }

    private fun openTodoWrite(context: Context, todo: TodoUiModel.Item) {
        calendarNavigator.startTodoEditWithLauncher(
            context,
            todoWriteLauncher,
            todo.todoId,
        )
    }

    /**
     * Generates the group through events, using the localized new_group string as its name, then
     * records the click in nds.
     */
    fun addNewTodoGroup() {
        events.generateNewTodoGroup(resources.getString(R.string.new_group))
        nds.onNewGroupClicked()
    }

    /**
     * A whitespace-only name such as "  " trims to empty. In that case a toast is shown from the
     * coroutine scope, and nothing is created and loading is not stopped. Any other name goes to
     * createTodoGroupWithSync untrimmed, and then stopLoading runs.
     */
    fun onNewTodoGroupName(newTodoGroupName: String) {
        if (newTodoGroupName.trim().isEmpty()) {
            coroutineScope.launch {
                AppToast.showToast(R.string.todo_alert_empty_content)
            }
            return
        }

        events.createTodoGroupWithSync(newTodoGroupName)
        stopLoading()
    }

    fun selectTodoGroup(selectedGroupId: Long) {
        states.groupState.todoGroups.firstOrNull { it.groupId == selectedGroupId }
            ?.let { states.groupState.selectGroupByChip(it.toTextChip()) }
        reloadTodos()

        nds.onGroupPickerClicked()
    }

    fun openTodayCalendar(context: Context) {
        calendarNavigator.startScheduleEditWithLauncher(
            /* context = */ context,
            /* launcher = */ todoWriteLauncher,
            LocalDateSupport.today().toEpochDay(),
            false,
            false,
        )

        nds.onAddClicked()
    }

    fun changeSortOrder(todoSortOrder: TodoSortOrderUiModel) {
        events.updateTodoSortOrder(todoSortOrder)
        nds.onSortOrderSelected(todoSortOrder)
    }

    fun changeDueDate(dueDate: LocalDate) {
        states.dueDateFilterState.setDueDate(dueDate)
        reloadTodos()
    }

    /**
     * A custom filter does not reload here; the reload for it happens when changeDueDate sets the
     * date. The choice is recorded in nds for every filter type.
     */
    fun changeDueDateFilter(todoHomeDueDateFilter: TodoHomeDueDateFilter) {
        states.dueDateFilterState.selectFilter(todoHomeDueDateFilter)
        if (todoHomeDueDateFilter !is TodoHomeDueDateFilter.CustomDueDateFilter) {
            reloadTodos()
        }

        nds.onDueDateFilterSelected(todoHomeDueDateFilter)
    }

    fun resetFilters() {
        states.dueDateFilterState.resetFilters()
    }


    fun toggleTodoItem(context: Context, item: TodoUiModel.Item) {
        val isComplete = item.isCompleted
        openTodoWrite(context, item)

        if (isComplete) {
            nds.onCompletedTaskSelected()
        } else {
            nds.onTaskSelected()
        }
    }

    /**
     * Hands the item and refresh callback to events.toggleTodoComplete. The nds event follows the
     * state read before the call, so a completed item records onCompletedTaskChecked.
     */
    fun onTodoItemEdited(item: TodoUiModel.Item, refresh: () -> Unit) {
        val isComplete = item.isCompleted
        events.toggleTodoComplete(item, refresh)

        if (isComplete) {
            nds.onCompletedTaskChecked()
        } else {
            nds.onTaskChecked()
        }
    }

    /**
     * Calls events.updateImportant with the item and records a star toggle, using the completed
     * variant when the item's isCompleted is true.
     */
    fun deleteTodoItem(item: TodoUiModel.Item, refresh: () -> Unit) {
        val isComplete = item.isCompleted

        events.updateImportant(item, refresh)

        if (isComplete) {
            nds.onCompletedStarToggled()
        } else {
            nds.onStarToggled()
        }
    }

    /**
     * Same steps as selectTodoGroup after its lookup: select by chip, reload, and record the
     * picker click.
     */
    fun selectGroupChip(textChipType: ChipType.TextChip) {
        states.groupState.selectGroupByChip(textChipType)
        reloadTodos()
        nds.onGroupPickerClicked()
    }

    fun refreshAfterDelete() {
        // The refresh indicator clears before the removal is requested.
        stopRefreshing()
        // Uses the same group id and end date as reloadTodos.
        events.removeCompleteTodos(selectedGroup.groupId, endDate)
        nds.onCompletedTaskDeleted()
    }
}

@Composable
fun rememberTodoHomeState(
    snackBarManager: SnackbarManager,
    syncStatusMonitor: SyncStatusMonitor,
    uiEventMonitor: UiEventMonitor,
    calendarNavigator: CalendarNavigator,
    nds: TodoHomeNds,
    resources: Resources,
    scope: CoroutineScope = rememberCoroutineScope(),
    states: TodoHomeScreenStates = rememberTodoHomeScreenStates(),
    events: TodoHomeEvents,
): TodoHomeState {

    val contract = ActivityResultContracts.StartActivityForResult()
    val launcher = rememberLauncherForActivityResult(contract) { it: ActivityResult ->
        TodoWriteResultSnackBarUtils.showSnackbar(it, snackBarManager)
    }

    // The state is rebuilt when any key changes, including scope, and each new instance starts its
    // own snackbar collector in init.
    return remember(
        snackBarManager,
        syncStatusMonitor,
        uiEventMonitor,
        calendarNavigator,
        states,
        nds,
        events,
        launcher,
        resources,
        scope,
    ) {
        TodoHomeState(
            coroutineScope = scope,
            syncStatusMonitor = syncStatusMonitor,
            uiEventMonitor = uiEventMonitor,
            calendarNavigator = calendarNavigator,
            states = states,
            nds = nds,
            events = events,
            todoWriteLauncher = launcher,
            snackBarManager = snackBarManager,
            resources = resources,
        )
    }
}
