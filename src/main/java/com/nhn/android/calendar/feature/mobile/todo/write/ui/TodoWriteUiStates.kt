package com.nhn.android.calendar.feature.mobile.todo.write.ui

import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.core.mobile.ui.component.category.CategoryColorScreenState
import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoGroupUiModel
import com.nhn.android.calendar.feature.mobile.todo.write.logic.NotificationScreenState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.RepetitionScreenState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoDataProcessState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoScreenState

/**
 * Compose may skip recomposing readers of this state when an equal instance arrives.
 */
@Immutable
internal data class TodoWriteUiStates(
    val todoScreenState: TodoScreenState,
    val notificationScreenState: NotificationScreenState,
    val repetitionScreenState: RepetitionScreenState,
    val todoGroupUiModels: List<TodoGroupUiModel>,
    val categoryColorScreenStates: List<CategoryColorScreenState>,
    val todoDataProcessState: TodoDataProcessState,
    val todoDescriptionMaxLength: Int = 10000,
) {

    val isSubmittable: Boolean
        get() = todoDataProcessState.isIdle &&
                todoScreenState.isEdited
}
