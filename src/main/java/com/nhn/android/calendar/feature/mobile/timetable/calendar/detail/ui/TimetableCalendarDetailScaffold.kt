/*
 * Builds the timetable calendar detail screen: a scaffold with a top bar, a snackbar host and the
 * detail content, plus two dialogs drawn over it. Edits live in a state remembered from the UI
 * model, and two local flags walk the dialogs in order: the More action opens a list dialog,
 * picking its only entry swaps it for a removal confirmation, and confirming hands the calendar id
 * to onRemove. Save turns the edited state into a save model for onSave, and the leading action
 * calls onFinish; both of these also send an Nds event. A preview renders the screen with sample
 * data and empty callbacks.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.showResourceDialog
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.model.reminder.TimeScheduleReminder
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.ComposeAppSnackbarHost
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.CalendarDetailTopBar
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.CalendarDetailTopBarEndIcon
import com.nhn.android.calendar.core.mobile.ui.component.common.ListDialog
import com.nhn.android.calendar.core.mobile.uilogic.state.common.SnackbarState
import com.nhn.android.calendar.core.mobile.uilogic.state.common.rememberSnackbarState
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.R
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.logic.state.rememberTimetableCalendarDetailState
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.model.TimetableSaveModel
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.model.TimetableUiModel

/**
 * Callers own the snackbar state and the effects of removing, saving and finishing; this function
 * keeps only the edit state and the two dialog flags.
 */
@Composable
internal fun TimetableCalendarDetailScaffold(
    uiModel: TimetableUiModel,
    snackbarState: SnackbarState,
    onRemove: (Long) -> Unit,
    onSave: (TimetableSaveModel) -> Unit,
    onFinish: () -> Unit,
) {
    // Its isChanged picks the top bar's end icon, and its toSaveModel builds what Save passes to
    // onSave.
    val state = rememberTimetableCalendarDetailState(uiModel)
    // Both flags are remembered, so an open dialog survives recomposition; the helpers below keep
    // at most one of them true.
    var isMoreDialogShown: Boolean by remember { mutableStateOf(false) }
    var isRemoveDialogShown: Boolean by remember { mutableStateOf(false) }

    // One dismiss handler serves both dialogs, so dismissing either clears both flags.
    fun onDialogDismiss() {
        isMoreDialogShown = false
        isRemoveDialogShown = false
    }

    fun onRemoveConfirm() {
        // The id comes from uiModel, not from the edited state, so unsaved edits do not change
        // which calendar is removed.
        onRemove(uiModel.calendarId)
        isRemoveDialogShown = false
    }

    fun openRemoveDialog() {
        // Clearing the list flag first means the list dialog is gone when the confirmation
        // appears, rather than left beneath it.
        isMoreDialogShown = false
        isRemoveDialogShown = true
    }

    // Navigation bar and IME padding sit on the whole scaffold and status bar padding on the top
    // bar alone; zero contentWindowInsets keeps the scaffold from adding those insets again, so
    // contentPadding only carries the bar sizes.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .imePadding(),
        topBar = {
            CalendarDetailTopBar(
                titleResId = R.string.calendar_setting_timetable_title,
                endIcon = if (state.isChanged) {
                    // Once the state reports a change, Save replaces More, so the list dialog can
                    // only be opened while there are no pending edits.
                    CalendarDetailTopBarEndIcon.Save
                } else {
                    CalendarDetailTopBarEndIcon.More
                },
                modifier = Modifier.statusBarsPadding(),
                onLeadingClick = {
                    onFinish()
                    Nds.sendEvent(
                        NdsEvents.Screen.MENU_TIME_TABLE_MANAGEMENT,
                        NdsEvents.Category.HEADER,
                        NdsEvents.Action.CANCEL,
                    )
                },
                onSaveClick = {
                    onSave(state.toSaveModel())
                    Nds.sendEvent(
                        NdsEvents.Screen.MENU_TIME_TABLE_MANAGEMENT,
                        NdsEvents.Category.HEADER,
                        NdsEvents.Action.SAVE,
                    )
                },
                onMoreClick = { isMoreDialogShown = true },
                trailingEnabled = true,
            )
        },
        snackbarHost = {
            ComposeAppSnackbarHost(
                hostState = snackbarState.snackbarHostState,
            )
        },
        containerColor = BonUiTheme.colorScheme.green.neutral.background.default,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { contentPadding ->
        TimetableCalendarDetailContent(
            uiModel = uiModel,
            state = state,
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
        )
    }

    // The dialogs sit outside the Scaffold and compose only while their flag is true.
    MoreDialog(
        isVisible = isMoreDialogShown,
        onSelect = {
            openRemoveDialog()
            Nds.sendEvent(
                NdsEvents.Screen.MENU_TIME_TABLE_MANAGEMENT,
                NdsEvents.Category.HEADER,
                NdsEvents.Action.MORE_DELETE,
            )
        },
        onDismiss = ::onDialogDismiss,
    )

    RemoveDialog(
        isVisible = isRemoveDialogShown,
        onConfirm = ::onRemoveConfirm,
        onDismiss = ::onDialogDismiss,
    )
}

@Composable
private fun MoreDialog(
    isVisible: Boolean,
    onSelect: () -> Unit,
    onDismiss: () -> Unit,
) {
    if (isVisible) {
        // The list has a single delete entry, so the selected index is ignored and any selection
        // means delete.
        ListDialog(
            text = UiText.StringResource(R.string.time_table_title),
            list = listOf(UiText.StringResource(R.string.delete)),
            onItemSelected = { onSelect() },
            onDismiss = onDismiss,
        )
    }
}

@Composable
private fun RemoveDialog(
    isVisible: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The confirm button goes straight to onConfirm, which also clears the flag, so the dialog closes once
    // removal is requested.
    if (isVisible) {
        // onDismiss here is the shared handler, so cancelling also clears the list flag, which is
        // already false at this point.
        showResourceDialog(
            titleRes = R.string.btn_remove_schedule,
            messageRes = R.string.timetable_delete_warning_msg,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
        )
    }
}

/**
 * Sample values fill every required field so the screen can be rendered without a view model.
 */
@CalendarDefaultPreview
@Composable
fun TimetableCalendarDetailScaffoldPreview() {
    // The five optional rows are left null.
    val timetableUiModel = TimetableUiModel(
        calendarId = 1,
        calendarName = "시간표",
        categoryColorId = 1,
        reminderActionType = ReminderActionType.Push,
        timeScheduleReminder = TimeScheduleReminder.tenMinuteAgo,
        isUniversity = true,
        timetableType = UiText.DynamicString("대학생 일반"),
        semester = UiText.DynamicString("2024.09.01 ~ 2024. 12. 31"),
        dayOfWeekRange = UiText.DynamicString("월요일 ~ 금요일"),
        timeRange = UiText.DynamicString("09:00 ~ 19:00"),
        zeroPeriod = null,
        tableClass = null,
        lunchTime = null,
        breakTime = null,
        cleaningTime = null,
    )

    CalendarThemeContent {
        // The context must be read inside CalendarThemeContent because LocalContext is only
        // available in composition; its resources let rememberSnackbarState resolve message text.
        val context = LocalContext.current
        val resources = context.resources
        // A fresh SnackbarManager and no-op callbacks mean that buttons in the preview change only
        // local dialog state and send nothing out.
        TimetableCalendarDetailScaffold(
            uiModel = timetableUiModel,
            snackbarState = rememberSnackbarState(
                resources = resources,
                snackbarManager = SnackbarManager(),
            ),
            onRemove = {},
            onSave = {},
            onFinish = {},
        )
    }
}
