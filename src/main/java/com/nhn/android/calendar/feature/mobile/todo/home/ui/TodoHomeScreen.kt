package com.nhn.android.calendar.feature.mobile.todo.home.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.material.Icon
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.appstate.sync.OfflineSyncStatusMonitor
import com.nhn.android.calendar.core.mobile.appstate.sync.SyncStatusMonitor
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.showResourceDialog
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.navigation.navigator.DummyCalendarNavigator
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.component.AlignedFloatingActionButton
import com.nhn.android.calendar.core.mobile.ui.component.CalendarScaffold
import com.nhn.android.calendar.core.mobile.ui.component.Loading
import com.nhn.android.calendar.core.mobile.ui.component.todo.TodoGroupNameDialog
import com.nhn.android.calendar.core.mobile.ui.compose.SyncHandler
import com.nhn.android.calendar.core.mobile.ui.compose.UiRefreshEventDetector
import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoGroupUiModel
import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoHomeGroupStateValue
import com.nhn.android.calendar.core.mobile.ui.util.UiEvent
import com.nhn.android.calendar.core.mobile.ui.util.UiEventMonitor
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.core.model.todo.TodoImportantType
import com.nhn.android.calendar.core.ui.compose.OnLifecycleEvent
import com.nhn.android.calendar.feature.mobile.todo.home.R
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeGroupState
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeState
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeViewModel
import com.nhn.android.calendar.feature.mobile.todo.home.logic.rememberTodoHomeState
import com.nhn.android.calendar.feature.mobile.todo.home.ui.component.MonthPickerPopup
import com.nhn.android.calendar.feature.mobile.todo.home.ui.component.TodoSortPopup
import com.nhn.android.calendar.work.mobile.sync.SyncManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.nhn.android.calendar.designsystem.dimen.Dimens
import java.time.LocalDate

@Composable
internal fun TodoHomeScreen(
    viewModel: TodoHomeViewModel,
    syncStatusMonitor: SyncStatusMonitor,
    uiEventMonitor: UiEventMonitor,
    calendarNavigator: CalendarNavigator,
    nds: TodoHomeNds,
    onBack: () -> Unit = {}
) {
    // Built again on every recomposition rather than remembered. The same instance goes to the
    // state holder and to the coach-mark effect below.
    val todoHomeEvents = TodoHomeEvents(viewModel)

    // The shared screen state holder. Its coroutineScope runs every coroutine launched in this
    // file, including sync, NDS screen logging and the coach-mark timer.
    val state = rememberTodoHomeState(
        snackBarManager = viewModel.snackbarManager,
        syncStatusMonitor = syncStatusMonitor,
        uiEventMonitor = uiEventMonitor,
        calendarNavigator = calendarNavigator,
        nds = nds,
        resources = LocalContext.current.resources,
        events = todoHomeEvents,
    )
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values stop updating while the screen is stopped.
    val syncEvent by state.syncStatusFlow.collectAsStateWithLifecycle()
    val newTodoGroupName by viewModel.groupName.collectAsStateWithLifecycle()
    val isRemoveCompleteVisible by viewModel.coachMarkVisible.collectAsStateWithLifecycle()
    val uiState by viewModel.getUiState().collectAsStateWithLifecycle()
    val removeState by viewModel.removeState.collectAsStateWithLifecycle()
    val uiEvent by state.uiEventFlow.collectAsStateWithLifecycle()
    val scope = state.coroutineScope

    // backHandler
    val onBackClick: () -> Unit = {
        onBackPressed(onBack, viewModel, scope)
    }
    // The same onBackClick is passed down as onRemove, so the system back gesture and the top bar
    // back button both run syncIfNeeded before onBack.
    BackHandler(onBack = onBackClick)

    // syncHandler
    SyncHandler(syncStatus = syncEvent) {
        state.reloadTodos()
    }

    // UiRefreshEventDetector
    UiRefreshEventDetector(uiEvent = uiEvent) {
        // An app-wide UI refresh event reloads the list through the same path as a sync.
        state.reloadTodos()
    }

    // LfCycleEventDetector
    OnLifecycleEvent { _: LifecycleOwner, event: Lifecycle.Event ->
        when (event) {
            Lifecycle.Event.ON_ANY -> {}
            Lifecycle.Event.ON_CREATE -> {}
            Lifecycle.Event.ON_START -> {
                // Runs on every ON_START, not just the first, so the screen view is logged each
                // time the screen comes back to the foreground.
                launchSendNdsScreen(scope)
            }

            Lifecycle.Event.ON_RESUME -> {}

            Lifecycle.Event.ON_PAUSE -> {}

            // 백그라운드 동기화
            Lifecycle.Event.ON_STOP -> {
                // Uses the same getShouldRefresh check as back press, so leaving the app only
                // starts a sync when the view model reports pending changes.
                syncIfNeeded(model = viewModel, scope = scope)
            }

            Lifecycle.Event.ON_DESTROY -> {}
        }
    }

    LaunchedEffect(newTodoGroupName) {
        // The initial empty name opens no dialog. A generated name opens the new group dialog,
        // which stopLoading closes again by clearing the name.
        if (newTodoGroupName.isNotEmpty()) {
            state.startLoading()
        }
    }

    LaunchedEffect(isRemoveCompleteVisible) {
        // Launched in the state's scope, not the effect's. A later change of
        // isRemoveCompleteVisible restarts the effect but does not cancel work already started
        // here. Also runs once on first composition.
        // A shown coach mark finishes by itself after three seconds.
        scope.launch {
            if (isRemoveCompleteVisible) {
                delay(3000)
                todoHomeEvents.finishCoachMark()
            }
        }
    }

    // newTodoGroupName doubles as the group-name dialog title, and showRemoveDialog drives the
    // coach-mark overlay.
    TodoHomeScreenContent(
        state,
        uiState = uiState,
        removeState = removeState,
        onRemove = onBackClick,
        showRemoveDialog = isRemoveCompleteVisible,
        title = newTodoGroupName
    )
}

/**
 * Stateless-looking content that still keeps local UI state: two bottom-sheet states, the previous
 * sort order and the delete-all dialog flag.
 */
@Composable
private fun TodoHomeScreenContent(
    state: TodoHomeState,
    uiState: TodoHomeUiState,
    removeState: TodoRemoveState,
    onRemove: () -> Unit,
    showRemoveDialog: Boolean,
    title: String,
) {
    val coroutineScope = state.coroutineScope
    val selectedGroup = state.selectedGroup
    // A group name may be a literal String or an Int string resource; for example, an Int id is
    // resolved through stringResource, and any other type gives an empty title.
    val selectedGroupName = when (val title = selectedGroup.groupName) {
        is String -> title
        is Int -> stringResource(title)
        else -> ""
    }

    val context = LocalContext.current
    // Sheet for the sort popup. Its visibility also chooses the arrow icon below.
    val sheetState =
        rememberCalendarSheetState(scope = coroutineScope)

    // A separate sheet for the month picker, opened by the list's empty action, so both popups can
    // be tracked on their own.
    val calendarSheetState =
        rememberCalendarSheetState(scope = coroutineScope)

    // The arrow points up while the sort sheet is open and down otherwise.
    val arrowDropResource =
        if (sheetState.isVisible) R.drawable.pwe_icon_arrow_up_12_regular_filled else R.drawable.pwe_icon_arrow_down_12_regular_filled
    val sortOrder = uiState.sortOrder

    // -1 is passed to the top bar whenever the sort order is not Loaded. The same fallback applies
    // to titleRes.
    val iconRes = if (sortOrder is TodoSortOrderUiModel.Loaded) {
        sortOrder.iconRes
    } else -1

    val titleRes = if (sortOrder is TodoSortOrderUiModel.Loaded) {
        sortOrder.titleRes
    } else -1

    // Keeps the sort order seen on the previous effect run, so the effect below can tell a real
    // change from the first load.
    val sortState = remember { mutableStateOf(sortOrder) }
    // Set by the complete section's delete-all action, cleared by the dialog's buttons.
    var isAllDeleteDialogVisible by remember { mutableStateOf(false) }
    LaunchedEffect(sortOrder) {
        // Reloads only when neither the new nor the previous order is Loading. Example: Loading →
        // Loaded(A) does not reload, Loaded(A) → Loaded(B) does. If the first composition already
        // has Loaded, both values match on the first run and a reload happens.
        if (sortOrder != TodoSortOrderUiModel.Loading && sortState.value != TodoSortOrderUiModel.Loading) {
            state.reloadTodos()
        }
        // Updated after the check, so the next run compares against this order.
        sortState.value = sortOrder
    }

    // The list slot receives the paging flow only from a Success state. A swipe delete reloads
    // right after queuing the delete, and an empty list's action opens the month picker.
    TodoHomeScreenLayout(
        state = state,
        uiState = uiState,
        topBar = {
            TodoHomeTopBar(
                iconRes,
                arrowDropResource,
                titleRes,
                Modifier
                    .statusBarsPadding()
                    .background(CalendarTheme.calendarColors.topBarBackground),
                {
                    // Goes through the back path, sync check included, before logging the click.
                    onRemove()
                    state.nds.onBackClicked()
                },
                {
                    // Opens the sort sheet and logs it; the popup itself is composed further down
                    // once the sheet is visible.
                    sheetState.show()
                    state.nds.onSortClicked()
                }
            )
        },
        floatingAction = {
            AlignedFloatingActionButton(
                icon = R.drawable.ic_add_todo_dark,
                onClick = {
                    state.openTodayCalendar(context)
                },
                contentDescription = "할 일 추가",
            )
        },
        popup = {
            AnimatedVisibility(
                visible = showRemoveDialog,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = 108.dp),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The coach mark image keeps its own colors.
                Icon(
                    painter = painterResource(R.drawable.coachmark_todo),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
        },
        pagingList = { pagingData ->
            val filterState = state.states.dueDateFilterState
            val todoHomeGroupState = state.states.groupState

            TodoHomeList(
                showRemoveDialog,
                selectedGroupName,
                filterState,
                todoHomeGroupState,
                Modifier.fillMaxSize(),
                pagingData,
                onTodoCheck = state::onTodoItemEdited,
                onTodoImportant = state::deleteTodoItem,
                onTodoClick = { todo -> state.toggleTodoItem(context, todo) },
                onTodoDelete = { todo ->
                    state.events.deleteTodo(todo.todoId)
                    state.reloadTodos()
                },
                onFilterChange = state::changeDueDateFilter,
                onEmptyAction = calendarSheetState::show,
                onGroupChanged = state::selectGroupChip,
                onGroupAddClick = state::addNewTodoGroup,
                finishCoachMark = state.events.finishCoachMark,
                onDeleteAllComplete = { isAllDeleteDialogVisible = true },
            )
        }
    )
    TodoGroupNameDialog(
        state.isLoading,
        title,
        state::onNewTodoGroupName,
        state::stopLoading,
    )
    // Confirm clears the flag before refreshAfterDelete, so the dialog leaves composition whatever
    // the refresh does.
    RemoveCompleteTodosDialog(
        showDialog = isAllDeleteDialogVisible,
        onConfirm = {
            isAllDeleteDialogVisible = false
            state.refreshAfterDelete()
        },
        onDismiss = { isAllDeleteDialogVisible = false },
    )
    // Progress shows a loading overlay. Success resets the remove state and reloads, and Failed
    // only resets. With Unit as the key, each effect runs once each time its branch enters
    // composition, not on every recomposition.
    when (removeState) {
        TodoRemoveState.Progress -> Loading()
        TodoRemoveState.Success -> LaunchedEffect(Unit) {
            state.events.initRemoveState()
            state.reloadTodos()
        }

        is TodoRemoveState.Failed -> LaunchedEffect(Unit) {
            state.events.initRemoveState()
        }

        TodoRemoveState.Wait -> {}
    }
    // Composed only while the sheet is visible and the order is Loaded. Picking an order changes
    // it and hides the sheet, and the effect above then reloads once the new sortOrder arrives.
    if (sheetState.isVisible && sortOrder is TodoSortOrderUiModel.Loaded) {
        TodoSortPopup(
            sheetState,
            sortOrder,
            Dimens.topBarHeight,
            { onSortOrderSelected(state, sheetState, it) },
            sheetState::dismiss,
        )
    }
    // The picker starts at state.startDate and falls back to today when it is null. Callbacks in
    // order: pick a date, change-date click, hide with filter reset, dismiss with filter reset.
    if (calendarSheetState.isVisible) {
        MonthPickerPopup(
            calendarSheetState,
            state.startDate ?: LocalDateSupport.today(),
            Dimens.topBarHeight,
            { onPickerDateSelected(state, calendarSheetState, it) },
            { resetDateFilter(state, it) },
            { hideMonthPicker(state, calendarSheetState) },
            { closeMonthPickerAndReset(calendarSheetState, state) },
        )
    }
}

/**
 * Puts the top bar, floating button and snackbar host into the scaffold with system bar insets.
 * Anything other than a Success state leaves the body as an empty column.
 */
@Composable
private fun TodoHomeScreenLayout(
    state: TodoHomeState,
    uiState: TodoHomeUiState,
    topBar: @Composable () -> Unit,
    floatingAction: @Composable BoxScope.() -> Unit,
    popup: @Composable BoxScope.() -> Unit = {},
    pagingList: @Composable ((Flow<PagingData<TodoUiModel>>) -> Unit) = {}
) {
    CalendarScaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHostState = state.states.snackbarHost,
        topBar = topBar,
        overlay = floatingAction,
        insets = WindowInsets.systemBars,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (uiState is TodoHomeUiState.Success) {
                // Keyed on the group list, so the group state is updated when the list changes and
                // not on every recomposition.
                LaunchedEffect(uiState.todoGroups) {
                    state.states.groupState.updateTodoGroups(uiState.todoGroups)
                }
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The list is drawn first and the popup second, so the coach mark sits above
                    // the list in the Box.
                    pagingList(uiState.todoPagingData)
                    popup()
                }
            }
        }
    }
}

/**
 * Preview that builds the state from offline and dummy dependencies plus a fixed Success state, so
 * no view model or sync is needed.
 */
@CalendarDefaultPreview
@Composable
fun TodoHomeScreenPreview() {
    val todoHomeEvents = TodoHomeEvents()
    val allGroup = TodoGroupUiModel(
        groupId = -1L,
        groupName = "전체 그룹"
    )
    val todoHomeGroupState = remember(allGroup) {
        TodoHomeGroupState(
            initialValue = TodoHomeGroupStateValue(
                allGroup = allGroup,
                selectedGroup = allGroup
            )
        )
    }
    val rememberTodoHomeScreenStates = rememberTodoHomeScreenStates(
        todoHomeGroupState = todoHomeGroupState
    )
    val state = rememberTodoHomeState(
        snackBarManager = SnackbarManager(),
        syncStatusMonitor = OfflineSyncStatusMonitor(),
        uiEventMonitor = object : UiEventMonitor {
            // An empty flow, so the preview never receives UI refresh events.
            override val uiEvents: Flow<UiEvent> = emptyFlow()
        },
        calendarNavigator = DummyCalendarNavigator(),
        nds = DefaultTodoHomeNds(),
        resources = LocalContext.current.resources,
        events = todoHomeEvents,
        states = rememberTodoHomeScreenStates,
    )
    // Sample rows: a header, two open items, the complete section, then one completed important
    // item.
    val uiState = TodoHomeUiState.Success(
        todoGroups = listOf(
            TodoGroupUiModel(
                groupId = 1L,
                groupName = "내 할일"
            )
        ),
        todoSortOrder = TodoSortOrderUiModel.ByMostRecent,
        todoPagingData = flowOf(
            PagingData.from(
                listOf(
                    TodoUiModel.Header,
                    TodoUiModel.Item(
                        1L,
                        "내 할일",
                        false,
                        TodoImportantType.NORMAL,
                        false,
                        null,
                        1,
                    ),
                    TodoUiModel.Item(
                        2L,
                        "내 할일1",
                        false,
                        TodoImportantType.NORMAL,
                        false,
                        null,
                        1,
                    ),
                    TodoUiModel.CompleteSection,
                    TodoUiModel.Item(
                        3L,
                        "내 할일2",
                        true,
                        TodoImportantType.IMPORTANT,
                        false,
                        null,
                        1,
                    ),
                )
            )
        ),
    )

    // Wrapped in CalendarTheme because the content reads CalendarTheme.calendarColors for the top
    // bar background.
    CalendarTheme {
        TodoHomeScreenContent(
            state = state,
            uiState = uiState,
            removeState = TodoRemoveState.Wait,
            onRemove = {},
            showRemoveDialog = false,
            title = ""
        )
    }
}

/**
 * Calls showResourceDialog only while showDialog is true; the callers hide it by clearing their
 * flag.
 */
@Composable
private fun RemoveCompleteTodosDialog(
    showDialog: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    if (showDialog) {
        showResourceDialog(
            messageRes = R.string.alert_delete_todo,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
        )
    }
}

/**
 * Reached from the month picker; it records the change-date click through the NDS logger.
 */
private fun resetDateFilter(state: TodoHomeState, date: LocalDate) {
    state.nds.onChangeDateClicked()
}

/**
 * Clears the filters first, then hides the month picker sheet.
 */
private fun hideMonthPicker(state: TodoHomeState, sheetState: CalendarSheetState) {
    state.resetFilters()
    sheetState.hide()
}

/**
 * Dismisses the month picker sheet, then clears the filters.
 */
private fun closeMonthPickerAndReset(sheetState: CalendarSheetState, state: TodoHomeState) {
    sheetState.dismiss()
    state.resetFilters()
}

/**
 * Fire-and-forget: the sync runs in the given scope, and the caller neither waits for it nor sees
 * its result.
 */
private fun launchSync(scope: CoroutineScope) {
    scope.launch {
        SyncManager.executeSync()
    }
}

/**
 * Logs the task screen view from a coroutine in the given scope; it is called on every ON_START.
 */
@Suppress("detekt:UnusedPrivateProperty")
private fun launchSendNdsScreen(scope: CoroutineScope) {
    scope.launch {
        Nds.sendScreen(NdsEvents.Screen.TASK)
    }
}

/**
 * Starts the sync check before onBack, so any sync is already launched when the back action runs.
 */
private fun onBackPressed(
    onBack: () -> Unit,
    model: TodoHomeViewModel,
    scope: CoroutineScope,
) {
    syncIfNeeded(model, scope)
    onBack()
}

/**
 * Shared by back press and ON_STOP; when getShouldRefresh is false, nothing is launched.
 */
private fun syncIfNeeded(model: TodoHomeViewModel, scope: CoroutineScope) {
    if (model.getShouldRefresh()) {
        launchSync(scope)
    }
}

/**
 * Applies the picked due date, then hides the picker sheet.
 */
private fun onPickerDateSelected(
    state: TodoHomeState,
    sheetState: CalendarSheetState,
    it: LocalDate
) {
    state.changeDueDate(it)
    sheetState.hide()
}

/**
 * Applies the chosen order and hides the sheet; the list reloads through the sortOrder effect, not
 * here.
 */
private fun onSortOrderSelected(
    state: TodoHomeState,
    sheetState: CalendarSheetState,
    it: TodoSortOrderUiModel.Loaded
) {
    state.changeSortOrder(it)
    sheetState.hide()
}
