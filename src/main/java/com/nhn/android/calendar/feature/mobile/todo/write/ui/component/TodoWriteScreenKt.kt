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
            val isSubmittable = states.isSubmittable()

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
                    if (states.todoScreenState.isNew()) {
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
            categories = listOf(
                TodoGroupUiModel(1, "내 할일"),
                TodoGroupUiModel(1, "내 할일2"),
            ),
            categoryColorList = listOf(),
            todoDataProcessState = TodoDataProcessState.Idle,
        )
    }

@Composable
fun TodoWriteAlertDialog(dialogState: DialogState?) {
    showDialog(dialogState)
}
