package com.nhn.android.calendar.sync.logger;

import com.nhn.android.calendar.db.dao.TodoMemoChangeDAO;
import com.nhn.android.calendar.db.model.TodoMemo;
import com.nhn.android.calendar.db.model.TodoMemoChange;
import com.nhn.android.calendar.model.type.ChangeStatus;
import com.nhn.android.calendar.support.date.Datetime;

public class TodoMemoChangeLogger implements ChangeLogger {
    TodoMemoChangeDAO todoMemoChangeDao = new TodoMemoChangeDAO();

    /**
     * Synchronized so that concurrent saves for one memo cannot both insert. Updates replace only
     * the status and modify time and keep the ids from the first insert.
     */
    private synchronized boolean saveChange(TodoMemo object, ChangeStatus status) {
        TodoMemoChange change = todoMemoChangeDao.findByTodoMemoId(object.memoId);

        if (change == null) {
            change = new TodoMemoChange();

            change.todoMemoId = object.memoId;
            change.todoId = object.todoId;
            change.todoMemoServerId = object.memoServerId;
            change.changeStatus = status;

            change.modifyDatetime = change.registerDatetime
                    = new Datetime().toString();

            todoMemoChangeDao.insert(change);
        } else {
            change.changeStatus = status;

            change.modifyDatetime = new Datetime().toString();

            todoMemoChangeDao.update(change);
        }

        return true;
    }

    @Override
    public boolean add(Object object) {
        return saveChange((TodoMemo) object, ChangeStatus.CREATE);
    }

    @Override
    public boolean change(Object before, Object after) {
        return saveChange((TodoMemo) after, ChangeStatus.MOIDFY);
    }

    @Override
    public boolean remove(Object object) {
        TodoMemo todo = (TodoMemo) object;

        if ( 0 == todo.memoServerId ) {
            // 서버에 등록되어 있지 않기 때문에 로컬에 편집한 것만 삭제하고 끝냄
            return removeChangeLog(todo.memoId, true);
        } else {
            return saveChange((TodoMemo) object, ChangeStatus.REMOVE);
        }
    }

    @Override
    public boolean removeChangeLog(long id, boolean withRelation) {
        // Deletes only the memo's row; withRelation is ignored.
        todoMemoChangeDao.deleteByTodoMemoId(id);

        return true;
    }

    @Override
    public synchronized boolean removeChangeLogIfUnchanged(long id, boolean withRelation, Datetime compareDatetime) {
        TodoMemoChange change = todoMemoChangeDao.findByTodoMemoId(id);

        // The row survives when a save after the captured time has changed modifyDatetime.
        if (change != null && compareDatetime.toString().equals(change.modifyDatetime) ) {
            removeChangeLog(id, withRelation);
        }

        return true;
    }

}
