package com.nhn.android.calendar.sync.logger;

import com.nhn.android.calendar.db.dao.TodoGroupChangeDAO;
import com.nhn.android.calendar.db.model.TodoGroup;
import com.nhn.android.calendar.db.model.TodoGroupChange;
import com.nhn.android.calendar.model.type.ChangeStatus;
import com.nhn.android.calendar.support.date.Datetime;

public class TodoGroupChangeLogger implements ChangeLogger {
    TodoGroupChangeDAO todoGroupChangeDao = new TodoGroupChangeDAO();

    /**
     * Synchronized upsert keyed by groupId. The first insert copies the calendar and server ids,
     * and later calls leave them unchanged.
     */
    private synchronized boolean saveChange(TodoGroup object, ChangeStatus status) {
        TodoGroupChange change = todoGroupChangeDao.findByTodoGroupId(object.groupId);

        if (change == null) {
            change = new TodoGroupChange();

            change.todoGroupId = object.groupId;
            change.todoCalendarId = object.todoCalendarId;
            change.groupServerId = object.groupServerId;
            change.changeStatus = status;

            change.registerDatetime = new Datetime().toString();
            change.modifyDatetime = object.registerDatetime;

            todoGroupChangeDao.insert(change);
        } else {
            change.changeStatus = status;

            change.modifyDatetime = new Datetime().toString();

            todoGroupChangeDao.updateChange(change);
        }

        return true;
    }

    @Override
    public boolean add(Object object) {
        return saveChange((TodoGroup) object, ChangeStatus.CREATE);
    }

    @Override
    public boolean change(Object before, Object after) {
        return saveChange((TodoGroup) after, ChangeStatus.MOIDFY);
    }

    @Override
    public boolean remove(Object object) {
        TodoGroup todoGroup = (TodoGroup) object;

        if ( 0L == todoGroup.groupServerId ) {
            // 서버에 등록되어 있지 않기 때문에 로컬에 편집한 것만 삭제하고 끝냄
            return removeChangeLog(todoGroup.groupId, true);
        } else {
            return saveChange(todoGroup, ChangeStatus.REMOVE);
        }
    }

    @Override
    public boolean removeChangeLog(long id, boolean withRelation) {
        // Only this group's row is deleted; withRelation has no effect.
        todoGroupChangeDao.deleteByTodoGroupId(id);

        return true;
    }

    @Override
    public synchronized boolean removeChangeLogIfUnchanged(long id, boolean withRelation, Datetime compareDatetime) {
        TodoGroupChange todoGroupChange = todoGroupChangeDao.findByTodoGroupId(id);

        // Deletes only if the stored modify string equals compareDatetime.toString(). An edit
        // saved after the caller captured that time keeps the row, and a null stored time never
        // matches.
        if (todoGroupChange != null && compareDatetime.toString().equals(todoGroupChange.modifyDatetime) ) {
            removeChangeLog(id, withRelation);
        }

        return true;
    }

}
