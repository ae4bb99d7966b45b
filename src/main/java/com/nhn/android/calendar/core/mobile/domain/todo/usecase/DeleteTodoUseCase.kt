package com.nhn.android.calendar.core.mobile.domain.todo.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.appstate.event.AppEventNotification
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class DeleteTodoUseCase @Inject constructor(
    private val todoRepository: TodoRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    private val appEventNotification: AppEventNotification,
) : CoroutinesUseCase<DeleteTodoUseCase.Parameter, Unit>(dispatcher) {

    /**
     * withSync defaults to true. The two values are wrapped in a Parameter and routed through the
     * base class invoke.
     */
    suspend fun deleteTodo(
        todoId: Long,
        withSync: Boolean = true,
    ) = invoke(
        Parameter(
            todoId = todoId,
            withSync = withSync,
        ),
    )

    /**
     * Passes the id and the flag to setTodoPinned, then calls onAccountChanged once that call has
     * returned. If it throws, no notification is sent.
     */
    override suspend fun execute(parameters: Parameter) {
        todoRepository.setTodoPinned(parameters.todoId, parameters.withSync)
        appEventNotification.onAccountChanged()
    }

    /**
     * Single value type for the base class parameter.
     */
    data class Parameter(
        val todoId: Long,
        val withSync: Boolean,
    )
}
