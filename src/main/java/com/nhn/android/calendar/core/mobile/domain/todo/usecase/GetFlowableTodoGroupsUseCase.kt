package com.nhn.android.calendar.core.mobile.domain.todo.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.FlowUseCase
import com.nhn.android.calendar.core.mobile.domain.todo.repository.TodoGroupRepository
import com.nhn.android.calendar.core.mobile.model.todo.TodoGroupResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetFlowableTodoGroupsUseCase @Inject constructor(
    private val todoGroupRepository: TodoGroupRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, List<TodoGroupResource>>() {

    override fun createFlow(parameters: Unit): Flow<List<TodoGroupResource>> {
        return todoGroupRepository.observeGroups()
            .map { todoGroups -> todoGroups.distinctBy { todo -> todo.serverId } }
            .flowOn(dispatcher)
    }

    /**
     * Shortcut that starts the flow through execute with Unit, since createFlow takes no real
     * input.
     */
    fun observeTodoGroups(): Flow<List<TodoGroupResource>> = execute(Unit)
}
