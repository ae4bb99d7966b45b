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

@Composable
internal fun TodoCalendarDetailScaffold(
    uiModel: TodoCalendarDetailUiModel,
    entrySharedContent: String?,
    snackbarState: SnackbarState,
    modifier: Modifier = Modifier,
    onGroupClick: (Int) -> Unit = { },
    onTitleChange: (String) -> Unit = { },
    onEntrySharedContentShown: () -> Unit = { },
    onMemoChange: (String) -> Unit = { },
    onDateChange: (Long, String) -> Unit = { _, _ -> },
    onClick: (Long) -> Unit = { },
    onBackPressed: () -> Unit = { },
) {
    val state = rememberTodoCalendarDetailState(uiModel = uiModel)
    // System back follows the same path as the top bar's back button, but sends no Nds event.
    BackHandler {
        // The current group index is reported before leaving, so the caller sees the selection
        // before onBackPressed runs.
        onGroupClick(state.index)
        onBackPressed()
    }

    // One colour is used for both the container and the content, so the area under the padding
    // matches the content.
    val bg = BonUiTheme.colorScheme.green.neutral.background.default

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
                    onGroupClick(state.index)
                    onBackPressed()
                },
            )
        },
        snackbarHost = {
            ComposeAppSnackbarHost(snackbarState = snackbarState.snackbarHostState)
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
                onTitleChange = onTitleChange,
                onMemoChange = onMemoChange,
                onDateChange = onDateChange,
                onClick = onClick,
            )
        },
    )

    // Opens the create dialog once for content shared into the screen
    LaunchedEffect(entrySharedContent) {
        // Runs again only when entrySharedContent changes. Null or empty means nothing was shared,
        // so no dialog opens. The shared text becomes the prefilled title of the create dialog.
        if (!entrySharedContent.isNullOrEmpty()) {
            state.showCreateDialog(title = entrySharedContent)
            // Called after the dialog is requested so the caller can mark the shared content as
            // consumed. A non-empty value that stays set would open the dialog again if this
            // effect restarts.
            onEntrySharedContentShown()
        }
    }
}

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
                groupSize = 15,
                groups = List(3) {
                    // The preview has three groups with indexes 0 to 2, while groupSize is 15.
                    TodoGroupUiModel(
                        index = it,
                        name = "새 그룹($it)",
                    )
                },
            ),
            entrySharedContent = null,
            snackbarState = snackbarState,
        )
    }
}
