package com.nhn.android.calendar.db.dao.login

import com.nhn.android.calendar.db.dao.TodoCalendarDAO
import com.nhn.android.calendar.db.model.TodoCalendar

class LoginTodoCalendarDAO : BaseLoginDAO() {

    private val todoCalendarDAO: TodoCalendarDAO by lazy { TodoCalendarDAO() }

    /**
     * Logged out, a new empty list comes back each time, never null.
     */
    val todoCalendars: ArrayList<TodoCalendar> get() = runListIfLoggedIn { todoCalendarDAO.selectAll() }
}
