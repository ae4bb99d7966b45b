package com.nhn.android.calendar.sync.logger;

import android.text.TextUtils;

import com.nhn.android.calendar.db.dao.TodoChangeDAO;
import com.nhn.android.calendar.db.dao.TodoDAO;
import com.nhn.android.calendar.db.model.Todo;
import com.nhn.android.calendar.db.model.TodoChange;
import com.nhn.android.calendar.model.type.ChangeStatus;
import com.nhn.android.calendar.support.date.Datetime;

public class TodoChangeLogger implements ChangeLogger {
    TodoChangeDAO todoChangeDao = new TodoChangeDAO();
    TodoDAO todoDao = new TodoDAO();


    private synchronized boolean saveChange(Todo fromObject, Todo toObject, ChangeStatus status) {
        TodoChange change = todoChangeDao.findByTodoId(toObject.todoId);

        if (change == null) {
            change = new TodoChange();

            change.todoId = toObject.todoId;
            if (fromObject != null) {
                change.todoBeforeCalendarId = fromObject.calendarId;
            }
            change.todoCalendarId = toObject.calendarId;
            change.todoGroupId = toObject.todoGroupId;
            change.todoServerId = toObject.todoPath;
            change.changeStatus = status;

            change.modifyDatetime = change.registerDatetime
                    = new Datetime().toString();

            todoChangeDao.insert(change);
        } else {
            if ( TextUtils.isEmpty(change.todoServerId) ) {
                change.changeStatus = ChangeStatus.CREATE;
            } else {
                change.changeStatus = status;
            }

            change.modifyDatetime = new Datetime().toString();

            todoChangeDao.updateChange(change);
        }

        return true;
    }

    public boolean removeChangeById(long id) {
        todoChangeDao.deleteByTodoId(id);

        return true;
    }

    @Override
    public boolean add(Object object) {
        Todo toObject = (Todo) object;

        return saveChange(null, toObject, ChangeStatus.CREATE);
    }

    @Override
    public boolean change(Object before, Object after) {
        Todo beforeObject = (Todo) before;
        Todo afterObject = (Todo) after;
        return saveChange(beforeObject, afterObject, ChangeStatus.MOIDFY);
    }

    @Override
    public boolean remove(Object object) {
        Todo todo = (Todo) object;

        if ( todo.todoPath.length() == 0 ) {
            // 서버에 등록되어 있지 않기 때문에 로컬에 편집한 것만 삭제하고 끝냄
            return removeChangeLog(todo.todoId, true);
        } else {
            return saveChange(null, (Todo) object, ChangeStatus.REMOVE);
        }
    }

    @Override
    public boolean removeChangeLog(long id, boolean withRelation) {
        todoChangeDao.deleteByTodoId(id);

        return false;
    }

    @Override
    public boolean removeChangeLogIfUnchanged(long id, boolean withRelation, Datetime compareDatetime) {
        TodoChange change = todoChangeDao.findByTodoId(id);

        // Compares the stored modify string with compareDatetime.toString(). TextUtils.equals
        // treats null as a value, so a row with no stored time never matches and is kept.
        if (change != null && TextUtils.equals(change.modifyDatetime, compareDatetime.toString()) ) {
            removeChangeById(id);
        }

        return true;
    }

}
