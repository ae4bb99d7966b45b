package com.nhn.android.calendar.sync.logger;

import android.text.TextUtils;

import com.nhn.android.calendar.db.dao.TodoCalendarChangeDAO;
import com.nhn.android.calendar.db.dao.TodoChangeDAO;
import com.nhn.android.calendar.db.model.TodoCalendar;
import com.nhn.android.calendar.db.model.TodoCalendarChange;
import com.nhn.android.calendar.model.type.ChangeStatus;
import com.nhn.android.calendar.support.date.Datetime;

public class TodoCalendarChangeLogger implements ChangeLogger {
    TodoCalendarChangeDAO todoCalendarChangeDao = new TodoCalendarChangeDAO();
    TodoChangeDAO todoChangeDao = new TodoChangeDAO();

    /**
     * Upsert keyed by calendarId. The first call stores the path, the status and equal register
     * and modify millis; later calls replace only the status and modify time. It is synchronized
     * so that concurrent calls cannot insert twice.
     */
    private synchronized boolean saveChange(TodoCalendar todoCalendar, ChangeStatus status) {
        TodoCalendarChange change = todoCalendarChangeDao.findByTodoCalendarId(todoCalendar.calendarId);

        if (change == null) {
            change = new TodoCalendarChange();

            change.todoCalendarId = todoCalendar.calendarId;
            change.todoCalendarPath = todoCalendar.calendarPath;
            change.changeStatus = status;

            change.registerDatetime = change.modifyDatetime
                    = new Datetime().getMillis();

            todoCalendarChangeDao.insert(change);
        } else {
            change.changeStatus = status;

            change.modifyDatetime = new Datetime().getMillis();

            todoCalendarChangeDao.updateChange(change);
        }
        return true;
    }

    @Override
    public boolean add(Object object) {
        return false;
    }

    @Override
    public boolean change(Object before, Object after) {
        TodoCalendar todoCalendar = (TodoCalendar) after;
        // With no calendarPath, nothing is logged and false is returned.
        if (TextUtils.isEmpty(todoCalendar.calendarPath)) {
            return false;
        }
        return saveChange(todoCalendar, ChangeStatus.MOIDFY);
    }

    @Override
    public boolean remove(Object object) {
        return false;
    }

    @Override
    public boolean removeChangeLog(long id, boolean withRelation) {
        todoCalendarChangeDao.deleteByTodoCalendarId(id);

        if (withRelation) {
            todoChangeDao.deleteByTodoId(id);
        }
        return true;
    }

    @Override
    public synchronized boolean removeChangeLogIfUnchanged(long id, boolean withRelation, Datetime compareDatetime) {
        TodoCalendarChange change = todoCalendarChangeDao.findByTodoCalendarId(id);

        // The row is deleted only when modifyDatetime still equals the captured millis, so a save
        // in between keeps it.
        if (change != null && change.modifyDatetime == compareDatetime.getMillis()) {
            removeChangeLog(id, withRelation);
        }

        return true;
    }
}
