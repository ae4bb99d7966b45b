package com.nhn.android.calendar.core.mobile.domain.todo.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.todo.repository.TodoGroupRepository
import com.nhn.android.calendar.core.mobile.model.todo.TodoGroupResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

class GetTodoGroupResourcesUseCase @Inject constructor(
    private val todoGroupRepository: TodoGroupRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Unit, List<TodoGroupResource>>(dispatcher) {

    override suspend fun execute(parameter: Unit): List<TodoGroupResource> {
        // Duplicates by serverId value are dropped, keeping the first. An empty result is logged
        // and thrown as IllegalStateException, so callers never get an empty list.
        return todoGroupRepository.getAll()
            .distinctBy { todo -> todo.serverId }
            .also { groups ->
                if (groups.isEmpty()) {
                    IllegalStateException("TodoGroup must not be empty")
                        .also(Timber::e)
                        .run { throw this }
                }
            }
    }
}
