package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarHandler
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarType
import com.nhn.android.calendar.core.mobile.data.mapper.toTodoCalendarResource
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO
import com.nhn.android.calendar.core.mobile.domain.todo.repository.TodoCalendarRepository
import com.nhn.android.calendar.core.mobile.model.todo.TodoCalendarResource
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.legacy.database.container.TodoCalendarContainer
import com.nhn.android.calendar.work.mobile.sync.Synchronizer
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DefaultTodoCalendarRepository @Inject constructor(
    private val todoCalendarDAO: TodoCalendarDAO,
    private val synchronizer: Synchronizer,
    private val selectedCalendarHandler: SelectedCalendarHandler,
) : TodoCalendarRepository {
    override fun observeCalendar(todoCalendarId: Long): Flow<TodoCalendarResource?> {
        return todoCalendarDAO.observeById(todoCalendarId).map {
            it?.toTodoCalendarResource()
        }
    }

    override fun updateCalendarSetting(todoCalendarId: Long, selectedColorId: Int) {
        // Runs before the lookup, so the container is emptied even when the id matches no row.
        TodoCalendarContainer.clear()
        val todoCalendar = todoCalendarDAO.findById(todoCalendarId)
        todoCalendar?.run {
            categoryColorId = selectedColorId
            todoCalendarDAO.updateCalendar(this)
            // Sent after the local save, with null as the first argument and the updated calendar
            // as the second.
            synchronizer.updateSync(
                null,
                this,
                SyncType.PARTIAL,
            )
        }
    }

    override fun isSyncEnabled(): Boolean {
        // Reads the selection once at call time; later changes to the selection are not observed
        // here.
        val currentSelectedCalendar = selectedCalendarHandler.getSelectedCalendar().value

        return currentSelectedCalendar?.let {
            when (it.type) {
                SelectedCalendarType.TODO -> {
                    todoCalendarDAO.findDefault()?.todoCalendarId == it.calendarId
                }

                // A selected schedule calendar always yields false, regardless of visibility.
                SelectedCalendarType.SCHEDULE -> false
            }
        } ?: todoCalendarDAO.isDefaultVisible()
    }

    override fun getDefault(): TodoCalendarResource? {
        return todoCalendarDAO.findDefault()?.toTodoCalendarResource()
    }
}
