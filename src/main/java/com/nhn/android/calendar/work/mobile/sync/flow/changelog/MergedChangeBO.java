/*
 * Turns the queued event change rows into MergedChangeLog entries for EventChangeLogSync and
 * deletes those rows once a change is synced. getMergedChanges reads the rows and fills in a
 * missing server path by giving the event a schedule id and path. It then groups rows by that
 * path, so a repeating event and its exception instances land in one group. mergeEventChanges
 * collapses each group's create, modify and remove rows into one log for the parent. When only
 * exceptions changed, it makes one modify log per exception event instead. deleteChanges is called
 * after a successful sync.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.changelog;

import com.nhn.android.calendar.core.common.support.UidGenerator;
import com.nhn.android.calendar.core.mobile.auth.AuthHelper;
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventChangeDAO;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;
import com.nhn.android.calendar.core.mobile.database.event.model.EventChange;
import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepeatExceptionDAO;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.event.EventChangeUpdater;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.event.ICalendarEventManager;
import com.nhn.android.calendar.core.model.sync.ChangeStatus;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class MergedChangeBO {

    private EventDAO eventDAO;
    private CalendarDAO calendarDAO;
    private EventChangeDAO eventChangeDAO;
    private RepeatExceptionDAO repeatExceptionDAO;
    /**
     * Used by deleteChanges to apply the stored change of an exception event.
     */
    private final EventChangeUpdater eventChangeUpdater;
    private CalDavApiClient calDavApiClient;

    public MergedChangeBO(CalDavApiClient calDavApiClient) {
        this.eventDAO = DatabaseFactory.eventDAO();
        this.calendarDAO = DatabaseFactory.calendarDAO();
        this.eventChangeDAO = DatabaseFactory.eventChangeDAO();
        this.repeatExceptionDAO = DatabaseFactory.repetitionExceptionDAO();
        this.eventChangeUpdater = new EventChangeUpdater(calDavApiClient, new ICalendarEventManager(calDavApiClient),
                DatabaseFactory.calendarDAO(), DatabaseFactory.eventDAO());
        this.calDavApiClient = calDavApiClient;
    }

    /**
     * Groups that are empty or merge into no logs are left out, so every key in the result has at
     * least one log.
     */
    private HashMap<String, ArrayList<MergedChangeLog>> mergeChanges(HashMap<String, ArrayList<EventChange>> changeLogs) {
        HashMap<String, ArrayList<MergedChangeLog>> mergeds = new HashMap<>();

        for (Map.Entry<String, ArrayList<EventChange>> changeLog : changeLogs.entrySet()) {
            if (changeLog.getValue().isEmpty()) {
                continue;
            }

            ArrayList<MergedChangeLog> mergedChanges = mergeEventChanges(changeLog.getValue());
            if (mergedChanges.isEmpty()) {
                continue;
            }

            mergeds.put(changeLog.getKey(), mergedChanges);
        }

        return mergeds;
    }

    /**
     * Runs in a fixed order. The logs of this event's exception children go first. If this event
     * is itself an exception, its change is handed to eventChangeUpdater while its row still
     * exists. Only then are its own rows deleted.
     */
    public void deleteChanges(long eventId) {
        // 반복 일정 예외 이벤트에 대한 ChangeLog 삭제
        List<RepeatException> exceptions = repeatExceptionDAO.getExceptionsByParent(eventId);

        for (RepeatException exception : exceptions) {
            // Exceptions with no change row are passed over.
            if (eventChangeDAO.findBySchedule(exception.eventId) != null) {
                eventChangeDAO.deleteBySchedule(exception.eventId);
            }
        }
        RepeatException exception = repeatExceptionDAO.getByEventId(eventId);

        if (exception != null) {
            EventChange eventChange = eventChangeDAO.findBySchedule(exception.eventId);
            eventChangeUpdater.updateFromChange(eventChange);
        }

        eventChangeDAO.deleteBySchedule(eventId);
    }

    /**
     * When isNaver() is true, every row is read. Otherwise only rows of the account from
     * getGoogleAccountSeq are read, and a sequence of 0 or less gives an empty map.
     */
    public HashMap<String, ArrayList<MergedChangeLog>> getMergedChanges() {
        HashMap<String, ArrayList<EventChange>> changeLogs = new HashMap<>();
        ArrayList<EventChange> eventChanges = new ArrayList<>();

        if (calDavApiClient.isNaver()) {
            eventChanges = eventChangeDAO.findAll();
        } else {
            long account_id = calDavApiClient.getGoogleAccountSeq();
            if (account_id > 0) {
                eventChanges = eventChangeDAO.findByAccount(account_id);
            } else {
                Timber.d(" MergedChangeBO Error ");
            }
        }

        for (EventChange eventChange : eventChanges) {
            if (eventChange == null) {
                continue;
            }

            // A row without a server path takes one from its local event; rows whose calendar or
            // event no longer exists are skipped and stay in the table.
            if (eventChange.serverCalendarId == null || eventChange.serverCalendarId.length() == 0) {
                Calendar calendar = calendarDAO.findCalendarByIdValue(eventChange.localCalendarId);

                if (calendar == null) {
                    continue;
                }

                Event event = eventDAO.findEventById(eventChange.localScheduleId);
                if (event == null) {
                    continue;
                }

                // A new event gets a fresh schedule id, while an exception reuses its parent's id,
                // so both resolve to the same .ics path. For example, a parent id "abc" in
                // calendar path "/cal/1/" gives "/cal/1/abc.ics" for the exception too. An
                // exception whose parent is gone is skipped.
                if (event.scheduleId == null || event.scheduleId.length() == 0) {
                    RepeatException exception = repeatExceptionDAO.getByEventId(event.eventId);
                    if (exception == null) {
                        event.scheduleId = UidGenerator.makeScheduleId(AuthHelper.getAuth().getUserId());
                    } else {
                        Event parent = eventDAO.findEventById(exception.parentEventId);

                        if (parent == null) {
                            continue;
                        }

                        event.scheduleId = parent.scheduleId;
                    }

                    event.schedulePath = calendar.path + event.scheduleId + ".ics";
                    // Saving the event and then the change row means the next run finds the path
                    // already set and skips this step.
                    eventDAO.updateEvent(event);
                }

                eventChange.serverCalendarId = event.schedulePath;
                eventChangeDAO.updateChange(eventChange);
            }

            // Rows are grouped by path in the order the DAO returned them; mergeEventChanges takes
            // the calendar from the last row of each group.
            ArrayList<EventChange> versions = changeLogs.get(eventChange.serverCalendarId);
            if (versions == null) {
                versions = new ArrayList<EventChange>();
            }
            versions.add(eventChange);
            changeLogs.put(eventChange.serverCalendarId, versions);
        }

        return mergeChanges(changeLogs);
    }

    /**
     * Returns the parent of a repeat-exception event, or 0 when the event is not an exception.
     */
    public long getParentEventId(long eventId) {
        RepeatException re = repeatExceptionDAO.getByEventId(eventId);

        if (re != null) {
            return re.parentEventId;
        }

        return 0;
    }

    /**
     * Walks one path's rows in order. Rows for exception events are only collected into
     * exceptionEventIds. Each other row sets a flag (set to 1, never counted up) and records its
     * event id. Calendar id and path come from the last row.
     */
    public ArrayList<MergedChangeLog> mergeEventChanges(ArrayList<EventChange> eventChanges) {
        ArrayList<MergedChangeLog> mergedChanges = new ArrayList<MergedChangeLog>();

        MergedChangeLog mergedChange = new MergedChangeLog();

        int createCount = 0;
        int modifyCount = 0;
        int removeCount = 0;

        long eventId = 0;

        for (EventChange eventChange : eventChanges) {
            // previousCalendarId keeps the first calendar the event left, and a later move back
            // into it cancels the move. For example, rows A to B, then B to A, first set it to A.
            // The second row's local calendar is A, so the value returns to -1 and no move is
            // sent.
            if (-1 != eventChange.beforeCalendarId) {
                if (-1 == mergedChange.previousCalendarId) {
                    mergedChange.previousCalendarId = eventChange.beforeCalendarId;
                } else if (mergedChange.previousCalendarId != eventChange.beforeCalendarId) {
                    if (mergedChange.previousCalendarId == eventChange.localCalendarId) {
                        mergedChange.previousCalendarId = -1;
                    }
                }
            }

            mergedChange.calendarId = eventChange.localCalendarId;
            mergedChange.calendarPath = eventChange.serverCalendarId;

            RepeatException exception = repeatExceptionDAO.getByEventId(eventChange.localScheduleId);

            if (ChangeStatus.CREATE == eventChange.changeStatus) {
                if (exception != null) {
                    mergedChange.addExceptionEventId(eventChange.localScheduleId);
                    continue;
                }
                eventId = eventChange.localScheduleId;
                createCount = 1;
            } else if (ChangeStatus.MOIDFY == eventChange.changeStatus) {
                if (exception != null) {
                    mergedChange.addExceptionEventId(eventChange.localScheduleId);
                    continue;
                }
                eventId = eventChange.localScheduleId;
                modifyCount = 1;
            } else if (ChangeStatus.REMOVE == eventChange.changeStatus) {
                if (exception != null) {
                    mergedChange.addExceptionEventId(eventChange.localScheduleId);
                    continue;
                }
                eventId = eventChange.localScheduleId;
                removeCount = 1;
            }
        }

        // Create alone gives CREATE; create with remove leaves NOTSET; modify with remove, or
        // remove alone, gives REMOVE; modify alone gives MOIDFY. Except for create with remove,
        // these drop the exception ids, since deleteChanges on the parent clears the exception
        // rows. A group with only exception rows keeps MOIDFY and its ids.
        if (1 == createCount) {
            if (1 == removeCount) {

            } else {
                mergedChange.changeStatus = ChangeStatus.CREATE;
                mergedChange.exceptionEventIds.clear();
            }

        } else if (1 == modifyCount) {
            if (1 == removeCount) {
                mergedChange.changeStatus = ChangeStatus.REMOVE;
                mergedChange.exceptionEventIds.clear();
            } else {
                mergedChange.changeStatus = ChangeStatus.MOIDFY;
                mergedChange.exceptionEventIds.clear();
            }
        } else if (1 == removeCount) {
            mergedChange.changeStatus = ChangeStatus.REMOVE;
            mergedChange.exceptionEventIds.clear();
        } else {
            mergedChange.changeStatus = ChangeStatus.MOIDFY;
        }

        // Each exception id becomes its own MOIDFY log, sharing the group's calendar fields.
        if (0 == eventId) {
            // 반복 이벤트 중 예외 이벤트만 변경된 경우 예외 이벤트만 수정하도록 한다.
            List<Long> eventIds = mergedChange.exceptionEventIds;

            for (Long scheduleId : eventIds) {
                MergedChangeLog newMergedChange = new MergedChangeLog();
                newMergedChange.previousCalendarId = mergedChange.previousCalendarId;
                newMergedChange.calendarId = mergedChange.calendarId;
                newMergedChange.eventId = scheduleId;
                newMergedChange.calendarPath = mergedChange.calendarPath;
                newMergedChange.changeStatus = ChangeStatus.MOIDFY;

                mergedChanges.add(newMergedChange);
            }
        } else {
            // eventId is the id of the last row that was not an exception.
            mergedChange.eventId = eventId;
            mergedChanges.add(mergedChange);
        }

        return mergedChanges;
    }
}
