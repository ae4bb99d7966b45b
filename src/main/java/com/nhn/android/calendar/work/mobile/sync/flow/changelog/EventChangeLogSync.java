/*
 * Pushes locally queued calendar event changes to a CalDAV server and clears each change log once
 * the server accepts it. applyChangeLog asks MergedChangeBO for the queued changes, merged per
 * event. For each change it loads the event and its repeat-exception children, repairs reversed
 * dates and collects the excluded occurrence dates. syncChange then routes the change to create,
 * to modify (after an optional move between calendars) or to remove. Create and modify build one
 * VEvent per event and send the batch to the calendar path in a single saveVEvents call. A
 * successful send, a missing local event or calendar, and a skippable error all end in
 * completeChange, which deletes the logs; other failures leave them for a later run.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.changelog;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.core.common.support.UidGenerator;
import com.nhn.android.calendar.core.common.support.util.CollectionUtils;
import com.nhn.android.calendar.core.datetime.TimeZoneSupport;
import com.nhn.android.calendar.core.mobile.auth.AuthHelper;
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.caldav.exception.CalDavException;
import com.nhn.android.calendar.core.mobile.caldav.exception.NotFoundException;
import com.nhn.android.calendar.core.mobile.caldav.exception.SameDayDiaryConflictException;
import com.nhn.android.calendar.core.mobile.common.ContextLocator;
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventChangeDAO;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;
import com.nhn.android.calendar.core.mobile.database.eventdetail.dao.EventDetailDAO;
import com.nhn.android.calendar.core.mobile.database.habit.dao.HabitDetailDAO;
import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepeatExceptionDAO;
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;
import com.nhn.android.calendar.core.mobile.model.habit.HabitDetail;
import com.nhn.android.calendar.core.model.sync.ChangeStatus;
import com.nhn.android.calendar.core.model.sync.SyncType;
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.model.db.event.EventDetail;
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatException;
import com.nhn.android.calendar.work.mobile.sync.error.SyncErrorChecker;
import com.nhn.android.calendar.work.mobile.sync.error.SyncErrorLogger;

import dagger.hilt.EntryPoints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fortuna.ical4j.model.component.VEvent;
import net.fortuna.ical4j.model.property.RecurrenceId;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class EventChangeLogSync extends BaseChangeLogSync {

    private static final String TAG = "EventChangeLogSync";

    /**
     * Milliseconds in 24 hours, used by adjustEventDates to turn a time gap into whole days.
     */
    private static final long MILLIS_PER_DAY = 86400000L;

    /**
     * Suffix appended to a schedule id to form its resource path under a calendar path.
     */
    public static final String ICS_EXTENSION = ".ics";

    private ScheduleBO scheduleBO = new ScheduleBO();

    /**
     * Supplies the merged change logs and deletes them once a change is done.
     */
    private MergedChangeBO mergedChangeBO;

    private EventDAO eventDAO;
    private RepeatExceptionDAO repeatExceptionDAO;
    private CalendarDAO calendarDAO;
    private EventDetailDAO eventDetailDAO;
    private EventChangeDAO eventChangeDAO;
    private HabitDetailDAO habitDetailDAO;

    private final CalDavApiClient calDavApiClient;
    private final SyncType syncType;

    /**
     * Takes every DAO from DatabaseFactory; syncType is only passed on to error logging.
     */
    public EventChangeLogSync(CalDavApiClient calDavApiClient, SyncType syncType) {
        this.mergedChangeBO = new MergedChangeBO(calDavApiClient);
        this.eventDAO = DatabaseFactory.eventDAO();
        this.repeatExceptionDAO = DatabaseFactory.repetitionExceptionDAO();
        this.calendarDAO = DatabaseFactory.calendarDAO();
        this.eventDetailDAO = DatabaseFactory.eventDetailDAO();
        this.eventChangeDAO = DatabaseFactory.eventChangeDAO();
        this.calDavApiClient = calDavApiClient;
        this.habitDetailDAO = DatabaseFactory.habitDetailDAO();
        this.syncType = syncType;
    }

    /**
     * Writes the HTTP status of a CalDavException onto every event of the failed batch, so the
     * local rows record why the send failed; other exception types leave the rows untouched.
     */
    private void recordSyncError(List<Event> events, Exception e) {
        if (e instanceof CalDavException) {
            int statusCode = ((CalDavException) e).getStatusCode();
            for (Event event : events) {
                eventDAO.updateStatusCode(event.eventId, statusCode);
            }
        }
    }

    /**
     * Sends the whole batch in one request. On failure it records the status on the events and
     * rethrows, so applyChangeLog still decides whether to skip the change, stop the run or keep
     * the change queued.
     */
    private boolean sendEvents(List<Event> events, ArrayList<VEvent> eventList, String path) throws Exception {
        try {
            return calDavApiClient.saveVEvents(eventList, path);
        } catch (Exception e) {
            recordSyncError(events, e);
            throw e;
        }
    }

    /**
     * The logs are cleared only when the server reports success; a false result leaves them
     * queued.
     */
    private void handleCreate(MergedChangeLog mergedChange, List<Event> events, Calendar calendar) throws Exception {
        if (sendCreatedEvents(events, mergedChange.excludedPaths, calendar)) {
            completeChange(mergedChange);
        }
    }

    /**
     * For example, path "/cal/1/" and scheduleId "abc" give "/cal/1/abc.ics".
     */
    @NonNull
    private String buildEventPath(String path, Event event) {
        return path + event.scheduleId + ICS_EXTENSION;
    }

    /**
     * calendarPath comes from the change row's serverCalendarId, which MergedChangeBO fills with
     * the event's schedulePath when it is empty. A not-found reply is handled like a successful
     * delete, so the log is cleared instead of failing on every run.
     */
    private void handleRemove(MergedChangeLog mergedChange, String path) throws Exception {
        try {
            if (deleteEvent(mergedChange.calendarPath, path)) {
                completeChange(mergedChange);
            }
        } catch (NotFoundException notFoundException) {
            completeChange(mergedChange);
        }
    }

    /**
     * Clearing goes through MergedChangeBO.deleteChanges, which also removes the logs of the
     * event's repeat-exception children.
     */
    private void completeChange(MergedChangeLog mergedChange) {
        mergedChangeBO.deleteChanges(mergedChange.eventId);
    }

    /**
     * A calendar that is gone or has no path returns without clearing the log, so the change is
     * tried again on the next run. A change that is not create, modify or remove sends nothing and
     * stays queued. NOTSET is such a status, as left by a merged create plus remove.
     */
    private void syncChange(MergedChangeLog mergedChange, List<Event> events) throws Exception {
        Calendar calendar = findCalendar(mergedChange.calendarId);

        if (calendar == null) {
            return;
        }

        String path = calendar.path;

        if (StringUtils.isBlank(path)) {
            return;
        }

        if (ChangeStatus.CREATE == mergedChange.changeStatus) {
            handleCreate(mergedChange, events, calendar);
        } else if (ChangeStatus.MOIDFY == mergedChange.changeStatus) {
            // When the change also moved calendars, the server copy is moved first. If the move
            // fails, the modify is not sent and the log stays for another try.
            if (hasPreviousCalendar(mergedChange) && !moveEvents(mergedChange, events, path)) {
                return;
            }
            handleModify(mergedChange, events, calendar);
        } else if (ChangeStatus.REMOVE == mergedChange.changeStatus) {
            handleRemove(mergedChange, path);
        }
    }

    private Calendar findCalendar(long calendarId) {
        return calendarDAO.findCalendarByIdValue(calendarId);
    }

    /**
     * Null when the calendar no longer exists locally.
     */
    private String getCalendarPath(long calendarId) {
        Calendar calendar = findCalendar(calendarId);

        if (calendar == null) {
            return null;
        }

        return calendar.path;
    }

    /**
     * Linear scan of the calendars loaded once per applyChangeLog run; null when no calendar has
     * that id.
     */
    private String findCalendarPath(List<Calendar> calendars, long calendarId) {
        for (Calendar calendar : calendars) {
            if (calendar.calendarId == calendarId) {
                return calendar.path;
            }
        }
        return null;
    }

    /**
     * Only habit-type events carry habit details into the VEvent; other events get an empty list.
     */
    private List<HabitDetail> getHabits(Event event) {
        return event.scheduleType.isHabit()
                ? habitDetailDAO.selectByHabitId(event.eventId)
                : new ArrayList<>();
    }

    /**
     * Server errors and SameDayDiaryConflictException return without touching the log, so the
     * change is tried again. Any other skippable error marks the run skipped, blanks the local
     * eTag and drops the log, so that change is abandoned instead of retried.
     */
    private void handleSyncError(MergedChangeLog mergedChange, Exception e) {
        if (SyncErrorChecker.isServerError(e)) {
            return;
        }
        if (!(e instanceof SameDayDiaryConflictException)) {
            markSkipped();
        } else {
            return;
        }

        clearEventPath(mergedChange);
        completeChange(mergedChange);
    }

    /**
     * Blanks the eTag of the local event, if it still exists, and saves the row.
     */
    private void clearEventPath(MergedChangeLog mergedChange) {
        Event localEvent = eventDAO.findEventById(mergedChange.eventId);
        if (localEvent != null) {
            localEvent.eTag = "";
            eventDAO.updateEvent(localEvent);
        }
    }

    /**
     * A blank path counts as missing, the same as an unknown id, so such changes are cleared
     * without sending.
     */
    private boolean isCalendarMissing(List<Calendar> calendars, long calId) {
        return StringUtils.isBlank(findCalendarPath(calendars, calId));
    }

    private boolean isEventMissing(Event localEvent) {
        return localEvent == null;
    }

    /**
     * -1 is the MergedChangeLog default and means the event did not change calendars.
     */
    private boolean hasPreviousCalendar(MergedChangeLog mergedChange) {
        return mergedChange.previousCalendarId != -1;
    }

    /**
     * Uses the first event, which applyChangeLog always puts first as the parent, so the list must
     * not be empty. Returns true when either path is blank, so the modify still goes ahead without
     * a move.
     */
    private boolean moveEvents(MergedChangeLog mergedChange, List<Event> events, String path) throws Exception {
        String prePath = getCalendarPath(mergedChange.previousCalendarId);
        if (StringUtils.isNotBlank(prePath) && StringUtils.isNotBlank(path)) {
            return copyEventToCalendar(events.get(0).scheduleId, prePath, path);
        }
        return true;
    }

    /**
     * Only logs; the event is still sent.
     */
    private void warnIfNoCreateDate(Event event, VEvent vEvent) {
        if (StringUtils.isEmpty(event.createDate)) {
            Timber.d("createDate is null [%s]", vEvent.toString());
        }
    }

    /**
     * Repairs events whose start lies after their end and saves the repair before sending. The gap
     * is measured in GMT and truncated to whole days. For example, 47 hours gives 1, so start
     * moves back two days, while 49 hours gives 2, so end is reset from start instead. The clones
     * keep the event's own Datetime values unchanged until they are reassigned.
     */
    private void adjustEventDates(List<Event> events) {
        for (Event event : events) {
            if (event.start.isAfter(event.end)) {
                Datetime startTime = event.start.withTimeZone(TimeZoneSupport.TIME_ZONE_GMT).clone();
                Datetime endTime = event.end.withTimeZone(TimeZoneSupport.TIME_ZONE_GMT).clone();

                int diffDays = (int) (endTime.millisUntil(startTime) / MILLIS_PER_DAY);
                if (diffDays > 1) {
                    event.end = endTime.setDateFrom(startTime);
                } else {
                    event.start = startTime.addDays(-(diffDays + 1));
                }
                eventDAO.updateEvent(event);
            }
        }
    }

    /**
     * Like handleCreate, the logs are cleared only when the server returns true.
     */
    private void handleModify(MergedChangeLog mergedChange, List<Event> events, Calendar calendar) throws Exception {
        if (sendModifiedEvents(events, mergedChange.excludedPaths, calendar)) {
            completeChange(mergedChange);
        }
    }

    /**
     * Builds a VEvent per event and skips any that fail to build. The first one built, normally
     * the parent's, gets the excluded occurrence dates. Any event with a stored recurrence id gets
     * that id attached. Unlike sendCreatedEvents, this method does not rewrite schedulePath.
     */
    public boolean sendModifiedEvents(List<Event> events, List<String> excludedPaths, Calendar calendar) throws Exception {

        ArrayList<VEvent> eventList = new ArrayList<>();
        String path = calendar.path;

        for (Event event : events) {

            EventDetail eventDetail = eventDetailDAO.selectByEventId(event.eventId);
            List<HabitDetail> habits = getHabits(event);
            VEvent vEvent = VEventGenerator.getInstance().createVEvent(event, eventDetail, calendar, habits, false);

            if (vEvent == null) {
                Timber.d("vEvent is null");
                continue;
            }

            if (CollectionUtils.isEmpty(eventList)) {
                vEvent = VEventGenerator.getInstance().addExceptDates(event, vEvent, excludedPaths);
            }

            RecurrenceId recurrenceId = scheduleBO.getRecurrenceId(event.eventId);

            if (recurrenceId != null) {
                vEvent = VEventGenerator.getInstance().addRecurrenceId(vEvent, recurrenceId);
            }

            warnIfNoCreateDate(event, vEvent);
            eventList.add(vEvent);
        }

        return sendEvents(events, eventList, path);
    }

    /**
     * True when any change row exists in the table, for every account. getMergedChanges, by
     * contrast, reads only the current account's rows when isNaver() is false.
     */
    @Override
    public boolean hasPendingChanges() {
        return CollectionUtils.isNotEmpty(eventChangeDAO.findAll());
    }

    @Override
    public void applyChangeLog() throws Exception {
        HashMap<String, ArrayList<MergedChangeLog>> mergedChanges = mergedChangeBO.getMergedChanges();
        ArrayList<Calendar> calendars = calendarDAO.getAllCalendarsIncludingGoal();

        for (Map.Entry<String, ArrayList<MergedChangeLog>> merged : mergedChanges.entrySet()) {
            List<MergedChangeLog> mergedChangeList = merged.getValue();

            for (MergedChangeLog mergedChange : mergedChangeList) {
                List<Event> events = new ArrayList<>();
                // A remove needs no local data: the event row may already be gone, and
                // handleRemove uses only the path.
                if (ChangeStatus.REMOVE != mergedChange.changeStatus) {
                    Event localEvent = eventDAO.findEventById(mergedChange.eventId);
                    // The event was deleted locally after the change was logged, so there is
                    // nothing to send and the log is dropped.
                    if (isEventMissing(localEvent)) {
                        completeChange(mergedChange);
                        continue;
                    }
                    events.add(localEvent);
                    // Children are the repeat-exception instances of this parent; they go in the
                    // same batch, after the parent.
                    List<Long> children = repeatExceptionDAO.getChildEventIds(mergedChange.eventId);

                    for (long id : children) {
                        Event child = eventDAO.findEventById(id);

                        if (child != null) {
                            events.add(child);
                        }
                    }

                    adjustEventDates(events);
                    List<RepeatException> exceptions = repeatExceptionDAO.getExceptionsByParent(mergedChange.eventId);

                    for (RepeatException exception : exceptions) {
                        // An exception with no event of its own (eventId -1) is sent only as an
                        // excluded date on the parent.
                        if (exception.eventId == -1) {
                            mergedChange.addExcludedPath(exception.exceptionDate);
                        }
                    }
                }

                // Checked against the calendars loaded at the start of the run; a change for a
                // calendar that is gone or has no path is dropped.
                if (isCalendarMissing(calendars, mergedChange.calendarId)) {
                    completeChange(mergedChange);
                    continue;
                }

                try {
                    syncChange(mergedChange, events);
                } catch (Exception e) {
                    SyncErrorLogger.logPut(TAG, e, syncType);
                    if (SyncErrorChecker.isSyncSkipForPutMethod(e)) {
                        handleSyncError(mergedChange, e);
                        continue;
                    } else if (SyncErrorChecker.isSyncStopForPutMethod(e)) {
                        throw e;
                    }

                }
            }
        }
    }

    /**
     * Builds a VEvent per event and writes each event's schedulePath before sending, so the local
     * rows point at the new resource even if the send then fails. Only the first VEvent built gets
     * the excluded dates; each later one gets its recurrence id if it has one.
     */
    public boolean sendCreatedEvents(List<Event> events, List<String> excludedDates, Calendar calendar) throws Exception {
        String path = calendar.path;

        ArrayList<VEvent> eventList = new ArrayList<>();

        for (Event event : events) {
            EventDetail eventDetail = eventDetailDAO.selectByEventId(event.eventId);
            List<HabitDetail> habits = getHabits(event);
            VEvent vEvent = VEventGenerator.getInstance().createVEvent(event, eventDetail, calendar, habits, true);

            if (vEvent == null) {
                Timber.d("vEvent is null");
                continue;
            }

            event.schedulePath = buildEventPath(path, event);
            eventDAO.updateEvent(event);

            if (CollectionUtils.isEmpty(eventList)) {
                vEvent = VEventGenerator.getInstance().addExceptDates(event, vEvent, excludedDates);
            } else {
                RecurrenceId recurrenceId = scheduleBO.getRecurrenceId(event.eventId);

                if (recurrenceId != null) {
                    vEvent = VEventGenerator.getInstance().addRecurrenceId(vEvent, recurrenceId);
                }
            }

            eventList.add(vEvent);
        }

        return sendEvents(events, eventList, path);
    }

    public boolean deleteEvent(String eventPath, String filepath) throws Exception {
        return calDavApiClient.deleteEvent(eventPath);
    }

    /**
     * When isNaver() is true, the server moves the resource itself. Otherwise the event is
     * recreated locally. The stored event data for the old path is given a new uid, the target
     * calendar and empty server fields, and is added as a new schedule. The old schedule is
     * deleted only if the add succeeded. Returns false when no local data matches the old path.
     */
    public boolean copyEventToCalendar(String scheduleId, String prePath, String path) throws Exception {

        if (calDavApiClient.isNaver()) {
            String schedulePath = prePath + scheduleId + ICS_EXTENSION;
            String newSchedulePath = path + scheduleId + ICS_EXTENSION;

            return calDavApiClient.moveCalendar(schedulePath, newSchedulePath);
        }

        // Appends the suffix only once, so "abc" and "abc.ics" both give "abc.ics".
        scheduleId = scheduleId.contains(ICS_EXTENSION) ? scheduleId : scheduleId + ICS_EXTENSION;

        String schedulePath = prePath + scheduleId;

        EventData eventData = scheduleBO.getEventDataByExternalUid(schedulePath);
        if (eventData == null) {
            Timber.tag(TAG).w("EventData is null, schedulePath=%s", schedulePath);
            return false;
        }
        Event event = eventData.getEvent();

        Calendar calendar = calendarDAO.findCalendarByPath(path);

        EventData newEventData = scheduleBO.getEventDataByExternalUid(schedulePath);

        if (newEventData == null) {
            return false;
        }

        Event newEvent = newEventData.getEvent();
        // Resets the row id and the server fields so none of the old schedule's identity carries
        // over to the copy in the target calendar.
        newEvent.eventId = -1;
        newEvent.uid = UidGenerator.makeScheduleId(AuthHelper.getAuth().getUserId());
        newEvent.calendarId = calendar.calendarId;
        newEvent.scheduleId = "";
        newEvent.schedulePath = "";
        newEvent.eTag = "";

        newEventData.setEvent(newEvent);

        ScheduleRepository scheduleRepository = EntryPoints.get(ContextLocator.getApplicationContext(), EventChangeLogSyncEntryPoint.class).getScheduleRepository();
        long addResult = scheduleRepository.addSchedule(newEventData, SyncType.PARTIAL);

        // A positive result from addSchedule counts as success. Only then is the original removed,
        // so a failed add leaves the original in place.
        if (addResult > 0) {
            return scheduleRepository.deleteSchedule(event.eventId, event.isRepeat(), SyncType.PARTIAL);
        }

        return false;
    }
}
