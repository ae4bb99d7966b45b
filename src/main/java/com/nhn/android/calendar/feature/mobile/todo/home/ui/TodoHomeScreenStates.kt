package com.nhn.android.calendar.feature.mobile.todo.home.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Stable
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeDueDateFilterGroupState
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeGroupState

@Stable
data class TodoHomeScreenStates(
    val snackbarHostState: SnackbarHostState,
    val dueDateState: TodoHomeDueDateFilterGroupState,
    val groupState: TodoHomeGroupState,
)
