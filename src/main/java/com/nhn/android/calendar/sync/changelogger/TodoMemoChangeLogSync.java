package com.nhn.android.calendar.sync.changelogger;

import com.nhn.android.calendar.db.dao.TodoDAO;
import com.nhn.android.calendar.db.dao.TodoMemoChangeDAO;
import com.nhn.android.calendar.db.dao.TodoMemoDAO;
import com.nhn.android.calendar.db.model.Todo;
import com.nhn.android.calendar.db.model.TodoMemo;
import com.nhn.android.calendar.db.model.TodoMemoChange;
import com.nhn.android.calendar.model.type.ChangeStatus;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.sync.error.SyncErrorChecker;
import com.nhn.android.calendar.sync.error.SyncErrorLogger;

public class TodoMemoChangeLogSync extends BaseChangeLogSync {
    private static final String TAG = "TodoMemoChangeLogSync";

    private static final int MAX_MEMO_BYTES = 128 * 1024;

    private TodoMemoChangeDAO memoChangeDao = new TodoMemoChangeDAO();
    private TodoMemoDAO memoDao = new TodoMemoDAO();
    private TodoDAO todoDao = new TodoDAO();

    private void deleteChange(TodoMemoChange memoChange) {
        memoChangeDao.deleteByTodoMemoId(memoChange.todoMemoId);
    }

    private String getTodoHref(long todoId) {
        Todo todo = todoDao.findById(todoId);
        if (null != todo) {
            return todo.todoPath;
        } else {
            return null;
        }
    }

    private void applyChange(TodoMemo memo, TodoMemoChange memoChange, String todoHref) throws Exception {
        // Memo changes are not sent to the server.
    }

    @Override
    public boolean hasPendingChanges() {
        // True while any memo change row exists.
        return CollectionUtils.isNotEmpty(memoChangeDao.findAll());
    }

    @Override
    public void syncChanges() throws Exception {

        TodoMemo memo = null;

        for (TodoMemoChange memoChange : memoChangeDao.findAll()) {
            if (ChangeStatus.REMOVE != memoChange.changeStatus) {
                memo = memoDao.findByTodoMemoId(memoChange.todoMemoId);
                if (memo == null) {
                    continue;
                }
            }

            String todoHref = getTodoHref(memoChange.todoId);
            if (todoHref == null || todoHref.length() == 0) {
                continue;
            }

            try {
                applyChange(memo, memoChange, todoHref);
            } catch (Exception e) {
                SyncErrorLogger.logException(TAG, e);

                // A skippable client error requests a stop and drops the change. A stop error is
                // rethrown. Any other error leaves the change queued.
                if (SyncErrorChecker.isSkippableClientError(e)) {
                    requestStop();
                    deleteChange(memoChange);
                    continue;
                }

                if (SyncErrorChecker.isStopError(e)) {
                    throw e;
                }
            }
        }
    }
}
