package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.designsystem.component.DialogState
import com.nhn.android.calendar.core.mobile.designsystem.component.showDialog
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetScaffold
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetState
import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoGroupUiModel
import com.nhn.android.calendar.feature.mobile.todo.write.logic.NotificationScreenState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteEvents
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteUiStates
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.RepetitionScreenState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoDataProcessState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoScreenState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteSubEditType
import java.time.LocalDate
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteDomainState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.compose.common.extension.pxToDp
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheetType
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.component.dragHandle
import com.nhn.android.calendar.core.mobile.ui.component.category.categoryColorSheetItems
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetValue
import com.nhn.android.calendar.core.mobile.ui.component.sheet.rememberTopBarIntegrationBottomSheetState
import com.nhn.android.calendar.core.mobile.ui.compose.Keyboard
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteLayout
import com.nhn.android.calendar.feature.mobile.todo.write.ui.component.sheet.notificationSheetItems
import com.nhn.android.calendar.feature.mobile.todo.write.ui.component.sheet.repetitionSheetItems
import com.nhn.android.calendar.feature.mobile.todo.write.ui.createNoOpEvents
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.core.mobile.ui.compose.NdsScreenHandler
import com.nhn.android.calendar.core.mobile.ui.compose.keyboardAsState
import com.nhn.android.calendar.feature.mobile.todo.write.logic.TodoWriteViewModel
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.nhn.android.calendar.core.compose.common.spSizeResource
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.feature.mobile.todo.write.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import com.nhn.android.calendar.core.mobile.ui.component.CalendarScaffold

@Suppress("LongParameterList", "LongMethod")
@Composable
private fun TodoWriteContent(
    state: TopBarIntegrationBottomSheetState,
    onClose: () -> Unit,
    onSave: () -> Unit,
    states: TodoWriteUiStates,
    isFullPage: Boolean,
    isEditing: Boolean,
    isLoading: Boolean,
    events: TodoWriteEvents,
    onCancel: () -> Unit,
    onDelete: () -> Unit,
    onResetEndDate: () -> Unit,
    onSubEditOpen: () -> Unit,
    onSubEditSelected: (TodoWriteSubEditType) -> Unit,
    onBack: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    // Read the context here, during composition, because the onSave lambda runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // The sheet's swipe direction depends on whether the write screen fills the page. The same
    // isFullPage flag is passed on dismiss.
    TopBarIntegrationBottomSheetScaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding().fillMaxWidth(),
        swipeDirection = isFullPage.getSheetSwipeDirection(),
        state = state,
        hostState = snackbarHostState,
        alwaysShowBottomBar = true,
        content = {
            val isSubmittable = states.isSubmittable

            TodoBottomSheet(
                state = state,
                modifier = Modifier.graphicsLayer {
                    alpha = state.expandedProgress
                },
                isSubmittable = isSubmittable,
                onDismiss = {
                    logTaskAddCancel()
                    onClose()
                },
                onSave = {
                    resetState()
                    if (states.todoScreenState.isNew) {
                        Appsflyer.logEvent(context, "af_task_submit")
                    }
                    onSave()
                },
            )
        },
        topBarOverlay = {
            TodoWriteOverlays(
                isFullPage = isFullPage,
                isEditing = isEditing,
                isLoading = isLoading,
                states = states,
                events = events,
                onCancel = onCancel,
                onDelete = onDelete,
                onResetEndDate = onResetEndDate,
                onNotificationClick = {
                    onSubEditOpen()
                    onSubEditSelected(TodoWriteSubEditType.Notification)
                },
                onRepetitionClick = {
                    onSubEditOpen()
                    onSubEditSelected(TodoWriteSubEditType.Repetition)
                },
                onCategoryColorClick = {
                    onSubEditOpen()
                    onSubEditSelected(TodoWriteSubEditType.CategoryColor)
                },
                onBack = onBack,
            )
        },
        snackbarHost = { hostState ->
            SnackbarHost(hostState = hostState)
        },
        onDismissRequest = {
            dispatchBoolean(isFullPage)
        },
        bottomBar = {},
    )
}

/**
 * Sample state built once at file load. It holds a fixed end date, two categories, no colors and
 * an Idle process state.
 */
private val defaultStates =
    run {
        // A fixed date instead of the current day keeps this sample state the same on every run.
        val now = LocalDate.of(2023, 8, 2)
        TodoWriteUiStates(
            todoScreenState = TodoScreenState(
                endDate = now,
            ),
            notificationScreenState = NotificationScreenState(),
            repetitionScreenState = RepetitionScreenState(),
            todoGroupUiModels = listOf(
                TodoGroupUiModel(1, "내 할일"),
                TodoGroupUiModel(1, "내 할일2"),
            ),
            categoryColorScreenStates = listOf(),
            todoDataProcessState = TodoDataProcessState.Idle,
        )
    }

@Composable
fun TodoWriteAlertDialog(dialogState: DialogState?) {
    showDialog(dialogState)
}

@Composable
private fun LaunchedEffectForFinishActivityWhenFailToLoading(
    domainState: StateFlow<TodoWriteDomainState>,
    onFinish: () -> Unit,
) {
    val context = LocalContext.current
    // Keeps the effect below calling the latest onFinish without restarting the collection when
    // the caller passes a new lambda.
    val currentOnFinish = rememberUpdatedState(onFinish)
    // A constant key runs this once per composition entry; recomposition does not restart the
    // collector.
    LaunchedEffect(true) {
        // collectLatest cancels the handling of an older state when a newer one arrives.
        domainState.collectLatest { finishActivityWhenFailToLoading(context, currentOnFinish, it) }
    }
}

@Composable
private fun TodoWriteTopBar(
    state: TopBarIntegrationBottomSheetState,
    modifier: Modifier = Modifier,
    forceExpanded: Boolean = false,
    enabled: Boolean = true,
    onCancel: () -> Unit = {},
    onSwipe: () -> Unit = {},
) {
    // The bar is shown expanded when forced or when the sheet itself is expanded
    val isExpanded by remember { derivedStateOf { forceExpanded || state.sheetState.isExpanded } }
    TodoWriteTopBar(modifier, onCancel, onSwipe, isExpanded, enabled)
}

private fun logTaskAddCancel() {
    Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL)
}

internal fun logTaskAddColorEdit() {
    Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.COLOR)
}

fun logTaskAddColorHeaderSwipe() {
    Nds.sendEvent(NdsEvents.Screen.TASK_ADD_COLOR, NdsEvents.Category.HEADER, NdsEvents.Action.SWIPE)
}

private fun logTaskAddDelete() {
    Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DELETE)
}

@Composable
private fun LaunchedEffectForInitialOpeningSheet(
    state: TopBarIntegrationBottomSheetState,
    scope: CoroutineScope,
) {
    // Survives configuration changes so the sheet is opened only once
    var isInitiallyOpened by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(true) {
        if (!isInitiallyOpened) {
            // show() runs in the given scope, not the effect's coroutine, so leaving composition
            // does not cancel it.
            scope.launch { state.show() }
            // Set right after launching, before show() finishes, so a restarted effect never opens
            // the sheet a second time.
            isInitiallyOpened = true
        }
    }
}

/**
 * rememberSaveable keeps the open sub edit across recreation. The effect then runs again with the
 * restored value and reopens that sheet.
 */
@Composable
internal fun TodoWriteScreen(
    keyboardState: Keyboard,
    todoWriteUiStates: TodoWriteUiStates,
    events: TodoWriteEvents = createNoOpEvents(),
    sheetState: TopBarIntegrationBottomSheetState =
        rememberTopBarIntegrationBottomSheetState(TopBarIntegrationBottomSheetValue.Hidden),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    layout: TodoWriteLayout = TodoWriteLayout.Write,
    isLoading: Boolean = false,
    isReadOnly: Boolean = false,
    isSubmitEnabled: Boolean = false,
    onBackClick: () -> Unit = {},
    onTrashClick: () -> Unit = {},
    onSubmitClicked: () -> Unit = {},
    onDateClick: () -> Unit = {},
    onLocationClick: () -> Unit = {},
    onRepetitionClick: () -> Unit = {},
    onSheetDismiss: () -> Unit = {},
) {
    // 보조 편집 타입에 따른 바텀시트 visible 상태
    var subEditTypeState by rememberSaveable { mutableStateOf(TodoWriteSubEditType.None) }

    // 상세정보 - 알림, 반복(반복 없음, 반복 설정) 바텀시트
    val subSheetNotification = rememberCalendarSheetState()

    // 상세정보 - 카테고리 바텀시트
    val subSheetRepetition = rememberCalendarSheetState(false)
    // CompositionLocal values can only be read during composition, so the context is captured here
    // for the theme color lookup inside the effect.
    val context = LocalContext.current

    TodoContent(
        layout,
        sheetState,
        onDateClick,
        onLocationClick,
        todoWriteUiStates,
        isLoading,
        isReadOnly,
        isSubmitEnabled,
        events,
        onTrashClick,
        onSubmitClicked,
        onRepetitionClick,
        onBackClick,
        { subEditTypeState = it },
        onSheetDismiss,
        snackbarHostState,
        keyboardState,
    )

    // Remembered outside the visibility check so the same scroll state is shared with the
    // swipe-down tracker while the sheet is hidden.
    val subNotificationScrollState = rememberScrollState()
    // The sheet is composed only while visible and leaves composition once it is dismissed.
    if (subSheetNotification.isVisible) {
        CalendarModalBottomSheet(
            type = CalendarModalBottomSheetType.Fixed(492.dp),
            sheetState = subSheetNotification,
            onDismiss = { subEditTypeState = TodoWriteSubEditType.None },
            sheetContent = {
                dragHandle(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, bottom = 11.dp)
                        .verticalScroll(subNotificationScrollState),
                )
            },
        )
    }

    // The expanded sheet is padded down by the status bar inset plus the top bar so it stops below
    // the top bar. For example, a 72px inset at density 3 gives 24dp, plus Dimens.topBarHeight.
    val statusBarHeightDp = pxToDp(WindowInsets.statusBars.getTop(LocalDensity.current)) + Dimens.topBarHeight
    val subRepetitionScrollState = rememberScrollState()
    if (subSheetRepetition.isVisible) {
        CalendarModalBottomSheet(
            type = CalendarModalBottomSheetType.Expanded,
            modifier = Modifier
                .padding(
                    top = statusBarHeightDp,
                ),
            sheetState = subSheetRepetition,
            onDismiss = { subEditTypeState = TodoWriteSubEditType.None },
            sheetContent = {
                dragHandle(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, bottom = 11.dp)
                        .verticalScroll(subRepetitionScrollState),
                )
            },
        )
    }

    LaunchedEffect(subEditTypeState) {
        when (subEditTypeState) {
            TodoWriteSubEditType.None -> {
                subSheetNotification.dismiss()
                subSheetRepetition.dismiss()
            }

            TodoWriteSubEditType.Notification -> {
                subSheetNotification.showItems(
                    notificationSheetItems(
                        AppThemeColorSupport.getThemeColor(
                            context,
                            todoWriteUiStates.todoScreenState.themeColorId,
                        ),
                        todoWriteUiStates.todoScreenState,
                        todoWriteUiStates.notificationScreenStateValue,
                        todoWriteUiStates.repetitionScreenStateValue,
                        { subEditTypeState = TodoWriteSubEditType.None },
                        { type, alarm ->
                            events.onNotificationChange.invoke(type, alarm)
                            // Resetting to None after the change callback makes the effect dismiss
                            // the sheet once the choice is applied.
                            subEditTypeState = TodoWriteSubEditType.None
                        },
                    ),
                )
                // Items are set before show so the sheet opens with the current content instead of
                // the items of the previous sub edit.
                subSheetNotification.show()
            }

            TodoWriteSubEditType.Repetition -> {
                val repetitionBaseStartDate = todoWriteUiStates.todoScreenState.startDate

                // With no start date the Repetition type opens nothing but stays set. Picking
                // Repetition again then leaves the key unchanged and does not rerun the effect
                // until something resets the type to None.
                repetitionBaseStartDate?.also { baseStartDate ->
                    val todoRepeatInfo = todoWriteUiStates.repetitionScreenStateValue.repeatInfo
                    // Repetition shares the fixed-height notification sheet. The expanded sheet is
                    // used only for category colors.
                    subSheetNotification.showItems(
                        repetitionSheetItems(
                            AppThemeColorSupport.getThemeColor(
                                context,
                                todoWriteUiStates.todoScreenState.themeColorId,
                            ),
                            baseStartDate,
                            todoRepeatInfo,
                            { repeatInfo ->
                                events.onRepeatInfoChange.invoke(repeatInfo)
                                subEditTypeState = TodoWriteSubEditType.None
                            },
                            { subEditTypeState = TodoWriteSubEditType.None },
                        ),
                    )
                    subSheetNotification.show()
                }
            }

            TodoWriteSubEditType.CategoryColor -> {
                subSheetRepetition.showItems(
                    categoryColorSheetItems(
                        states = todoWriteUiStates.categoryColorScreenStatesValue,
                        selectedColorId = todoWriteUiStates.todoScreenState.categoryColorId,
                        modifier = Modifier.navigationBarsPadding(),
                        onBackNavigateTo = {
                            onCategoryColorBackClick()
                            subEditTypeState = TodoWriteSubEditType.None
                        },
                        onDoneClick = { colorId ->
                            onCategoryColorSelect()
                            events.onCategoryColorChange.invoke(colorId)
                            subEditTypeState = TodoWriteSubEditType.None
                        },
                    ),
                )
                subSheetRepetition.show()
            }
        }
    }

    // A swipe-down on the notification sheet resets the type to None, keeping the state in step
    // with the closed sheet.
    LaunchedEffectForTrackingSwipeDownSubSheet(
        subNotificationScrollState,
        subSheetNotification,
        { subEditTypeState = TodoWriteSubEditType.None },
    )

    LaunchedEffectForTrackingSwipeDownSubSheet(
        subRepetitionScrollState,
        subSheetRepetition,
        {},
    )
}

private fun readBoolean(state: State<Boolean>): Boolean = state.value

private fun sendDescriptionEditEvent() {
    Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DESCRIPTION)
}

private fun readMutableBoolean(state: MutableState<Boolean>): Boolean = state.value

@Composable
internal fun TodoWriteScreen(
    layout: TodoWriteLayout,
    finishActivity: (Boolean) -> Unit,
    viewModel: TodoWriteViewModel,
    onNeedToStartLoginActivity: () -> Unit,
) {
    val isWrite = layout is TodoWriteLayout.Write
    val isNotWrite = !isWrite
    // Saved across recreation, unlike the flags below. It starts true for every layout except
    // Write, and getNdsScreen() reads it to pick the screen reported to Nds.
    val isSwipeDownState = rememberSaveable { mutableStateOf(isNotWrite) }
    var isSwipeDown by isSwipeDownState
    var isPending by remember { mutableStateOf(false) }
    // Starts collapsed only for FullEdit. Since it uses plain remember, it resets when the
    // activity is recreated.
    var isExpanded by remember { mutableStateOf(layout !is TodoWriteLayout.FullEdit) }

    val events = TodoWriteEvents(
        saveContent = viewModel::setContent,
        saveImportantType = viewModel::setImportantType,
        saveEndDate = viewModel::setEndDate,
        saveDescription = viewModel::setDescription,
        saveNotification = viewModel::setNotification,
        saveTodoRepeatInfo = viewModel::setRepeatInfo,
        saveTodoGroup = viewModel::setTodoGroupId,
        saveCategoryColorId = viewModel::setColorId,
        saveTodo = viewModel::onSaveClick,
        deleteTodo = viewModel::onDeleteClick,
        cancelEdit = viewModel::onBackPressed,
        resetEndDate = viewModel::resetDate,
    )
    val uiStates = TodoWriteUiStates(
        todoScreenState = viewModel.todoScreenState.collectAsStateWithLifecycle().value,
        notificationScreenState = viewModel.notificationScreenState.collectAsStateWithLifecycle().value,
        repetitionScreenState = viewModel.repetitionScreenState.collectAsStateWithLifecycle().value,
        todoGroupUiModels = viewModel.todoGroupUiModels.collectAsStateWithLifecycle().value,
        categoryColorScreenStates = viewModel.categoryColorScreenStateList.collectAsStateWithLifecycle().value,
        todoDataProcessState = viewModel.dataProcessState.collectAsStateWithLifecycle().value,
        todoDescriptionMaxLength = viewModel.descriptionMaxLength.collectAsStateWithLifecycle().value,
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

    NdsScreenHandler(screen = getNdsScreen(isSwipeDown))
    // Back maps to cancel only while the sheet is not visible.
    BackHandler(enabled = !isSheetExpanded, onBack = events.cancelEdit)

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
        onCancel = events.cancelEdit,
        onSave = events.saveTodo,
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
    LaunchedEffectForFinishActivityWhenFailToLoading(viewModel.domainState) {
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

private val defaultTodoWriteUiStates = TodoWriteUiStates()

@Composable
private fun LaunchedEffectForTrackingSwipeDownSubSheet(
    scrollState: ScrollState,
    calendarSheetState: CalendarSheetState,
    onSwipeDown: () -> Unit,
) {
    // Keyed on the scroll state, so a new scroll state drops any drag tracked for the old one.
    var dragInteractionStart by remember(scrollState) { mutableStateOf<DragInteraction.Start?>(null) }
    // The sheet offset is read defensively: it may not be available yet.
    var initialSheetOffset by remember(calendarSheetState) {
        mutableStateOf(
            runCatching { calendarSheetState.anchoredDraggableState.requireOffset() }.getOrNull(),
        )
    }
    // The long-running effect always invokes the newest callback without having to restart when
    // the callback changes.
    val currentOnSwipeDown by rememberUpdatedState(newValue = onSwipeDown)
    LaunchedEffect(
        key1 = scrollState,
        key2 = calendarSheetState,
    ) {
        scrollState.interactionSource.interactions.collectLatest { interaction ->
            when (interaction) {
                is DragInteraction.Start -> {
                    dragInteractionStart = interaction
                    // The starting offset is captured again at each drag start. It stays null when
                    // the sheet offset cannot be read yet.
                    initialSheetOffset = runCatching {
                        calendarSheetState.anchoredDraggableState.requireOffset()
                    }.getOrNull()
                }

                is DragInteraction.Stop -> {
                    // Only the Stop paired with the tracked Start is compared. A Stop from any
                    // other drag is ignored.
                    if (interaction.start == dragInteractionStart) {
                        val startOffset = initialSheetOffset
                        val endOffset = runCatching {
                            calendarSheetState.anchoredDraggableState.requireOffset()
                        }.getOrNull()
                        // The offset grows as the sheet moves down, so only a drag that ends lower
                        // than it started counts. For example, 300 to 420 fires the callback,
                        // while 300 to 300 does not. Either offset being unknown also suppresses
                        // it.
                        if (startOffset != null && endOffset != null && endOffset > startOffset) {
                            // `launch` runs in the effect's scope, not the collector's block. A
                            // later interaction cancelling that block under collectLatest will not
                            // cancel a swipe-down callback that is already running.
                            launch { currentOnSwipeDown() }
                        }
                    }
                    // The tracked Start is cleared on every Stop, matched or not, so a new drag
                    // must begin before the next comparison.
                    dragInteractionStart = null
                }

                else -> Unit
            }
        }
    }
}

@Composable
private fun todoWriteFloatingActionButton(
    uiStates: TodoWriteUiStates,
    currentEditorFocusState: Keyboard,
    events: TodoWriteEvents,
): @Composable (BoxScope.() -> Unit)? {
    // A null result means no floating button is shown at all.
    return if (uiStates.shouldShowSuggestions(currentEditorFocusState)) {
        {
            FloatingActionButton(
                onClick = {
                    onEditorClosed()
                    events.delete()
                },
                modifier = Modifier.align(Alignment.BottomEnd)
                    .padding(bottom = 20.dp)
                    .width(dimensionResource(id = R.dimen.floating_delete_event_button_width)),
                backgroundColor = colorResource(id = R.color.theme_background),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_icon_delete),
                    contentDescription = "toolbar calendar/timegrid setting",
                    tint = Color.Unspecified,
                )
            }
        }
    } else {
        null
    }
}

@Composable
fun TodoWriteTopBarTitle(title: String, modifier: Modifier = Modifier) {
    Text(
        text = title,
        modifier = modifier,
        color = colorResource(id = R.color.theme_date),
        fontSize = spSizeResource(id = R.dimen.toolbar_title_text_size_17sp),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun LaunchedEffectForTrackingTodoDataProcessState(
    viewModel: TodoWriteViewModel,
    onRequestSuccess: () -> Unit,
    onRequestFail: () -> Unit,
) {
    val context = LocalContext.current
    // A constant key starts this collection once and keeps it for the composition's lifetime.
    LaunchedEffect(true) {
        viewModel.todoDataProcessState
            .collectLatest { value ->
                when (value) {
                    RequestResult.Init -> Unit
                    is RequestResult.Loading -> {
                        "Request is loading: ${value.isShowLoading}".logI()
                    }
                    is RequestResult.Success -> {
                        "Request is success".logI()
                        // The toast shows the second value carried by the successful result.
                        context.toastMessage(value.data.second)
                        onRequestSuccess()
                    }
                    is RequestResult.Error -> {
                        "Request is failed with exception: ${value.message}".logE()
                        value.message.toastMessage(context)
                        onRequestFail()
                    }
                    is RequestResult.ToastMessage -> {
                        "Receive toast message $value".logW()
                        value.message.toastMessage(context)
                    }
                }
            }
    }
}

fun Modifier.applySharePointerInput(): Modifier {
    return this.then(
        SharePointerInputElement(),
    )
}

/**
 * The full-page layout is a scaffold with the integrated top bar and a floating action button
 * built from the current states, keyboard and events.
 */
@Composable
private fun TodoFullPageContent(
    sheetState: TopBarIntegrationBottomSheetState,
    onSheetDismiss: () -> Unit,
    onSave: () -> Unit,
    states: TodoWriteUiStates,
    isDeleteVisible: Boolean,
    isSaveEnabled: Boolean,
    events: TodoWriteEvents,
    onCancel: () -> Unit,
    onDelete: () -> Unit,
    onResetEndDate: () -> Unit,
    onBeforeSubEdit: () -> Unit,
    onSubEditTypeChange: (TodoWriteSubEditType) -> Unit,
    onBack: () -> Unit,
    snackbarHostState: SnackbarHostState,
    keyboard: Keyboard,
) {
    // Read here because a CompositionLocal can only be read during composition, not inside the
    // onSave click lambda that needs it.
    val context = LocalContext.current
    val floatingActionButton = todoWriteFloatingActionButton(states, keyboard, events)
    // All-zero insets, so the scaffold adds no padding for system bars itself.
    val insets = WindowInsets(0, 0, 0, 0)
    CalendarScaffold(
        Modifier.fillMaxSize().navigationBarsPadding().imePadding(),
        snackbarHostState,
        {
            // On dismiss, the top bar's own handler runs before the sheet is dismissed. On save,
            // it runs before logging and onSave.
            TodoWriteTopBar(
                sheetState = sheetState,
                showCloseButton = true,
                isSubmittable = states.isSubmittable,
                onDismiss = {
                    onTopBarDismiss()
                    onSheetDismiss()
                },
                onSave = {
                    onTopBarSave()
                    if (states.writeMode().isCreate()) {
                        // The install-attribution event is logged only when creating, never when
                        // editing, and it fires before onSave runs.
                        Appsflyer.logEvent(context, "af_task_submit")
                    }
                    onSave()
                },
            )
        },
        floatingActionButton,
        insets,
    ) {
        // Each sub-edit click calls onBeforeSubEdit before switching the sub-edit type, so that
        // preparation always happens before the new type is set.
        TodoWriteOverlays(
            isFullPage = true,
            isDeleteVisible,
            isSaveEnabled,
            states,
            events,
            onCancel,
            onDelete,
            onResetEndDate,
            onNotificationClick = {
                onBeforeSubEdit()
                onSubEditTypeChange(TodoWriteSubEditType.Notification)
            },
            onRepetitionClick = {
                onBeforeSubEdit()
                onSubEditTypeChange(TodoWriteSubEditType.Repetition)
            },
            onCategoryColorClick = {
                onBeforeSubEdit()
                onSubEditTypeChange(TodoWriteSubEditType.CategoryColor)
            },
            onBack = onBack,
        )
    }
}

@Composable
private fun TodoContent(
    layout: TodoWriteLayout,
    sheetState: TopBarIntegrationBottomSheetState,
    onSheetDismiss: () -> Unit,
    onSave: () -> Unit,
    states: TodoWriteUiStates,
    isEditMode: Boolean,
    isDeleteVisible: Boolean,
    isSaveEnabled: Boolean,
    events: TodoWriteEvents,
    onCancel: () -> Unit,
    onDelete: () -> Unit,
    onResetEndDate: () -> Unit,
    onBeforeSubEdit: () -> Unit,
    onSubEditTypeChange: (TodoWriteSubEditType) -> Unit,
    onBack: () -> Unit,
    snackbarHostState: SnackbarHostState,
    keyboard: Keyboard,
) {
    // Both full-page layouts share one screen, which doesn't take isEditMode. Only the compact
    // Write layout receives isEditMode and gets no keyboard.
    when (layout) {
        TodoWriteLayout.FullWrite,
        TodoWriteLayout.FullEdit,
        -> TodoFullPageContent(
            sheetState = sheetState,
            onSheetDismiss = onSheetDismiss,
            onSave = onSave,
            states = states,
            isDeleteVisible = isDeleteVisible,
            isSaveEnabled = isSaveEnabled,
            events = events,
            onCancel = onCancel,
            onDelete = onDelete,
            onResetEndDate = onResetEndDate,
            onSubEditTypeChange = onSubEditTypeChange,
            onBeforeSubEdit = onBeforeSubEdit,
            onBack = onBack,
            snackbarHostState = snackbarHostState,
            keyboard = keyboard,
        )

        TodoWriteLayout.Write -> TodoWriteContent(
            sheetState = sheetState,
            onSheetDismiss = onSheetDismiss,
            onSave = onSave,
            states = states,
            isEditMode = isEditMode,
            isDeleteVisible = isDeleteVisible,
            isSaveEnabled = isSaveEnabled,
            events = events,
            onCancel = onCancel,
            onDelete = onDelete,
            onResetEndDate = onResetEndDate,
            onBeforeSubEdit = onBeforeSubEdit,
            onSubEditTypeChange = onSubEditTypeChange,
            onBack = onBack,
            snackbarHostState = snackbarHostState,
        )
    }
}
