package com.nhn.android.calendar.work.mobile.sync.flow.changelog;

import com.nhn.android.calendar.core.common.support.util.CollectionUtils;
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoGroupChangeDAO;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoGroupDAO;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoCalendar;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroup;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroupChange;
import com.nhn.android.calendar.core.model.sync.ChangeStatus;
import com.nhn.android.calendar.core.model.sync.SyncType;
import com.nhn.android.calendar.work.mobile.sync.error.SyncErrorChecker;
import com.nhn.android.calendar.work.mobile.sync.error.SyncErrorLogger;

import java.util.List;

public class TodoGroupChangeLogSync extends com.nhn.android.calendar.work.mobile.sync.flow.changelog.BaseChangeLogSync {
    private static final String LOG_TAG = "TodoGroupChangeLogSync";

    private final CalDavApiClient calDavApiClient;
    private final SyncType syncType;
    private TodoCalendarDAO todoCalendarDAO = DatabaseFactory.todoCalendarDAO();
    private TodoGroupDAO todoGroupDAO = DatabaseFactory.todoGroupDAO();
    private TodoGroupChangeDAO todoGroupChangeDAO = DatabaseFactory.todoGroupChangeDAO();

    public TodoGroupChangeLogSync(CalDavApiClient calDavApiClient, SyncType syncType) {
        this.calDavApiClient = calDavApiClient;
        this.syncType = syncType;
    }

    @Override
    public boolean hasPendingChanges() {
        // True when at least one group change row exists, whatever its status.
        return CollectionUtils.isNotEmpty(todoGroupChangeDAO.getAll());
    }

    @Override
    public void applyChangeLog() throws Exception {
        List<TodoGroupChange> changes = todoGroupChangeDAO.getAll();
        // Declared outside the loop: REMOVE rows do not reassign it, and the REMOVE branch of
        // syncGroup reads only change.serverId.
        TodoGroup group = null;
        for (TodoGroupChange change : changes) {
            if (ChangeStatus.REMOVE != change.changeStatus) {
                group = todoGroupDAO.findById(change.groupId);
                if(group == null) {
                    // Group must be exist if its change is CREATE or MODIFIED
                    continue;
                }
            }

            TodoCalendar todoCalendar = todoCalendarDAO.findById(change.calendarId);
            // Without its calendar row the change has no path to send to, so it is left pending.
            if(todoCalendar == null) {
                continue;
            }

            try {
                syncGroup(group, change, todoCalendar);
            } catch (Exception e) {
                SyncErrorLogger.log(LOG_TAG, e, syncType);
                if (com.nhn.android.calendar.work.mobile.sync.error.SyncErrorChecker.isSyncSkip(e)) {
                    markSkipped();
                    deleteChange(change);
                } else if (com.nhn.android.calendar.work.mobile.sync.error.SyncErrorChecker.isSyncStop(e)) {
                    throw e;
                }
            }
        }
    }

    private void syncGroup(TodoGroup group, TodoGroupChange change, TodoCalendar todoCalendar) throws Exception {
        final ChangeStatus localStatus = change.changeStatus;

        // A status other than the three handled leaves success false, so the change row stays.
        boolean success = false;
        if (ChangeStatus.CREATE == localStatus) {
            success = calDavApiClient.addTodoGroup(group, todoCalendar.calendarPath);
        } else if (ChangeStatus.MOIDFY == localStatus) {
            success = calDavApiClient.updateTodoGroup(group, todoCalendar.calendarPath);
        } else if (ChangeStatus.REMOVE == localStatus) {
            // Removal goes by the server id recorded on the change, since the local group may
            // already be gone.
            success = calDavApiClient.deleteTodoGroup(change.serverId, todoCalendar.calendarPath);
        }

        if (success) {
            deleteChange(change);
        }
    }

    /**
     * Deletes by group id, so every change row for that group is removed together.
     */
    private void deleteChange(TodoGroupChange change) {
        todoGroupChangeDAO.deleteByGroupId(change.groupId);
    }

}
