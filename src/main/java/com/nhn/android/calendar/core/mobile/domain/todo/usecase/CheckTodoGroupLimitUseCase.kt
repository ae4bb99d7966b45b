package com.nhn.android.calendar.core.mobile.domain.todo.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.todo.exception.ExceedTodoGroupLimitException
import com.nhn.android.calendar.core.mobile.domain.todo.repository.TodoGroupRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class CheckTodoGroupLimitUseCase @Inject constructor(
    private val todoGroupRepository: TodoGroupRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) :
    CoroutinesUseCase<Unit, Unit>(coroutineDispatcher = dispatcher) {
    /**
     * Goes through the base class invoke with Unit, since the check needs no input.
     */
    suspend fun checkLimit() {
        super.invoke(Unit)
    }

    override suspend fun execute(parameters: Unit) {
        // The limit is inclusive: 99 groups passes, and 100 or more throws. When callers check
        // before inserting, at most 100 groups can exist.
        if (todoGroupRepository.getGroupCount() >= 100) throw ExceedTodoGroupLimitException()
    }
}
