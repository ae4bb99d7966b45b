/*
 * Pushes locally logged calendar changes to a CalDAV server. syncChanges picks the change rows for
 * the client's account (internal account, or a Google config id), resolves each to its local
 * Calendar and hands it to processChange. processChange creates, updates or deletes the server
 * calendar and deletes the change row only on success. A create also queues change logs for the
 * calendar's existing events and stores the new server path. Skippable client errors set the
 * inherited stop flag and drop the row, stop errors abort the run, and other errors leave the row
 * for a later pass.
 */
package com.nhn.android.calendar.sync.changelogger;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.bo.ChangeLogBO;
import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.db.dao.CalendarChangeDAO;
import com.nhn.android.calendar.db.dao.CalendarDAO;
import com.nhn.android.calendar.db.dao.EventChangeDAO;
import com.nhn.android.calendar.db.dao.EventDAO;
import com.nhn.android.calendar.db.dao.TimetableDAO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.CalendarChange;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.Timetable;
import com.nhn.android.calendar.model.type.ChangeStatus;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.sync.error.SyncErrorChecker;
import com.nhn.android.calendar.sync.error.SyncErrorLogger;

import java.util.ArrayList;

import timber.log.Timber;

public class CalendarChangeLogSync extends BaseChangeLogSync {

    @SuppressWarnings("unused")
    private static final String TAG = "CalendarChangeLogSync";

    private ScheduleBO scheduleBO;
    private EventDAO eventDAO;
    private ChangeLogBO changeLogBO;
    private EventChangeDAO eventChangeDAO;
    private CalendarChangeDAO calendarChangeDAO;
    private CalendarDAO calendarDAO;
    private TimetableDAO timetableDAO;
    private CalDavApiClient calDavApiClient;
    /**
     * When true, MODIFY and REMOVE changes are left untouched for a later run; CREATE still runs.
     */
    private boolean paused;

    public CalendarChangeLogSync(CalDavApiClient calDavApiClient) {

        scheduleBO = new ScheduleBO();
        eventDAO = new EventDAO();
        changeLogBO = new ChangeLogBO();
        eventChangeDAO = new EventChangeDAO();
        calendarChangeDAO = new CalendarChangeDAO();
        calendarDAO = new CalendarDAO();
        timetableDAO = new TimetableDAO();
        this.calDavApiClient = calDavApiClient;
    }

    /**
     * Adds a change log for each event of the calendar that has no pending event change yet, so
     * existing events get queued for upload too; events that already have one are skipped so no
     * second entry is made.
     */
    private void queueUnchangedEvents(Calendar calendar) {

        ArrayList<Event> events = eventDAO.getEventsByCalendarId(calendar.calendarId);
        if (CollectionUtils.isNullOrEmpty(events)) {
            return;
        }

        for (Event event : events) {
            if (eventChangeDAO.findByEventId(event.eventId) != null) {
                continue;
            }
            EventData eventData = scheduleBO.getEventData(event.eventId);
            changeLogBO.addChangeLog(eventData);
        }
    }

    private void deleteCalendarChange(CalendarChange calendarChange) {

        // Removes every change row for the local calendar id, not only this one record.
        calendarChangeDAO.deleteByCalendarId(calendarChange.localCalendarId);
    }

    /**
     * Calendar 변경이력을 처리한다
     */
    private void processChange(Calendar calendar, CalendarChange changeLog) throws Exception {

        if (ChangeStatus.CREATE == changeLog.changeStatus) {
            // Timetable data is looked up only for timetable calendars; otherwise null is passed
            // to addCalendar.
            Timetable timetable = true == calendar.timetable ? timetableDAO.findByCalendarId(calendar.calendarId) : null;
            queueUnchangedEvents(calendar);
            String serverCalendarId = calDavApiClient.addCalendar(calendar, timetable);
            // An empty server id returns before the path is stored, which keeps the change row so
            // the create is tried again.
            if (serverCalendarId.length() == 0) {
                return;
            }

            calendar.path = buildCalDavPath(serverCalendarId);
            calendarDAO.updateCalendar(calendar);
            deleteCalendarChange(changeLog);
        } else if (ChangeStatus.MOIDFY == changeLog.changeStatus) {
            if (paused) {
                return;
            }
            boolean result = calDavApiClient.updateCalendar(calendar);
            // A false result keeps the row for the next sync.
            if (result == true) {
                deleteCalendarChange(changeLog);
            }
        } else if (ChangeStatus.REMOVE == changeLog.changeStatus) {
            if (paused) {
                return;
            }
            boolean result = calDavApiClient.deleteCalendar(changeLog.serverCalendarId);
            if (result == true) {
                deleteCalendarChange(changeLog);
            }
        }
    }

    @Override
    public boolean hasPendingChanges() {
        return CollectionUtils.isNotEmpty(calendarChangeDAO.getAll());
    }

    /**
     * Calendar 관련된 데이터의 변경 이력이 있을 경우, 서버에 반영할 수 있도록 업데이트함.
     */
    @Override
    public void syncChanges() throws Exception {

        ArrayList<CalendarChange> changes = new ArrayList<>();
        if (calDavApiClient.isNaver() == true) {
            changes = calendarChangeDAO.getInternalAccountLogs();
        } else {
            long googleConfigId = calDavApiClient.getGoogleConfigLong();
            // A non-positive config id leaves changes empty, so this run sends nothing.
            if (googleConfigId <= 0) {
                Timber.d(" updateChangeLog Error ");
            } else {
                changes = calendarChangeDAO.getByAccountId(googleConfigId);
            }
        }
        Calendar calendar = null;
        for (CalendarChange change : changes) {
            // REMOVE rows skip the lookup because processChange uses only the row's
            // serverCalendarId for them; for other statuses a missing local calendar skips the row
            // and leaves it in the table.
            if (ChangeStatus.REMOVE != change.changeStatus) {
                calendar = calendarDAO.getCalendar(change.localCalendarId);
                if (calendar == null) {
                    continue;
                }
            }

            try {
                processChange(calendar, change);
            } catch (Exception e) {
                SyncErrorLogger.logException("CalendarChangeLogSync", e);
                // Skippable client errors drop the change so it is not retried, and flag a stop
                // through requestStop.
                if (SyncErrorChecker.isSkippableClientError(e)) {
                    requestStop();

                    deleteCalendarChange(change);
                    continue;
                }

                // Stop errors end the whole run; any other error is swallowed and the row stays
                // for a later attempt.
                if (SyncErrorChecker.isStopError(e)) {
                    throw e;
                }
            }
        }
    }

    protected String buildCalDavPath(String serverCalendarId) {

        // Both ids must be non-empty: server id abc with account uuid u1 gives
        // /caldav/u1/calendar/abc/. processChange checks the server id itself, so only an empty
        // uuid leads to an empty path being stored.
        if (serverCalendarId.length() == 0) {
            return "";
        }

        String loginId = AuthHelper.getAccount().getUuid();
        if (loginId.length() == 0) {
            return "";
        }

        return "/caldav/" + loginId + "/calendar/" + serverCalendarId + "/";
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

}
