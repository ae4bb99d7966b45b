package com.nhn.android.calendar.sync.changelogger;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.db.dao.TodoCalendarDAO;
import com.nhn.android.calendar.db.dao.TodoGroupChangeDAO;
import com.nhn.android.calendar.db.dao.TodoGroupDAO;
import com.nhn.android.calendar.db.model.TodoCalendar;
import com.nhn.android.calendar.db.model.TodoGroup;
import com.nhn.android.calendar.db.model.TodoGroupChange;
import com.nhn.android.calendar.model.type.ChangeStatus;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.sync.error.SyncErrorChecker;
import com.nhn.android.calendar.sync.error.SyncErrorLogger;

public class TodoGroupChangeLogSync extends BaseChangeLogSync {
    private static final String TAG = "TodoGroupChangeLogSync";

    private TodoCalendarDAO todoCalendarDao = new TodoCalendarDAO();
    private TodoGroupDAO todoGroupDao = new TodoGroupDAO();
    private TodoGroupChangeDAO todoGroupChangeDao = new TodoGroupChangeDAO();
    private final CalDavApiClient calDavApiClient;

    public TodoGroupChangeLogSync(CalDavApiClient calDavApiClient) {
        this.calDavApiClient = calDavApiClient;
    }

    /**
     * Change rows are removed by group id rather than by the change row itself.
     */
    private void deleteChange(TodoGroupChange change) {
        todoGroupChangeDao.deleteByTodoGroupId(change.todoGroupId);
    }

    private void applyChange(TodoGroup todoGroup, TodoGroupChange todoGroupChange, TodoCalendar todoCalendar) throws Exception {

        if (ChangeStatus.CREATE == todoGroupChange.changeStatus) {
            if (calDavApiClient.addTodoGroup(todoGroup, todoCalendar.calendarPath)) {
                deleteChange(todoGroupChange);
            }

        } else if (ChangeStatus.MOIDFY == todoGroupChange.changeStatus) {
            if (calDavApiClient.updateTodoGroup(todoGroup, todoCalendar.calendarPath)) {
                deleteChange(todoGroupChange);
            }

        } else if (ChangeStatus.REMOVE == todoGroupChange.changeStatus) {
            // Deletion uses the server id stored on the change row, since no group object is
            // loaded for removals.
            if (calDavApiClient.deleteTodoGroup(todoGroupChange.groupServerId, todoCalendar.calendarPath)) {
                deleteChange(todoGroupChange);
            }
        }
    }

    @Override
    public boolean hasPendingChanges() {
        return CollectionUtils.isNotEmpty(todoGroupChangeDao.findAll());
    }

    @Override
    public void syncChanges() throws Exception {

        TodoGroup todoGroup = null;

        for (TodoGroupChange todoGroupChange : todoGroupChangeDao.findAll()) {
            // Removals skip the group lookup; a missing group for any other change skips that
            // change and leaves its row.
            if (ChangeStatus.REMOVE != todoGroupChange.changeStatus) {
                todoGroup = todoGroupDao.findByTodoGroupId(todoGroupChange.todoGroupId);
                if (todoGroup == null) {
                    continue;
                }
            }

            // A change whose calendar row is missing is skipped and stays queued.
            TodoCalendar todoCalendar = todoCalendarDao.findById(todoGroupChange.todoCalendarId);
            if (todoCalendar == null) {
                continue;
            }

            try {
                applyChange(todoGroup, todoGroupChange, todoCalendar);
            } catch (Exception e) {
                SyncErrorLogger.logException(TAG, e);

                // A skippable client error requests a stop and drops the change. A stop error is
                // rethrown. Any other error only gets logged, and the change is kept.
                if (SyncErrorChecker.isSkippableClientError(e)) {
                    requestStop();
                    deleteChange(todoGroupChange);
                    continue;
                }

                if (SyncErrorChecker.isStopError(e)) {
                    throw e;
                }
            }
        }
    }
}
