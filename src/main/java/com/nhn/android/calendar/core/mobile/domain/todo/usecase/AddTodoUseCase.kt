package com.nhn.android.calendar.core.mobile.domain.todo.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository
import com.nhn.android.calendar.core.model.todo.TodoDomainModel
import com.nhn.android.calendar.core.model.todo.TodoNotificationDomainModel
import com.nhn.android.calendar.core.model.todo.TodoRepetitionDomainModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class AddTodoUseCase @Inject constructor(
    private val todoRepository: TodoRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val appEventNotification: AppEventNotification,
) : CoroutinesUseCase<AddTodoUseCase.Parameter, Unit>(dispatcher) {

    /**
     * A null notification or repetition model is passed through as null.
     */
    suspend fun addTodo(
        todoDomainModel: TodoDomainModel,
        notificationModel: TodoNotificationDomainModel?,
        repetitionModel: TodoRepetitionDomainModel?,
    ) = invoke(
        Parameter(
            todoDomainModel = todoDomainModel,
            todoNotificationDomainModel = notificationModel,
            todoRepetitionDomainModel = repetitionModel,
        ),
    )

    /**
     * Writes through updateTodo before notifying, so the sync signal is sent only after the
     * repository call returns. If that call throws, onSyncStarted is not reached.
     */
    override suspend fun execute(parameters: Parameter) {
        todoRepository.updateTodo(
            parameters.todoDomainModel,
            parameters.todoNotificationDomainModel,
            parameters.todoRepetitionDomainModel,
        )
        appEventNotification.onSyncStarted()
    }

    /**
     * Bundles the three arguments because the base class takes a single parameter value.
     */
    data class Parameter(
        val todoDomainModel: TodoDomainModel,
        val todoNotificationDomainModel: TodoNotificationDomainModel?,
        val todoRepetitionDomainModel: TodoRepetitionDomainModel?,
    )
}
