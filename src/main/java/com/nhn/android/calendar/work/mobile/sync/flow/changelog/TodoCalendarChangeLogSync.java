package com.nhn.android.calendar.work.mobile.sync.flow.changelog;

import com.nhn.android.calendar.core.common.support.util.CollectionUtils;
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.todo.TodoCalendarExtKt;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarChangeDAO;
import com.nhn.android.calendar.core.mobile.database.todo.dao.TodoCalendarDAO;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoCalendar;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoCalendarChange;
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType;
import com.nhn.android.calendar.core.model.calendar.CalendarType;
import com.nhn.android.calendar.core.model.sync.ChangeStatus;
import com.nhn.android.calendar.core.model.sync.SyncType;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.work.mobile.sync.error.SyncErrorChecker;
import com.nhn.android.calendar.work.mobile.sync.error.SyncErrorLogger;

import java.util.List;

public class TodoCalendarChangeLogSync extends BaseChangeLogSync {
    private static final String LOG_TAG = "TodoCalendarChangeLogSync";

    private CalDavApiClient calDavApiClient;
    private final SyncType syncType;
    private TodoCalendarDAO todoCalendarDAO = DatabaseFactory.todoCalendarDAO();
    private TodoCalendarChangeDAO todoCalendarChangeDAO = DatabaseFactory.todoCalendarChangeDAO();

    public TodoCalendarChangeLogSync(CalDavApiClient calDavApiClient, SyncType syncType) {
        this.calDavApiClient = calDavApiClient;
        this.syncType = syncType;
    }

    @Override
    public boolean hasPendingChanges() {
        // Counts change rows of any status, so CREATE or REMOVE rows alone make this true even
        // though applyChangeLog acts only on MOIDFY rows.
        return CollectionUtils.isNotEmpty(todoCalendarChangeDAO.findAll());
    }

    @Override
    public void applyChangeLog() throws Exception {
        List<TodoCalendarChange> changes = todoCalendarChangeDAO.findAll();
        for (TodoCalendarChange change : changes) {
            // Only modifications are uploaded; rows with any other status are passed over and stay
            // in the change table.
            if (ChangeStatus.MOIDFY != change.changeStatus) {
                continue;
            }

            TodoCalendar calendar = todoCalendarDAO.findById(change.todoCalendarId);
            // If the calendar row is gone, its change row is kept and nothing is sent.
            if (calendar == null) {
                continue;
            }

            try {
                syncCalendar(calendar);
            } catch (Exception e) {
                SyncErrorLogger.log(LOG_TAG, e, syncType);
                if (SyncErrorChecker.isSyncSkip(e)) {
                    // The change is deleted after a skip error so the same failing calendar is not
                    // retried on every run.
                    markSkipped();
                    deleteChange(calendar);
                } else if (SyncErrorChecker.isSyncStop(e)) {
                    throw e;
                }
            }
        }
    }

    /**
     * Deletes by calendar id, so every change row for that calendar is removed at once, not only
     * the one being processed.
     */
    private void deleteChange(TodoCalendar calendar) {
        todoCalendarChangeDAO.deleteByTodoCalendarId(calendar.todoCalendarId);
    }

    private void syncCalendar(TodoCalendar calendar) throws Exception {
        boolean success;

        // A false result keeps the change row, so the upload is retried on the next run.
        success = putCalendar(calendar);
        if (success) {
            deleteChange(calendar);
        }
    }

    protected boolean putCalendar(TodoCalendar todoCalendar) throws Exception {
        Calendar calendar = new Calendar();
        calendar.name = todoCalendar.calendarName;
        calendar.displayName = TodoCalendarExtKt.getDisplayName(todoCalendar);
        calendar.path = todoCalendar.calendarPath;
        calendar.calendarType = CalendarType.NEWTODO;
        calendar.ownerId = todoCalendar.ownerId;
        calendar.ownerName = todoCalendar.ownerName;
        calendar.description = todoCalendar.description;
        calendar.sortOrder = todoCalendar.sortOrder;
        calendar.isVisible = todoCalendar.visibleYn;
        calendar.aclRole = todoCalendar.aclRole;
        calendar.isShared = todoCalendar.shareYn;
        calendar.cTag = todoCalendar.ctag;
        calendar.syncToken = todoCalendar.syncToken;
        calendar.timeZone = todoCalendar.timeZone;
        calendar.actionType = todoCalendar.actionType;
        // A missing alarm action type is sent as NONE, so the server payload always carries a
        // value.
        if (calendar.actionType == null) {
            calendar.actionType = AlarmActionType.NONE;
        }

        return calDavApiClient.updateCalendar(calendar);
    }

}
