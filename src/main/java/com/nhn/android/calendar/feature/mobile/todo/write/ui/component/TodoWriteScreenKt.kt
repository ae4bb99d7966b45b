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
import androidx.compose.ui.platform.LocalFocusManager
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
import com.nhn.android.calendar.core.mobile.ui.component.category.categoryColorLayout
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetValue
import com.nhn.android.calendar.core.mobile.ui.component.sheet.rememberTopBarIntegrationBottomSheetState
import com.nhn.android.calendar.core.mobile.ui.compose.Keyboard
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteLayout
import com.nhn.android.calendar.feature.mobile.todo.write.ui.component.sheet.notificationLayout
import com.nhn.android.calendar.feature.mobile.todo.write.ui.component.sheet.repetitionLayout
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
    isFullEditMode: Boolean,
    events: TodoWriteEvents,
    onExpand: () -> Unit,
    onSubEditOpen: () -> Unit,
    onSubEditSelected: (TodoWriteSubEditType) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    // Needed only by the Appsflyer submit event in the save handler below.
    val context = LocalContext.current
    // The sheet's swipe direction depends on whether the full edit is open. Dismissing the sheet
    // by a drag goes through the same cancel path as the close icon.
    TopBarIntegrationBottomSheetScaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding().fillMaxWidth(),
        swipeDirection = getSheetSwipeDirection(isFullEditMode),
        state = state,
        snackbarHostState = snackbarHostState,
        topBar = {
            val isSubmittable = states.isSubmittable

            // The top bar fades in as the sheet expands.
            TodoWriteTopBar(
                state = state,
                modifier = Modifier.graphicsLayer {
                    // Reading expandedProgress inside the graphicsLayer block updates only the
                    // layer's drawing as the sheet moves, so the top bar is not recomposed on
                    // every frame of the drag.
                    alpha = state.expandedProgress
                },
                showSaveIcon = isSubmittable,
                onCancel = {
                    logTaskAddCancel()
                    onClose()
                },
                onSave = {
                    if (states.todoScreenState.isNew) {
                        Appsflyer.sendAppEvent(context, "af_task_submit")
                    }
                    onSave()
                },
            )
        },
        sheetBody = {
            TodoWriteOverlays(
                isFullPage = false,
                isFullEditMode = isFullEditMode,
                states = states,
                events = events,
                onExpand = onExpand,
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
            )
        },
        snackbarHost = { hostState ->
            SnackbarHost(hostState = hostState)
        },
        onSheetDismiss = onClose,
    )
}

private val defaultStates =
    run {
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

/**
 * Shows whatever dialog state the view model holds; the value, null included, is passed to
 * showDialog as is.
 */
@Composable
fun TodoWriteAlertDialog(dialogState: DialogState?) {
    showDialog(dialogState)
}

/**
 * Runs once for the screen's lifetime, since its key never changes, and hands each domain state to
 * finishActivityWhenFailToLoading. rememberUpdatedState gives that call the latest onFinish
 * without restarting the collection, and collectLatest cancels handling of a state as soon as a
 * newer one arrives.
 */
@Composable
private fun LaunchedEffectForFinishActivityWhenFailToLoading(
    domainState: StateFlow<TodoWriteDomainState>,
    onFinish: () -> Unit,
) {
    val context = LocalContext.current
    val currentOnFinish = rememberUpdatedState(onFinish)
    LaunchedEffect(true) {
        domainState.collectLatest { finishActivityWhenFailToLoading(context, currentOnFinish, it) }
    }
}

/**
 * Adapts the sheet state to the plain top bar overload. It derives a single isExpanded boolean, so
 * readers only recompose when that boolean flips, not on every change of the sheet value.
 */
@Composable
private fun TodoWriteTopBar(
    state: TopBarIntegrationBottomSheetState,
    modifier: Modifier = Modifier,
    forceExpanded: Boolean = false,
    showSaveIcon: Boolean = true,
    onCancel: () -> Unit = {},
    onSave: () -> Unit = {},
) {
    // The bar is active when forced or when the sheet itself is expanded
    val isExpanded by remember { derivedStateOf { forceExpanded || state.currentValue.isExpanded } }
    TodoWriteTopBar(modifier, onCancel, onSave, isExpanded, showSaveIcon)
}

/**
 * Nds analytics for a header cancel on the task add screen; both top bars call it from their close
 * handlers before onCancel.
 */
private fun logTaskAddCancel() {
    Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL)
}

/**
 * Nds analytics for a color edit on the task add screen.
 */
internal fun logTaskAddColorEdit() {
    Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.COLOR)
}

/**
 * Nds analytics for a header swipe on the task add color screen.
 */
fun logTaskAddColorHeaderSwipe() {
    Nds.sendEvent(NdsEvents.Screen.TASK_ADD_COLOR, NdsEvents.Category.HEADER, NdsEvents.Action.SWIPE)
}

/**
 * Sent from the floating delete button just before deleteTodo.
 */
private fun logTaskAddDelete() {
    Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DELETE)
}

/**
 * Shows the sheet once when the Write screen first appears. The effect's key never changes, and
 * the saved flag stops a recreated screen, for example after rotation, from opening the sheet
 * again.
 */
@Composable
private fun LaunchedEffectForInitialOpeningSheet(
    state: TopBarIntegrationBottomSheetState,
    scope: CoroutineScope,
) {
    // Survives configuration changes so the sheet is opened only once
    var isInitiallyOpened by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(true) {
        if (!isInitiallyOpened) {
            // show() runs in the outer scope, so the flag is set at once without waiting for the
            // show animation. Leaving this effect does not cancel the animation.
            scope.launch { state.show() }
            isInitiallyOpened = true
        }
    }
}

/**
 * Stateless body of the screen. Its defaults (no-op events, hidden sheet, Write layout) let it run
 * without a view model. It draws the main content and then two modal sub sheets, and one effect
 * maps the sub-edit type onto those sheets. Every sub sheet callback ends by setting the type back
 * to None, which closes the sheets through that same effect.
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
    isFullEditMode: Boolean = false,
    onCancel: () -> Unit = {},
    onSave: () -> Unit = {},
    onExpand: () -> Unit = {},
    onSubEditOpen: () -> Unit = {},
) {
    // 보조 편집 타입에 따른 바텀시트 visible 상태
    var subEditTypeState by rememberSaveable { mutableStateOf(TodoWriteSubEditType.None) }

    // 상세정보 - 알림, 반복(반복 없음, 반복 설정) 바텀시트
    val subSheetNotification = rememberCalendarSheetState()

    // 상세정보 - 카테고리 바텀시트
    val subSheetRepetition = rememberCalendarSheetState(false)
    val context = LocalContext.current

    // onSubEditTypeChange writes the saveable type, and the effect below reacts to the new value.
    TodoContent(
        layout = layout,
        sheetState = sheetState,
        onCancel = onCancel,
        onSave = onSave,
        states = todoWriteUiStates,
        isFullEditMode = isFullEditMode,
        events = events,
        onExpand = onExpand,
        onSubEditOpen = onSubEditOpen,
        onSubEditTypeChange = { subEditTypeState = it },
        snackbarHostState = snackbarHostState,
        keyboard = keyboardState,
    )

    // Created outside the if, so the scroll state outlives the sheet leaving composition. Drags on
    // the handle show up as interactions on this state, and the swipe-down tracker watches them.
    val subNotificationScrollState = rememberScrollState()
    // The sheet is composed only while its state reports visible. The effect below fills it with
    // showItems and then calls show().
    if (subSheetNotification.isVisible) {
        // Fixed height of 492 dp whatever the content is. The drag handle is vertically scrollable
        // only so that drags on it produce DragInteractions in subNotificationScrollState.
        CalendarModalBottomSheet(
            calendarModalBottomSheetType = CalendarModalBottomSheetType.Fixed(492.dp),
            state = subSheetNotification,
            onDismissRequest = { subEditTypeState = TodoWriteSubEditType.None },
            dragHandle = {
                dragHandle(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, bottom = 11.dp)
                        .verticalScroll(subNotificationScrollState),
                )
            },
        )
    }

    // Top inset for the expanded sheet: the status bar height in pixels, converted to dp, plus the
    // app top bar height. For example, 72 px at density 3 gives 24 dp plus Dimens.topBarHeight, so
    // the sheet stops below the top bar.
    val statusBarHeightDp = WindowInsets.statusBars.getTop(LocalDensity.current).pxToDp() + Dimens.topBarHeight
    val subRepetitionScrollState = rememberScrollState()
    // Holds the category color picker, which is expanded and padded down by the inset above.
    if (subSheetRepetition.isVisible) {
        CalendarModalBottomSheet(
            calendarModalBottomSheetType = CalendarModalBottomSheetType.Expanded,
            modifier = Modifier
                .padding(
                    top = statusBarHeightDp,
                ),
            state = subSheetRepetition,
            onDismissRequest = { subEditTypeState = TodoWriteSubEditType.None },
            dragHandle = {
                dragHandle(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, bottom = 11.dp)
                        .verticalScroll(subRepetitionScrollState),
                )
            },
        )
    }

    // Restarts on each type change and cancels any show or dismiss still running for the previous
    // type. The sheet content is built from the states read when the effect starts, and it is
    // rebuilt only when the type changes again.
    LaunchedEffect(subEditTypeState) {
        when (subEditTypeState) {
            // Dismisses both sheets, whichever one is open. Every close and save callback below
            // returns here.
            TodoWriteSubEditType.None -> {
                subSheetNotification.dismiss()
                subSheetRepetition.dismiss()
            }

            TodoWriteSubEditType.Notification -> {
                // Items are set before show(), so the sheet opens with this content already in
                // place.
                subSheetNotification.showItems(
                    notificationLayout(
                        AppThemeColorSupport.getUiColor(
                            context,
                            todoWriteUiStates.todoScreenState.effectiveColorId,
                        ),
                        todoWriteUiStates.todoScreenState,
                        todoWriteUiStates.notificationScreenState,
                        todoWriteUiStates.repetitionScreenState,
                        { subEditTypeState = TodoWriteSubEditType.None },
                        { type, alarm ->
                            events.saveNotification.invoke(type, alarm)
                            // Reset only after the alarm has been forwarded, so the view model
                            // gets the choice before the sheet is dismissed.
                            subEditTypeState = TodoWriteSubEditType.None
                        },
                    ),
                )
                subSheetNotification.show()
            }

            TodoWriteSubEditType.Repetition -> {
                val repetitionBaseStartDate = todoWriteUiStates.todoScreenState.endDate

                repetitionBaseStartDate?.also { baseStartDate ->
                    val todoRepeatInfo = todoWriteUiStates.repetitionScreenState.todoRepeatInfo
                    // The repetition list reuses the fixed-height notification sheet, so these two
                    // contents never appear at once.
                    subSheetNotification.showItems(
                        repetitionLayout(
                            AppThemeColorSupport.getUiColor(
                                context,
                                todoWriteUiStates.todoScreenState.effectiveColorId,
                            ),
                            todoWriteUiStates.todoScreenState.id,
                            baseStartDate,
                            todoRepeatInfo,
                            { repeatInfo ->
                                events.saveTodoRepeatInfo.invoke(repeatInfo)
                                subEditTypeState = TodoWriteSubEditType.None
                            },
                            { subEditTypeState = TodoWriteSubEditType.None },
                        ),
                    )
                    subSheetNotification.show()
                }
            }

            TodoWriteSubEditType.CategoryColor -> {
                // Category colors use the expanded sheet, and navigationBarsPadding keeps the
                // content above the navigation bar.
                subSheetRepetition.showItems(
                    categoryColorLayout(
                        categoryColorScreenStates = todoWriteUiStates.categoryColorScreenStates,
                        selectedColorId = todoWriteUiStates.todoScreenState.colorId,
                        modifier = Modifier.navigationBarsPadding(),
                        onCloseClick = {
                            subEditTypeState = TodoWriteSubEditType.None
                        },
                        onSaveClick = { colorId ->
                            events.saveCategoryColorId.invoke(colorId)
                            subEditTypeState = TodoWriteSubEditType.None
                        },
                    ),
                )
                // Shown after showItems, in the same order as the other branches.
                subSheetRepetition.show()
            }
        }
    }

    // A swipe down on the notification sheet's handle resets the type to None, which dismisses the
    // sheet through the effect above.
    LaunchedEffectForTrackingSwipeDownSubSheet(
        subNotificationScrollState,
        subSheetNotification,
        { subEditTypeState = TodoWriteSubEditType.None },
    )

    // The color sheet's tracker gets a no-op callback, so a swipe down there leaves the sub-edit
    // type unchanged.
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

    // Maps each UI action straight to a view-model method. cancelEdit serves as both the back
    // handler and the close icon action.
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
    // Each flow is collected with lifecycle awareness, so collection pauses below the started
    // state and resumes with the latest value.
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
    // Written both by confirmValueChange and by the visibility effect below.
    val isSheetExpandedState = remember { mutableStateOf(false) }
    var isSheetExpanded by isSheetExpandedState
    // Starts hidden, and LaunchedEffectForInitialOpeningSheet shows it for Write.
    // onSheetValueChanged accepts every proposed value and records whether it is expanded.
    val sheetState = rememberTopBarIntegrationBottomSheetState(
        initialValue = TopBarIntegrationBottomSheetValue.Hidden,
        confirmValueChange = { newValue ->
            onSheetValueChanged(isSheetExpandedState, newValue)
        },
    )
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyboard state is passed down to the full page, where showLessSuggestion uses it to decide
    // whether the delete button appears.
    val keyboardState by keyboardAsState()
    val focusManager = LocalFocusManager.current

    // Derived from isSwipeDown, so the reported screen changes when the Write sheet switches to
    // the full edit.
    NdsScreenHandler(screen = getNdsScreen(isSwipeDown))
    // Back always goes through cancel, which asks before discarding edits and then hides the sheet
    // or finishes the screen.
    BackHandler(onBack = events.cancelEdit)

    TodoWriteScreen(
        keyboardState = keyboardState,
        todoWriteUiStates = uiStates,
        events = events,
        sheetState = sheetState,
        snackbarHostState = snackbarHostState,
        layout = layout,
        isFullEditMode = isSwipeDown,
        onCancel = events.cancelEdit,
        onSave = events.saveTodo,
        // Opening the detail from the sheet switches to the full edit and expands the sheet.
        onExpand = { onAddTaskClick(sheetState, coroutineScope, isSwipeDownState) },
        // A sub edit sheet covers the fields, so the keyboard goes away first.
        onSubEditOpen = { focusManager.clearFocus() },
    )

    // Read straight from the view model; the alert shows whatever dialog it currently holds.
    val dialogState = viewModel.dialogState

    TodoWriteAlertDialog(
        dialogState,
    )

    // Keeps the expanded flag in sync with the sheet's visibility
    LaunchedEffect(sheetState) {
        // snapshotFlow emits only when isVisible actually changes, so the flag is written once per
        // show or hide.
        snapshotFlow { sheetState.isVisible }.collectLatest {
            isSheetExpanded = it
        }
    }

    // Only the sheet layout opens itself and finishes when its sheet is hidden; the full page
    // layouts have no sheet to track.
    if (isWrite) {
        LaunchedEffectForInitialOpeningSheet(sheetState, coroutineScope)
        LaunchedEffectForTrackingHiddenState(sheetState) {
            finishActivity(true)
        }
    }

    // Non-Write layouts finish at once. Write hides the sheet, and its hidden state finishes.
    val onSaved: () -> Unit = {
        if (isNotWrite) finishActivity(true)
        else coroutineScope.launch { sheetState.hide() }
    }

    // Success goes through onSaved, and the failure callback finishes the activity directly with
    // true.
    LaunchedEffectForTrackingTodoDataProcessState(
        viewModel,
        onSaved,
    ) { finishActivity(true) }

    // Shows the view model's messages in the same host the sheet and full page scaffolds use.
    LaunchedEffectForShowingSnackbar(viewModel, snackbarHostState)

    // A load failure finishes with false.
    LaunchedEffectForFinishActivityWhenFailToLoading(viewModel.domainState) {
        finishActivity(false)
    }

    // finishDirectly is true for every layout except Write, the only one with a sheet.
    LaunchedEffectForTrackingViewModelEvent(
        model = viewModel,
        scope = coroutineScope,
        state = sheetState,
        finishDirectly = isNotWrite,
        onStartLogin = onNeedToStartLoginActivity,
        onFinish = { finishActivity(false) },
    )
}

/**
 * Records whether the sheet is about to rest expanded; every change is allowed.
 */
private fun onSheetValueChanged(
    isSheetExpandedState: MutableState<Boolean>,
    newValue: TopBarIntegrationBottomSheetValue,
): Boolean {
    // Stored before the sheet settles, so the flag follows the target value rather than the
    // current one.
    isSheetExpandedState.value = newValue.isExpanded
    // Returning true accepts every change, so this hook only observes.
    return true
}

private val defaultTodoWriteUiStates = defaultStates

/**
 * Detects a swipe down on a sub sheet's drag handle. It records the sheet offset when a drag on
 * the scroll state starts, compares it with the offset when that same drag stops, and calls
 * onSwipeDown if the offset grew. A larger offset means the sheet moved down: a start of 300 px
 * and an end of 420 px counts, but 420 to 300 does not.
 */
@Composable
private fun LaunchedEffectForTrackingSwipeDownSubSheet(
    scrollState: ScrollState,
    calendarSheetState: CalendarSheetState,
    onSwipeDown: () -> Unit,
) {
    // Keyed on the scroll state, so a new scroll state drops any pending start.
    var dragInteractionStart by remember(scrollState) { mutableStateOf<DragInteraction.Start?>(null) }
    // The sheet offset is read defensively: it may not be available yet.
    var initialSheetOffset by remember(calendarSheetState) {
        mutableStateOf(
            runCatching { calendarSheetState.sheetState.requireOffset() }.getOrNull(),
        )
    }
    // Lets a new callback take effect without restarting the interaction collection.
    val currentOnSwipeDown by rememberUpdatedState(newValue = onSwipeDown)
    LaunchedEffect(
        key1 = scrollState,
        key2 = calendarSheetState,
    ) {
        // Each interaction only writes state or launches a job, so collectLatest cancelling the
        // previous one loses nothing.
        scrollState.interactionSource.interactions.collectLatest { interaction ->
            when (interaction) {
                is DragInteraction.Start -> {
                    dragInteractionStart = interaction
                    initialSheetOffset = runCatching {
                        calendarSheetState.sheetState.requireOffset()
                    }.getOrNull()
                }

                is DragInteraction.Stop -> {
                    // Only the Stop of the recorded Start counts. A Cancel falls into else and
                    // leaves the start pending until the next Start overwrites it.
                    if (interaction.start == dragInteractionStart) {
                        val startOffset = initialSheetOffset
                        val endOffset = runCatching {
                            calendarSheetState.sheetState.requireOffset()
                        }.getOrNull()
                        // No callback if either offset could not be read or the sheet did not move
                        // down.
                        if (startOffset != null && endOffset != null && endOffset > startOffset) {
                            // Launched in the effect's scope rather than the collector's, so the
                            // next interaction does not cancel the callback.
                            launch { currentOnSwipeDown() }
                        }
                    }
                    // Cleared after every Stop, matching or not.
                    dragInteractionStart = null
                }

                else -> Unit
            }
        }
    }
}

/**
 * Returns the floating button slot content. When showLessSuggestion rejects the current states and
 * keyboard it returns null, and the scaffold then gets no button.
 */
@Composable
private fun todoWriteFloatingActionButton(
    uiStates: TodoWriteUiStates,
    currentEditorFocusState: Keyboard,
    events: TodoWriteEvents,
): @Composable (BoxScope.() -> Unit)? {
    return if (showLessSuggestion(uiStates, currentEditorFocusState)) {
        {
            // Aligned to the bottom end of the Box scope the scaffold provides, with a fixed width
            // from resources.
            FloatingActionButton(
                onClick = {
                    logTaskAddDelete()
                    events.deleteTodo()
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

/**
 * Title text styled from theme resources: bold, centered, with the toolbar's 17sp size and the
 * theme date color.
 */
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

/**
 * Runs once and passes every data process state to trackTodoDataProcessState, which chooses
 * between the two callbacks. The callbacks used are the ones passed on first composition.
 */
@Composable
private fun LaunchedEffectForTrackingTodoDataProcessState(
    viewModel: TodoWriteViewModel,
    onRequestSuccess: () -> Unit,
    onRequestFail: () -> Unit,
) {
    val context = LocalContext.current
    LaunchedEffect(true) {
        viewModel.dataProcessState
            .collectLatest { value ->
                trackTodoDataProcessState(value, context, onRequestSuccess, onRequestFail)
            }
    }
}

/**
 * Appends SharePointerInputElement after the existing modifiers; all pointer behavior comes from
 * that element.
 */
fun Modifier.applySharePointerInput(): Modifier {
    return this.then(
        SharePointerInputElement(),
    )
}

/**
 * The full-page layout is a scaffold with the todo top bar and a floating action button built
 * from the current states, keyboard and events.
 */
@Composable
private fun TodoFullPageContent(
    onCancel: () -> Unit,
    onSave: () -> Unit,
    states: TodoWriteUiStates,
    events: TodoWriteEvents,
    onSubEditOpen: () -> Unit,
    onSubEditTypeChange: (TodoWriteSubEditType) -> Unit,
    snackbarHostState: SnackbarHostState,
    keyboard: Keyboard,
) {
    // Used only for the Appsflyer submit event.
    val context = LocalContext.current
    val floatingActionButton = todoWriteFloatingActionButton(states, keyboard, events)
    // Zero insets for the scaffold, because the modifier already pads for the navigation bar and
    // the IME.
    val insets = WindowInsets(0, 0, 0, 0)
    CalendarScaffold(
        Modifier.fillMaxSize().navigationBarsPadding().imePadding(),
        snackbarHostState,
        {
            TodoWriteTopBar(
                onCloseClick = {
                    logTaskAddCancel()
                    onCancel()
                },
                onSaveClick = {
                    if (states.todoScreenState.isNew) {
                        Appsflyer.sendAppEvent(context, "af_task_submit")
                    }
                    onSave()
                },
                isBusy = true,
                showSaveIcon = states.isSubmittable,
            )
        },
        floatingActionButton,
        insets,
    ) {
        // Each sub-edit click calls onSubEditOpen before switching the sub-edit type, so that
        // preparation always happens before the new type is set.
        TodoWriteOverlays(
            isFullPage = true,
            isFullEditMode = true,
            states = states,
            events = events,
            onExpand = {},
            onNotificationClick = {
                onSubEditOpen()
                onSubEditTypeChange(TodoWriteSubEditType.Notification)
            },
            onRepetitionClick = {
                onSubEditOpen()
                onSubEditTypeChange(TodoWriteSubEditType.Repetition)
            },
            onCategoryColorClick = {
                onSubEditOpen()
                onSubEditTypeChange(TodoWriteSubEditType.CategoryColor)
            },
        )
    }
}

@Composable
private fun TodoContent(
    layout: TodoWriteLayout,
    sheetState: TopBarIntegrationBottomSheetState,
    onCancel: () -> Unit,
    onSave: () -> Unit,
    states: TodoWriteUiStates,
    isFullEditMode: Boolean,
    events: TodoWriteEvents,
    onExpand: () -> Unit,
    onSubEditOpen: () -> Unit,
    onSubEditTypeChange: (TodoWriteSubEditType) -> Unit,
    snackbarHostState: SnackbarHostState,
    keyboard: Keyboard,
) {
    // Both full-page layouts share one screen, which always shows the full edit. Only the compact
    // Write layout lives in the sheet and gets no keyboard.
    when (layout) {
        TodoWriteLayout.FullWrite,
        TodoWriteLayout.FullEdit,
        -> TodoFullPageContent(
            onCancel = onCancel,
            onSave = onSave,
            states = states,
            events = events,
            onSubEditOpen = onSubEditOpen,
            onSubEditTypeChange = onSubEditTypeChange,
            snackbarHostState = snackbarHostState,
            keyboard = keyboard,
        )

        // The sub-edit callback is passed on here as onSubEditSelected; it still writes the same
        // saveable type.
        TodoWriteLayout.Write -> TodoWriteContent(
            state = sheetState,
            onClose = onCancel,
            onSave = onSave,
            states = states,
            isFullEditMode = isFullEditMode,
            events = events,
            onExpand = onExpand,
            onSubEditOpen = onSubEditOpen,
            onSubEditSelected = onSubEditTypeChange,
            snackbarHostState = snackbarHostState,
        )
    }
}
