package com.nhn.android.calendar.core.mobile.domain.calendar.repository

import androidx.paging.PagingData
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.model.todo.TodoCalendarResource
import com.nhn.android.calendar.core.mobile.model.todo.TodoSortOrder
import com.nhn.android.calendar.core.model.todo.TodoDomainModel
import com.nhn.android.calendar.core.model.todo.TodoNotificationDomainModel
import com.nhn.android.calendar.core.model.todo.TodoRepetitionDomainModel
import com.nhn.android.calendar.core.model.todo.TodoResource
import com.nhn.android.calendar.core.model.wear.WearTodo
import com.nhn.android.calendar.core.model.wear.WearTodoCalendar
import com.nhn.android.calendar.core.model.wear.WearTodoGroup
import com.nhn.android.calendar.core.transfer.model.response.ChangeInfo
import com.nhn.android.calendar.core.transfer.model.response.ChangeStatus
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface TodoRepository {
    fun getTodoCalendars(): List<TodoCalendarResource>

    fun getTodoResources(searchRange: LocalDateRange, hideUncompleted: Boolean): List<TodoResource>

    fun observePagedTodos(todoCalendarId: Long, todoSortOrder: TodoSortOrder, date: LocalDate?): Flow<PagingData<TodoDomainModel>>

    fun getWearTodos(range: LocalDateRange, visibleTodoCalendarIds: List<Long>, hideUncompleted: Boolean): List<WearTodo>

    fun getWearTodoCalendars(): List<WearTodoCalendar>

    fun getWearTodoGroups(): List<WearTodoGroup>

    fun findTodo(type: Int, todoId: Long): TodoDomainModel?

    fun saveTodo(todoDomainModel: TodoDomainModel, todoRepetition: TodoRepetitionDomainModel?, todoNotification: TodoNotificationDomainModel?)

    /**
     * The argument order differs from saveTodo, with notification before repetition. Because the
     * two parameter types are distinct, swapping them is a compile error.
     */
    fun updateTodo(todoDomainModel: TodoDomainModel, todoNotification: TodoNotificationDomainModel?, todoRepetition: TodoRepetitionDomainModel?)

    /**
     * The suspend mutators here and setTodoDone report a Boolean outcome. isPartial is passed
     * through on each of them, as it is in setTodoPinned.
     */
    suspend fun setTodoStatus(todoId: Long, importantType: Int, isPartial: Boolean): Boolean

    suspend fun setTodoDone(todoId: Long, isTodo: Boolean, isPartial: Boolean): Boolean

    suspend fun rescheduleTodo(todoId: Long, date: LocalDate?)

    fun setTodoPinned(todoId: Long, isPartial: Boolean)

    fun getRepetition(todoId: Long): TodoRepetitionDomainModel?

    fun getNotification(todoId: Long): TodoNotificationDomainModel?

    fun applyTodoChange(todoChangeInfo: ChangeInfo.TodoChangeInfo): ChangeStatus.TodoChangeStatus
}
