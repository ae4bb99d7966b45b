package com.nhn.android.calendar.sync.changelogger;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.db.dao.TodoCalendarChangeDAO;
import com.nhn.android.calendar.db.dao.TodoCalendarDAO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.TodoCalendar;
import com.nhn.android.calendar.db.model.TodoCalendarChange;
import com.nhn.android.calendar.model.type.AlarmActionType;
import com.nhn.android.calendar.model.type.CalendarType;
import com.nhn.android.calendar.model.type.ChangeStatus;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.sync.error.SyncErrorChecker;
import com.nhn.android.calendar.sync.error.SyncErrorLogger;

import java.util.List;

public class TodoCalendarChangeLogSync extends BaseChangeLogSync {

    @SuppressWarnings("unused")
    private static final String TAG = "TodoCalendarChangeLogSync";
    private TodoCalendarDAO todoCalendarDAO;
    private TodoCalendarChangeDAO todoCalendarChangeDAO;

    private CalDavApiClient calDavApiClient;

    public TodoCalendarChangeLogSync(CalDavApiClient calDavApiClient) {
        todoCalendarDAO = new TodoCalendarDAO();
        todoCalendarChangeDAO = new TodoCalendarChangeDAO();
        this.calDavApiClient = calDavApiClient;
    }

    private void deleteChange(TodoCalendar todoCalendar) {

        todoCalendarChangeDAO.deleteByTodoCalendarId(todoCalendar.calendarId);
    }

    private void syncCalendar(TodoCalendar todoCalendar) throws Exception {

        boolean result = pushToServer(todoCalendar);

        // A false result keeps the rows, so the change is tried again on the next run.
        if (result) {
            deleteChange(todoCalendar);
        }
    }

    @Override
    public boolean hasPendingChanges() {
        return CollectionUtils.isNotEmpty(todoCalendarChangeDAO.findAll());
    }

    /**
     * Todo Calendar 관련된 데이터의 변경 이력이 있을 경우, 서버에 반영할 수 있도록 업데이트함.
     */
    @Override
    public void syncChanges() throws Exception {
        List<TodoCalendarChange> allTodoCalendarChanges = todoCalendarChangeDAO.findAll();

        for (TodoCalendarChange todoCalendarChange : allTodoCalendarChanges) {

            // Rows with any other status are skipped and stay in the table; syncChanges never
            // sends them.
            if (ChangeStatus.MOIDFY != todoCalendarChange.changeStatus) {
                continue;
            }

            TodoCalendar todoCalendar = todoCalendarDAO.findById(todoCalendarChange.todoCalendarId);

            if (todoCalendar == null) {
                continue;
            }

            try {
                syncCalendar(todoCalendar);
            } catch (Exception e) {
                SyncErrorLogger.logException("TodoCalendarChangeLogSync", e);
                // Skippable client errors drop the calendar's changes so they are not retried, and
                // flag a stop through requestStop.
                if (SyncErrorChecker.isSkippableClientError(e)) {
                    requestStop();

                    deleteChange(todoCalendar);
                    continue;
                }

                // Stop errors end the whole run; any other error is swallowed and the rows stay.
                if (SyncErrorChecker.isStopError(e)) {
                    throw e;
                }
            }
        }
    }

    /**
     * calDavApiClient를 이용하여 서버에 Todo Calendar 정보 수정사항을 반영한다.
     */
    protected boolean pushToServer(TodoCalendar todoCalendar) throws Exception {
        // Fields are copied across one to one, with role taken from aclRole and shared from share.
        Calendar calendar = new Calendar();
        calendar.colorId = todoCalendar.categoryColorId;
        calendar.name = todoCalendar.calendarName;
        calendar.path = todoCalendar.calendarPath;
        calendar.type = CalendarType.NEWTODO;
        calendar.domainName = todoCalendar.domainName;
        calendar.domainId = todoCalendar.domainId;
        calendar.role = todoCalendar.aclRole;
        calendar.open = todoCalendar.open;
        calendar.openUrl = todoCalendar.openUrl;
        calendar.ownerId = todoCalendar.ownerId;
        calendar.shared = todoCalendar.share;
        calendar.syncToken = todoCalendar.syncToken;
        calendar.visible = todoCalendar.visible;
        calendar.ctag = todoCalendar.ctag;
        calendar.alarmActionType = todoCalendar.alarmActionType;
        // A null alarm action type is sent as NONE.
        if (calendar.alarmActionType == null) {
            calendar.alarmActionType = AlarmActionType.NONE;
        }

        return calDavApiClient.updateCalendar(calendar);
    }
}
