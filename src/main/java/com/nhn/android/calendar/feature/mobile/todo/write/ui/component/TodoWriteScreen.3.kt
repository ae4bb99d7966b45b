package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.i
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.a
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.compose.common.extension.outsideBottomBorder
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetState
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetSwipeDirection
import com.nhn.android.calendar.core.mobile.ui.component.textfield.CustomTextFieldState
import com.nhn.android.calendar.core.mobile.ui.compose.Keyboard
import com.nhn.android.calendar.core.model.todo.TodoImportantType
import com.nhn.android.calendar.feature.mobile.todo.write.R
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteEvents
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteUiStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TodoWriteTopBar(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit = {},
    onSaveClick: () -> Unit = {},
    isBusy: Boolean = true,
    showSaveIcon: Boolean = true,
) {
    // With isBusy false, the shared pointer handling is used instead, so taps are not swallowed.
    Box(
        modifier = modifier
            // Swallows taps on the top bar so they do not reach what lies beneath it
            .then(if (isBusy) Modifier.pointerInput(Unit) { detectTapGestures(onTap = {}) } else Modifier.applySharePointerInput())
            .background(colorResource(R.color.greenNeutralBackgroundDefault))
            .fillMaxWidth()
            .i()
            .height(dimensionResource(R.dimen.toolbar_height))
            .outsideBottomBorder(0.5.dp, colorResource(R.color.todo_detail_topbar_border)),
    ) {
        todoWriteTopBarCloseIcon(
            modifier = Modifier.align(Alignment.CenterStart),
            onCloseClick,
            isBusy,
        )
        todoWriteTopBarTitle(
            stringResource(R.string.todo),
            modifier = Modifier.align(Alignment.Center),
        )
        // When showSaveIcon is false the save icon is not composed at all, rather than disabled.
        if (showSaveIcon) {
            todoWriteTopBarSaveIcon(
                modifier = Modifier.align(Alignment.CenterEnd),
                onSaveClick,
                isBusy,
            )
        }
    }
}

private fun sendTaskAddAlertEvent() {
    Nds.send(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.ALERT)
}

@Composable
private fun getSheetSwipeDirection(isExpanded:Boolean): TopBarIntegrationBottomSheetSwipeDirection {
    // A collapsed sheet may only be swiped down; once expanded, swiping is turned off entirely.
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
 * True only when the sheet is collapsed, the keyboard is closed and the data has been processed.
 * For example, a collapsed sheet with the keyboard open gives false.
 */
private fun showLessSuggestion(states: TodoWriteUiStates, keyboardState: Keyboard): Boolean =
    !(states.todoScreenStateValue.isExpanded || keyboardState == Keyboard.Opened)
        && states.todoDataProcessStateValue.isProcessed

/**
 * Coordinates are stored first, then the bound wrapper is refreshed from the same coordinates so
 * the two stay in step.
 */
private fun CustomTextFieldState.getLayoutCoordinates(layoutCoordinates: LayoutCoordinates) {
    setCoordinates(layoutCoordinates)
    getBoundWrapper().update(layoutCoordinates.a())
}

private fun getNdsScreen(isAddTask: Boolean): NdsEvents.Screen = if (isAddTask) {
    NdsEvents.Screen.TASK_ADD
} else {
    NdsEvents.Screen.TASK_SIMPLE_ADD
}

/**
 * The group event is logged before the new id is delivered.
 */
private fun invokeEventCallback(events: TodoWriteEvents, id: Long) {
    logGroupEvent()
    events.groupIdChangedEvent.invoke(id)
}

/**
 * Logging runs before the callback, so it happens even if the callback throws.
 */
private fun invokeAfterSheetClose(function: () -> Unit) {
    logTaskAddColorEdit()
    function()
}

private fun invokeAfterHide(function: () -> Unit) {
    logDueDateRepeatEvent()
    function()
}

/**
 * The callback runs inside the launched coroutine before the sheet collapses, so its effects land
 * while the sheet is still open.
 */
private fun hideSheet(scope: CoroutineScope, bottomSheetState: TopBarIntegrationBottomSheetState, function: () -> Unit) {
    scope.launch {
        function()
        bottomSheetState.collapseIfPossible()
    }
}

private fun applySheetSwipe(enabled: Boolean) {
    logTitleEvent(enabled)
}

/**
 * The boolean only feeds the star log and does not affect the selected type.
 */
private fun onImportantTypeSelected(bottomSheetState: Boolean, events: TodoWriteEvents, type: TodoImportantType) {
    logStarEvent(bottomSheetState)
    events.importantChangedEvent.invoke(type)
}

private fun updateState(state: MutableState<Boolean>, newValue: Boolean) {
    state.value = newValue
}
