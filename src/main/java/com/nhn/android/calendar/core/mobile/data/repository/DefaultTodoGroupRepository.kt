package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.mobile.data.mapper.toTodoGroupResource
import com.nhn.android.calendar.core.mobile.data.mapper.toTodoGroupResourceList
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoGroupDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoNotiDAO
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoRepetitionDAO
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroup
import com.nhn.android.calendar.core.mobile.datastore.AccountDataStore
import com.nhn.android.calendar.core.mobile.domain.todo.repository.TodoGroupRepository
import com.nhn.android.calendar.core.mobile.model.todo.TodoGroupResource
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.work.mobile.sync.Synchronizer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class DefaultTodoGroupRepository @Inject constructor(
    private val todoCalendarDao: TodoCalendarDAO,
    private val todoGroupDao: TodoGroupDAO,
    private val todoDao: TodoDAO,
    private val todoRepetitionDao: TodoRepetitionDAO,
    private val todoNotiDao: TodoNotiDAO,
    private val accountDataStore: AccountDataStore,
    private val synchronizer: Synchronizer,
) : TodoGroupRepository {
    
    override fun insertGroup(groupName: String): Long {
        val todoCalendarId = todoCalendarDao.findDefault()?.todoCalendarId ?: -1L
        // The new serverId is one past the current maximum, for example a maximum of 7 gives
        // serverId 8.
        val maxOrder = todoGroupDao.findMaxServerId() + 1
        val todoGroup = TodoGroup().apply {
            calendarId = todoCalendarId
            name = groupName
            registerUserId = accountDataStore.getUserId()
            registerDatetime = LocalDateTimeSupport.now().format(DateTimeFormatters.isoDateTime)
            serverId = maxOrder
            // sortOrder reuses the serverId, so a new group sorts after the existing ones.
            sortOrder = serverId.toInt()
            // The row id returned by insert is stored on the object, so both the sync entry and
            // the return value carry it.
            id = todoGroupDao.insert(this)
        }
        synchronizer.addSync(todoGroup, SyncType.PARTIAL)
        return todoGroup.id
    }
    
    override fun deleteGroup(groupId: Long) {
        // The argument is matched against serverId, not the row id.
        val todoGroup = todoGroupDao.findByServerId(groupId) ?: return
        deleteGroupWithChildren(todoGroup)
        synchronizer.removeSync(todoGroup, SyncType.PARTIAL)
        // Children are deleted before this call, which removes the group by its row id.
        todoGroupDao.deleteByGroupId(todoGroup.id)
    }
    
    override fun observeGroups(): Flow<List<TodoGroupResource>> {
        return todoGroupDao.observeAll().map { it.toTodoGroupResourceList() }
    }
    
    override fun getGroupCount(): Int {
        // Loads and maps every group just to count them.
        return getAll().size
    }
    
    override fun renameGroup(groupId: Long, groupName: String) {
        val todoGroup = todoGroupDao.findByServerId(groupId) ?: return
        todoGroup.name = groupName
        todoGroupDao.updateGroup(todoGroup)
        // No previous state is passed, only the renamed group.
        synchronizer.updateSync(null, todoGroup, SyncType.PARTIAL)
    }
    
    override fun getNextGroupId(): Long {
        // Returns the highest stored serverId as is, while insertGroup adds one to the same value.
        return todoGroupDao.findMaxServerId()
    }
    
    override fun getGroupNames(name: String?): List<String> {
        return todoGroupDao.searchNames(name)
    }
    
    override fun getAll(): List<TodoGroupResource> {
        return todoGroupDao.findAllGroups().map { it.toTodoGroupResource() }
    }
    
    // region Private Methods
    private fun deleteGroupWithChildren(todoGroup: TodoGroup) {
        val groupId = todoGroup.serverId
        val todos = todoDao.getTodosByGroupId(groupId)
        todos.forEach { todo ->
            synchronizer.deleteSync(todo)
        }
        
        val todoIds = ArrayList(todos.map { it.todoId })
        // An empty group skips the repetition and notification deletes.
        if (todoIds.isNotEmpty()) {
            todoRepetitionDao.deleteByTodoIds(todoIds)
            todoNotiDao.deleteByTodoIds(todoIds)
        }
        todoDao.deleteByGroupId(groupId)
    }
    // endregion
}
