/*
 * Uploads locally logged calendar changes (create, modify, remove) to the CalDAV server and
 * deletes each log entry once the server accepts it. applyChangeLog selects the entries for the
 * client's account, loads the local calendar for every entry that is not a remove, and passes each
 * to applyChange, which calls the matching client method. A create first queues change logs for
 * the calendar's events, then stores the returned server path on the local row. An error on one
 * entry is logged. Skippable errors discard the entry and set the skip flag, stop errors abort the
 * run, and any other error keeps the entry for a later run.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.changelog;

import com.nhn.android.calendar.core.common.support.util.CollectionUtils;
import com.nhn.android.calendar.core.mobile.auth.AuthHelper;
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.caldav.exception.NotFoundException;
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarChangeDAO;
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO;
import com.nhn.android.calendar.core.mobile.database.calendar.model.CalendarChange;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventChangeDAO;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;
import com.nhn.android.calendar.core.mobile.database.timetable.Timetable;
import com.nhn.android.calendar.core.mobile.database.timetable.TimetableDAO;
import com.nhn.android.calendar.core.model.sync.ChangeStatus;
import com.nhn.android.calendar.core.model.sync.SyncType;
import com.nhn.android.calendar.legacy.database.bo.ChangeLogBO;
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarMemberEntityKt;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.work.mobile.sync.error.SyncErrorChecker;
import com.nhn.android.calendar.work.mobile.sync.error.SyncErrorLogger;

import java.util.ArrayList;

import timber.log.Timber;

public class CalendarChangeLogSync extends BaseChangeLogSync {

    private static final String TAG = "CalendarChangeLogSync";

    private final CalDavApiClient calDavApiClient;

    private final ScheduleBO scheduleBO = new ScheduleBO();
    private final EventDAO eventDAO = DatabaseFactory.eventDAO();

    private final ChangeLogBO changeLogBO = new ChangeLogBO();
    private final EventChangeDAO eventChangeDAO = DatabaseFactory.eventChangeDAO();
    private final CalendarChangeDAO calendarChangeDAO = DatabaseFactory.calendarChangeDAO();
    private final CalendarDAO calendarDAO = DatabaseFactory.calendarDAO();
    private final TimetableDAO timetableDAO = DatabaseFactory.timetableDAO();

    private final SyncType syncType;
    /**
     * When true, modify and remove entries stay in the log untouched; create entries are still
     * uploaded.
     */
    private boolean readOnly;

    public CalendarChangeLogSync(CalDavApiClient calDavApiClient, SyncType syncType) {
        this.calDavApiClient = calDavApiClient;
        this.syncType = syncType;
    }

    private void syncEventsOfCalendar(Calendar calendar) {
        // Returns early when the calendar has no events; only events with no existing event change
        // entry get one, so no event is logged twice.
        ArrayList<Event> eventList = eventDAO.findEventsByCalendarId(calendar.calendarId);

        if (CollectionUtils.isEmpty(eventList)) {
            return;
        }

        for (Event event : eventList) {
            // Events without a pending change log get one so they are uploaded with the new calendar
            if (eventChangeDAO.findBySchedule(event.eventId) == null) {
                EventData eventData = scheduleBO.getEventData(event.eventId);
                changeLogBO.addChangeLog(eventData);
            }
        }
    }

    private void deleteChange(CalendarChange calendarChange) {
        // Removal is keyed on the entry's localCalendarId rather than on the entry object itself.
        calendarChangeDAO.deleteByLocalCalendarId(calendarChange.localCalendarId);
    }

    private void applyChange(Calendar calendar,
                             CalendarChange calendarChange
    ) throws Exception {
        if (ChangeStatus.CREATE == calendarChange.changeStatus) {
            // Timetable calendars send their timetable row with the create request; any other
            // calendar passes null.
            Timetable timetable = calendar.isTimetable() ?
                    timetableDAO.findById(calendar.calendarId) : null;

            // Event logs are queued before the server call, so they exist even if createCalendar
            // throws.
            syncEventsOfCalendar(calendar);

            String newCalendarId = calDavApiClient.createCalendar(calendar, timetable);

            // An empty id leaves both the local path and the log entry unchanged, so the create is
            // attempted again on a later run.
            if (newCalendarId.length() != 0) {
                calendar.path = buildCalDavPath(newCalendarId);
                calendarDAO.updateCalendar(calendar);

                deleteChange(calendarChange);
            }

        } else if (ChangeStatus.MOIDFY == calendarChange.changeStatus) {
            // In read-only mode a modification is not sent, but its entry is kept for later.
            if (readOnly) {
                return;
            }

            String removeMemberList = calendarChange.removedMemberList;

            // A recorded removed-member list replaces calendar.members before the update; without
            // one, the members loaded from the database are sent.
            if (removeMemberList != null) {
                calendar.members = CalendarMemberEntityKt.parseRemovedMemberList(removeMemberList);
            }

            // The entry is dropped only when updateCalendar returns true; false keeps it for a
            // retry.
            if (calDavApiClient.updateCalendar(calendar)) {
                deleteChange(calendarChange);
            }

        } else if (ChangeStatus.REMOVE == calendarChange.changeStatus) {
            if (readOnly) {
                return;
            }

            // Uses the stored server id, since the local row may already be gone;
            // NotFoundException means the server copy is absent, so the entry is treated as done.
            try {
                if (calDavApiClient.deleteCalendar(calendarChange.serverCalendarId)) {
                    deleteChange(calendarChange);
                }
            } catch (NotFoundException ignore) {
                deleteChange(calendarChange);
            }
        }
    }

    @Override
    public boolean hasPendingChanges() {
        // Reads getAllLogs rather than the per-account queries applyChangeLog uses, so it can
        // report true for entries this client never applies.
        return CollectionUtils.isNotEmpty(calendarChangeDAO.getAllLogs());
    }

    @Override
    public void applyChangeLog() throws Exception {
        ArrayList<CalendarChange> changes = new ArrayList<>();

        // Naver clients take the internal-account logs. Any other client needs a positive Google
        // account sequence; otherwise changes stays empty and nothing is applied.
        if (calDavApiClient.isNaver()) {
            changes = calendarChangeDAO.getInternalAccountLogs();
        } else {
            long externalAccountId = calDavApiClient.getGoogleAccountSeq();

            if (externalAccountId > 0) {
                changes = calendarChangeDAO.getLogsByAccountId(externalAccountId);
            } else {
                Timber.d(" updateChangeLog Error ");
            }
        }

        Calendar calendar = null;

        for (CalendarChange calendarChange : changes) {
            // Remove entries skip the lookup; the remove branch reads only serverCalendarId, so
            // calendar may be null or still hold the previous entry's row.
            if (ChangeStatus.REMOVE != calendarChange.changeStatus) {
                calendar = calendarDAO.findCalendarByIdValue(calendarChange.localCalendarId);

                // A non-remove entry whose local calendar no longer exists is skipped and stays in
                // the log.
                if (calendar == null) {
                    continue;
                }
            }

            try {
                applyChange(calendar, calendarChange);
            } catch (Exception e) {
                SyncErrorLogger.log(TAG, e, syncType);

                // A skippable error discards the entry and sets the skip flag, which makes
                // ChangeLogSyncFlow report FULL. A stop error is rethrown and ends the loop; any
                // other error keeps the entry and moves on.
                if (SyncErrorChecker.isSyncSkip(e)) {
                    markSkipped();
                    deleteChange(calendarChange);

                    continue;
                } else if (SyncErrorChecker.isSyncStop(e)) {
                    throw e;
                }
            }
        }
    }

    protected String buildCalDavPath(String calDavId) {
        // Returns an empty string when the id or the signed-in user id is empty; for example, user
        // "user1" and id "abc" give "/caldav/user1/calendar/abc/".
        if (calDavId.length() == 0) {
            return "";
        }

        String calDavAccountName = AuthHelper.getAuth().getUserId();

        if (calDavAccountName.length() == 0) {
            return "";
        }

        return "/caldav/" + calDavAccountName + "/calendar/" + calDavId + "/";
    }

    /**
     * ChangeLogSyncFlow sets this to false before each run; the field also starts as false.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }
}
