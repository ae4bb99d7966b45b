package com.nhn.android.calendar.core.mobile.data.repository

import androidx.paging.map

import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.data.mapper.toTodoCalendarResource
import com.nhn.android.calendar.core.mobile.data.mapper.toTodoDomainModel
import com.nhn.android.calendar.core.mobile.data.mapper.toTodoEntity
import com.nhn.android.calendar.core.mobile.data.mapper.toTodoNotificationDomainModel
import com.nhn.android.calendar.core.mobile.data.mapper.toTodoNotificationEntity
import com.nhn.android.calendar.core.mobile.data.mapper.toTodoRepetitionDomainModel
import com.nhn.android.calendar.core.mobile.data.mapper.toTodoRepetitionEntity
import com.nhn.android.calendar.core.mobile.data.mapper.toTodoResource
import com.nhn.android.calendar.core.mobile.data.mapper.updateTodoFromDomainModel
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoGroupDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoNotiDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoRepetitionDAO
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository
import com.nhn.android.calendar.core.mobile.model.todo.TodoSortOrder
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.core.model.todo.TodoCompleteType
import com.nhn.android.calendar.core.model.todo.TodoDomainModel
import com.nhn.android.calendar.core.model.todo.TodoImportantType
import com.nhn.android.calendar.core.model.todo.TodoNotificationDomainModel
import com.nhn.android.calendar.core.model.todo.TodoRepetitionDomainModel
import com.nhn.android.calendar.core.transfer.model.response.ChangeInfo
import com.nhn.android.calendar.core.transfer.model.response.ChangeStatus
import com.nhn.android.calendar.core.transfer.model.response.StatusCode
import com.nhn.android.calendar.work.mobile.sync.Synchronizer

import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

import timber.log.Timber

class DefaultTodoRepository @Inject constructor(
    private val todoDAO: TodoDAO,
    private val todoGroupDAO: TodoGroupDAO,
    private val todoCalendarDAO: TodoCalendarDAO,
    private val todoRepetitionDAO: TodoRepetitionDAO,
    private val todoNotiDAO: TodoNotiDAO,
    private val synchronizer: Synchronizer,
) : TodoRepository {
    /**
     * isPartial true gives SyncType.PARTIAL and false gives PENDING, so the status, done and
     * pinned paths all choose their sync type the same way.
     */
    private fun getSyncType(isPartial: Boolean) =
        if (isPartial) SyncType.PARTIAL else SyncType.PENDING

    override fun observePagedTodos(
        todoCalendarId: Long,
        todoSortOrder: TodoSortOrder,
        date: LocalDate?,
    ) = todoCalendarDAO.findDefault()?.let { defaultCalendar ->
            todoDAO.observePagingTodos(
                todoDAO.buildTodoQuery(todoCalendarId, todoSortOrder, date)
            ).map { pagingData ->
                pagingData.map { todo ->
                    todo.toTodoDomainModel(defaultCalendar.categoryColorId)
                }
            }
        } ?: emptyFlow()

    override fun getTodoResources(searchRange: LocalDateRange, hideUncompleted: Boolean) =
        todoCalendarDAO.findDefault()?.let { todoCalendar ->
            todoDAO.getTodosBetween(
                searchRange.start,
                searchRange.end,
                null,
                hideUncompleted
            ).map { todo ->
                todo.toTodoResource(todoCalendar.categoryColorId)
            }
        } ?: emptyList()

    override fun getWearTodos(
        range: LocalDateRange, visibleTodoCalendarIds: List<Long>, hideUncompleted: Boolean,
    ) = todoDAO.getWearTodos(range, visibleTodoCalendarIds, hideUncompleted)

    override suspend fun setTodoStatus(
        todoId: Long,
        importantType: Int,
        isPartial: Boolean,
    ): Boolean {
        val result = todoDAO.updateImportantType(todoId, TodoImportantType[importantType])
        return if (result > 0) {
            val todoEntity = todoDAO.getTodoById(todoId) ?: return false
            val syncType = getSyncType(isPartial)
            synchronizer.updateSync(null, todoEntity, syncType)
            true
        } else {
            false
        }
    }

    override suspend fun setTodoDone(
        todoId: Long,
        isTodo: Boolean,
        isPartial: Boolean,
    ): Boolean {
        val result = todoDAO.updateCompleteType(
            todoId = todoId,
            completeType = if (isTodo) TodoCompleteType.TODO else TodoCompleteType.DONE
        )

        // Uses the same success rule as setTodoStatus: no updated row or a failed read-back
        // returns false and records no sync.
        return if (result > 0) {
            val todoEntity = todoDAO.getTodoById(todoId) ?: return false
            val syncType = getSyncType(isPartial)
            synchronizer.updateSync(null, todoEntity, syncType)
            true
        } else {
            false
        }
    }

    override fun updateTodo(
        todoDomainModel: TodoDomainModel,
        todoNotification: TodoNotificationDomainModel?,
        todoRepetition: TodoRepetitionDomainModel?,
    ) {
        val todoEntity = todoDomainModel.toTodoEntity()
        val newTodoId = todoDAO.insert(todoEntity)
        todoEntity.todoId = newTodoId

        // The repetition and notification are copied with the new id before they are inserted. A
        // null argument skips that table.
        todoRepetition?.copy(todoId = newTodoId)?.let { repetition ->
            todoRepetitionDAO.insert(repetition.toTodoRepetitionEntity())
        }

        todoNotification?.copy(todoId = newTodoId)?.let { notification ->
            todoNotiDAO.insertNotification(notification.toTodoNotificationEntity())
        }

        synchronizer.addSync(todoEntity, SyncType.PARTIAL)
    }

    override fun findTodo(type: Int, todoId: Long) =
        todoDAO.getTodoById(todoId)?.toTodoDomainModel(type)

    override fun getTodoCalendars() =
        todoCalendarDAO.getAll().map { todoCalendar -> todoCalendar.toTodoCalendarResource() }

    override fun getWearTodoCalendars() =
        todoCalendarDAO.getWearCalendars()

    override fun getWearTodoGroups() =
        todoGroupDAO.getWearGroups()

    /**
     * Applies a completion change looked up by server id. Example: stored eTag 5 and incoming 7
     * (or 5) means the done flag and eTag 7 are written, a partial update sync is recorded, and
     * SUCCESS returns the new state. Stored 7 and incoming 5 means nothing is written and CONFLICT
     * returns the stored state.
     */
    override fun applyTodoChange(todoChangeInfo: ChangeInfo.TodoChangeInfo): ChangeStatus.TodoChangeStatus {
        val todo = todoDAO.findTodoByServerId(todoChangeInfo.serverId)
        return if (todo == null) {
            ChangeStatus.TodoChangeStatus(StatusCode.NOT_FOUND)
        } else {
            if (todo.eTag <= todoChangeInfo.eTag) {
                todo.setDone(todoChangeInfo.isComplete)
                todo.eTag = todoChangeInfo.eTag
                Timber.d("[transfer] 변경된 할일 확인: ${todo.completeType}")
                if (todoDAO.updateTodo(todo) > 0) {
                    synchronizer.updateSync(null, todo, SyncType.PARTIAL)
                    ChangeStatus.TodoChangeStatus(StatusCode.SUCCESS, todo.toTodoChangeInfo())
                } else {
                    ChangeStatus.TodoChangeStatus(StatusCode.INTERNAL_ERROR)
                }
            } else {
                ChangeStatus.TodoChangeStatus(StatusCode.CONFLICT, todo.toTodoChangeInfo())
            }
        }
    }

    override fun saveTodo(
        todoDomainModel: TodoDomainModel,
        todoRepetition: TodoRepetitionDomainModel?,
        todoNotification: TodoNotificationDomainModel?,
    ) {
        val todoEntity = todoDAO.getTodoById(todoDomainModel.todoId) ?: throw NoSuchElementException("Todo Not Found")
        val newTodoEntity = todoEntity.updateTodoFromDomainModel(todoDomainModel)
        todoDAO.updateTodo(newTodoEntity)

        val oldRepetitionEntity = todoRepetitionDAO.findByTodoId(todoEntity.todoId)
        // A null repetition deletes the stored one, and a non-null one goes to saveRepetition.
        // Null with nothing stored changes nothing.
        if (todoRepetition == null && oldRepetitionEntity != null) {
            todoRepetitionDAO.deleteByTodoId(todoEntity.todoId)
        } else if (todoRepetition != null) {
            todoRepetitionDAO.saveRepetition(todoRepetition.toTodoRepetitionEntity())
        }
        // When notifications are stored, a null argument deletes them all, a single stored row is
        // updated in place, and several rows are replaced by the one new notification. When none
        // are stored (null or an empty list), the given notification, if any, is inserted.
        todoNotiDAO.findAllByTodoId(todoDomainModel.todoId)?.takeIf { it.isNotEmpty() }?.let {
            if (todoNotification == null) {
                todoNotiDAO.deleteByTodoId(todoDomainModel.todoId)
            } else {
                val newTodoNotificationEntity = todoNotification.toTodoNotificationEntity()
                if (it.size == 1) {
                    todoNotiDAO.updateNotification(newTodoNotificationEntity)
                } else {
                    todoNotiDAO.deleteByTodoId(todoDomainModel.todoId)
                    todoNotiDAO.insert(newTodoNotificationEntity)
                }
            }
        } ?: todoNotification?.let {
            todoNotiDAO.insertNotification(todoNotification.toTodoNotificationEntity())
        }
        // The sync receives both the entity read before the update and the updated entity.
        synchronizer.updateSync(todoEntity, newTodoEntity, SyncType.PARTIAL)
    }

    override fun getRepetition(todoId: Long) = todoRepetitionDAO.findByTodoId(todoId)?.toTodoRepetitionDomainModel()

    override fun getNotification(todoId: Long) = todoNotiDAO.findByTodoId(todoId)?.toTodoNotificationDomainModel()

    override fun setTodoPinned(todoId: Long, isPartial: Boolean) {
        val todo = todoDAO.getTodoById(todoId) ?: throw NoSuchElementException("Todo Not Found")
        todoDAO.deleteById(todoId)
        todoRepetitionDAO.deleteByTodoId(todoId) // 반복 일정 삭제
        todoNotiDAO.deleteByTodoId(todoId) // 알림 삭제

        val syncType = getSyncType(isPartial)
        synchronizer.removeSync(todo, syncType)
    }

    override suspend fun rescheduleTodo(todoId: Long, date: LocalDate?) {
        val transactionManager = todoDAO.transaction()
        transactionManager.begin()
        val completedTodos = todoDAO.getCompletedTodos(todoId, date)
        try {
            completedTodos.forEach {
                setTodoPinned(it.todoId, false)
            }
            synchronizer.sync()
            transactionManager.setSuccessful()
        } finally {
            transactionManager.end()
        }
    }
}
