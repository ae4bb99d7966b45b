/*
 * Uploads locally logged event changes to a CalDAV server. syncChanges takes change logs merged by
 * MergedChangeBO and loads each event with the child events of its repeat exceptions. It repairs
 * reversed date ranges and collects exception dates; then processChange creates, updates (after a
 * move if the calendar changed) or deletes the events on the server. A log is removed through
 * completeChange after a success, when its event or calendar href is missing, or after a skippable
 * non-server error, which also clears the event's eTag and sets the stop flag. Fatal errors abort
 * the run; other failures leave the log in place.
 */
package com.nhn.android.calendar.sync.changelogger;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.api.caldav.exception.CalDavException;
import com.nhn.android.calendar.common.CalendarConstants;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.db.dao.CalendarDAO;
import com.nhn.android.calendar.db.dao.EventChangeDAO;
import com.nhn.android.calendar.db.dao.EventDAO;
import com.nhn.android.calendar.db.dao.EventDetailDAO;
import com.nhn.android.calendar.db.dao.RepeatExceptionDAO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.EventDetail;
import com.nhn.android.calendar.db.model.RepeatException;
import com.nhn.android.calendar.model.type.ChangeStatus;
import com.nhn.android.calendar.support.UidGenerator;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.sync.SyncType;
import com.nhn.android.calendar.sync.error.SyncErrorChecker;
import com.nhn.android.calendar.sync.error.SyncErrorLogger;
import com.nhn.android.calendar.sync.generator.VEventGenerator;
import com.nhn.android.calendar.sync.logger.MergedChangeBO;
import com.nhn.android.calendar.sync.logger.MergedChangeLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fortuna.ical4j.model.component.VEvent;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

import timber.log.Timber;

public class EventChangeLogSync extends BaseChangeLogSync {

    @SuppressWarnings("unused")
    private static final String TAG = "EventChangeLogSync";

    public static final String ICS_EXTENSION = ".ics";

    private ScheduleBO scheduleBO;
    private MergedChangeBO mergedChangeBO;
    private EventDAO eventDAO;
    private RepeatExceptionDAO repeatExceptionDAO;
    private CalendarDAO calendarDAO;
    private EventDetailDAO eventDetailDAO;
    private EventChangeDAO eventChangeDAO;
    private final CalDavApiClient calDavApiClient;

    public EventChangeLogSync(CalDavApiClient calDavApiClient) {

        scheduleBO = new ScheduleBO();
        mergedChangeBO = new MergedChangeBO(calDavApiClient);
        eventDAO = new EventDAO();
        repeatExceptionDAO = new RepeatExceptionDAO();
        calendarDAO = new CalendarDAO();
        eventDetailDAO = new EventDetailDAO();
        eventChangeDAO = new EventChangeDAO();
        this.calDavApiClient = calDavApiClient;
    }

    /**
     * Only a CalDavException carries an HTTP status; it is written to each event of the batch.
     * Other exceptions leave the rows alone.
     */
    private void markEventsWithError(List<Event> events, Exception error) {

        if (!(error instanceof CalDavException)) {
            return;
        }

        int httpError = ((CalDavException) error).getStatusCode();
        for (Event event : events) {
            eventDAO.updateStatusCode(event.eventId, httpError);
        }
    }

    /**
     * Sends all VEvents of one batch in a single call. On failure it records the status code on
     * the events and rethrows, so syncChanges still classifies the error.
     */
    private boolean uploadEvents(List<Event> events, ArrayList<VEvent> eventList, String calendarHref) throws Exception {

        try {
            return calDavApiClient.addOrUpdateEvents(eventList, calendarHref);
        } catch (Exception e) {
            markEventsWithError(events, e);
            throw e;
        }
    }

    private void processCreate(MergedChangeLog mergedChangeLog, List<Event> events, Calendar calendar) throws Exception {

        // The log is cleared only when the upload reports success; a false result keeps it for a
        // later sync.
        if (uploadNewEvents(events, mergedChangeLog.relatedNames, calendar)) {
            completeChange(mergedChangeLog);
        }
    }

    @NonNull
    private String buildEventHref(String calendarHref, Event event) {

        // No separator is added, so the href must end with one: href /cal/ and scheduleId abc give
        // /cal/abc.ics.
        return calendarHref + event.scheduleId + ICS_EXTENSION;
    }

    private void processRemove(MergedChangeLog mergedChangeLog, String calendarHref) throws Exception {

        if (removeEvent(mergedChangeLog.fileName, calendarHref)) {
            completeChange(mergedChangeLog);
        }
    }

    private void completeChange(MergedChangeLog mergedChangeLog) {

        // Removes the stored changes for this event id through MergedChangeBO.
        mergedChangeBO.removeEventChanges(mergedChangeLog.eventId);
    }

    /**
     * 이벤트 하나의 변경 이력을 처리한다.
     */
    private void processChange(MergedChangeLog mergedChangeLog, List<Event> events) throws Exception {

        final Calendar calendar = findCalendarById(mergedChangeLog.calendarId);
        // A missing calendar or blank path returns without completing, so the log stays queued.
        if (calendar == null) {
            return;
        }

        String calendarHref = calendar.path;
        if (StringUtils.isBlank(calendarHref)) {
            return;
        }

        // 1. 이벤트 추가
        if (ChangeStatus.CREATE == mergedChangeLog.status) {
            processCreate(mergedChangeLog, events, calendar);
        }
        // 2. 이벤트 속성 변경
        else if (ChangeStatus.MOIDFY == mergedChangeLog.status) {

            // 다른 캘린더로 옮겨진 경우 먼저 이동한다.
            if (isMovedToOtherCalendar(mergedChangeLog)) {
                // If the move fails the update is not sent, and the log stays for the next run.
                if (!moveEvents(mergedChangeLog, events, calendarHref)) {
                    return;
                }
            }

            updateEvents(mergedChangeLog, events, calendar);
        }
        // 3. 이벤트 제거
        else if (ChangeStatus.REMOVE == mergedChangeLog.status) {
            processRemove(mergedChangeLog, calendarHref);
        }
    }

    private Calendar findCalendarById(long calendarId) {

        return calendarDAO.getCalendar(calendarId);
    }

    private String findCalendarHref(long calendarId) {

        Calendar calendar = findCalendarById(calendarId);
        // Returns null when no calendar has this id.
        if (calendar == null) {
            return null;
        }
        return calendar.path;
    }

    /**
     * Searches the list that syncChanges loads once per run, so no database read is needed per
     * log; returns null when no calendar matches.
     */
    private String findHrefById(List<Calendar> calendars, long calendarId) {

        for (Calendar calendar : calendars) {
            if (calendar.calendarId == calendarId) {
                return calendar.path;
            }
        }

        return null;
    }

    /**
     * If skippable error, detach schedule id(eTag) from local event and complete.
     */
    private void handleSyncError(MergedChangeLog mergedChangeLog, Exception error) {

        // Server-side errors return without touching the log, so the change is tried again later.
        // Any other skippable error stops the run, detaches the event and drops the log for good.
        if (SyncErrorChecker.isServerException(error)) {
            return;
        }

        requestStop();

        clearEventHref(mergedChangeLog);

        completeChange(mergedChangeLog);

    }

    private void clearEventHref(MergedChangeLog mergedChangeLog) {

        Event event = eventDAO.getEventById(mergedChangeLog.eventId);

        if (event != null) {
            event.eTag = "";
            eventDAO.updateEvent(event);
        }
    }

    private boolean isCalendarHrefBlank(List<Calendar> calendars, long calendarId) {

        String calendarHref = findHrefById(calendars, calendarId);

        return StringUtils.isBlank(calendarHref);
    }

    private boolean isMovedToOtherCalendar(MergedChangeLog mergedChangeLog) {

        // repeatParentId is read as the id of the calendar the event came from. Any value other
        // than CalendarConstants.unsetValueX marks a move, and moveEvents resolves that calendar's
        // path from it.
        return mergedChangeLog.repeatParentId != CalendarConstants.unsetValueX;
    }

    /**
     * 이동하고자 하는 이동된 캘린더에서 새 일정을 추가하고, 기존 일정을 삭제한다.
     */
    private boolean moveEvents(MergedChangeLog mergedChangeLog, List<Event> events, String calendarHref) throws Exception {

        // Only the first event's scheduleId is used, which is the parent event loaded by
        // syncChanges. If either path is blank nothing is copied, and returning true lets the
        // update go ahead.
        String originCDAVHref = findCalendarHref(mergedChangeLog.repeatParentId);

        if (StringUtils.isNotBlank(originCDAVHref)
                && StringUtils.isNotBlank(calendarHref)) {
            return copyEvent(events.get(0).scheduleId, originCDAVHref, calendarHref);
        }
        return true;
    }

    private void checkCreateDate(Event event, VEvent vEvent) {

        if (StringUtils.isEmpty(event.createDate)) {
            Timber.d("createDate is null [%s]", vEvent.toString());
        }
    }

    private void fixInvalidDateRange(List<Event> events) {

        for (Event event : events) {
            if (event.startDatetime.isAfter(event.endDatetime) == false) {
                continue;
            }

            Timber.d(String.format("invalidate date range. before= start: %s, end: %s, scheduleId: %s",
                    event.startDatetime, event.endDatetime, event.scheduleId));

            Datetime start = event.startDatetime.setTimeZone(CalendarTime.GMT_TIME_ZONE).clone();
            Datetime end = event.endDatetime.setTimeZone(CalendarTime.GMT_TIME_ZONE).clone();
            long millisUntil = end.millisUntil(start);
            // numDays is the whole number of days in the gap, truncated: a gap of 2.5 days gives
            // 2, while one of 20 hours gives 0.
            int numDays = (int) (millisUntil / DateUtils.MILLIS_PER_DAY);

            // With more than one day, end is rebuilt with setDateFrom(start); otherwise start
            // moves back numDays + 1 days. Either way the result is saved, so the stored copy matches what
            // is uploaded.
            if (numDays > 1) {
                event.endDatetime = end.setDateFrom(start);
            }
            else {
                // A 20-hour gap moves start back one day. A 1.5-day gap gives numDays 1, which
                // also lands here and moves start back two days.
                event.startDatetime = start.addDays(-(numDays + 1));
            }

            Timber.d(String.format("invalidate date range. after= start: %s, end: %s, scheduleId: %s",
                    event.startDatetime, event.endDatetime, event.scheduleId));

            // 원본 수정
            eventDAO.updateEvent(event);
        }
    }

    /**
     * 일정 정보를 업데이트한다.
     */
    private void updateEvents(MergedChangeLog mergedChangeLog, List<Event> events, Calendar targetCalendar)
            throws Exception {
        // Uploads to the log's own calendar, which after a move is the destination the copy was
        // sent to.
        if (uploadModifiedEvents(events, mergedChangeLog.relatedNames, targetCalendar)) {
            completeChange(mergedChangeLog);
        }
    }

    @Override
    public boolean hasPendingChanges() {

        return CollectionUtils.isNotEmpty(eventChangeDAO.getAllEventChanges());
    }

    @Override
    public void syncChanges() throws Exception {

        // Merged logs are grouped under string keys; groups and logs are walked in map order, and
        // each log is handled on its own.
        HashMap<String, ArrayList<MergedChangeLog>> mergedChanges = mergedChangeBO.getMergedChanges();

        // change log의 calendarId 와 calendarHref 를 가져오기 위함
        ArrayList<Calendar> calendars = calendarDAO.getCalendarsWithGoal();
        for (Map.Entry<String, ArrayList<MergedChangeLog>> entry : mergedChanges.entrySet()) {
            for (MergedChangeLog mergedChangeLog : entry.getValue()) {
                List<Event> events = new ArrayList<>();
                // REMOVE logs load no events, because processRemove works from the log's file name
                // alone.
                if (ChangeStatus.REMOVE != mergedChangeLog.status) {
                    Event repeatEvent = eventDAO.getEventById(mergedChangeLog.eventId);
                    if (isEventMissing(repeatEvent)) {
                        // 일정이 누락된 경우,
                        completeChange(mergedChangeLog);
                        continue;
                    }
                    // The parent goes first, because the upload methods give the first generated
                    // VEvent the except dates.
                    events.add(repeatEvent);

                    // 반복일때는 예외리스트도 업데이트 해준다.
                    List<Long> childrenEvents = repeatExceptionDAO.findEventIdsOfParent(mergedChangeLog.eventId);
                    // Child ids whose event row is not found are skipped.
                    for (long eventId : childrenEvents) {
                        Event event = eventDAO.getEventById(eventId);
                        if (event != null) {
                            events.add(event);
                        }
                    }

                    fixInvalidDateRange(events);

                    List<RepeatException> exceptions = repeatExceptionDAO.findAllByParentId(mergedChangeLog.eventId);
                    for (RepeatException exception : exceptions) {
                        // Each exception date is added to the log's related names, which the
                        // upload methods receive as except dates.
                        mergedChangeLog.addRelatedName(exception.exceptionDate);
                    }
                }

                // A blank href for the log's calendar, or a calendar id missing from the list,
                // drops the log without contacting the server.
                if (isCalendarHrefBlank(calendars, mergedChangeLog.calendarId)) {
                    completeChange(mergedChangeLog);
                    continue;
                }

                try {
                    processChange(mergedChangeLog, events);
                } catch (Exception e) {
                    SyncErrorLogger.logSyncFailure("EventChangeLogSync", e);

                    // Skippable errors go to handleSyncError, which may drop the log. Fatal errors
                    // end the run, and any other error is only logged, so the log stays queued.
                    if (SyncErrorChecker.isSkippableError(e)) {

                        handleSyncError(mergedChangeLog, e);
                        continue;
                    }

                    if (SyncErrorChecker.isFatalError(e)) {
                        throw e;
                    }
                }
            }
        }
    }

    /**
     * 새 이벤트를 서버에 등록한다.
     *
     * @param events       이벤트 목록
     * @param exceptDatas  예외 일자
     * @return 새 이벤트 등록 여부
     */
    public boolean uploadNewEvents(List<Event> events, List<String> exceptDatas, Calendar targetCalendar)
            throws Exception {
        String calendarHref = targetCalendar.path;
        ArrayList<VEvent> eventList = new ArrayList<>();
        for (Event event : events) {
            EventDetail eventDetail = eventDetailDAO.getEventDetail(event.eventId);

            // A null VEvent skips the event, so it gets no path and is not uploaded. The flag
            // passed here is true, and false in uploadModifiedEvents.
            VEvent epVevent = VEventGenerator.getInstance().createVEvent(event, eventDetail, targetCalendar, true);

            if (epVevent == null) {
                Timber.d("vEvent is null");
                continue;
            }
            // The server path is saved locally before the upload, so it stays set even if the
            // upload later fails.
            event.schedulePath = buildEventHref(calendarHref, event);
            eventDAO.updateEvent(event);

            // The first VEvent added carries the except dates. Each later one gets a recurrence
            // id, but only when its event has an exception date string.
            if (CollectionUtils.isNullOrEmpty(eventList)) {
                epVevent = VEventGenerator.getInstance().addExceptDates(event, epVevent, exceptDatas);
            } else {
                String repeatExceptionDateString = scheduleBO.getRepeatExceptionDateString(event.eventId);
                if (StringUtils.isNotBlank(repeatExceptionDateString)) {
                    epVevent = VEventGenerator.getInstance().addRecurrenceId(epVevent, repeatExceptionDateString,
                            event.startTimezone);
                }
            }
            eventList.add(epVevent);
        }
        // All VEvents go up together; on failure every event in the list, skipped ones included,
        // gets the status code.
        return uploadEvents(events, eventList, calendarHref);
    }

    /**
     * 서버에서 일정 하나를 제거한다.
     *
     * @param fileName     제거할 일정의 파일 이름
     * @param calendarHref 일정이 속한 캘린더 ID
     * @return 일정 삭제 여부
     */
    public boolean removeEvent(String fileName, String calendarHref) throws Exception {

        return calDavApiClient.deleteEvent(fileName);
    }

    public boolean copyEvent(String fileName, String sourceHref, String destinationHref) throws Exception {
        // Internal-account servers get a moveCalendar call with both .ics URIs: source /a/,
        // destination /b/ and file x give /a/x.ics and /b/x.ics. Other accounts are copied locally
        // instead.
        boolean isNAVER = calDavApiClient.isNaver();
        if (isNAVER) {
            // ics가 무조건 붙는다.
            String originHref = sourceHref + fileName + ICS_EXTENSION;
            String destUri = destinationHref + fileName + ICS_EXTENSION;
            return calDavApiClient.moveCalendar(originHref, destUri);
        }

        // Appends .ics only when the name lacks it: x becomes sourceHref plus x.ics, while x.ics
        // is used as is.
        String source = sourceHref + (!fileName.contains(ICS_EXTENSION) ? fileName + ICS_EXTENSION : fileName);
        Event sourceEvent = scheduleBO.getEventDataByExternalKey(source).getEvent();

        Calendar targetCalendar = calendarDAO.getCalendarByPath(destinationHref);
        EventData data = scheduleBO.getEventDataByExternalKey(source);
        Event event = data.getEvent();
        // The copy gets eventId -1, a new uid and the destination calendar. Its scheduleId,
        // schedulePath and eTag are emptied, so it is not tied to the source's server file.
        event.eventId = -1L;
        event.uid = UidGenerator.generateUid();
        event.calendarId = targetCalendar.calendarId;
        event.scheduleId = StringUtils.EMPTY;
        event.schedulePath = StringUtils.EMPTY;
        event.eTag = StringUtils.EMPTY;

        data.setEvent(event);

        ScheduleBO scheduleBO = new ScheduleBO();
        long newId = scheduleBO.addSchedule(data, SyncType.PARTIAL);
        boolean isSuccess = false;
        // The source and its exceptions are removed only after the copy is saved with a positive
        // id; otherwise false stops the update in processChange.
        if (newId > 0) {
            // 복제한 이벤트 삭제
            isSuccess = scheduleBO.removeScheduleAndExceptions(sourceEvent.eventId, sourceEvent.isRepeat(),
                    SyncType.PARTIAL); // NOSONAR
        }
        return isSuccess;
    }

    /**
     * 수정된 이벤트를 서버에 업로드한다.
     *
     * @return 성공 여부
     */
    public boolean uploadModifiedEvents(List<Event> events, List<String> exceptDatas, Calendar calendar)
            throws Exception {

        ArrayList<VEvent> eventList = new ArrayList<>();
        for (Event event : events) {
            EventDetail eventDetail = eventDetailDAO.getEventDetail(event.eventId);
            VEvent epVevent = VEventGenerator.getInstance().createVEvent(event, eventDetail, calendar, false);

            if (epVevent == null) {
                Timber.d("vEvent is null");
                continue;
            }
            // Here the first VEvent gets the except dates, and every VEvent, the first included,
            // can also get a recurrence id, unlike in uploadNewEvents.
            if (CollectionUtils.isNullOrEmpty(eventList)) {
                epVevent = VEventGenerator.getInstance().addExceptDates(event, epVevent, exceptDatas);
            }
            String repeatExceptionDateString = scheduleBO.getRepeatExceptionDateString(event.eventId);
            if (StringUtils.isNotBlank(repeatExceptionDateString)) {
                epVevent = VEventGenerator.getInstance().addRecurrenceId(epVevent, repeatExceptionDateString,
                        event.startTimezone);
            }

            // Only logs a debug line when createDate is empty; the upload still goes ahead.
            checkCreateDate(event, epVevent);

            eventList.add(epVevent);
        }

        return uploadEvents(events, eventList, calendar.path);
    }

    private boolean isEventMissing(Event event) {
        return event == null;
    }
}
