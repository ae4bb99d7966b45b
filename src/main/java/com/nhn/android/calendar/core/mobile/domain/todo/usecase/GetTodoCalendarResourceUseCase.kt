package com.nhn.android.calendar.core.mobile.domain.todo.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.todo.repository.TodoCalendarRepository
import com.nhn.android.calendar.core.mobile.model.todo.TodoCalendarResource
import java.util.NoSuchElementException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

class GetTodoCalendarResourceUseCase @Inject constructor(
    private val todoCalendarRepository: TodoCalendarRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Unit, TodoCalendarResource>(dispatcher) {

    override suspend fun execute(parameter: Unit): TodoCalendarResource {
        // When getDefault returns null, a NoSuchElementException is built, logged through Timber.e
        // and then thrown. Because also runs before run, the error is always logged ahead of the
        // throw, and callers never receive null.
        return todoCalendarRepository.getDefault()
            ?: NoSuchElementException("TodoCalendar Not Found")
                .also(Timber::e)
                .run { throw this }
    }
}
