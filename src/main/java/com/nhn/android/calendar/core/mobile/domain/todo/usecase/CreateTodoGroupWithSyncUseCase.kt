package com.nhn.android.calendar.core.mobile.domain.todo.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.todo.repository.TodoGroupRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class CreateTodoGroupWithSyncUseCase @Inject constructor(
    private val checkTodoGroupLimit: CheckTodoGroupLimitUseCase,
    private val todoGroupRepository: TodoGroupRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) :
    CoroutinesUseCase<String, Long>(coroutineDispatcher = dispatcher) {
    /**
     * The limit check runs before the insert. When 100 or more groups exist, the exception
     * propagates and nothing is inserted. Otherwise the repository's Long result is returned.
     */
    override suspend fun execute(parameters: String): Long {
        checkTodoGroupLimit.checkLimit()
        return todoGroupRepository.insertGroup(parameters)
    }
}
