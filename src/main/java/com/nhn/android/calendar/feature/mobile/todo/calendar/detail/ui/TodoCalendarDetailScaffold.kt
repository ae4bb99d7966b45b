/*
 * Shows the to-do calendar detail screen as a Material 3 Scaffold with a top bar, a snackbar host
 * and the group list content, all sharing one detail state built from the ui model. The system
 * back gesture and the top bar's leading button both report the state's current index through
 * onSelectedTodoCalendarChange and then call finish, so the selection is handed back on either
 * exit. Create, rename and remove actions from the content go straight to the caller's callbacks.
 * A generated group name comes back later through groupName, which opens the create dialog and is
 * then cleared.
 */
package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.ComposeAppSnackbarHost
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.CalendarDetailTopBar
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.CalendarDetailTopBarEndIcon
import com.nhn.android.calendar.core.mobile.uilogic.state.common.SnackbarState
import com.nhn.android.calendar.core.mobile.uilogic.state.common.rememberSnackbarState
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.R
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.logic.state.rememberTodoCalendarDetailState
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.model.TodoCalendarDetailUiModel
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.model.TodoGroupUiModel

/**
 * Keeps no data of its own apart from the remembered UI state, and every change leaves through a
 * callback. The callbacks default to no-ops so a preview can leave them out. Creating a group
 * takes two steps: onGenerateNewTodoGroupName asks the caller for a name, and the caller must pass
 * that name back as groupName before the dialog can open.
 */
@Composable
internal fun TodoCalendarDetailScaffold(
    uiModel: TodoCalendarDetailUiModel,
    groupName: String?,
    snackbarState: SnackbarState,
    modifier: Modifier = Modifier,
    onSelectedTodoCalendarChange: (Int) -> Unit = { },
    onGenerateNewTodoGroupName: (String) -> Unit = { },
    onClearGroupName: () -> Unit = { },
    onCreateTodoGroup: (String) -> Unit = { },
    onModifyTodoGroup: (Long, String) -> Unit = { _, _ -> },
    onRemoveTodoGroup: (Long) -> Unit = { },
    finish: () -> Unit = { },
) {
    // One state object is read by both exit paths, passed to the content and used by the effect
    // below, so all of them see the same index and dialog state.
    val state = rememberTodoCalendarDetailState(uiModel = uiModel)
    // The index is reported before finish() so the caller gets it before the screen closes. Unlike
    // the top bar's leading button, system back sends no Nds event.
    BackHandler {
        onSelectedTodoCalendarChange(state.index)
        finish()
    }

    // The scaffold container and the padded content both use this color, so the area outside the
    // content padding matches the content.
    val bg = BonUiTheme.colorScheme.green.neutral.background.default

    // The padding passed to content comes from the Scaffold and is applied before the background,
    // which keeps the list from sitting under the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            CalendarDetailTopBar(
                titleResId = R.string.calendar_setting_todo_title,
                endIcon = CalendarDetailTopBarEndIcon.None,
                modifier = Modifier.statusBarsPadding(),
                onLeadingClick = {
                    Nds.sendEvent(
                        NdsEvents.Screen.MENU_TASK_MANAGEMENT,
                        NdsEvents.Category.HEADER,
                        NdsEvents.Action.CANCEL,
                    )
                    onSelectedTodoCalendarChange(state.index)
                    finish()
                },
            )
        },
        snackbarHost = {
            ComposeAppSnackbarHost(hostState = snackbarState.snackbarHostState)
        },
        containerColor = bg,
        content = { padding ->
            TodoCalendarDetailContent(
                uiModel = uiModel,
                state = state,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues = padding)
                    .background(bg),
                onCreateGroup = onGenerateNewTodoGroupName,
                onNewGroupSubmit = onCreateTodoGroup,
                onRenameGroup = onModifyTodoGroup,
                onRemoveGroup = onRemoveTodoGroup,
            )
        },
    )

    // Opens the create dialog once for each new group name the view model generates
    LaunchedEffect(groupName) {
        // Runs again only when groupName changes. Null or empty means no name is waiting, so no
        // dialog opens. The generated name becomes the prefilled title of the create dialog.
        if (!groupName.isNullOrEmpty()) {
            state.showCreateDialog(newTodoGroupName = groupName)
            // Called after the dialog is requested so the caller can mark the generated name as
            // consumed. A non-empty value that stays set would open the dialog again if this
            // effect restarts.
            onClearGroupName()
        }
    }
}

/**
 * The preview builds its own SnackbarState from the context resources and a new SnackbarManager.
 * It passes a null groupName so no create dialog opens, and it leaves every callback at its no-op
 * default.
 */
@CalendarDefaultPreview
@Composable
private fun TodoCalendarDetailScaffoldPreview() {
    val resources = LocalContext.current.resources
    val snackbarState = rememberSnackbarState(
        resources = resources,
        snackbarManager = SnackbarManager(),
    )
    CalendarThemeContent {
        TodoCalendarDetailScaffold(
            modifier = Modifier.fillMaxSize(),
            uiModel = TodoCalendarDetailUiModel(
                categoryColorId = 15,
                todoGroupUiModels = List(3) {
                    // The preview has three groups with server ids 0 to 2 and color 15.
                    TodoGroupUiModel(
                        serverId = it.toLong(),
                        name = "새 그룹($it)",
                    )
                },
            ),
            groupName = null,
            snackbarState = snackbarState,
        )
    }
}
