/*
 * Draws the timetable calendar detail screen from two view model flows. uiState chooses between a
 * loading indicator, the editing scaffold, or closing the screen on failure. processState drives
 * one-time reactions after a save or a remove. A save logs an update event with the calendar ID,
 * taken only from a Success state, and then finishes. Snackbars go through a state bound to the
 * view model's snackbar manager.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.core.common.AppModuleConnectors
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.Loading
import com.nhn.android.calendar.core.mobile.ui.model.DetailDataProcessState
import com.nhn.android.calendar.core.mobile.uilogic.state.common.SnackbarState
import com.nhn.android.calendar.core.mobile.uilogic.state.common.rememberSnackbarState
import com.nhn.android.calendar.core.ui.compose.NdsScreenHandler
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.logic.TimetableCalendarDetailViewModel
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.model.TimetableCalendarDetailUiState
import com.nhn.android.calendar.legacy.event.timetable.TimetableEvents

@Composable
internal fun TimetableCalendarDetailScreen(
    viewModel: TimetableCalendarDetailViewModel = hiltViewModel(),
    onFinish: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val processState by viewModel.processState.collectAsStateWithLifecycle()
    val state: SnackbarState = rememberSnackbarState(
        resources = LocalContext.current.resources,
        snackbarManager = viewModel.snackbarManager,
        coroutineScope = rememberCoroutineScope(),
    )

    // The calendar ID is null unless uiState is Success, so a save finished in any other state
    // logs nothing.
    DataProcess(processState, uiState.getCalendarId(), onFinish)

    NdsScreenHandler(NdsEvents.Screen.MENU_TIME_TABLE_MANAGEMENT.eventName)

    when (uiState) {
        TimetableCalendarDetailUiState.Loading -> {
            Loading()
        }

        is TimetableCalendarDetailUiState.Success -> {
            // The cast is needed because uiState is a delegated property, which Kotlin cannot
            // smart-cast.
            TimetableCalendarDetailScaffold(
                uiModel = (uiState as TimetableCalendarDetailUiState.Success).uiModel,
                snackbarState = state,
                onRemove = { viewModel.removeTimetable(it) },
                onSave = viewModel::saveTimetable,
                onFinish = onFinish,
            )
        }

        TimetableCalendarDetailUiState.Failed -> {
            // Keying on Unit calls onFinish once while Failed stays shown, not again on every
            // recomposition.
            LaunchedEffect(Unit) { onFinish() }
        }
    }
}

@Composable
private fun DataProcess(
    processState: DetailDataProcessState,
    calendarId: Long?,
    onFinish: () -> Unit,
) {
    // Keyed on processState, the effect restarts only when the value changes, so the same state
    // arriving again does nothing.
    LaunchedEffect(processState) {
        when (processState) {
            DetailDataProcessState.Saved -> {
                // If the ID is null, logging is skipped but the screen still finishes.
                calendarId?.let { AppModuleConnectors.log(TimetableEvents.TimetableUpdateEvent(it)) }
                onFinish()
            }

            // Removal finishes the screen without logging any event.
            DetailDataProcessState.Removed -> onFinish()
            else -> {}
        }
    }
}

private fun TimetableCalendarDetailUiState.getCalendarId(): Long? {
    // Gives null for Loading and Failed.
    return (this as? TimetableCalendarDetailUiState.Success)?.uiModel?.calendarId
}
