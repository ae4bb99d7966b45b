package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.Loading
import com.nhn.android.calendar.core.mobile.uilogic.state.common.rememberSnackbarState
import com.nhn.android.calendar.core.ui.compose.NdsScreenHandler
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.logic.TodoDetailViewModel
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.model.TodoCalendarDetailUiState

@Composable
fun TodoCalendarDetailScreen(
    model: TodoDetailViewModel = hiltViewModel(),
    onFinish: () -> Unit,
) {
    NdsScreenHandler(
        screen = NdsEvents.Screen.MENU_TASK_MANAGEMENT.eventName,
    )

    // Both flows are collected with lifecycle awareness, so collection pauses while the lifecycle
    // is below started, and each emission triggers a recomposition.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val groupName by model.groupName.collectAsStateWithLifecycle()

    // Binding the value to a local val allows smart casts such as state.uiModel, which a delegated
    // property does not allow.
    when (val state = uiState) {
        is TodoCalendarDetailUiState.Loading -> Loading()

        is TodoCalendarDetailUiState.Failed -> {
            // Keyed on Unit, so onFinish runs once when the Failed state enters composition, not
            // on every recomposition.
            LaunchedEffect(Unit) { onFinish() }
        }

        is TodoCalendarDetailUiState.Success -> {
            val resources = LocalContext.current.resources
            val snackBarManager = model.snackbarManager
            // The scope is tied to this branch's composition and is cancelled when Success leaves
            // it, ending the coroutines the snackbar state launched on it.
            val coroutineScope = rememberCoroutineScope()

            TodoCalendarDetailScaffold(
                uiModel = state.uiModel,
                groupName = groupName,
                snackbarState = rememberSnackbarState(
                    resources = resources,
                    snackbarManager = snackBarManager,
                    coroutineScope = coroutineScope,
                ),
                modifier = Modifier.fillMaxSize(),
                onSelectedTodoCalendarChange = model::updateTodoCalendar,
                onGenerateNewTodoGroupName = model::generateNewTodoGroupName,
                onClearGroupName = model::clearGroupName,
                onCreateTodoGroup = model::createTodoGroup,
                onModifyTodoGroup = model::modifyTodoGroup,
                onRemoveTodoGroup = model::removeTodoGroup,
                finish = onFinish,
            )
        }
    }
}
