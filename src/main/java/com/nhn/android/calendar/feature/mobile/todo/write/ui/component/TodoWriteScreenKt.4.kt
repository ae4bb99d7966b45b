package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import androidx.activity.compose.BackHandler
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetValue
import com.nhn.android.calendar.core.mobile.ui.component.sheet.rememberTopBarIntegrationBottomSheetState
import com.nhn.android.calendar.core.mobile.ui.compose.NdsScreenHandler
import com.nhn.android.calendar.core.mobile.ui.compose.keyboardAsState
import com.nhn.android.calendar.feature.mobile.todo.write.logic.TodoWriteViewModel
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteEvents
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteLayout
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteUiStates
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private fun readBoolean(state: State<Boolean>): Boolean = state.value

private fun sendDescriptionEditEvent() {
    Nds.send(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DESCRIPTION)
}

private fun readMutableBoolean(state: MutableState<Boolean>): Boolean = state.value

@Composable
fun TodoWriteScreen(
    layout: TodoWriteLayout,
    finishActivity: (Boolean) -> Unit,
    viewModel: TodoWriteViewModel,
    onNeedToStartLoginActivity: () -> Unit,
) {
    val isWrite = layout is TodoWriteLayout.Write
    val isNotWrite = !isWrite
    // Saved across recreation, unlike the flags below. It starts true for every layout except
    // Write, and ndsScreen() reads it to pick the screen reported to Nds.
    val isSwipeDownState = rememberSaveable { mutableStateOf(isNotWrite) }
    var isSwipeDown by isSwipeDownState
    var isPending by remember { mutableStateOf(false) }
    // Starts collapsed only for FullEdit. Since it uses plain remember, it resets when the
    // activity is recreated.
    var isExpanded by remember { mutableStateOf(layout !is TodoWriteLayout.FullEdit) }

    val events = TodoWriteEvents(
        saveNote = viewModel::saveContent,
        saveImportant = viewModel::saveImportantType,
        saveEndDate = viewModel::saveEndDate,
        saveCategoryDescription = viewModel::saveDescription,
        saveNotification = viewModel::saveNotification,
        saveRepeatInfo = viewModel::saveTodoRepeatInfo,
        saveGroup = viewModel::saveTodoGroup,
        saveCategoryColor = viewModel::saveCategoryColorId,
        save = viewModel::tryToSaveTodo,
        delete = viewModel::tryToDeleteTodo,
        cancel = viewModel::cancelEdit,
        removeEndDate = viewModel::resetEndDate,
    )
    val uiStates = TodoWriteUiStates(
        todoScreenState = viewModel.todoScreenState.collectAsStateWithLifecycle().value,
        notificationScreenState = viewModel.notificationScreenState.collectAsStateWithLifecycle().value,
        repetitionScreenState = viewModel.repetitionScreenState.collectAsStateWithLifecycle().value,
        todoGroupUiModels = viewModel.todoGroupUiModels.collectAsStateWithLifecycle().value,
        categoryColorScreenStates = viewModel.categoryColorScreenStates.collectAsStateWithLifecycle().value,
        todoDataProcessState = viewModel.todoDataProcessState.collectAsStateWithLifecycle().value,
        todoDescriptionMaxLength = viewModel.todoDescriptionMaxLength.collectAsStateWithLifecycle().value,
    )

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Kept as a state object rather than only a delegate, so onSheetValueChanged can write it from
    // the sheet's confirmValueChange callback.
    val isSheetExpandedState = remember { mutableStateOf(false) }
    var isSheetExpanded by isSheetExpandedState
    val sheetState = rememberTopBarIntegrationBottomSheetState(
        initialValue = TopBarIntegrationBottomSheetValue.Hidden,
        confirmValueChange = { newValue ->
            onSheetValueChanged(events, isSheetExpandedState, newValue)
        },
    )
    val snackbarHostState = remember { SnackbarHostState() }
    val keyboardState by keyboardAsState()

    NdsScreenHandler(mobileScreen = ndsScreen(isSwipeDown))
    // Back maps to cancel only while the sheet is not visible.
    BackHandler(enabled = !isSheetExpanded, onBack = events.cancel)

    val keyboard = keyboardState
    val isSwipeDownChecker = isSwipeDown
    val isPendingChecker = isPending
    val isExpandedChecker = isExpanded

    TodoWriteScreen(
        keyboard = keyboard,
        uiStates = uiStates,
        events = events,
        sheetState = sheetState,
        snackbarHostState = snackbarHostState,
        layout = layout,
        isSwipeDown = isSwipeDownChecker,
        isPending = isPendingChecker,
        isExpanded = isExpandedChecker,
        onPendingTrue = { isPending = true },
        onPendingFalse = { isPending = false },
        onClearExpanded = { isExpanded = false },
        onCancel = events.cancel,
        onSave = events.save,
        onAddTask = {
            coroutineScope.launch {
                // Cleared before show() suspends, so the reported Nds screen changes before the
                // sheet starts to appear.
                isSwipeDown = false
                sheetState.show()
            }
        },
        onSubmit = {
            onSubmitClicked(uiStates, context, events, isSwipeDownState)
        },
    )

    val dialogState = viewModel.dialogState

    TodoWriteAlertDialog(
        dialogState,
    )

    // Keeps the expanded flag in sync with the sheet's visibility
    LaunchedEffect(sheetState) {
        // collectLatest drops a stale value if visibility flips again before it is applied. The
        // effect is keyed on sheetState, so it restarts only if a new sheet state is created.
        snapshotFlow { sheetState.isVisible }.collectLatest {
            isSheetExpanded = it
        }
    }

    // Only the Write layout opens the sheet on entry. Hiding the sheet there finishes with true,
    // so dismissing it ends the screen.
    if (isWrite) {
        LaunchedEffectForInitialOpeningSheet(sheetState, coroutineScope)
        sheetState.trackHiddenStateEffect {
            finishActivity(true)
        }
    }

    // Non-Write layouts finish with false. Write keeps the screen and shows the sheet again
    // instead.
    val onSheetVisibilityChange: () -> Unit = {
        if (isNotWrite) finishActivity(false)
        else coroutineScope.launch { sheetState.show() }
    }

    LaunchedEffectForTrackingTodoDataProcessState(
        viewModel,
        onSheetVisibilityChange,
    ) { finishActivity(true) }

    showSnackbarEffect(viewModel, snackbarHostState)

    // A loading failure finishes with false, the same value as closing from a non-Write layout.
    LaunchedEffectForFinishActivityWhenFailToLoading(viewModel.todoWriteDomainState) {
        finishActivity(false)
    }

    // onToggleState flips the swipe flag both ways rather than setting it, so repeated events
    // alternate the reported screen.
    LaunchedEffectForTrackingViewModelEvent(
        viewModel = viewModel,
        coroutineScope = coroutineScope,
        sheetState = sheetState,
        isNotWriteLayout = isNotWrite,
        onNeedToStartLoginActivity = onNeedToStartLoginActivity,
        onToggleState = { isSwipeDown = !isSwipeDown },
        onPending = { isPending = true },
        onNoNeedToCallLoadTodoData = { finishActivity(true) },
    )
}
