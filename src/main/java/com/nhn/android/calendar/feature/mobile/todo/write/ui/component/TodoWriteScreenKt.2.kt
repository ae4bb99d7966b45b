package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteUiStates
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteDomainState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
private fun LaunchedEffectForFinishActivityWhenFailToLoading(
    domainState: StateFlow<TodoWriteDomainState>,
    onFinish: () -> Unit,
) {
    val context = LocalContext.current
    // Keeps the effect below calling the latest onFinish without restarting the collection when
    // the caller passes a new lambda.
    val currentOnFinish by rememberUpdatedState(onFinish)
    // A constant key runs this once per composition entry; recomposition does not restart the
    // collector.
    LaunchedEffect(true) {
        // collectLatest cancels the handling of an older state when a newer one arrives.
        domainState.collectLatest { finishWhenFailToLoading(context, currentOnFinish, it) }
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

private fun logTaskAddColorEdit() {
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

private val defaultStates: TodoWriteUiStates = TodoWriteUiStates()
