package com.nhn.android.calendar.core.mobile.domain.todo.usecase

import com.nhn.android.calendar.core.common.app.event.AppEvent
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.appstate.AppEventHandler
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ToggleTodoCompleteUseCase @Inject constructor(
    private val todoRepository: TodoRepository,
    private val appEventHandler: AppEventHandler<AppEvent>,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<ToggleTodoCompleteUseCase.Parameter, ToggleTodoCompleteUseCase.ToggleResult>(dispatcher) {

    override suspend fun execute(parameter: Parameter): ToggleResult {
        todoRepository.setTodoDone(
            todoId = parameter.todoId,
            isTodo = parameter.isComplete,
            isPartial = parameter.withSync,
        )
        // The event is emitted only after setTodoDone returns, so a failing repository call sends
        // no event.
        appEventHandler.emit(AppEvent.TodoCheckChanged)
        return ToggleResult(
            isComplete = !parameter.isComplete,
            withSync = parameter.withSync,
        )
    }

    suspend fun toggle(todoId: Long, withSync: Boolean, isComplete: Boolean): Result<ToggleResult> {
        return invoke(
            Parameter(
                todoId = todoId,
                withSync = withSync,
                isComplete = isComplete,
            )
        )
    }

    data class Parameter(
        val todoId: Long,
        val withSync: Boolean,
        val isComplete: Boolean,
    )

    data class ToggleResult(val isComplete: Boolean, val withSync: Boolean) {
        /**
         * Recomputed from withSync on each access.
         */
        val isWithoutSync get() = !withSync
    }
}
