package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetState
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetValue
import com.nhn.android.calendar.feature.mobile.todo.write.R
import com.nhn.android.calendar.feature.mobile.todo.write.logic.TodoWriteViewModel
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteSubEditType
import kotlinx.coroutines.flow.collectLatest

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
private fun LaunchedEffectForShowingSnackbar(
    viewModel: TodoWriteViewModel,
    snackbarHostState: SnackbarHostState,
) {
    val context = LocalContext.current
    LaunchedEffect(true) {
        // collectLatest cancels a snackbar still on screen when a newer message arrives, and the
        // cancelled one never reaches onSnackbarShown.
        viewModel.snackbarManager.messages.collectLatest { message ->
            if (message == null) return@collectLatest
            snackbarHostState.showSnackbar(message.getText(context))
            // showSnackbar suspends until the snackbar is dismissed or times out, so this runs
            // only after it has left the screen.
            viewModel.onSnackbarShown()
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

private fun logSimpleAddMore(isExpanded: Boolean) {
    // Simple-add events are logged only for the collapsed sheet. The expanded state sends nothing.
    if (isExpanded) {
        return
    }
    Nds.sendEvent(NdsEvents.Screen.TASK_SIMPLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.MORE)
}

// Calls onHidden when the sheet becomes hidden after having been shown.
@Composable
private fun LaunchedEffectForTrackingHiddenState(
    sheetState: TopBarIntegrationBottomSheetState,
    onHidden: () -> Unit,
) {
    // Lets the long-running collector call the newest onHidden without restarting the effect when
    // the caller passes a new lambda.
    val currentOnHidden by rememberUpdatedState(onHidden)
    // Saved across recreation. Starting false keeps an initial Hidden value from firing onHidden
    // before the sheet was ever shown.
    var wasShown by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(sheetState) {
        // snapshotFlow emits the current value first, then only changes, so a repeated Hidden
        // value is not delivered twice.
        snapshotFlow { sheetState.currentValue }
            .collectLatest { value ->
                if (value == TopBarIntegrationBottomSheetValue.Hidden) {
                    if (wasShown) {
                        // Cleared before the callback so each show/hide cycle fires onHidden
                        // exactly once.
                        wasShown = false
                        currentOnHidden()
                    }
                } else {
                    wasShown = true
                }
            }
    }
}

private fun logTaskAddDueDateRepeat() {
    Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DUE_DATE_REPEAT)
}

private fun logTaskAddSave() {
    Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.SAVE)
}

@Composable
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
private fun TodoWriteTopBarPreview() {
    TodoWriteTopBar()
}

fun logSimpleAddHeaderSwipe(isExpanded: Boolean) {
    // Same rule as logSimpleAddMore: an expanded sheet sends no swipe event.
    if (isExpanded) {
        return
    }
    Nds.sendEvent(NdsEvents.Screen.TASK_SIMPLE_ADD, NdsEvents.Category.HEADER, NdsEvents.Action.SWIPE)
}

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

private fun logTitle(isExpanded: Boolean) {
    Nds.sendEvent(getNdsScreen(isExpanded), NdsEvents.Category.EDIT, NdsEvents.Action.TITLE)
}
