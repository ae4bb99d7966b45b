package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.mobile.ui.component.textfield.BoundWrapper
import com.nhn.android.calendar.core.mobile.ui.component.textfield.CustomTextFieldState
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.feature.mobile.todo.write.R
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteEvents
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteUiStates
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.ui.component.CalendarDivider
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetState
import com.nhn.android.calendar.core.mobile.ui.component.textfield.rememberCustomTextFieldState
import com.nhn.android.calendar.core.mobile.ui.component.titleHeight
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.res.stringResource
import com.nhn.android.calendar.core.compose.common.extension.outsideBottomBorder
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetSwipeDirection
import com.nhn.android.calendar.core.mobile.ui.compose.Keyboard
import com.nhn.android.calendar.core.model.todo.TodoImportantType
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.tooling.preview.Preview
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetValue
import com.nhn.android.calendar.feature.mobile.todo.write.logic.TodoWriteViewModel
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteSubEditType
import kotlinx.coroutines.flow.collectLatest
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer

// Detail editors (end date, description, alarm, repetition, group, category color) of the full todo edit layer.
@Composable
private fun FullTodoEditLayer(
    states: TodoWriteUiStates,
    events: TodoWriteEvents,
    descriptionEnabled: Boolean,
    textFieldState: CustomTextFieldState,
    color: UiColor,
    onDescriptionClick: () -> Unit,
    onAlarmClick: () -> Unit,
    onRepetitionClick: () -> Unit,
    onCategoryColorClick: () -> Unit,
    onEndDateChecked: (Boolean) -> Unit,
) {
    // Remembered once per composition of this layer and starting with a null bound. The
    // description's onGloballyPositioned refills it through updateBound after every layout pass,
    // and it is handed with the cursor rect and focus flag to processScrollToCursorPosition.
    val boundWrapper = remember { BoundWrapper(null) }
    Column {
        // Saving goes straight to events.saveEndDate. onEndDateChecked lets the parent flip
        // fullEditState: checked gives false, which turns off the full page column's scroll, and
        // unchecked gives true.
        TodoDetailEndDateEdit(
            states.todoScreenState.endDate,
            color,
            events.saveEndDate,
            Modifier.fillMaxWidth(),
            onEndDateChecked,
        )
        Spacer(Modifier.height(28.dp))
        // The click lambda ignores its argument and calls onDescriptionClick, which in the parent
        // sets fullEditState back to true. The positional sendSaveEvent argument only sends the
        // TASK_ADD header SAVE event.
        TodoDetailDescription(
            states.todoScreenState.description,
            descriptionEnabled,
            states.todoDescriptionMaxLength,
            events.saveDescription,
            { _ -> onDescriptionClick() },
            ::sendSaveEvent,
            { rect, focused -> textFieldState.processScrollToCursorPosition(focused, rect, boundWrapper) },
            Modifier
                .padding(horizontal = dimensionResource(R.dimen.todo_common_horizontal_margin))
                .onGloballyPositioned { coordinates -> updateBound(boundWrapper, textFieldState, coordinates) },
        )
        Spacer(Modifier.height(14.dp))
        // The alarm row gets both the notification and the repetition states, and its click goes
        // through the parent's handler, which logs ALERT first.
        TodoDetailAlarm(states.notificationScreenState, states.repetitionScreenState) { onAlarmClick() }
        // Repetition can only be set once an end date exists
        if (states.todoScreenState.endDate != null) {
            // When endDate is null, this row is not composed at all rather than shown disabled.
            TodoDetailRepetition(states.repetitionScreenState) { onRepetitionClick() }
        }
        // A picked group id is logged as GROUP under TASK_ADD and then saved through
        // events.saveTodoGroup.
        TodoDetailGroup(states.todoScreenState.selectedTodoGroupId, color, groups = states.todoGroupUiModels) { groupId ->
            invokeEventCallback(events, groupId)
        }
        TodoDetailCategoryColor(states.todoScreenState.colorId) { onCategoryColorClick() }
        Spacer(Modifier.height(64.dp))
    }
}

/**
 * Only forwards to logSimpleAddMore, so the MORE event is sent only when enabled is false and
 * nothing is sent when it is true.
 */
fun applyFlag(enabled: Boolean) {
    logSimpleAddMore(enabled)
}

/**
 * Sends the TASK_ADD header SAVE event and nothing else; it is passed as a function reference to
 * the description editor.
 */
fun sendSaveEvent() {
    logTaskAddSave()
}

/**
 * 할일 일정의 뷰, 편집 레이어
 */
@Composable
private fun TodoWriteEditLayer(
    multiLine: Boolean = false,
    isFullPage: Boolean,
    isEditable: Boolean,
    isTitleFocused: Boolean,
    states: TodoWriteUiStates,
    events: TodoWriteEvents,
    onCancel: () -> Unit,
    onDoneScroll: () -> Unit,
    onClose: () -> Unit = {},
    onAlarmClick: () -> Unit,
    onRepetitionClick: () -> Unit,
    onCategoryColorClick: () -> Unit,
    onKeyboardDone: () -> Unit,
) {
    // This one state object serves the title field and the whole layer. The column stores its
    // coordinates and window bounds in it, its scrollState scrolls the full page, and
    // FullTodoEditLayer uses it as the reference frame for the description's bounds.
    val titleFieldState = rememberCustomTextFieldState()
    // Its scrollState drives the column's vertical scroll and the same state is passed to the
    // input fields, so both use one scroll position. Inside the sheet, the sheet body scrolls
    // instead, so the column only scrolls on the full page.
    val fullEditState = remember { mutableStateOf(true) }
    // On every layout pass, onGloballyPositioned stores this column's coordinates into
    // titleFieldState. updateBound measures the description relative to them, and while they are
    // absent, boundsRelativeTo falls back to the description's own size.
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.greenNeutralBackgroundDefault))
            .fillMaxWidth()
            .then(
                if (isFullPage) {
                    // The standard fling keeps scrolling after the finger lifts. Scrolling stops
                    // responding while fullEditState is false, but the scroll position is kept.
                    Modifier.verticalScroll(
                        state = titleFieldState.scrollState,
                        enabled = fullEditState.value,
                        flingBehavior = ScrollableDefaults.flingBehavior(),
                    )
                } else {
                    Modifier
                },
            )
            .onGloballyPositioned { layoutCoordinates ->
                titleFieldState.getLayoutCoordinates(layoutCoordinates)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The context is read inside the column so AppThemeColorSupport can turn effectiveColorId
        // into the UiColor that is handed to the end date label and the detail editors.
        val context = LocalContext.current
        val colorBg = AppThemeColorSupport.getUiColor(
            context,
            states.todoScreenState.effectiveColorId,
        )

        // Reserves the title bar height on the full page so the first content starts below it.
        if (isFullPage) {
            Spacer(modifier = Modifier.height(titleHeight))
        }

        // maxLines traces as 3 in the compact sheet and Int.MAX_VALUE in full edit. The field is
        // both disabled and read-only whenever isEditable is false, and doneClearFocus only sends
        // the TITLE event, on TASK_ADD when multiLine is true and on TASK_SIMPLE_ADD otherwise.
        TodoDetailTitle(
            title = states.todoScreenState.content,
            customTextFieldState = titleFieldState,
            todoImportantType = states.todoScreenState.importantType,
            maxLines = if (multiLine) Int.MAX_VALUE else 3,
            isEnabled = isEditable,
            isFocused = isTitleFocused,
            isReadOnly = !isEditable,
            onTitleChange = events.saveContent,
            onTitleTouchDown = onCancel,
            onImportantTypeChange = { type ->
                onImportantTypeSelected(multiLine, events, type)
            },
            doneClearFocus = { applySheetSwipe(multiLine) },
            doneScrollToLast = onDoneScroll,
            onDoneEditing = { onKeyboardDone() },
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.todo_common_horizontal_margin),
                    top = 8.dp,
                    end = dimensionResource(id = R.dimen.todo_common_horizontal_margin),
                    bottom = 12.dp,
                ),
        )

        CalendarDivider(
            color = colorResource(id = R.color.theme_line_default),
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.todo_common_horizontal_margin),
            ),
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The switch turns the end date on (today, or the selected date when editing) or off.
        TodoDetailEndDateLabel(
            date = states.todoScreenState.endDate,
            categoryUiColor = colorBg,
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.todo_common_horizontal_margin))
                .clickableWithOutIndication {
                    logDueDate(multiLine)
                    onClose()
                },
            onSwitchChanged = { checked ->
                logDueDateSwitch(multiLine)
                if (checked) events.resetEndDate() else events.saveEndDate(null)
            },
        )

        // Full edit mode shows the input fields, otherwise a button leading to the edit detail
        Crossfade(
            targetState = multiLine,
            label = "TodoWriteScreen Full Edit Mode Cross fade animation",
        ) { isFullEditMode ->
            if (isFullEditMode) {
                // titleFieldState is passed in, so the description shares the title's scroll state
                // and coordinates. The alarm, repetition and color clicks each send their Nds
                // event through a wrapper below before calling the caller's handler.
                FullTodoEditLayer(
                    states = states,
                    events = events,
                    descriptionEnabled = isEditable,
                    textFieldState = titleFieldState,
                    color = colorBg,
                    onDescriptionClick = { fullEditState.value = true },
                    onAlarmClick = { sendTaskAddAlertEventAndInvoke(onAlarmClick) },
                    onRepetitionClick = { invokeAfterHide(onRepetitionClick) },
                    onCategoryColorClick = { invokeAfterSheetClose(onCategoryColorClick) },
                    onEndDateChecked = { checked -> fullEditState.value = !checked },
                )
            } else {
                // The more event is logged before the sheet expands to the full edit.
                NavigateToEditDetailButtonLayer {
                    applyFlag(multiLine)
                    onClose()
                }
            }
        }
    }
}

/**
 * The body of both layouts: the title, the end date and, in full edit mode, the detail editors.
 * In the sheet, [onExpand] opens the full edit from the end date label or the detail button.
 */
@Composable
internal fun TodoWriteOverlays(
    isFullPage: Boolean,
    isFullEditMode: Boolean,
    states: TodoWriteUiStates,
    events: TodoWriteEvents,
    onExpand: () -> Unit,
    onNotificationClick: () -> Unit,
    onRepetitionClick: () -> Unit,
    onCategoryColorClick: () -> Unit,
) {
    // The keyboard's Done submits the compact sheet, which shows no save of its own.
    val context = LocalContext.current
    // The Done lambda can outlive this recomposition, so it reads the current full edit flag
    // through this State when the key is pressed instead of the value that was captured when the
    // lambda was built.
    val isFullEdit = rememberUpdatedState(isFullEditMode)
    TodoWriteEditLayer(
        multiLine = isFullEditMode,
        isFullPage = isFullPage,
        isEditable = states.todoDataProcessState.isIdle,
        isTitleFocused = states.todoScreenState.isNew,
        states = states,
        events = events,
        onCancel = {},
        onDoneScroll = {},
        onClose = { if (!isFullEditMode) onExpand() },
        onAlarmClick = onNotificationClick,
        onRepetitionClick = onRepetitionClick,
        onCategoryColorClick = onCategoryColorClick,
        onKeyboardDone = { onSubmitClick(states, context, events, isFullEdit) },
    )
}

/**
 * Bounds of this layout relative to [relativeTo], or its own size when there is none.
 */
fun LayoutCoordinates.boundsRelativeTo(relativeTo: LayoutCoordinates?): Rect {
    // localBoundingBoxOf maps this layout's bounds into relativeTo's coordinate space. For
    // example, with no relativeTo and a size of 300 by 120, the result is Rect(0, 0, 300, 120).
    val bound = relativeTo?.localBoundingBoxOf(this)
    return if (bound != null) {
        bound
    } else {
        Rect(
            left = 0f,
            top = 0f,
            right = this.size.width.toFloat(),
            bottom = this.size.height.toFloat(),
        )
    }
}

private fun updateBound(
    wrapper: BoundWrapper,
    state: CustomTextFieldState,
    layoutCoordinates: LayoutCoordinates,
) {
    // The bound is stored relative to the title field state's coordinates, not the window, unlike
    // the window bounds that getLayoutCoordinates keeps in the state's own boundWrapper.
    wrapper.bound = layoutCoordinates.boundsRelativeTo(state.coordinates)
}

/**
 * The ALERT event is sent before the handler runs, so it is logged even if the handler navigates
 * away.
 */
private fun sendTaskAddAlertEventAndInvoke(onClick: () -> Unit) {
    sendTaskAddAlertEvent()
    onClick()
}

/**
 * The call returns at once. The 300 ms expansion runs in the launched coroutine and stops if that
 * scope is cancelled.
 */
private fun expandSheet(scope: CoroutineScope, sheetState: TopBarIntegrationBottomSheetState) {
    scope.launch {
        sheetState.expand(tween(durationMillis = 300))
    }
}

/**
 * isBusy defaults to true, so the previews show the tap-swallowing variant. isBusy is also passed
 * as the enabled flag of both icons.
 */
@Composable
fun TodoWriteTopBar(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit = {},
    onSaveClick: () -> Unit = {},
    isBusy: Boolean = true,
    showSaveIcon: Boolean = true,
) {
    // The background comes before statusBarsPadding, so the color extends under the status bar.
    // The height comes after it, so the total height is the status bar inset plus toolbar_height.
    Box(
        modifier = modifier
            // Swallows taps on the top bar so they do not reach what lies beneath it
            .then(if (isBusy) Modifier.pointerInput(Unit) { detectTapGestures(onTap = {}) } else Modifier.applySharePointerInput())
            .background(colorResource(R.color.greenNeutralBackgroundDefault))
            .fillMaxWidth()
            .statusBarsPadding()
            .height(dimensionResource(R.dimen.toolbar_height))
            .outsideBottomBorder(0.5.dp, colorResource(R.color.todo_detail_topbar_border)),
    ) {
        TodoWriteTopBarCloseIcon(
            modifier = Modifier.align(Alignment.CenterStart),
            onCloseClick,
            isBusy,
        )
        TodoWriteTopBarTitle(
            stringResource(R.string.todo),
            modifier = Modifier.align(Alignment.Center),
        )
        // With showSaveIcon false the check icon is left out, and the title keeps its center
        // alignment because each child is aligned on its own inside the Box.
        if (showSaveIcon) {
            TodoWriteTopBarSaveIcon(
                modifier = Modifier.align(Alignment.CenterEnd),
                onSaveClick,
                isBusy,
            )
        }
    }
}

/**
 * Always logs under TASK_ADD, whatever the sheet's expansion.
 */
private fun sendTaskAddAlertEvent() {
    Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.ALERT)
}

/**
 * A collapsed sheet can only be swiped downward, and an expanded one cannot be swiped at all.
 */
@Composable
internal fun getSheetSwipeDirection(isExpanded:Boolean): TopBarIntegrationBottomSheetSwipeDirection {
    return if (!isExpanded) {
        TopBarIntegrationBottomSheetSwipeDirection.DownwardOnly
    } else {
        TopBarIntegrationBottomSheetSwipeDirection.None
    }
}

@CalendarDefaultPreview
@Composable
private fun TodoWriteScreenPreview() {
    CalendarThemeContent {
        TodoWriteTopBar()
    }
}

@CalendarDefaultPreview
@Composable
private fun TodoWriteScreenPreview2() {
    CalendarThemeContent {
        TodoWriteTopBar()
    }
}

/**
 * True only for a saved todo while the keyboard is closed and no save or removal is running.
 * For example, a saved todo with the keyboard open gives false.
 */
internal fun showLessSuggestion(states: TodoWriteUiStates, keyboardState: Keyboard): Boolean =
    !(states.todoScreenState.isNew || keyboardState == Keyboard.Opened)
        && states.todoDataProcessState.isIdle

/**
 * Keeps two things on the state: the raw coordinates used as the reference in updateBound, and the
 * layout's bounds in window space in the state's own boundWrapper.
 */
private fun CustomTextFieldState.getLayoutCoordinates(layoutCoordinates: LayoutCoordinates) {
    coordinates = layoutCoordinates
    boundWrapper.bound = layoutCoordinates.boundsInWindow()
}

/**
 * True maps to TASK_ADD and false to TASK_SIMPLE_ADD. The log helpers pass the expanded or
 * multiLine flag here.
 */
internal fun getNdsScreen(isAddTask: Boolean): NdsEvents.Screen = if (isAddTask) {
    NdsEvents.Screen.TASK_ADD
} else {
    NdsEvents.Screen.TASK_SIMPLE_ADD
}

/**
 * The GROUP event is sent before the group is saved.
 */
private fun invokeEventCallback(events: TodoWriteEvents, id: Long) {
    logTaskAddGroup()
    events.saveTodoGroup.invoke(id)
}

/**
 * Sends the color edit event and then calls function right away, in the same call.
 */
private fun invokeAfterSheetClose(function: () -> Unit) {
    logTaskAddColorEdit()
    function()
}

/**
 * Sends DUE_DATE_REPEAT and then calls function right away, in the same call.
 */
private fun invokeAfterHide(function: () -> Unit) {
    logTaskAddDueDateRepeat()
    function()
}

/**
 * function runs inside the coroutine before collapse is called, so it has already run even if the
 * collapse is cancelled or interrupted.
 */
internal fun hideSheet(scope: CoroutineScope, bottomSheetState: TopBarIntegrationBottomSheetState, function: () -> Unit) {
    scope.launch {
        function()
        bottomSheetState.collapse()
    }
}

/**
 * Only sends the TITLE event, with the screen chosen by enabled.
 */
private fun applySheetSwipe(enabled: Boolean) {
    logTitle(enabled)
}

/**
 * The Boolean named bottomSheetState is used as the expanded flag for logStar: true logs STAR
 * under TASK_ADD and false under TASK_SIMPLE_ADD. The type is then saved.
 */
private fun onImportantTypeSelected(bottomSheetState: Boolean, events: TodoWriteEvents, type: TodoImportantType) {
    logStar(bottomSheetState)
    events.saveImportantType.invoke(type)
}

private fun updateState(state: MutableState<Boolean>, newValue: Boolean) {
    state.value = newValue
}

private fun logDueDate(isExpanded: Boolean) {
    Nds.sendEvent(getNdsScreen(isExpanded), NdsEvents.Category.EDIT, NdsEvents.Action.DUE_DATE)
}

private fun logDueDateSwitch(isExpanded: Boolean) {
    Nds.sendEvent(getNdsScreen(isExpanded), NdsEvents.Category.EDIT, NdsEvents.Action.DUE_DATE_SWITCH)
}

private fun logTaskAddGroup() {
    Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.GROUP)
}

@Composable
internal fun LaunchedEffectForShowingSnackbar(
    viewModel: TodoWriteViewModel,
    snackbarHostState: SnackbarHostState,
) {
    val context = LocalContext.current
    // The constant key starts the collector once and keeps it across recompositions. The view
    // model, host state and context captured on the first run stay in use.
    LaunchedEffect(true) {
        // collectLatest cancels a snackbar still on screen when a newer message list arrives;
        // only the first queued message is shown per emission.
        viewModel.snackbarManager.messages.collectLatest { messages ->
            val message = messages.firstOrNull() ?: return@collectLatest
            // getText resolves the message's string resource. If a newer list cancels this block
            // while the snackbar is showing, removeMessage is never reached for that message.
            snackbarHostState.showSnackbar(context.resources.getText(message.resourceId).toString())
            // showSnackbar suspends until the snackbar is dismissed or times out, so the message
            // is removed only after it has left the screen.
            viewModel.snackbarManager.removeMessage(message.idValue)
        }
    }
}

private fun logStar(isExpanded: Boolean) {
    Nds.sendEvent(getNdsScreen(isExpanded), NdsEvents.Category.EDIT, NdsEvents.Action.STAR)
}

@Composable
fun TodoWriteTopBarCloseIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
) {
    // The button is a square of toolbar_height with a 2 dp horizontal inset. contentDescription is
    // null, so the icon gets no spoken label of its own.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .padding(horizontal = 2.dp)
            .size(dimensionResource(R.dimen.toolbar_height)),
        enabled = enabled,
    ) {
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}

/**
 * Returns early in the expanded layout, so MORE is only logged for the compact sheet.
 */
private fun logSimpleAddMore(isExpanded: Boolean) {
    if (isExpanded) {
        return
    }
    Nds.sendEvent(NdsEvents.Screen.TASK_SIMPLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.MORE)
}

// Calls onHidden when the sheet becomes hidden after having been shown.
@Composable
internal fun LaunchedEffectForTrackingHiddenState(
    sheetState: TopBarIntegrationBottomSheetState,
    onHidden: () -> Unit,
) {
    // The collector runs for a long time, so the latest onHidden is read through this State
    // instead of restarting the effect whenever the callback changes.
    val currentOnHidden by rememberUpdatedState(onHidden)
    // rememberSaveable keeps the flag across activity recreation, so a sheet that was shown before
    // recreation still reports its later hiding.
    var wasShown by rememberSaveable { mutableStateOf(false) }
    // Keyed on the sheet state object, so the collector restarts only when a different state
    // instance is passed.
    LaunchedEffect(sheetState) {
        // snapshotFlow emits only when currentValue changes. Trace: Hidden at start does nothing,
        // Expanded sets wasShown, the next Hidden clears it and calls onHidden once, and a further
        // Hidden cannot fire again until the sheet has been shown.
        snapshotFlow { sheetState.currentValue }
            .collectLatest { value ->
                if (value == TopBarIntegrationBottomSheetValue.Hidden) {
                    if (wasShown) {
                        wasShown = false
                        currentOnHidden()
                    }
                } else {
                    wasShown = true
                }
            }
    }
}

/**
 * Always logged under TASK_ADD.
 */
private fun logTaskAddDueDateRepeat() {
    Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DUE_DATE_REPEAT)
}

/**
 * Sent under the HEADER category rather than EDIT.
 */
private fun logTaskAddSave() {
    Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.SAVE)
}

@Composable
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
private fun TodoWriteTopBarPreview() {
    TodoWriteTopBar()
}

/**
 * Returns early when expanded, so the header swipe is only logged for the compact sheet.
 */
fun logSimpleAddHeaderSwipe(isExpanded: Boolean) {
    if (isExpanded) {
        return
    }
    Nds.sendEvent(NdsEvents.Screen.TASK_SIMPLE_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.SWIPE)
}

/**
 * Only Notification and Repetition map to a screen. Any other sub edit type makes the when give
 * null, and the function returns without sending anything.
 */
fun logSubEditHeaderSwipe(todoWriteSubEditType: TodoWriteSubEditType) {
    val screen = when (todoWriteSubEditType) {
        TodoWriteSubEditType.Notification -> NdsEvents.Screen.TASK_ADD_ALARM
        TodoWriteSubEditType.Repetition -> NdsEvents.Screen.TASK_ADD_REPEAT
        else -> null
    } ?: return
    Nds.sendEvent(screen, NdsEvents.Category.HEADER, NdsEvents.Action.SWIPE)
}

@Composable
fun TodoWriteTopBarSaveIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
) {
    // Same layout as the close icon, with a check glyph and no content description.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .padding(horizontal = 2.dp)
            .size(dimensionResource(R.dimen.toolbar_height)),
        enabled = enabled,
    ) {
        Icon(imageVector = Icons.Filled.Check, contentDescription = null)
    }
}

/**
 * The screen follows the flag: true logs TITLE under TASK_ADD and false under TASK_SIMPLE_ADD.
 */
private fun logTitle(isExpanded: Boolean) {
    Nds.sendEvent(getNdsScreen(isExpanded), NdsEvents.Category.EDIT, NdsEvents.Action.TITLE)
}

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun NavigateToEditDetailButtonLayerPreview() {
    CalendarThemeContent {
        NavigateToEditDetailButtonLayer()
    }
}

@Composable
private fun NavigateToEditDetailButtonLayer(onClick: () -> Unit = {}) {
    // The whole padded row is clickable with no ripple, so a tap on the text, the gap or the arrow
    // triggers onClick.
    Row(
        modifier = Modifier
            .clickableWithOutIndication(onClick = onClick)
            .padding(
                start = dimensionResource(R.dimen.todo_common_horizontal_margin),
                top = 17.dp,
                end = dimensionResource(R.dimen.todo_common_horizontal_margin),
                bottom = 26.dp,
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.todo_detail),
            color = colorResource(R.color.theme_description),
            fontSize = 16.sp,
        )
        Spacer(modifier = Modifier.width(6.dp))
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 2.dp)
                .height(8.dp)
                .width(14.dp),
            tint = colorResource(R.color.theme_sub_info),
        )
    }
}

/** Collects the view model's events for as long as the screen is composed. */
@Composable
internal fun LaunchedEffectForTrackingViewModelEvent(
    model: TodoWriteViewModel,
    scope: CoroutineScope,
    state: TopBarIntegrationBottomSheetState,
    finishDirectly: Boolean = false,
    onStartLogin: () -> Unit = {},
    onFinish: () -> Unit = {},
    onShowKeyboard: () -> Unit = {},
) {
    // The constant key means the collector is started once and is not restarted by recomposition.
    LaunchedEffect(true) {
        // collect suspends for the life of the effect and handles events one at a time, in the
        // order they are emitted. A handled wrapper gives null and is skipped.
        model.uiEvent.collect { wrapper ->
            when (wrapper.contentIfNotHandled ?: return@collect) {
                TodoWriteViewModel.UiEvent.StartLoginActivity -> onStartLogin()
                // Without a sheet the screen finishes at once; the sheet is hidden first otherwise,
                // and its hidden state finishes the screen.
                TodoWriteViewModel.UiEvent.HideSheetAndFinish -> if (finishDirectly) {
                    onFinish()
                } else {
                    // The hide runs in its own coroutine, so the collector can take the next event
                    // while the sheet animates. Finishing is then left to whatever reacts to the
                    // hidden state.
                    scope.launch { state.hide() }
                }
                TodoWriteViewModel.UiEvent.ShowKeyboardAndScrollToLast -> onShowKeyboard()
            }
        }
    }
}

private fun markStateTrue(state: MutableState<Boolean>) {
    state.value = true
}

private fun markStateFalse(state: MutableState<Boolean>) {
    state.value = false
}

private fun clearExpandedState(state: MutableState<Boolean>) {
    state.value = false
}

/**
 * The steps run in this order: state is set, the TASK_ADD screen is logged, and prepareExpand is
 * called before expandSheet launches the animation. The function returns before the expansion has
 * finished.
 */
internal fun onAddTaskClick(
    sheetState: TopBarIntegrationBottomSheetState,
    scope: CoroutineScope,
    state: MutableState<Boolean>,
) {
    state.value = true
    Nds.sendScreen(NdsEvents.Screen.TASK_ADD)
    sheetState.prepareExpand()
    expandSheet(scope, sheetState)
}

/** Saves unless the full edit, which has its own save, is open; new todos are also reported to AppsFlyer. */
private fun onSubmitClick(
    states: TodoWriteUiStates,
    context: Context,
    events: TodoWriteEvents,
    state: State<Boolean>,
) {
    if (!state.value) {
        if (states.todoScreenState.isNew) {
            Appsflyer.sendAppEvent(context, "af_task_submit")
        }
        events.saveTodo()
    }
}

private fun notifySheetHidden(onVisibilityChange: (Boolean) -> Unit) {
    onVisibilityChange(false)
}

/** Shows the sheet directly when asked to, otherwise collapses it and marks the state once done. */
private fun onSheetToggle(
    isShown: Boolean,
    onVisibilityChange: (Boolean) -> Unit,
    scope: CoroutineScope,
    sheetState: TopBarIntegrationBottomSheetState,
    state: MutableState<Boolean>,
) {
    if (isShown) {
        onVisibilityChange(true)
    } else {
        // The lambda passed to hideSheet sets state.value to true inside the launched coroutine,
        // before collapse is called.
        hideSheet(scope, sheetState) { state.value = true }
    }
}

private fun notifySheetShown(onVisibilityChange: (Boolean) -> Unit) {
    onVisibilityChange(true)
}

private fun notifySheetDismissed(onVisibilityChange: (Boolean) -> Unit) {
    onVisibilityChange(false)
}
