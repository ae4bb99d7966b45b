package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.h
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.ui.component.CalendarScaffold
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetState
import com.nhn.android.calendar.core.mobile.ui.compose.Keyboard
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteEvents
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteLayout
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteUiStates
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteSubEditType

private val defaultStates = TodoWriteUiStates()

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
        Modifier.e().c().h(),
        snackbarHostState,
        {
            // On dismiss, the top bar's own handler runs before the sheet is dismissed. On save,
            // it runs before logging and onSave.
            TodoWriteTopBar(
                sheetState = sheetState,
                showCloseButton = true,
                isSubmittable = states.isSubmittable(),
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
