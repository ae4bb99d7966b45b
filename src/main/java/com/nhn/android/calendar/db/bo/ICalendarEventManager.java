/*
 * Writes events fetched from a CalDAV server into the local user database. updateEventsFromCalDav
 * fetches the details for a list of hrefs through the ServerEventLoader, parses each resource as
 * an iCalendar, and resolves its time zone. It then walks the resource's VEVENTs in order: the
 * first is the seed (main) event, and later ones are recurrence exceptions keyed by their
 * RECURRENCE-ID date. saveVEventData converts each VEVENT, inserts or updates its row, and hands
 * SyncUpdateModel objects to the updaters taken from SyncModelUpdaterManager.
 * updateLimitRecurrenceEvents walks resources the same way. Both public methods write inside a
 * single TransactionManager transaction per call.
 */
package com.nhn.android.calendar.db.bo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.api.caldav.model.EventDetailCalDavData;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.ContentRepository;
import com.nhn.android.calendar.db.TransactionManager;
import com.nhn.android.calendar.db.bo.dbupdater.AppointmentUpdaterOnDB;
import com.nhn.android.calendar.db.bo.dbupdater.BaseUpdaterOnDB;
import com.nhn.android.calendar.db.bo.dbupdater.EventDetailUpdaterOnDB;
import com.nhn.android.calendar.db.bo.dbupdater.FileUpdaterOnDB;
import com.nhn.android.calendar.db.bo.dbupdater.NotificationUpdaterOnDB;
import com.nhn.android.calendar.db.bo.dbupdater.RepeatExceptionUpdaterOnDB;
import com.nhn.android.calendar.db.bo.dbupdater.RepeatUpdaterOnDB;
import com.nhn.android.calendar.db.bo.dbupdater.SyncModelUpdaterManager;
import com.nhn.android.calendar.db.bo.dbupdater.SyncUpdateModel;
import com.nhn.android.calendar.db.bo.dbupdater.exception.NoSyncUpdateModelException;
import com.nhn.android.calendar.db.bo.dbupdater.exception.SyncUpdateFailException;
import com.nhn.android.calendar.db.dao.EventDAO;
import com.nhn.android.calendar.db.dao.RepeatExceptionDAO;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.Subject;
import com.nhn.android.calendar.model.type.CalendarType;
import com.nhn.android.calendar.model.type.GoalType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.sync.error.SyncErrorLogger;
import com.nhn.android.calendar.sync.flow.schedule.event.ServerEventLoader;
import com.nhn.android.calendar.sync.generator.EventGenerator;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fortuna.ical4j.model.Component;
import net.fortuna.ical4j.model.ComponentList;
import net.fortuna.ical4j.model.Content;
import net.fortuna.ical4j.model.DateTime;
import net.fortuna.ical4j.model.Parameter;
import net.fortuna.ical4j.model.component.VEvent;
import net.fortuna.ical4j.model.component.VTimeZone;
import net.fortuna.ical4j.model.iCalendar;
import net.fortuna.ical4j.model.parameter.Value;
import net.fortuna.ical4j.model.property.Attendee;
import net.fortuna.ical4j.model.property.RecurrenceId;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Keeps one reference to each updater. runUpdater calls setModel on an updater before each run, so
 * a model only lives until the next call on the same updater.
 */
public class ICalendarEventManager {

    /**
     * Tag passed to SyncErrorLogger when an updater fails or a resource cannot be parsed.
     */
    private static final String TAG = "ICalendarEventManager";

    private NotificationUpdaterOnDB notificationUpdater;
    private FileUpdaterOnDB fileUpdater;
    private AppointmentUpdaterOnDB appointmentUpdater;
    private RepeatExceptionUpdaterOnDB repeatExceptionUpdater;
    private EventDetailUpdaterOnDB eventDetailUpdater;
    private RepeatUpdaterOnDB repeatUpdater;
    private static ICalendarEventManager instance;

    private ScheduleBO scheduleBO = new ScheduleBO();
    private SubjectBO subjectBO = new SubjectBO();
    private EventDAO eventDAO = new EventDAO();
    private RepeatExceptionDAO repeatExceptionDAO = new RepeatExceptionDAO();
    /**
     * Added to getYear() of ical4j dates, which extend java.util.Date and so report years relative
     * to 1900, to rebuild a calendar year in saveVEventData.
     */
    private int yearOffset = SupportDateTime.getBaseYear();

    private ServerEventLoader serverEventLoader;

    /**
     * Only the appointment and event detail updaters receive the loader's CalDAV client. The
     * loader is also kept for EventGenerator conversion and for fetching details in
     * updateEventsFromCalDav.
     */
    public ICalendarEventManager(ServerEventLoader serverEventLoader) {
        SyncModelUpdaterManager syncModelUpdaterManager = SyncModelUpdaterManager.getInstance();
        notificationUpdater = syncModelUpdaterManager.getNotificationUpdater();
        fileUpdater = syncModelUpdaterManager.getFileUpdater();
        appointmentUpdater = syncModelUpdaterManager.getAppointmentUpdater();
        appointmentUpdater.setCalDavApiClient(serverEventLoader.getClient());
        repeatExceptionUpdater = syncModelUpdaterManager.getRepeatExceptionUpdater();
        eventDetailUpdater = syncModelUpdaterManager.getEventDetailUpdater();
        eventDetailUpdater.setCalDavApiClient(serverEventLoader.getClient());
        repeatUpdater = syncModelUpdaterManager.getRepeatUpdater();
        this.serverEventLoader = serverEventLoader;
    }

    /**
     * Model for the appointment updater. The update flag is left at its default, unlike the other
     * builders.
     */
    @NonNull
    private SyncUpdateModel createModel(final VEvent vEvent, final long exceptionId, final Event event) {
        SyncUpdateModel syncUpdateModel = new SyncUpdateModel();
        syncUpdateModel.setExceptionId(exceptionId);
        syncUpdateModel.setVEvent(vEvent);
        syncUpdateModel.setEvent(event);
        return syncUpdateModel;
    }

    /**
     * Same as createModel, plus the update flag. saveVEventData passes existOnDb here, so the
     * updater can tell a new row from a rewritten one.
     */
    @NonNull
    private SyncUpdateModel createModelWithFlag(final VEvent vEvent, final long exceptionId, final boolean update, final Event event) {
        SyncUpdateModel syncUpdateModel = new SyncUpdateModel();
        syncUpdateModel.setExceptionId(exceptionId);
        syncUpdateModel.setVEvent(vEvent);
        syncUpdateModel.setEvent(event);
        syncUpdateModel.setUpdate(update);
        return syncUpdateModel;
    }

    /**
     * The event id goes into the exceptionId slot, which is the slot the file updater's model
     * carries. No Event object is attached.
     */
    @NonNull
    private SyncUpdateModel createModelForEvent(final VEvent vEvent, final long eventId) {
        SyncUpdateModel syncUpdateModel = new SyncUpdateModel();
        syncUpdateModel.setExceptionId(eventId);
        syncUpdateModel.setVEvent(vEvent);
        return syncUpdateModel;
    }

    /**
     * Carries the VEVENT's VALARM list. existMe is forced to false whatever the attendee list
     * says.
     */
    @NonNull
    private SyncUpdateModel createAlarmModel(final long exceptionId,
            final Event event, final ComponentList alarms) {
        SyncUpdateModel syncUpdateModel = new SyncUpdateModel();
        syncUpdateModel.setExceptionId(exceptionId);
        syncUpdateModel.setEvent(event);
        syncUpdateModel.setAlarms(alarms);
        syncUpdateModel.setExistMe(false);
        return syncUpdateModel;
    }

    /**
     * Returns the a value of the first row for the schedule id whose k differs from EXCEPT, or
     * equals EXCEPT when existException is true. Returns 0 when no row matches.
     */
    private long findRepeatEventId(final String href, final boolean existException) {
        List<Event> eventList = eventDAO.getEventsByScheduleId(href);
        long id = 0;
        for (Event event : eventList) {
            if (!existException) {
                if (event.k != RepeatCompositionType.EXCEPT) {
                    id = event.a;
                    break;
                }
            } else {
                if (event.k == RepeatCompositionType.EXCEPT) {
                    id = event.a;
                    break;
                }
            }
        }
        return id;
    }

    /**
     * Same selection rule as findRepeatEventId, but limited to one calendar and schedule path, and
     * it returns the row itself. Returns null when none matches. When several rows match, the
     * DAO's list order decides which one is picked.
     */
    private Event findRepeatEvent(final long calendarId,
            final String schedulePath, final boolean existException) {
        List<Event> eventList =
                eventDAO.getEventsByCalendarAndSchedulePath(calendarId, schedulePath);
        Event seedEvent = null;
        Event resultEvent = null;
        for (Event event : eventList) {
            if (!existException) {
                if (event.k != RepeatCompositionType.EXCEPT) {
                    seedEvent = event;
                    break;
                }
            } else {
                if (event.k == RepeatCompositionType.EXCEPT) {
                    seedEvent = event;
                    break;
                }
            }
        }
        resultEvent = seedEvent;
        return resultEvent;
    }

    /**
     * Model for repeatExceptionUpdater.saveException. It ties the exception row (exceptionId) to
     * its parent row (eventId) on the date given as exceptionDate.
     */
    @NonNull
    private SyncUpdateModel createLinkedModel(final long eventId, final long exceptionId,
            final Event event, final boolean existMe, final String exceptionDate, final boolean doUpdate) {
        SyncUpdateModel repeatUpdateModel = new SyncUpdateModel();
        repeatUpdateModel.setEventId(eventId);
        repeatUpdateModel.setExceptionId(exceptionId);
        repeatUpdateModel.setExceptionDate(exceptionDate);
        repeatUpdateModel.setEvent(event);
        repeatUpdateModel.setUpdate(doUpdate);
        repeatUpdateModel.setExistMe(existMe);
        return repeatUpdateModel;
    }

    /**
     * Unlike the other builders, the row id goes into the eventId slot. The CalDAV href and ETag
     * data travel with it in the caldav data field.
     */
    @NonNull
    private SyncUpdateModel createDetailModel(final EventDetailCalDavData calDavData,
            final VEvent vEvent, final long exceptionId, final boolean doUpdate, final Event event,
            final boolean existMe) {
        SyncUpdateModel model = new SyncUpdateModel();
        model.setCaldavData(calDavData);
        model.setEventId(exceptionId);
        model.setVEvent(vEvent);
        model.setEvent(event);
        model.setUpdate(doUpdate);
        model.setExistMe(existMe);
        return model;
    }

    /**
     * Model for the repeat updater. Only event.e is copied as the schedule type and the Event
     * itself is not attached, so event must be non-null here.
     */
    @NonNull
    private SyncUpdateModel createExceptionModel(final VEvent vEvent, final long exceptionId, final boolean doUpdate, final Event event) {
        SyncUpdateModel model = new SyncUpdateModel();
        model.setExceptionId(exceptionId);
        model.setVEvent(vEvent);
        model.setUpdate(doUpdate);
        model.setScheduleType(event.e);
        return model;
    }

    /**
     * Prefers the TZID of a VTIMEZONE component and falls back to the X-WR-TIMEZONE property.
     * Returns null when neither exists. updateEventsFromCalDav skips any resource whose result is
     * blank.
     */
    @Nullable
    private String getTimeZoneId(iCalendar ical) {
        String timeZoneId;
        VTimeZone vTimeZone = (VTimeZone) ical.getComponents().getComponent("VTIMEZONE");
        if (vTimeZone == null) {
            Content timeZone = ical.getProperty("X-WR-TIMEZONE");

            if (timeZone != null) {
                timeZoneId = timeZone.getValue();
            } else {
                timeZoneId = null;
            }
        } else {
            timeZoneId = vTimeZone.getTimeZoneId().getValue();
        }
        return timeZoneId;
    }

    private boolean isMeAttendee(final VEvent vEvent) {

        if (vEvent == null) {
            Timber.d("isExistMeInAttendeeList is null");
            return false;
        }

        ArrayList attendeeList = vEvent.getProperties("ATTENDEE");

        if (attendeeList == null) {
            Timber.d("PropertyList is null");
            return false;
        }

        Iterator<Attendee> iterator = ((ArrayList<Attendee>) attendeeList).iterator();
        boolean flag = false;
        while (iterator.hasNext()) {
            Attendee attendee = iterator.next();
            if (attendee == null || attendee.getCalAddress() == null) {
                continue;
            }
            String id = attendee.getCalAddress().getSchemeSpecificPart();
            if (id.equals(AuthHelper.getAccount().getLoginId())) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * True when the repeat exception table has a record for this event id. saveVEventData uses it
     * to choose between inserting and rewriting an exception row.
     */
    private boolean existsOnDb(final long noteId) {
        return repeatExceptionDAO.findByEventId(noteId) != null;
    }

    /**
     * True only when calendarId is positive, event is non-null, and event.b equals calendarId. A
     * calendarId of 0 always yields false, so no stored row is reused.
     */
    private boolean isSameParentEvent(final long calendarId, final Event event) {

        boolean sameEvent = false;
        if (calendarId <= 0) {
            return sameEvent;
        }

        if (event == null) {
            return sameEvent;
        }

        if (calendarId == event.b) {
            sameEvent = true;
        }
        return sameEvent;
    }

    /**
     * Returns the row id written: 0 when EventGenerator yields no event, and -1 when a goal
     * calendar rule rejects the VEVENT. A nonzero exceptionId means a row already exists and is
     * rewritten in place. index 0 without a RECURRENCE-ID takes the seed path, and anything else
     * is stored as an EXCEPT row linked to parentEventId.
     */
    private long saveVEventData(final long parentEventId, final long exceptionId,
            long calendarId, final CalendarType calendarType,
            final EventDetailCalDavData calDavData, final VEvent vEvent,
            final String timeZoneId, final int index) {

        long insertId = 0;
        Event event = EventGenerator.getInstance().toEvent(vEvent, timeZoneId, calendarType, serverEventLoader.getClient());

        if (event == null) {
            return insertId;
        }

        // 과목 정보
        Content x_subjectId = vEvent.getProperty("X-NAVER-SUBJECT-ID");

        // The subject is looked up by its iCalendar id and created on first sight with this
        // calendar and teacher. Its local id is then copied into event.P.
        if (x_subjectId != null && StringUtils.isNotEmpty(x_subjectId.getValue())) {
            String subjectId = x_subjectId.getValue();

            // Defaults to an empty string so the comparison below always has a non-null value to
            // compare.
            String teacher = "";
            Content x_subjectTeacher = vEvent.getProperty("X-NAVER-SUBJECT-TEACHER");
            if (x_subjectTeacher != null && StringUtils.isNotEmpty(x_subjectTeacher.getValue())) {
                teacher = x_subjectTeacher.getValue();
            }

            Subject subject = subjectBO.getSubjectByICalId(subjectId);
            if (subject == null) {
                subject = new Subject();
                subject.setCalendarId(calendarId);
                subject.setICalId(subjectId);
                subject.setTeacher(teacher);
                long localSubjectId = subjectBO.insertSubject(subject);
                subject.setSubjectId(localSubjectId);
            }

            // A newly created subject already carries this teacher, so only an existing subject
            // whose teacher differs is updated.
            if (!teacher.equals(subject.getTeacher())) {
                subjectBO.updateSubjectTeacher(subject, teacher);
            }

            event.P = subject.getSubjectId();

        } else {
            // Subject 연결 끊음
            if (exceptionId != 0) {
                // With no subject property on an existing row, the stored row's P is reset to -1
                // and saved. The subject is then deleted once no event refers to it.
                Event exceptionEvent = eventDAO.getEventById(exceptionId);
                if (exceptionEvent != null && exceptionEvent.P != -1) {
                    long subjectId = exceptionEvent.P;
                    exceptionEvent.P = -1;
                    eventDAO.updateEvent(exceptionEvent);
                    if (eventDAO.isSubjectUnused(subjectId)) {
                        subjectBO.deleteSubject(subjectId);
                    }
                }
            }
        }

        Timber.d("event %s", event.g);
        event.b = calendarId;
        // An empty ETag is stored as "0". Quotes are stripped, so "\"abc\"" is stored as abc.
        String eTagValue = calDavData.getETagValue();
        if (TextUtils.isEmpty(eTagValue)) {
            eTagValue = "0";
        }
        event.D = eTagValue.replaceAll("\"", "");
        event.c = calDavData.getHrefValue();
        // When the href does not contain d, d is replaced by the href's last path segment. For
        // example, "/cal/7/item.ics" gives "item.ics".
        if (!event.c.contains(event.d)) {
            int uid_begin = event.c.lastIndexOf("/");
            event.d = event.c.substring(uid_begin + 1);
        }

        boolean existOnDb = false;
        // Copying the existing row id into event.a makes every later write and updater model
        // target that row.
        if (exceptionId != 0) {
            event.a = exceptionId;
            existOnDb = true;
        }

        final boolean existMe = isMeAttendee(vEvent);

        RecurrenceId recurrenceDatetime = vEvent.getRecurrenceId();
        if (index == 0 && null == recurrenceDatetime) { // 반복일정 본체
            // Goal seed events are stored as GOAL. They are rejected with -1 when l equals the
            // infinite maximum or when k is not REPEAT.
            if (CalendarType.GOAL == calendarType) {
                event.z = GoalType.GOAL;
                Datetime tmpDatetime = SupportDateTime.getInfiniteMaximum();
                if (event.l.equals(tmpDatetime) || event.k != RepeatCompositionType.REPEAT) {
                    return -1;
                }
            }
            // An existing row keeps its stored t and is rewritten through insertEvent, which
            // returns event.a. A new row takes the id produced by insertEventAndGetId.
            if (existOnDb) {
                Event eventEntity = eventDAO.getEventById(event.a);
                if (null != eventEntity) {
                    event.t = eventEntity.t;
                }
                insertId = insertEvent(event);
            } else {
                insertId = scheduleBO.insertEventAndGetId(event);
            }
            // Repeat rules are only written for REPEAT seeds. Event detail and repeat exception
            // data are written for every seed.
            if (RepeatCompositionType.REPEAT == event.k) {
                SyncUpdateModel repeatModel = createExceptionModel(vEvent, insertId, existOnDb, event);
                runUpdater(repeatUpdater, repeatModel, vEvent);
            }
            final SyncUpdateModel createModel = createModelWithFlag(vEvent, insertId, existOnDb, event);
            runUpdater(eventDetailUpdater, createModel, vEvent);
            final SyncUpdateModel detailModel = createDetailModel(calDavData, vEvent, insertId, existOnDb, event, existMe);
            runUpdater(repeatExceptionUpdater, detailModel, vEvent);

        } else {
            // Goal exceptions are stored as ACHIEVEMENT and rejected with -1 when l equals the
            // infinite maximum.
            if (CalendarType.GOAL == calendarType) {
                event.z = GoalType.ACHIEVEMENT;
                Datetime tmpDatetime = SupportDateTime.getInfiniteMaximum();
                if (event.l.equals(tmpDatetime)) {
                    return -1;
                }
            }

            String exceptionDate = "";

            // The RECURRENCE-ID becomes a day string. A DATE value is rebuilt from its year, month
            // and day fields. A DATE-TIME with a VALUE parameter is handled the same way after
            // parsing in the property's time zone. Without a VALUE parameter, the instant is
            // formatted as yyyy-MM-dd. If parsing fails, the error is logged and exceptionDate
            // stays empty.
            if (null != recurrenceDatetime) { // 반복일정 예외
                try {
                    Parameter parameter = recurrenceDatetime.getParameter("VALUE");

                    if (parameter != null) {

                        if (true == Value.DATE.equals(parameter)) {
                            net.fortuna.ical4j.model.Date gmtRecurrenceDatetime =
                                    new net.fortuna.ical4j.model.Date(recurrenceDatetime.getValue());
                            Datetime tmpDatetime = new Datetime(gmtRecurrenceDatetime.getYear() + yearOffset,
                                    gmtRecurrenceDatetime.getMonth(), gmtRecurrenceDatetime.getDate());
                            exceptionDate = tmpDatetime.toStartOfDay().formatIsoDate();
                        } else {
                            DateTime gmtRecurrenceDatetime =
                                    new DateTime(recurrenceDatetime.getValue(), recurrenceDatetime.getTimeZone());
                            Datetime tmpDatetime = new Datetime(gmtRecurrenceDatetime.getYear() + yearOffset,
                                    gmtRecurrenceDatetime.getMonth(), gmtRecurrenceDatetime.getDate());
                            exceptionDate = tmpDatetime.toStartOfDay().formatIsoDate();
                        }

                    } else {
                        DateTime gmtRecurrenceDatetime =
                                new DateTime(recurrenceDatetime.getValue(), recurrenceDatetime.getTimeZone());
                        Datetime tmpDatetime = new Datetime(new Timestamp(gmtRecurrenceDatetime.getTime()));
                        exceptionDate = tmpDatetime.toString("yyyy-MM-dd");
                    }
                } catch (Exception e) {
                    Timber.d(e, "saveVEventData");
                }
            }

            // Everything reaching this branch is stored as EXCEPT, whatever k the converter
            // produced.
            event.k = RepeatCompositionType.EXCEPT;

            // event.a holds exceptionId when one was found, and otherwise whatever the converter
            // set. With no repeat exception record for it, a new row is inserted.
            if (!existsOnDb(event.a)) {
                Timber.d("insert %s", event.c);
                insertId = scheduleBO.insertEventAndGetId(event);
                existOnDb = false;
            } else {
                existOnDb = true;
                Event eventEntity = eventDAO.getEventById(event.a);
                if (null != eventEntity) {
                    event.t = eventEntity.t;
                }
                Timber.d("update %s", event.c);
                scheduleBO.insertEventEntity(event);
                insertId = event.a;
            }

            // Called directly rather than through runUpdater, so an exception from saveException
            // leaves saveVEventData and reaches the caller's transaction handler.
            SyncUpdateModel repeatUpdateModel = createLinkedModel(parentEventId, insertId, event, existMe, exceptionDate, existOnDb);
            repeatExceptionUpdater.saveException(repeatUpdateModel);

            final SyncUpdateModel createModel = createModelWithFlag(vEvent, insertId, existOnDb, event);
            runUpdater(eventDetailUpdater, createModel, vEvent);

        }

        // Appointment data is written only when the VEVENT has an ORGANIZER.
        if (vEvent.getProperty("ORGANIZER") != null) {
            final SyncUpdateModel appointmentModel = createModel(vEvent, insertId, event);
            runUpdater(appointmentUpdater, appointmentModel, vEvent);
        }

        // The notification updater runs for every saved event, including those without VALARMs.
        final SyncUpdateModel alarmModel = createAlarmModel(insertId, event, vEvent.getAlarms());
        runUpdater(notificationUpdater, alarmModel, vEvent);

        // Attachments are processed only when the converted event's w flag is set.
        if (event.w) {
            final SyncUpdateModel model = createModelForEvent(vEvent, insertId);
            runUpdater(fileUpdater, model, vEvent);
        }
        return insertId;
    }

    /**
     * Copies t from the stored row with the same a into event. Returns false, leaving event
     * unchanged, when event is null or no row is stored.
     */
    private boolean loadStoredEventTime(Event event) {
        if (null == event) {
            Timber.d("scheduleEvent is null");
            return false;
        }
        EventDAO daoObject = new EventDAO();

        Event eventItemOnDB = daoObject.getEventById(event.a);

        if (null == eventItemOnDB) {
            Timber.d("eventItemOnDB is null");
            return false;
        }

        event.t = eventItemOnDB.t;
        return true;
    }

    /**
     * Returns event.a whether or not loadStoredEventTime found a stored row.
     */
    private long insertEvent(Event event) {

        loadStoredEventTime(event);

        scheduleBO.insertEventEntity(event);

        return event.a;
    }

    /**
     * Sets the model and then runs the updater. A missing-model exception is ignored. An update
     * failure is logged with the VEVENT text, carriage returns removed, and processing continues.
     * Any other exception propagates to the public method's transaction handler.
     */
    private void runUpdater(final BaseUpdaterOnDB updater, final SyncUpdateModel model,
            final VEvent vEvent) {
        updater.setModel(model);
        try {
            updater.update();
        } catch (NoSyncUpdateModelException e) {
           e.getMessage();
        } catch (SyncUpdateFailException e) {
            String logTarget = "";
            if (vEvent != null) {
                logTarget = vEvent.toString().replaceAll("\r", "");
            }
            String logString = e.getMessage() + "\n" + logTarget;
            SyncErrorLogger.logWithThrowable(TAG, logString, e);
        }
    }

    /**
     * Any exception escaping the loop skips setSuccessful, so the whole batch's transaction ends
     * without being marked successful.
     */
    public void updateEventsFromCalDav(long calendarId, CalendarType calendarType,
            final String calDavServerUrl, final List<String> hrefs) {

        List<EventDetailCalDavData> calDavDataList;
        try {
            // A fetch failure is logged together with the hrefs and treated like an empty result,
            // so no transaction is opened.
            calDavDataList = serverEventLoader.fetchEventDetails(calDavServerUrl, hrefs);
        } catch (Exception e) {
            SyncErrorLogger.logEventDetailFailure(TAG, e, hrefs);
            calDavDataList = null;
        }

        if (CollectionUtils.isNullOrEmpty(calDavDataList)) {
            return;
        }

        TransactionManager transactionManager = new TransactionManager(ContentRepository.DbType.USER);

        try {
            transactionManager.begin();

            for (EventDetailCalDavData calDavData : calDavDataList) {
                iCalendar ical = null;
                try {
                    // A resource that fails to parse is logged and skipped. The remaining
                    // resources are still processed.
                    ical = calDavData.getCalendarValue();
                } catch (Exception ie) {
                    SyncErrorLogger.logWithThrowable(TAG, "iCalendarParsing failed\n" + calDavData.toString(), ie);
                }

                // 파싱에 실패하는 경우가 존재함.
                if (ical == null) {
                    continue;
                }

                String timeZoneId = getTimeZoneId(ical);

                if (StringUtils.isBlank(timeZoneId)) {
                    Timber.d("X-WR-TIMEZONE is null");
                    continue;
                }

                ComponentList componentList = ical.getComponents();
                Iterator<Component> vEvents = componentList.getComponents("VEVENT").iterator();

                // Counts the VEVENTs handled in this resource. Zero selects the seed path in both
                // the lookup and saveVEventData.
                int index = 0;
                while (vEvents.hasNext()) {
                    VEvent vEvent = (VEvent) vEvents.next();
                    long exceptionId;
                    long parentId;

                    // For the seed, the non-EXCEPT row for this href is looked up first, then an
                    // EXCEPT row. A match in the same calendar is rewritten via exceptionId.
                    // Otherwise a new row is inserted.
                    if (index == 0) {
                        Event repeatEvent = findRepeatEvent(calendarId, calDavData.getHrefValue(), false);
                        if (null == repeatEvent) {
                            repeatEvent = findRepeatEvent(calendarId, calDavData.getHrefValue(), true);
                        }
                        if (isSameParentEvent(calendarId, repeatEvent)) {
                            parentId = 0;
                            exceptionId = repeatEvent.a;
                        } else {
                            parentId = 0;
                            exceptionId = 0;
                        }
                    } else {
                        // For later VEVENTs, the non-EXCEPT row is the parent. The exception row
                        // is then found by the parent id and the RECURRENCE-ID date.
                        Event repeatEvent = findRepeatEvent(calendarId, calDavData.getHrefValue(), false);
                        if (isSameParentEvent(calendarId, repeatEvent)) {
                            parentId = repeatEvent.a;
                        } else {
                            parentId = 0;
                        }

                        RecurrenceId recurrenceDatetime = vEvent.getRecurrenceId();

                        // A non-first VEVENT without a RECURRENCE-ID ends processing of this
                        // resource. Earlier VEVENTs stay written.
                        if (null == recurrenceDatetime) {
                            Timber.d("recurrenceID is null");
                            break;
                        }

                        Datetime nativeRecurrenceDatetime = null;


                        // Only the branch without a VALUE parameter parses in the property's time
                        // zone. All three branches format the instant as yyyy-MM-dd.
                        Parameter parameter = recurrenceDatetime.getParameter("VALUE");

                        if (parameter != null) {

                            if (true == Value.DATE.equals(parameter)) {
                                net.fortuna.ical4j.model.Date gmtRecurrenceDatetime =
                                        new net.fortuna.ical4j.model.Date(recurrenceDatetime.getValue());
                                nativeRecurrenceDatetime = new Datetime(new Timestamp(gmtRecurrenceDatetime.getTime()));
                            } else {
                                DateTime gmtRecurrenceDatetime = new DateTime(recurrenceDatetime.getValue());
                                nativeRecurrenceDatetime = new Datetime(new Timestamp(gmtRecurrenceDatetime.getTime()));
                            }

                        } else {
                            DateTime gmtRecurrenceDatetime =
                                    new DateTime(recurrenceDatetime.getValue(), recurrenceDatetime.getTimeZone());
                            nativeRecurrenceDatetime = new Datetime(new Timestamp(gmtRecurrenceDatetime.getTime()));

                        }

                        // This day string is the key that findEventId matches against dates stored
                        // through saveException.
                        String exceptionDate = nativeRecurrenceDatetime.toString("yyyy-MM-dd");
                        exceptionId = repeatExceptionUpdater.findEventId(parentId, exceptionDate);
                    }

                    long insertId = saveVEventData(parentId, exceptionId, calendarId, calendarType,
                            calDavData, vEvent, timeZoneId, index);

                    // A -1 from a goal rule stops the rest of this resource's VEVENTs. A result of
                    // 0 lets the loop continue.
                    if (insertId < 0) {
                        break;
                    }

                    index++;
                }
            }

            // Marked successful only after every resource has been processed.
            transactionManager.setSuccessful();
        } catch (Exception e) {
            Timber.e(e, "updateICalEventDataOnDB");
        } finally {
            // Ends the transaction on every path, whether or not it was marked successful.
            transactionManager.end();
        }
    }

    /**
     * Returns true only when the whole list is processed. It returns false for a null VEVENT, a
     * non-first VEVENT without a RECURRENCE-ID, or any exception, including a null list. For the
     * first VEVENT, only the stored row's ETag is refreshed. Later VEVENTs are saved as exceptions
     * through saveVEventData.
     */
    public boolean updateLimitRecurrenceEvents(final long calendarId, final CalendarType calendarType,
            final List<EventDetailCalDavData> calDavDataList) {

        TransactionManager transactionManager = new TransactionManager(ContentRepository.DbType.USER);

        try {
            transactionManager.begin();
            for (EventDetailCalDavData calDavData : calDavDataList) {
                // Unlike updateEventsFromCalDav, a parse exception here is not caught per
                // resource, so it aborts the whole batch with false.
                iCalendar ical = calDavData.getCalendarValue();
                if (ical == null) {
                    continue;
                }

                // The resource is skipped only when neither VTIMEZONE nor X-WR-TIMEZONE is
                // present. A blank value is not checked here.
                VTimeZone vTimeZone = (VTimeZone)ical.getComponents().getComponent("VTIMEZONE");

                String timeZoneId;
                if (vTimeZone == null) {
                    Timber.d("vTimeZone is null");

                    Content timeZone = ical.getProperty("X-WR-TIMEZONE");
                    if (timeZone == null) {
                        Timber.d("X-WR-TIMEZONE is null");
                        continue;
                    }
                    timeZoneId = timeZone.getValue();
                } else {
                    timeZoneId = vTimeZone.getTimeZoneId().getValue();
                }
                ComponentList componentList = ical.getComponents();
                Iterator<Component> vEvents = componentList.getComponents("VEVENT").iterator();

                int index = 0;
                while (vEvents.hasNext()) {
                    VEvent vEvent = (VEvent) vEvents.next();

                    if (vEvent == null) {
                        Timber.d("vEvent is null");
                        return false;
                    }

                    long exceptionId;
                    long parentId;

                    // The matching seed row's id is used as both parent and target. Only its ETag,
                    // quote-stripped and defaulted to "0", is rewritten.
                    if (index == 0) {
                        Event repeatEvent = findRepeatEvent(calendarId, calDavData.getHrefValue(), false);
                        if (isSameParentEvent(calendarId, repeatEvent)) {
                            parentId = repeatEvent.a;
                            exceptionId = parentId;
                        } else {
                            parentId = 0;
                            exceptionId = 0;
                        }
                        if (0 != exceptionId) {
                            EventDAO eventDAO = new EventDAO();
                            Event tempEvent = eventDAO.getEventById(exceptionId);
                            String eTagValue = calDavData.getETagValue();
                            if (TextUtils.isEmpty(eTagValue)) {
                                eTagValue = "0";
                            }
                            String eTaggedValue = eTagValue.replaceAll("\"", "");
                            tempEvent.D = eTaggedValue;
                            eventDAO.updateEvent(tempEvent);
                        }
                        // The index must be advanced before continue, otherwise every later VEVENT
                        // would also take this seed branch.
                        index++;
                        continue;
                    } else {
                        Event repeatEvent = findRepeatEvent(calendarId, calDavData.getHrefValue(), false);
                        if (isSameParentEvent(calendarId, repeatEvent)) {
                            parentId = repeatEvent.a;
                        } else {
                            parentId = 0;
                        }

                        RecurrenceId recurrenceDatetime = vEvent.getRecurrenceId();

                        // A missing RECURRENCE-ID returns false from inside the try, so the
                        // finally block ends the transaction unmarked.
                        if (null == recurrenceDatetime) {
                            Timber.d("recurrenceID is null");
                            return false;
                        }

                        Datetime recurrenceDatetime2 = null;

                        try {

                            Parameter parameter = recurrenceDatetime.getParameter("VALUE");

                            if (parameter != null) {

                                if (Value.DATE.equals(parameter)) {
                                    net.fortuna.ical4j.model.Date gmtRecurrenceDatetime =
                                            new net.fortuna.ical4j.model.Date(recurrenceDatetime.getValue());
                                    recurrenceDatetime2 = new Datetime(new Timestamp(gmtRecurrenceDatetime.getTime()));
                                } else {
                                    DateTime gmtRecurrenceDatetime = new DateTime(recurrenceDatetime.getValue());
                                    recurrenceDatetime2 = new Datetime(new Timestamp(gmtRecurrenceDatetime.getTime()));
                                }

                            } else {
                                // Without a VALUE parameter the value is parsed without the
                                // property's time zone, unlike updateEventsFromCalDav.
                                DateTime gmtRecurrenceDatetime = new DateTime(recurrenceDatetime.getValue());
                                recurrenceDatetime2 = new Datetime(new Timestamp(gmtRecurrenceDatetime.getTime()));
                            }

                            if (recurrenceDatetime2 == null) {
                                Timber.d("recurrenceDatetime is null");
                                return false;
                            }

                            String exceptionDate = recurrenceDatetime2.toString("yyyy-MM-dd");

                            exceptionId = repeatExceptionUpdater.findEventId(parentId, exceptionDate);
                        } catch (Exception e) {
                            // On a conversion error exceptionId is 0, so saveVEventData keeps the
                            // converter's event.a and decides insert or rewrite from that.
                            exceptionId = 0;
                            Timber.d(e, "updateLimitRecurrenceEventOnDB recurrenceDatetime");
                        }
                    }

                    // The return value is ignored, so a goal rejection (-1) does not stop the
                    // remaining VEVENTs here.
                    saveVEventData(parentId, exceptionId, calendarId, calendarType,
                            calDavData, vEvent, timeZoneId, index);
                    index++;
                }
            }

            transactionManager.setSuccessful();
            return true;
        } catch (Exception e) {
            Timber.d(e, "updateLimitRecurrenceEventOnDB");
        } finally {
            transactionManager.end();
        }
        // Reached only after an exception was caught and logged.
        return false;
    }
}
