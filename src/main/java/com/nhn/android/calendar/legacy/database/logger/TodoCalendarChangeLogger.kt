package com.nhn.android.calendar.legacy.database.logger

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoCalendar
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoCalendarChange
import com.nhn.android.calendar.core.model.sync.ChangeStatus
import com.nhn.android.calendar.legacy.datetime.Datetime

class TodoCalendarChangeLogger : ChangeLogger {

    private val todoCalendarChangeDao = DatabaseFactory.todoCalendarChangeDAO()
    private val todoChangeDao = DatabaseFactory.todoChangeDAO()

    @Synchronized
    private fun saveTodoCalendarChange(calendar: TodoCalendar, status: ChangeStatus): Boolean {
        val change = todoCalendarChangeDao.findByTodoCalendarId(calendar.todoCalendarId)
        if (change == null) {
            todoCalendarChangeDao.insert(TodoCalendarChange().apply {
                this.todoCalendarId = calendar.todoCalendarId
                this.todoCalendarPath = calendar.calendarPath
                this.changeStatus = status
                this.registerDatetime = Datetime().epochMillis
                this.modifyDatetime = this.registerDatetime
            })
        } else {
            change.apply {
                this.changeStatus = status
                this.modifyDatetime = Datetime().epochMillis
            }.run {
                todoCalendarChangeDao.updateRows(this)
            }
        }
        return true
    }

    override fun logUpdate(oldBean: Any?, bean: Any): Boolean {
        val calendar = bean as TodoCalendar
        if (calendar.calendarPath.isNullOrEmpty()) {
            return false
        }
        return saveTodoCalendarChange(calendar, ChangeStatus.MOIDFY)
    }

    override fun add(bean: Any): Boolean {
        return false
    }

    // Drops the logged change only if it has not been modified since the given time.
    @Synchronized
    override fun logDatetimeChange(
        localCalendarId: Long,
        deleteEvents: Boolean,
        datetime: Datetime?,
    ): Boolean {
        // A null datetime returns true without deleting anything. Otherwise the row is deleted
        // only if its modify time equals the given epoch millis exactly: 2000 against 2000 deletes
        // it, while 2000 against 2300 keeps it. Every path returns true.
        datetime?.also {
            todoCalendarChangeDao.findByTodoCalendarId(localCalendarId)?.also {
                if (datetime.epochMillis == it.modifyDatetime) {
                    logChange(localCalendarId, deleteEvents)
                }
            }
        } ?: return true
        return true
    }

    override fun logChange(localCalendarId: Long, deleteEvents: Boolean): Boolean {
        todoCalendarChangeDao.deleteByTodoCalendarId(localCalendarId)
        if (deleteEvents) {
            todoChangeDao.deleteByTodoId(localCalendarId)
        }
        return true
    }

    override fun remove(bean: Any): Boolean {
        return false
    }
}
