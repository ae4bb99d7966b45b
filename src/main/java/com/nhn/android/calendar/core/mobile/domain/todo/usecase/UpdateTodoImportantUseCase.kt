package com.nhn.android.calendar.core.mobile.domain.todo.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository
import com.nhn.android.calendar.core.model.todo.TodoImportantType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateTodoImportantUseCase @Inject constructor(
    private val todoRepository: TodoRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<UpdateTodoImportantUseCase.Parameter, UpdateTodoImportantUseCase.UpdateResult>(dispatcher) {

    override suspend fun execute(parameter: Parameter): UpdateResult {
        // The stored level is the one after the current level, so callers pass the level shown
        // before the toggle, not the level they want.
        val newImportantLevel = parameter.level.next()

        todoRepository.setTodoStatus(
            todoId = parameter.todoId,
            importantType = newImportantLevel.code,
            isPartial = parameter.isRepeat,
        )

        // The result echoes the flag so the caller can check isNotWithSync.
        return UpdateResult(
            importantType = newImportantLevel,
            withSync = parameter.isRepeat,
        )
    }

    suspend fun update(todoId: Long, repeatFlag: Boolean, currentLevel: TodoImportantType): Result<UpdateResult> {
        return invoke(Parameter(todoId, repeatFlag, currentLevel))
    }

    data class Parameter(val todoId: Long, val isRepeat: Boolean, val level: TodoImportantType)

    data class UpdateResult(val importantType: TodoImportantType, val withSync: Boolean) {
        fun isNotWithSync(): Boolean {
            return withSync.not()
        }
    }
}
