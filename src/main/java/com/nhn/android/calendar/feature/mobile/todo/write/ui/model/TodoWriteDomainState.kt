package com.nhn.android.calendar.feature.mobile.todo.write.ui.model

import androidx.compose.runtime.Stable
import com.nhn.android.calendar.core.mobile.model.todo.TodoGroupResource
import com.nhn.android.calendar.core.model.todo.TodoDomainModel
import com.nhn.android.calendar.core.model.todo.TodoNotificationDomainModel
import com.nhn.android.calendar.core.model.todo.TodoRepetitionDomainModel

@Stable
sealed interface TodoWriteDomainState {
    object Loading : TodoWriteDomainState

    /**
     * Notification and repetition models may be null, and the edit state starts as View unless
     * Edit is passed.
     */
    data class Loaded(
        val todoGroupResources: List<TodoGroupResource>,
        val todoDomainModel: TodoDomainModel,
        val notificationModel: TodoNotificationDomainModel?,
        val repetitionModel: TodoRepetitionDomainModel?,
        val editState: TodoWriteEditState = TodoWriteEditState.View,
    ) : TodoWriteDomainState

    data class NotFound(
        val notFoundedTodoDomainModel: NotFoundedTodoDomainModel? = null,
    ) : TodoWriteDomainState
}
