package com.nhn.android.calendar.feature.mobile.todo.home.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeDueDateFilterGroupState
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeGroupState
import com.nhn.android.calendar.feature.mobile.todo.home.logic.rememberTodoHomeDueDateState
import com.nhn.android.calendar.feature.mobile.todo.home.logic.rememberTodoHomeGroupState

@Stable
data class TodoHomeScreenStates(
    val snackbarHost: SnackbarHostState,
    val dueDateFilterState: TodoHomeDueDateFilterGroupState,
    val groupState: TodoHomeGroupState,
)

/**
 * 투두홈 화면 상태 묶음 생성; the bundle is rebuilt only when one of the three states changes.
 */
@Composable
fun rememberTodoHomeScreenStates(
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    dueDateFilterGroupState: TodoHomeDueDateFilterGroupState = rememberTodoHomeDueDateState(),
    todoHomeGroupState: TodoHomeGroupState = rememberTodoHomeGroupState(),
): TodoHomeScreenStates = remember(snackbarHostState, dueDateFilterGroupState, todoHomeGroupState) {
    // Default arguments are remembered in the caller's composition, so leaving out all three keeps
    // one bundle across recompositions. Passing a new holder for any argument creates a new
    // bundle.
    TodoHomeScreenStates(snackbarHostState, dueDateFilterGroupState, todoHomeGroupState)
}
