/*
 * Writes CalDAV event payloads into the local user database, one transaction per batch. Each
 * payload's iCalendar is parsed and its VEVENTs are walked in order. The first VEVENT is treated
 * as the root event and later ones as overrides keyed by RECURRENCE-ID. Each VEVENT becomes an
 * Event row that is inserted or updated, then handed through a fixed chain of updaters, each of
 * which receives a freshly built SyncUpdateModel. updateLimitRecurrenceEventsOnDB leaves the root
 * row in place, only refreshing its eTag, and saves the overrides.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater.event;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.core.common.support.util.CollectionUtils;
import com.nhn.android.calendar.core.mobile.auth.AuthHelper;
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient;
import com.nhn.android.calendar.core.mobile.caldav.common.CalDavStatus;
import com.nhn.android.calendar.core.mobile.caldav.model.EventDetailCalDavData;
import com.nhn.android.calendar.core.mobile.common.ContextLocator;
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.TransactionManager;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;
import com.nhn.android.calendar.core.mobile.database.repetition.dao.RepeatExceptionDAO;
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.domain.habit.UpdateHabitExDateToLocalDbUseCase;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.AppointmentUpdaterOnDB;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.BaseUpdaterOnDB;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.EventDetailUpdaterOnDB;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.ExceptionDateResolver;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.FileUpdaterOnDB;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.NotificationUpdaterOnDB;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.RepeatExceptionUpdaterOnDB;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.RepeatUpdaterOnDB;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.SyncModelUpdaterManager;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.exception.NoSyncUpdateModelException;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.exception.SyncUpdateFailException;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.localalarm.LocalAlarmHistoryOnDB;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.SyncUpdateModel;
import com.nhn.android.calendar.core.model.calendar.CalendarType;
import com.nhn.android.calendar.core.model.goal.GoalType;
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType;
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;
import com.nhn.android.calendar.legacy.database.bo.SubjectBO;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.SupportDateTime;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.subject.Subject;

import dagger.hilt.EntryPoints;

import java.net.URI;
import java.time.ZoneId;
import java.util.AbstractCollection;
import java.util.List;
import java.util.TimeZone;

import net.fortuna.ical4j.model.Component;
import net.fortuna.ical4j.model.ComponentList;
import net.fortuna.ical4j.model.Content;
import net.fortuna.ical4j.model.component.VEvent;
import net.fortuna.ical4j.model.component.VTimeZone;
import net.fortuna.ical4j.model.iCalendar;
import net.fortuna.ical4j.model.property.Attendee;
import net.fortuna.ical4j.model.property.RecurrenceId;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

//iCal 이벤트를 디비에 업데이트 시켜주는 매니저
public class ICalendarEventManager {
    private static ICalendarEventManager instance = null;


    /**
     * Updaters come from SyncModelUpdaterManager in the constructor. runUpdater drives them by
     * calling setModel and then update, so each updater holds its model between those two calls.
     * repeatExceptionUpdater is also called directly for saveException and findEventId.
     */
    private final NotificationUpdaterOnDB notificationUpdater;
    private final FileUpdaterOnDB fileUpdater;
    private final AppointmentUpdaterOnDB appointmentUpdater;
    private final RepeatExceptionUpdaterOnDB repeatExceptionUpdater;
    private final EventDetailUpdaterOnDB eventDetailUpdater;
    private final RepeatUpdaterOnDB repeatUpdater;

    /**
     * Refreshed as the last step of every successful saveVEventData, after alarms and files for
     * that schedule id are written.
     */
    private final LocalAlarmHistoryOnDB localAlarmHistoryOnDB = new LocalAlarmHistoryOnDB();

    private final ScheduleBO scheduleBO = new ScheduleBO();
    private final SubjectBO subjectBO = new SubjectBO();

    /**
     * DAOs are captured once at construction and reused for every lookup in the sync methods.
     */
    private final EventDAO eventDAO = DatabaseFactory.eventDAO();
    private final RepeatExceptionDAO repeatExceptionDAO = DatabaseFactory.repetitionExceptionDAO();

    private final CalDavApiClient calDavApiClient;
    private final UpdateHabitExDateToLocalDbUseCase updateHabitExDateUseCase;

    /**
     * The appointment and event detail updaters get the API client here, before any save runs. The
     * habit use case is resolved through a Hilt entry point on ContextLocator's application
     * context, so that context must already carry the Hilt component when this runs.
     */
    public ICalendarEventManager(CalDavApiClient calDavApiClient){
        SyncModelUpdaterManager syncModelUpdaterManager = SyncModelUpdaterManager.getInstance();
        notificationUpdater = syncModelUpdaterManager.getNotificationUpdater();
        fileUpdater = syncModelUpdaterManager.getFileUpdater();
        appointmentUpdater = syncModelUpdaterManager.getAppointmentUpdater();
        appointmentUpdater.setCalDavApiClient(calDavApiClient);
        repeatExceptionUpdater = syncModelUpdaterManager.getRepeatExceptionUpdater();
        eventDetailUpdater = syncModelUpdaterManager.getEventDetailUpdater();
        eventDetailUpdater.setCalDavApiClient(calDavApiClient);
        repeatUpdater = syncModelUpdaterManager.getRepeatUpdater();
        this.calDavApiClient = calDavApiClient;

        Context ctx = ContextLocator.getApplicationContext();
        ICalendarEventManagerEntryPoint entryPoint =
                EntryPoints.get(ctx, ICalendarEventManagerEntryPoint.class);
        updateHabitExDateUseCase = entryPoint.updateHabitExDateToLocalDbUseCase();
    }

    /**
     * Model for the appointment updater. It carries the schedule id, the VEVENT and the converted
     * Event; every other field keeps its SyncUpdateModel default.
     */
    @NonNull
    private SyncUpdateModel buildModel(VEvent vEvent, long scheduleId, Event event) {
        SyncUpdateModel syncUpdateModel = new SyncUpdateModel();
        syncUpdateModel.setScheduleId(scheduleId);
        syncUpdateModel.setVEvent(vEvent);
        syncUpdateModel.setEvent(event);

        return syncUpdateModel;
    }

    /**
     * Model for the event detail updater. update is true when the row already existed and false
     * when it was just inserted.
     */
    @NonNull
    private SyncUpdateModel buildModelWithFlag(VEvent vEvent, long scheduleId, boolean update, Event event) {
        SyncUpdateModel syncUpdateModel = new SyncUpdateModel();
        syncUpdateModel.setScheduleId(scheduleId);
        syncUpdateModel.setVEvent(vEvent);
        syncUpdateModel.setEvent(event);
        syncUpdateModel.setUpdated(update);

        return syncUpdateModel;
    }

    /**
     * Model for the file updater, which needs only the schedule id and the VEVENT.
     */
    @NonNull
    private SyncUpdateModel buildVEventModel(VEvent vEvent, long scheduleId) {
        SyncUpdateModel syncUpdateModel = new SyncUpdateModel();
        syncUpdateModel.setScheduleId(scheduleId);
        syncUpdateModel.setVEvent(vEvent);

        return syncUpdateModel;
    }

    /**
     * Model for the notification updater. It carries the VEVENT's VALARM list, and exists is
     * forced to false.
     */
    @NonNull
    private SyncUpdateModel buildAlarmModel(long scheduleId, Event event, ComponentList alarms) {
        SyncUpdateModel syncUpdateModel = new SyncUpdateModel();
        syncUpdateModel.setScheduleId(scheduleId);
        syncUpdateModel.setEvent(event);
        syncUpdateModel.setAlarms(alarms);
        syncUpdateModel.setExists(false);

        return syncUpdateModel;
    }

    private static final String TAG = "ICalendarEventManager";

    /**
     * Loads the parent only for a positive id. An id of 0 means no root row matched, and the zone
     * then comes from the RECURRENCE-ID alone.
     */
    private ZoneId resolveExceptionZone(long parentEventId, @NonNull RecurrenceId recurrenceId) {
        Event parent = parentEventId > 0 ? eventDAO.findEventById(parentEventId) : null;
        return resolveZone(parent, recurrenceId);
    }

    /**
     * Prefers the parent's startTimezone so that override date strings are computed in the same
     * zone as the root. Otherwise it uses the RECURRENCE-ID's TZID; when that is absent, null is
     * passed on and ExceptionDateResolver.zoneOf decides.
     */
    private ZoneId resolveZone(@Nullable Event parentEvent, @NonNull RecurrenceId recurrenceId) {
        if (parentEvent != null && StringUtils.isNotEmpty(parentEvent.startTimezone)) {
            return ExceptionDateResolver.zoneOf(parentEvent.startTimezone);
        }
        TimeZone tz = recurrenceId.getTimeZone();
        return ExceptionDateResolver.zoneOf(tz != null ? tz.getID() : null);
    }

    //해당 event에 대응하는 origin, exception event를 찾기 위해서 필요한 메소드
    private Event findEventOfType(long calendarId, String eventUrl, boolean isException){
        List<Event> events = eventDAO.findEventsByCalendarIdAndPath(calendarId, eventUrl);
        for (Event event : events) {
            if (!isException && event.repeatCompositionType != RepeatCompositionType.EXCEPT) {
                return event;
            } else if (isException && event.repeatCompositionType == RepeatCompositionType.EXCEPT){
                return event;
            }
        }
        return null;
    }

    /**
     * The same conversion serves both the lookup of an existing override id in the sync loops and
     * the exception date stored by saveVEventData. Both derive the zone from the same parent row,
     * so the strings they produce match.
     */
    public static String toExceptionDateString(@NonNull RecurrenceId recurrenceId, @NonNull ZoneId eventZone) {
        return ExceptionDateResolver.resolve(recurrenceId.getDate(), eventZone);
    }

    @NonNull
    private SyncUpdateModel buildUpdateModel(long originalEventId, long eventId, Event event, boolean isMe, String exceptionDateTime, boolean update) {
        SyncUpdateModel syncUpdateModel = new SyncUpdateModel();
        syncUpdateModel.setSourceId(originalEventId);
        syncUpdateModel.setScheduleId(eventId);
        syncUpdateModel.setExceptionDate(exceptionDateTime);
        syncUpdateModel.setEvent(event);
        syncUpdateModel.setUpdated(update);
        syncUpdateModel.setExists(isMe);
        return syncUpdateModel;
    }

    @NonNull
    private SyncUpdateModel buildFullModel(EventDetailCalDavData eventDetailCalDavData, VEvent vEvent, long originalEventId, boolean update, Event event, boolean isMe) {
        SyncUpdateModel syncUpdateModel = new SyncUpdateModel();
        syncUpdateModel.setCalDavData(eventDetailCalDavData);
        syncUpdateModel.setSourceId(originalEventId);
        syncUpdateModel.setVEvent(vEvent);
        syncUpdateModel.setEvent(event);
        syncUpdateModel.setUpdated(update);
        syncUpdateModel.setExists(isMe);

        return syncUpdateModel;
    }

    @NonNull
    private SyncUpdateModel buildHabitModel(VEvent vEvent, long scheduleId, boolean update, Event event) {
        SyncUpdateModel syncUpdateModel = new SyncUpdateModel();
        syncUpdateModel.setScheduleId(scheduleId);
        syncUpdateModel.setVEvent(vEvent);
        syncUpdateModel.setUpdated(update);
        syncUpdateModel.setScheduleType(event.scheduleType);

        return syncUpdateModel;
    }

    // "VTIMEZONE" 필드가 없으면 "X-WR-TIMEZONE" 사용.
    @Nullable
    private String extractTimeZoneId(iCalendar iCalendar) {
        VTimeZone timeZone = (VTimeZone) iCalendar.getComponents().getComponent(Component.VTIMEZONE);
        String timeZoneId;
        if (timeZone == null) {
            Content contentTimeZone = iCalendar.getProperty("X-WR-TIMEZONE");
            timeZoneId = contentTimeZone != null ? contentTimeZone.getValue() : null;
        } else {
            timeZoneId = timeZone.getTimeZoneId().getValue();
        }
        return timeZoneId;
    }

    private boolean isMeInAttendeeList(VEvent vEvent) {
        if (vEvent == null) {
            Timber.d("isExistMeInAttendeeList is null");
            return false;
        }

        AbstractCollection<?> propertyList = vEvent.getProperties("ATTENDEE");
        if (propertyList == null) {
            Timber.d("PropertyList is null");
            return false;
        }

        for (Object obj : propertyList) {
            Attendee attendee = (Attendee) obj;

            if (attendee == null) {
                continue;
            }
            URI uri = attendee.getCalAddress();
            if (uri != null && uri.getSchemeSpecificPart().equals(AuthHelper.getAuth().getEmail())) {
                return true;
            }
        }
        return false;
    }

    /**
     * An override counts as already stored only when a repeat exception row exists for its event
     * id.
     */
    private boolean hasRepeatException(long eventId) {
        return repeatExceptionDAO.getByEventId(eventId) != null;
    }

    // 인자로 넘어온 calendarId와 인자로 넘어온 event의 calendarId와 일치하는지 여부 확인.
    private boolean isMatchingParentId(long calendarId, Event event) {
        if (calendarId <= 0) {
            return false;
        }
        if (event == null) {
            return false;
        }

        return calendarId == event.calendarId;
    }

    /**
     * Converts one VEVENT and stores it with all its dependent data, returning the schedule id. It
     * returns 0 when conversion yields no Event and -1 when a goal-calendar event is skipped. The
     * repeatNumber and RECURRENCE-ID together choose between the root path and the override path.
     */
    private long saveVEventData(long parentEventId, long eventId, long calendarId, CalendarType calendarType,
                                EventDetailCalDavData eventDetailCalDavData, VEvent vEvent, String timeZoneId,
                                int repeatNumber)
            throws IllegalAccessException {
        Event event = EventGenerator.getInstance().toEvent(vEvent, timeZoneId, calendarType, this.calDavApiClient);
        if (event == null) {
            return 0;
        }
        // 과목 동기화 시작
        Content subjectIdProperty = vEvent.getProperty("X-NAVER-SUBJECT-ID");
        // These default to empty strings, so an override whose RECURRENCE-ID cannot be converted
        // is saved with an empty exception date.
        String subjectExternalId = "";
        String subjectTeacher = "";
        String exceptionDateTime = "";

        if (subjectIdProperty != null && StringUtils.isNotEmpty(subjectIdProperty.getValue())) {
            subjectExternalId = subjectIdProperty.getValue();
            Content subjectTeacherProperty = vEvent.getProperty("X-NAVER-SUBJECT-TEACHER");

            if (subjectTeacherProperty != null && StringUtils.isNotEmpty(subjectTeacherProperty.getValue())) {
                subjectTeacher = subjectTeacherProperty.getValue();
            }

            Subject subject = subjectBO.getSubjectByICalId(subjectExternalId);

            if (subject == null) {  // 과목이 없으면 과목을 등록한다.
                subject = new Subject();
                subject.setCalendarId(calendarId);
                subject.setICalId(subjectExternalId);
                subject.setTeacher(subjectTeacher);
                subject.setSubjectId(subjectBO.insertSubject(subject));
            }
            // 선생님정보가 변경되었으면 업데이트
            if (!subjectTeacher.equals(subject.getTeacher())) {
                subjectBO.updateTeacher(subject, subjectTeacher);
            }
            // subjectId를 설정한다.
            event.subjectId = subject.getSubjectId();
        } else {
            //eventId가 있는 경우 즉 기존의 event
            if (eventId != 0) {
                Event eventItemOnDB = eventDAO.findEventById(eventId);
                //같은 eventId내용에 subject가 붙어 있으면 subjectId 제거해야 한다.
                if (eventItemOnDB != null && eventItemOnDB.subjectId != -1) {
                    long subjectId = eventItemOnDB.subjectId;
                    eventItemOnDB.subjectId = -1;
                    eventDAO.updateEvent(eventItemOnDB);
                    // 삭제해야할 subject Id가 존재한다면 subject 를 삭제해야 한다.
                    if (eventDAO.hasEventBySubjectId(subjectId)) {
                        subjectBO.deleteSubject(subjectId);
                    }
                }
            }
        }

        // Set after conversion so the row always belongs to the calendar being synced, whatever
        // toEvent produced.
        event.calendarId = calendarId;

        //etag String Handling
        String eTag = eventDetailCalDavData.getETag();
        // A missing or empty ETag is stored as "0", and surrounding quotes are stripped, so a
        // header value of "\"abc\"" becomes abc.
        if (TextUtils.isEmpty(eTag)) {
            eTag = "0";
        }
        eTag = eTag.replaceAll("\"", "");
        event.eTag = eTag;

        //url String Handling
        String url = eventDetailCalDavData.getHref();
        event.schedulePath = url;

        // When the href does not contain the current suffix, the suffix becomes everything after
        // the last slash, so "/cal/123.ics" gives "123.ics". With no slash at all, pos is -1 and
        // the whole path is used.
        if (!event.schedulePath.contains(event.scheduleSuffix)) {
            final int pos = event.schedulePath.lastIndexOf("/");
            event.scheduleSuffix = event.schedulePath.substring(pos + 1);
        }

        // A non-zero eventId means the caller matched an existing row, so the root path updates
        // that row instead of inserting.
        boolean update = false;
        if (eventId != 0) {
            update = true;
            event.eventId = eventId;
        }

        boolean isMe = isMeInAttendeeList(vEvent);
        RecurrenceId recurrenceId = vEvent.getRecurrenceId();

        long scheduleId;
        // 루트 일정인 경우
        if (repeatNumber == 0 && recurrenceId == null) {
            // 목표 캘린더의 일정은 종료가 무한이거나 반복 일정이 아니면 저장하지 않는다.
            if (CalendarType.GOAL == calendarType) {
                // Goal roots are tagged GOAL before the filter, though a skipped event returns -1
                // without being stored.
                event.goalType = GoalType.GOAL;
                Datetime infinite = SupportDateTime.getInfiniteDateTime();

                if (event.repeatEndDatetime.equals(infinite) || event.repeatCompositionType != RepeatCompositionType.REPEAT) {
                    return -1;
                }
            }

            if (update) {
                // 수정된 caldav 상태로 저장한다.
                Event eventItemOnDB = eventDAO.findEventById(event.eventId);
                if (eventItemOnDB != null) {
                    event.lastUpdateDatetime = eventItemOnDB.lastUpdateDatetime;
                    event.statusCode = CalDavStatus.MODIFIED;
                }
                scheduleId = saveEvent(event);
            } else {
                scheduleId = scheduleBO.insertEvent(event);
            }

            // Each updater below gets its own model. runUpdater logs their expected failures, so
            // one failing step does not stop the later ones. Habit exception dates are written
            // last, from the same VEVENT.
            SyncUpdateModel habitModel = buildHabitModel(vEvent, scheduleId, update, event);
            runUpdater(repeatUpdater, habitModel, vEvent);

            SyncUpdateModel eventDetailModel = buildModelWithFlag(vEvent, scheduleId, update, event);
            runUpdater(eventDetailUpdater, eventDetailModel, vEvent);

            SyncUpdateModel repeatExModel = buildFullModel(eventDetailCalDavData, vEvent, scheduleId, update, event, isMe);
            runUpdater(repeatExceptionUpdater, repeatExModel, vEvent);
            this.updateHabitExDateUseCase.updateExDates(
                    scheduleId,
                    event.scheduleType.isHabit(),
                    vEvent
            );
        } else {
            //Repeat 일정인 경우
            // 목표 캘린더의 일정은 종료가 무한이면 저장하지 않는다.
            if (CalendarType.GOAL == calendarType) {
                // Overrides in a goal calendar are tagged ACHIEVEMENT and skipped only when their
                // repeat end is infinite.
                event.goalType = GoalType.ACHIEVEMENT;
                Datetime refDatetime = SupportDateTime.getInfiniteDateTime();
                if (event.repeatEndDatetime.equals(refDatetime)) {
                    return -1;
                }
            }

            if (recurrenceId != null) {
                // Start and end are moved into the RECURRENCE-ID's zone. Any failure here is only
                // logged, which leaves the times as converted and the exception date empty.
                try {
                    event.setStartDatetime(event.getStartDatetime().withTimeZone(recurrenceId.getTimeZone()));
                    event.setEndDatetime(event.getEndDatetime().withTimeZone(recurrenceId.getTimeZone()));

                    exceptionDateTime = toExceptionDateString(recurrenceId, resolveExceptionZone(parentEventId, recurrenceId));
                } catch (Exception e) {
                    Timber.d(e, "saveVEventData");
                }
            }

            // Every VEVENT reaching this branch is stored as an exception row, including a first
            // VEVENT that carries a RECURRENCE-ID.
            event.repeatCompositionType = RepeatCompositionType.EXCEPT;

            // With eventId 0, event.eventId keeps whatever toEvent set. An override is updated only
            // when a repeat exception row already exists for that id; otherwise it is inserted as
            // a new row.
            if (!hasRepeatException(event.eventId)) {
                Timber.d("insert %s", event.schedulePath);
                scheduleId = scheduleBO.insertEvent(event);
                update = false;
            } else {

                Event eventItemOnDB = eventDAO.findEventById(event.eventId);
                if (eventItemOnDB != null) {
                    event.lastUpdateDatetime = eventItemOnDB.lastUpdateDatetime;
                    event.statusCode = CalDavStatus.MODIFIED;
                }
                Timber.d("update %s", event.schedulePath);
                scheduleBO.updateEvent(event);
                scheduleId = event.eventId;
                update = true;
            }

            // Links the saved row to its parent through parentEventId and the exception date, both
            // of which feed later findEventId lookups.
            SyncUpdateModel syncUpdateModel = buildUpdateModel(parentEventId, scheduleId, event, isMe, exceptionDateTime, update);
            repeatExceptionUpdater.saveException(syncUpdateModel);

            SyncUpdateModel eventDetailModel = buildModelWithFlag(vEvent, scheduleId, update, event);
            runUpdater(eventDetailUpdater, eventDetailModel, vEvent);
        }

        // 주최자가 있는 경우 appointment저장
        if (vEvent.getProperty("ORGANIZER") != null) {
            SyncUpdateModel syncUpdateModel = buildModel(vEvent, scheduleId, event);
            runUpdater(appointmentUpdater, syncUpdateModel, vEvent);
        }

        // Runs for both branches, so roots and overrides alike get alarms, files and local alarm
        // history refreshed under their final schedule id.
        SyncUpdateModel syncAlarmModel = buildAlarmModel(scheduleId, event, vEvent.getAlarms());
        runUpdater(notificationUpdater, syncAlarmModel, vEvent);

        SyncUpdateModel vEventModel = buildVEventModel(vEvent, scheduleId);
        runUpdater(fileUpdater, vEventModel, vEvent);

        localAlarmHistoryOnDB.refreshAlarmHistory(scheduleId, calDavApiClient.isGoogle());

        return scheduleId;
    }

    /**
     * Copies only lastUpdateDatetime from the stored row. It returns false when the event or its
     * row is missing, but saveEvent ignores that result.
     */
    private boolean refreshEventFromDb(Event event) {
        if (event == null) {
            Timber.d("scheduleEvent is null");
            return false;
        }

        Event eventItemOnDB = DatabaseFactory.eventDAO().findEventById(event.eventId);
        if (eventItemOnDB == null) {
            Timber.d("eventItemOnDB is null");
            return false;
        }

        event.lastUpdateDatetime = eventItemOnDB.lastUpdateDatetime;

        return true;
    }

    /**
     * Writes the event with its refreshed timestamp and returns its existing id, since no new row
     * is created.
     */
    private long saveEvent(Event event) {
        refreshEventFromDb(event);
        scheduleBO.updateEvent(event);

        return event.eventId;
    }

    /**
     * Missing-model errors are logged as warnings, and update failures are logged with the VEVENT
     * text with carriage returns removed. Any other exception escapes to the caller, where it
     * aborts the surrounding transaction.
     */
    private void runUpdater(BaseUpdaterOnDB baseUpdaterOnDB, SyncUpdateModel model, VEvent vEvent) {
        baseUpdaterOnDB.setModel(model);
        try {
            baseUpdaterOnDB.update();
        } catch (NoSyncUpdateModelException e) {
            Log.w(TAG, e.getMessage(), e);
        } catch (SyncUpdateFailException e) {
            String vEventTrimmed = vEvent != null ? vEvent.toString().replaceAll("\r", "") : "";
            String msg = e.getMessage() + "\n" + vEventTrimmed;
            Log.e(TAG, msg, e);
        }
    }

    /**
     * An empty list counts as success without opening a transaction.
     */
    public boolean saveEventDetails(long calendarId, CalendarType calendarType, List<EventDetailCalDavData> eventDetailCalDavDatas) {
        if (CollectionUtils.isEmpty(eventDetailCalDavDatas)) {
            return true;
        } else {
            return updateICalEventsOnDB(calendarId, calendarType, eventDetailCalDavDatas);
        }
    }

    /**
     * All payloads are saved in one USER database transaction. An exception that escapes skips
     * setSuccessful, so the writes roll back and the method returns false. Payloads that fail to
     * parse or lack a timezone are skipped and do not count as failures.
     */
    public boolean updateICalEventsOnDB(
            long calendarId,
            CalendarType calendarType,
            List<EventDetailCalDavData> eventDetailCalDavDatas
    ) {
        long eventId;
        TransactionManager tm = new TransactionManager(DatabaseFactory.getRepository(AppDatabase.DbType.USER));
        try {
            tm.begin();
            for (EventDetailCalDavData eventDetailCalDavData : eventDetailCalDavDatas) {
                iCalendar iCalendar = null;
                try {
                    iCalendar = eventDetailCalDavData.getCalendar();
                } catch (Exception e) {
                    Timber.tag(TAG).e(e, "iCalendarParsing failed\n" + eventDetailCalDavData.toString());
                }
                if (iCalendar == null) {
                    continue;
                }

                String timeZoneId = extractTimeZoneId(iCalendar);

                if (StringUtils.isBlank(timeZoneId)) {
                    Timber.d("X-WR-TIMEZONE is null");
                    continue;
                }

                // Counts the VEVENTs handled so far in this payload. Zero marks the root, and it
                // is also passed on as repeatNumber.
                int number = 0;
                List<? extends Component> components = iCalendar.getComponents().getComponents(Component.VEVENT);
                for (Object component : components) {
                    VEvent vEvent = (VEvent) component;

                    long parentEventId = 0;
                    if (number == 0) {
                        //첫번째 루트 일정
                        Event originEvent = findEventOfType(calendarId, eventDetailCalDavData.getHref(), false);   //루트 일정 조회

                        if (originEvent == null) {
                            //위 조건에 맞는게 없다면 exception 이벤트를 조회 해봐야 한다.
                            originEvent = findEventOfType(calendarId, eventDetailCalDavData.getHref(), true);   //exception 일정 조회
                        }

                        if (isMatchingParentId(calendarId, originEvent)) {
                            eventId = originEvent.eventId;
                        } else {
                            eventId = 0;
                        }
                    } else {
                        //두번째 이후 일정
                        Event originEvent = findEventOfType(calendarId, eventDetailCalDavData.getHref(), false);   //무조건 루트 일정 조회

                        if (isMatchingParentId(calendarId, originEvent)) {
                            parentEventId = originEvent.eventId;
                        } else {
                            originEvent = null;
                        }

                        RecurrenceId recurrenceId = vEvent.getRecurrenceId();
                        if (recurrenceId == null) {
                            Timber.d("recurrenceID is null");
                            // An override without a RECURRENCE-ID ends this payload's VEVENT loop;
                            // earlier VEVENTs stay saved and the next payload continues.
                            break;
                        }

                        String exceptionDateTime = toExceptionDateString(recurrenceId, resolveZone(originEvent, recurrenceId));
                        // Finds the stored override for this parent and date, so a re-synced
                        // override updates its row instead of duplicating it.
                        eventId = repeatExceptionUpdater.findEventId(parentEventId, exceptionDateTime);
                    }

                    eventId = saveVEventData(parentEventId, eventId, calendarId, calendarType,
                            eventDetailCalDavData, vEvent, timeZoneId, number);
                    // A -1 from a skipped goal event stops the remaining VEVENTs of this payload.
                    // A 0 from a failed conversion does not.
                    if (eventId < 0) {
                        break;
                    }
                    number++;
                }
            }
            tm.setSuccessful();
        } catch (Exception e) {
            Timber.e(e, "updateICalEventDataOnDB");
            return false;
        } finally {
            tm.end();
        }
        return true;
    }

    /**
     * Unlike updateICalEventsOnDB, the root VEVENT is not re-saved, and only its eTag is
     * refreshed. Parse errors fail the whole batch, a blank X-WR-TIMEZONE value is not skipped,
     * and a null VEVENT or missing RECURRENCE-ID returns false with everything rolled back.
     */
    public boolean updateLimitRecurrenceEventsOnDB(
            final long calendarId,
            CalendarType calendarType,
            List<EventDetailCalDavData> eventDetailCalDavDatas
    ) {
        long eventId;
        TransactionManager tm = new TransactionManager(DatabaseFactory.getRepository(AppDatabase.DbType.USER));
        try {
            tm.begin();
            for (EventDetailCalDavData eventDetailCalDavData : eventDetailCalDavDatas) {
                iCalendar iCalendar = eventDetailCalDavData.getCalendar();

                if (iCalendar == null) {
                    continue;
                }

                String tzId;
                VTimeZone vTimeZone = (VTimeZone) iCalendar.getComponents().getComponent(Component.VTIMEZONE);
                if (vTimeZone != null) {
                    tzId = vTimeZone.getTimeZoneId().getValue();
                } else {
                    Timber.d("vTimeZone is null");
                    Content contentTimeZone = iCalendar.getProperty("X-WR-TIMEZONE");
                    if (contentTimeZone == null) {
                        Timber.d("X-WR-TIMEZONE is null");
                        continue;
                    }
                    tzId = contentTimeZone.getValue();
                }

                int number = 0;
                List<? extends Component> components = iCalendar.getComponents().getComponents(Component.VEVENT);
                for (Object obj : components) {
                    VEvent vEvent = (VEvent) obj;

                    if (vEvent == null) {
                        Timber.d("vEvent is null");
                        return false;
                    }

                    long parentEventId = 0;
                    if (number == 0) {
                        //첫번째 루트 일정
                        Event originEvent = findEventOfType(calendarId, eventDetailCalDavData.getHref(), false);   //루트 일정 조회

                        if (isMatchingParentId(calendarId, originEvent)) {
                            parentEventId = originEvent.eventId;
                        }

                        // The eTag refresh happens only when a root in this calendar matched. The
                        // ETag goes through the same "0" default and quote stripping as in
                        // saveVEventData.
                        if (0 != parentEventId) {
                            // root 일정의 etag 만 update
                            EventDAO eventDAO = DatabaseFactory.eventDAO();
                            Event event = eventDAO.findEventById(parentEventId);

                            String eTag = eventDetailCalDavData.getETag();

                            if (TextUtils.isEmpty(eTag)) {
                                eTag = "0";
                            }
                            eTag = eTag.replaceAll("\"", "");
                            event.eTag = eTag;

                            // event update
                            eventDAO.updateEvent(event);
                        }
                    } else {
                        //두번째 이후 일정
                        Event originEvent = findEventOfType(calendarId, eventDetailCalDavData.getHref(), false);   //무조건 루트 일정 조회

                        if (isMatchingParentId(calendarId, originEvent)) {
                            parentEventId = originEvent.eventId;
                        } else {
                            originEvent = null;
                        }

                        RecurrenceId recurrenceId = vEvent.getRecurrenceId();
                        if (recurrenceId == null) {
                            Timber.d("recurrenceID is null");
                            return false;
                        }

                        // A failure to resolve the exception date falls back to eventId 0, so
                        // saveVEventData treats the override as having no known row.
                        try {
                            String exceptionDateTime = toExceptionDateString(recurrenceId, resolveZone(originEvent, recurrenceId));
                            eventId = repeatExceptionUpdater.findEventId(parentEventId, exceptionDateTime);
                        } catch (Exception e) {
                            Timber.d(e, "updateLimitRecurrenceEventOnDB recurrenceDatetime");
                            eventId = 0;
                        }

                        // The return value is ignored here, so a skipped goal override does not
                        // stop the remaining VEVENTs.
                        saveVEventData(parentEventId, eventId, calendarId, calendarType, eventDetailCalDavData, vEvent, tzId, number);
                    }
                    number++;
                }
            }
            tm.setSuccessful();
        } catch (Exception e) {
            // A caught exception skips setSuccessful, so the writes are rolled back and the
            // method returns false.
            Timber.d(e, "updateLimitRecurrenceEventOnDB");
            return false;
        } finally {
            tm.end();
        }
        return true;
    }

}
