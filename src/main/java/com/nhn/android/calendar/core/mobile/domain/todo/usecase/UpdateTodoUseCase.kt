package com.nhn.android.calendar.core.mobile.domain.todo.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository
import com.nhn.android.calendar.core.model.todo.TodoDomainModel
import com.nhn.android.calendar.core.model.todo.TodoNotificationDomainModel
import com.nhn.android.calendar.core.model.todo.TodoRepetitionDomainModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateTodoUseCase @Inject constructor(
    private val todoRepository: TodoRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val appEventNotification: AppEventNotification,
) : CoroutinesUseCase<UpdateTodoUseCase.Parameter, Unit>(dispatcher) {

    override suspend fun execute(parameter: Parameter) {
        todoRepository.saveTodo(
            todoDomainModel = parameter.todoDomainModel,
            todoRepetition = parameter.todoRepetitionDomainModel,
            todoNotification = parameter.todoNotificationDomainModel,
        )
        // This runs only after saveTodo returns without throwing, so a save that throws skips the
        // event.
        appEventNotification.onSyncFailed()
    }

    suspend fun update(
        model: TodoDomainModel,
        notificationModel: TodoNotificationDomainModel?,
        repetitionModel: TodoRepetitionDomainModel?,
    ): Result<Unit> {
        return invoke(Parameter(model, notificationModel, repetitionModel))
    }

    /**
     * The fields are in a different order from update's arguments, which put notification before
     * repetition, so use named arguments when building a Parameter.
     */
    data class Parameter(
        val todoDomainModel: TodoDomainModel,
        val todoNotificationDomainModel: TodoNotificationDomainModel?,
        val todoRepetitionDomainModel: TodoRepetitionDomainModel?,
    )
}
