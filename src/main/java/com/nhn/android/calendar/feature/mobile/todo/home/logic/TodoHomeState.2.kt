package com.nhn.android.calendar.feature.mobile.todo.home.logic

import android.content.res.Resources
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.nhn.android.calendar.core.mobile.appstate.sync.SyncStatusMonitor
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.ui.util.UiEventMonitor
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoHomeEvents
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoHomeNds
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoHomeScreenStates
import com.nhn.android.calendar.feature.mobile.todo.home.ui.rememberTodoHomeScreenStates
import com.nhn.android.calendar.legacy.ui.util.TodoWriteResultSnackBarUtils
import kotlinx.coroutines.CoroutineScope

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
    // Registered during composition because the launcher must exist before the screen can start an
    // activity. Every result goes to the snackbar helper, whatever its result code.
    val launcher = rememberLauncherForActivityResult(contract) { it: ActivityResult ->
        TodoWriteResultSnackBarUtils.showSnackbar(it, snackBarManager)
    }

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
