/*
 * Builds an iCalendar VEVENT with ical4j from a locally stored event, its detail row and its
 * calendar, for sending during sync. createVEvent is the entry point: it starts one empty
 * PropertyList and one shared `now` timestamp, then passes them through a fixed sequence of add
 * helpers. Each helper reads the event or its DAOs and appends standard or X-NAVER properties. The
 * list is then wrapped together with the alarms from createAlarms. Some helpers write back into
 * the caller's Event (the UID and the start/end time zone). addExceptDateToVEvent and
 * addRecurrenceIDToVEvent later add EXDATE or RECURRENCE-ID to a VEvent that is already built.
 */
package com.nhn.android.calendar.sync.generator;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.config.AppConfig;
import com.nhn.android.calendar.db.bo.CategoryColorBO;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.dao.CalendarDAO;
import com.nhn.android.calendar.db.dao.EventDAO;
import com.nhn.android.calendar.db.dao.EventNotiDAO;
import com.nhn.android.calendar.db.dao.ExternalAccountDAO;
import com.nhn.android.calendar.db.dao.FileDAO;
import com.nhn.android.calendar.db.dao.InviteeDAO;
import com.nhn.android.calendar.db.dao.RejectReasonDAO;
import com.nhn.android.calendar.db.dao.RepetitionDAO;
import com.nhn.android.calendar.db.dao.SubjectDAO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.CategoryColor;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventDetail;
import com.nhn.android.calendar.db.model.EventNotification;
import com.nhn.android.calendar.db.model.ExternalAccount;
import com.nhn.android.calendar.db.model.File;
import com.nhn.android.calendar.db.model.Invitee;
import com.nhn.android.calendar.db.model.Repetition;
import com.nhn.android.calendar.db.model.Subject;
import com.nhn.android.calendar.model.type.AlarmActionType;
import com.nhn.android.calendar.model.type.AppointmentType;
import com.nhn.android.calendar.model.type.AttendeeType;
import com.nhn.android.calendar.model.type.BusyStatus;
import com.nhn.android.calendar.model.type.EventDateType;
import com.nhn.android.calendar.model.type.GoalStatusType;
import com.nhn.android.calendar.model.type.GoalType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.ReplyStatus;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.model.type.SensitivityType;
import com.nhn.android.calendar.support.UidGenerator;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.sync.SyncUtils;

import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import net.fortuna.ical4j.model.ComponentList;
import net.fortuna.ical4j.model.Date;
import net.fortuna.ical4j.model.DateList;
import net.fortuna.ical4j.model.DateTime;
import net.fortuna.ical4j.model.Dur;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.PropertyList;
import net.fortuna.ical4j.model.Recur;
import net.fortuna.ical4j.model.WeekDay;
import net.fortuna.ical4j.model.component.VAlarm;
import net.fortuna.ical4j.model.component.VEvent;
import net.fortuna.ical4j.model.parameter.Cn;
import net.fortuna.ical4j.model.parameter.PartStat;
import net.fortuna.ical4j.model.parameter.Role;
import net.fortuna.ical4j.model.parameter.Rsvp;
import net.fortuna.ical4j.model.parameter.TzId;
import net.fortuna.ical4j.model.parameter.Value;
import net.fortuna.ical4j.model.parameter.XNaverParameter;
import net.fortuna.ical4j.model.property.Action;
import net.fortuna.ical4j.model.property.Attendee;
import net.fortuna.ical4j.model.property.Clazz;
import net.fortuna.ical4j.model.property.Created;
import net.fortuna.ical4j.model.property.Description;
import net.fortuna.ical4j.model.property.DtEnd;
import net.fortuna.ical4j.model.property.DtStamp;
import net.fortuna.ical4j.model.property.DtStart;
import net.fortuna.ical4j.model.property.ExDate;
import net.fortuna.ical4j.model.property.Geo;
import net.fortuna.ical4j.model.property.LastModified;
import net.fortuna.ical4j.model.property.Location;
import net.fortuna.ical4j.model.property.Organizer;
import net.fortuna.ical4j.model.property.Priority;
import net.fortuna.ical4j.model.property.RecurrenceId;
import net.fortuna.ical4j.model.property.Status;
import net.fortuna.ical4j.model.property.Summary;
import net.fortuna.ical4j.model.property.Transp;
import net.fortuna.ical4j.model.property.Trigger;
import net.fortuna.ical4j.model.property.Uid;
import net.fortuna.ical4j.model.property.Url;
import net.fortuna.ical4j.model.property.XNaverProperty;
import net.fortuna.ical4j.util.Strings;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * One shared instance, handed out by getInstance, holds one DAO of each kind created in the
 * private constructor, so repeated createVEvent calls reuse the same DAO objects.
 */
public class VEventGenerator {

    private static final String logTag = "VEventGenerator";

    /**
     * TZID written on a date-time RECURRENCE-ID when the caller passes no time zone.
     */
    private static final String defaultTimeZoneId = "Asia/Seoul";

    /**
     * Set on the first getInstance call and returned unchanged afterwards.
     */
    private static VEventGenerator instance = null;

    /**
     * Resolves event.categoryColorId to the color id written as X-NAVER-CATEGORY-COLOR.
     */
    private final CategoryColorBO categoryColorBO = new CategoryColorBO();


    private final EventNotiDAO eventNotiDAO;

    private final CalendarDAO calendarDAO;

    private final EventDAO eventDAO;

    private final SubjectDAO subjectDAO;

    private final ExternalAccountDAO externalAccountDAO;


    private final FileDAO fileDAO;

    private final InviteeDAO inviteeDAO;


    /**
     * generator 인스턴스를 생성한다
     */
    private VEventGenerator() {
        // Only these DAOs are kept as fields; RejectReasonDAO and RepetitionDAO are created anew
        // inside the methods that need them.
        eventNotiDAO = new EventNotiDAO();
        calendarDAO = new CalendarDAO();
        eventDAO = new EventDAO();
        subjectDAO = new SubjectDAO();
        externalAccountDAO = new ExternalAccountDAO();
        fileDAO = new FileDAO();
        inviteeDAO = new InviteeDAO();
    }

    private void addSubjectProperties(Event event, PropertyList propertyList) {
        // Both subject properties are written together or not at all: an event without a subject
        // id, or with an id that matches no stored subject, adds neither.
        if (!event.hasSubject()) {
            return;
        }

        Subject subject = subjectDAO.findById(event.subjectId);
        if (subject == null) {
            return;
        }

        propertyList.add(new XNaverProperty(
                "X-NAVER-SUBJECT-ID", subject.getICalId()
        ));

        propertyList.add(new XNaverProperty(
                "X-NAVER-SUBJECT-TEACHER", subject.getTeacher()
        ));
    }

    private void addSummary(Event event, PropertyList propertyList) {
        // The summary is cut to the configured maximum first; a null or empty summary passes
        // through unchanged.
        String summary = truncateSummary(event);
        propertyList.add(new Summary(summary));
    }

    private void addTransparency(Event event, PropertyList propertyList) {
        // Only the busy status maps to OPAQUE. Every other status, including null, is sent as
        // TRANSPARENT, meaning free time.
        if (BusyStatus.busy == event.busyStatus) {
            propertyList.add(Transp.OPAQUE);
        } else {
            propertyList.add(Transp.TRANSPARENT);
        }
    }

    private void addUid(Event event, PropertyList propertyList) {
        // A missing UID is generated and stored back into the event, so after createVEvent the
        // caller's Event carries the UID that was sent. An existing UID is sent as is.
        if (TextUtils.isEmpty(event.uid)) {
            String uid = UidGenerator.generateUid();
            event.uid = uid;
            propertyList.add(new Uid(uid));
        } else {
            propertyList.add(new Uid(event.uid));
        }
    }

    /**
     * Apply recur_until value
     */
    private void applyRecurUntil(Event event, Recur recur) {

        // An infinite repeat end, as judged by SupportDateTime.isInfinite, leaves UNTIL unset, so
        // the rule has no end bound.
        if (shouldSkipRecurUntil(event)) {
            return;
        }

        long endMillis = event.repeatEndDate.getMillis();

        TimeZone endTimeZone = event.repeatEndDate.getCalendar().getTimeZone();

        // All-day and anniversary events get a date-only UNTIL. Other events get a date-time UNTIL
        // built in the repeat end date's own time zone.
        if (isAllDayType(event.scheduleType)) {
            recur.setUntil(new net.fortuna.ical4j.model.Date(endMillis, 1, endTimeZone));
        } else {
            recur.setUntil(DateTimes.toDateTime(event.repeatEndDate, endTimeZone));
        }

    }

    /**
     * URL is written only when non-empty. The title goes in a quoted X-NAVER-TITLE parameter, so
     * that commas, colons or semicolons in the title stay inside one parameter value as iCalendar
     * quoting requires.
     */
    private void addUrl(EventDetail eventDetail, PropertyList propertyList) throws URISyntaxException {
        if (!TextUtils.isEmpty(eventDetail.url)) {
            Url url = new Url();
            url.setValue(eventDetail.url);
            if (eventDetail.urlTitle.length() != 0) {
                url.getParameters().add(
                        new XNaverParameter(
                                "X-NAVER-TITLE",
                                "\"" + eventDetail.urlTitle + "\""
                        )
                );
            }
            propertyList.add(url);
        }
    }

    private void addShortUrl(EventDetail eventDetail, PropertyList propertyList) {
        // The short URL is written only when it is non-empty; otherwise no property is added.
        if (!TextUtils.isEmpty(eventDetail.shortUrl)) {
            XNaverProperty property = new XNaverProperty("X-NAVER-APPOINTMENT-SHORT-URL");
            property.setValue(eventDetail.shortUrl);
            propertyList.add(property);
        }
    }

    private void addCategoryColor(Event event, PropertyList propertyList) {
        // A color id that resolves to no CategoryColor adds no property.
        CategoryColor categoryColor = categoryColorBO.getCategoryColorById(event.categoryColorId);
        if (categoryColor != null) {
            propertyList.add(
                    new XNaverProperty(
                            "X-NAVER-CATEGORY-COLOR", String.valueOf(categoryColor.getColorId())
                    )
            );
        }
    }

    private void addCompleted(Event event, PropertyList propertyList) {
        // The value is String.valueOf upper-cased, so true is sent as TRUE and false as FALSE.
        propertyList.add(
                new XNaverProperty(
                        "X-NAVER-COMPLETED", String.valueOf(event.completed).toUpperCase()
                )
        );
    }

    private void addGoalStatus(Event event, EventDetail eventDetail, PropertyList propertyList) {

        // Goal status is written only for events that have a goal type and a detail row. NOT_YET
        // and any unmatched status both send NONE. A failure while building the property is logged
        // and the property is skipped, so createVEvent goes on.
        if (GoalType.NONE == event.goalType) {
            return;
        }

        if (eventDetail == null) {
            return;
        }

        try {
            String goalStatusValue = "NONE";
            if (GoalStatusType.NOT_YET == eventDetail.goalStatus) {
                goalStatusValue = "NONE";
            } else if (GoalStatusType.SUCCESS == eventDetail.goalStatus) {
                goalStatusValue = "SUCCESS";
            } else if (GoalStatusType.FAIL == eventDetail.goalStatus) {
                goalStatusValue = "FAIL";
            }
            propertyList.add(new XNaverProperty("X-NAVER-GOAL-STATUS", goalStatusValue));
        } catch (Exception e) {
            Timber.tag(logTag).e(e, "Goal Status has problem.");
        }
    }

    private void addSticker(Event event, PropertyList propertyList) {
        // Both sticker properties are written for every event, whatever values the sticker fields
        // hold.
        propertyList.add(
                new XNaverProperty(
                        "X-NAVER-STICKER-ID", String.valueOf(event.stickerId).toUpperCase()
                ));

        propertyList.add(
                new XNaverProperty(
                        "X-NAVER-STICKER-POS", String.valueOf(event.stickerPosition)
                ));
    }

    private void addCreated(DateTime dateTime, PropertyList propertyList) {
        propertyList.add(new Created(dateTime));
    }

    /**
     * Builds one VALARM per stored notification of the event. An exception while building one
     * alarm is logged and only that alarm is dropped; the loop continues with the rest. For MAIL
     * alarms the event and its calendar are re-read for each notification. The recipient is the
     * external account's name when the calendar has an accountId above zero. Otherwise it is the
     * login id, then "@", then the configured event domain.
     */
    private ComponentList createAlarms(long eventId, EventDetail eventDetail) {
        ComponentList componentList = new ComponentList();

        List<EventNotification> eventNotifications = eventNotiDAO.getNotificationsByEventId(eventId);

        for (EventNotification en : eventNotifications) {
            VAlarm vAlarm;
            try {
                vAlarm = new VAlarm();

                if (en.actionType == AlarmActionType.MAIL) {

                    vAlarm.getProperties().add(Action.EMAIL);

                    Event event = eventDAO.getEventById(eventId);
                    Calendar calendar = calendarDAO.getCalendar(event.calendarId);
                    if (calendar.accountId > 0) {
                        ExternalAccount externalAccount = externalAccountDAO.getExternalAccount(calendar.accountId);
                        Attendee attendee = new Attendee("mailto:" + externalAccount.accountName);
                        vAlarm.getProperties().add(attendee);
                    } else {
                        vAlarm.getProperties().add(
                                new Attendee("mailto:" + AuthHelper.getAccount().getLoginId() + "@" + AppConfig.getConfig().getEventDomain())
                        );
                    }

                } else {

                    vAlarm.getProperties().add(Action.DISPLAY);

                }

                // An empty trigger adds no TRIGGER. Text containing P is parsed as an iCalendar
                // duration relative to the start, for example -PT10M for ten minutes before. Any
                // other text is parsed as an absolute date-time.
                if (en.trigger.length() != 0) {

                    if (true == en.trigger.contains("PT")) {

                        vAlarm.getProperties().add(new Trigger(new Dur(en.trigger)));

                    } else if (true == en.trigger.contains("P")) {
                        vAlarm.getProperties().add(
                                new Trigger(
                                        new Dur(en.trigger)
                                )
                        );

                    } else {
                        vAlarm.getProperties().add(new Trigger(new DateTime(en.trigger)));
                    }

                }

                // iCalendar requires a DESCRIPTION on DISPLAY and EMAIL alarms, so an empty one is
                // added to each alarm.
                vAlarm.getProperties().add(new Description());
                componentList.add(vAlarm);

            } catch (Exception e) {
                Timber.d(e, "");
            }
        }

        return componentList;

    }

    /**
     * Lazily creates the single instance on first use; every later call returns that same object.
     */
    public static VEventGenerator getInstance() {
        if (instance == null) {
            instance = new VEventGenerator();
        }
        return instance;
    }

    private WeekDay applyWeekDayPosition(boolean isWeekDayPosition, WeekDay weekDay) {
        // A true flag turns the day into the last such weekday of the month. For example, MO
        // becomes -1MO.
        if (isWeekDayPosition) {
            return new WeekDay(weekDay, -1);
        }
        return weekDay;
    }

    private boolean hasRepetition(Repetition repetition) {
        // Null-safe: a missing repetition row counts the same as a row without a rule.
        return repetition != null && repetition.hasRrule();
    }

    private boolean isAllDayType(ScheduleType scheduleType) {
        // Only ALLDAY and ANNIVERSARY count as date-only here. addExceptDateToVEvent uses
        // scheduleType.isAllDaySchedule() instead.
        return scheduleType == ScheduleType.ALLDAY || scheduleType == ScheduleType.ANNIVERSARY;
    }

    private void addAttachments(Event event, PropertyList propertyList) {
        List<File> fileList;

        // Files are looked up only when the event's hasFile flag is set. A file of size zero is
        // sent as X-NAVER-ATTACH-IMAGE with just its URL. Any other file becomes ATTACH, with its
        // name and byte size as parameters.
        if (event.hasFile) {

            fileList = fileDAO.findByEventId(event.eventId);

            for (File file : fileList) {
                if (file.size == 0) {

                    XNaverProperty property = new XNaverProperty("X-NAVER-ATTACH-IMAGE");
                    property.setValue(file.url);
                    propertyList.add(property);

                } else {

                    XNaverProperty property = new XNaverProperty("ATTACH");
                    property.getParameters().add(new XNaverParameter("X-NAVER-FNAME", file.name));
                    property.getParameters().add(new XNaverParameter("X-NAVER-FSIZE", String.valueOf(file.size)));
                    property.setValue(file.url);
                    propertyList.add(property);
                }
            }
        }
    }

    /**
     * Writes one ATTENDEE per stored invitee. REQUIRED and any unknown attendee type both map to
     * REQ-PARTICIPANT. A reply status outside the four handled values gets no PARTSTAT. Every
     * attendee gets RSVP=TRUE and a CN taken from the invitee name.
     */
    private void addAttendees(Event event, PropertyList propertyList) throws URISyntaxException {
        List<Invitee> inviteeList = inviteeDAO.findInviteesByEventId(event.eventId);

        for (Invitee invitee : inviteeList) {

            Property attendee = new Attendee("mailto:" + invitee.email);

            if (AttendeeType.REQUIRED == invitee.attendeeType) {
                attendee.getParameters().add(Role.REQ_PARTICIPANT);
            } else if (AttendeeType.OPTIONAL == invitee.attendeeType) {
                attendee.getParameters().add(Role.OPT_PARTICIPANT);
            } else {
                attendee.getParameters().add(Role.REQ_PARTICIPANT);
            }

            if (ReplyStatus.ACCEPT == invitee.replyStatus) {
                attendee.getParameters().add(PartStat.ACCEPTED);
            } else if (ReplyStatus.REJECT == invitee.replyStatus) {
                attendee.getParameters().add(PartStat.DECLINED);
                // The decline reason is attached only to the invitee whose email equals the
                // signed-in account's email, and it is quoted as one parameter value.
                if (TextUtils.equals(invitee.email, AuthHelper.getAccount().getEmail())) {
                    String rejectReason = new RejectReasonDAO().findReasonByEventId(event.eventId);
                    attendee.getParameters().add(
                            new XNaverParameter("X-NAVER-DECLINED-REASON", "\"" + rejectReason + "\"")
                    );
                }
            } else if (ReplyStatus.TENTATIVE == invitee.replyStatus) {
                attendee.getParameters().add(PartStat.TENTATIVE);
            } else if (ReplyStatus.WAIT == invitee.replyStatus) {
                attendee.getParameters().add(PartStat.NEEDS_ACTION);
            }

            attendee.getParameters().add(Rsvp.TRUE);

            Cn cn = new Cn(invitee.name);
            attendee.getParameters().add(cn);

            propertyList.add(attendee);
        }
    }

    private void addClazz(Event event, PropertyList propertyList) {

        // A sensitivity outside the three handled values adds no CLASS property.
        if (SensitivityType.NORMAL == event.sensitivityType) {
            propertyList.add(Clazz.PUBLIC);
        } else if (SensitivityType.PRIVATE == event.sensitivityType) {
            propertyList.add(Clazz.PRIVATE);
        } else if (SensitivityType.CONFIDENTIAL == event.sensitivityType) {
            propertyList.add(Clazz.CONFIDENTIAL);
        }

    }

    private void addCreatedDate(Event event, boolean isStatusUpdate, DateTime now, PropertyList propertyList) {
        try {
            // CREATED is `now` for status updates and when no create date is stored. Otherwise the
            // stored text is parsed and read as GMT. A parse or conversion failure falls back to
            // `now`, so CREATED is always present.
            if (isStatusUpdate || StringUtils.isEmpty(event.createDate)) {
                addCreated(now, propertyList);

            } else {
                Datetime createDate = new Datetime(event.createDate);
                TimeZone timeZone = CalendarTime.GMT_TIME_ZONE;
                createDate.setTimeZone(timeZone);
                Created created = new Created(DateTimes.toDateTime(createDate, timeZone));

                propertyList.add(created);
            }

        } catch (Exception e) {
            Timber.d(e, "setCreated error");
            addCreated(now, propertyList);
        }

    }

    private void addDescription(EventDetail eventDetail, PropertyList propertyList) {
        // The memo is cut to the configured maximum; a null or empty memo is passed on unchanged.
        String truncatedMemo = truncateDescription(eventDetail);
        propertyList.add(new Description(truncatedMemo));
    }

    private void addDtStamp(DateTime now, PropertyList propertyList) {
        propertyList.add(new DtStamp(now));
    }

    /**
     * GENERAL events get date-time DTSTART/DTEND with a TZID. Both ends use the event's
     * startTimeZone, or CalendarTime's zone when none is stored. All other schedule types get
     * date-only values. DTEND is exclusive, so one day is added: an event on the 5th only gets
     * DTSTART the 5th and DTEND the 6th.
     */
    private void addDateRange(Event event, PropertyList propertyList) throws ParseException {
        DtStart dtStart = null;
        DtEnd dtEnd = null;
        try {
            if (ScheduleType.GENERAL == event.scheduleType) {
                dtStart = new DtStart();

                if (event.startTimeZone != null && event.startTimeZone.length() != 0) {

                    dtStart.setValue(DateTimes.toDateTimeInZone(event.startDatetime, event.startTimeZone));
                    dtStart.getParameters().add(new TzId(event.startTimeZone));
                    dtEnd = new DtEnd();
                    dtEnd.setValue(DateTimes.toDateTimeInZone(event.endDatetime, event.startTimeZone));
                    dtEnd.getParameters().add(new TzId(event.startTimeZone));

                } else {

                    TimeZone timeZone = CalendarTime.getInstance().getTimeZone();
                    dtStart.setValue(DateTimes.toDateTime(event.startDatetime, timeZone));
                    dtStart.getParameters().add(new TzId(timeZone.getID()));
                    dtEnd = new DtEnd();
                    dtEnd.setValue(DateTimes.toDateTime(event.endDatetime, timeZone));
                    dtEnd.getParameters().add(new TzId(timeZone.getID()));

                }
            } else {
                TimeZone timeZone = CalendarTime.getInstance().getTimeZone();

                // a missing time zone is filled in with the default one
                if (event.startTimeZone == null) {
                    // This writes CalendarTime's zone id back into both zone fields of the
                    // caller's event.
                    event.startTimeZone = event.endTimeZone = CalendarTime.getInstance().getTimeZone().getID();
                }

                // Only a stored UTC zone changes how the dates are formatted. Any other stored
                // zone still formats the dates in CalendarTime's zone.
                if (event.startTimeZone != null && "UTC".equalsIgnoreCase(event.startTimeZone)) {
                    timeZone = TimeZone.getTimeZone("UTC");
                }

                String startDateString = event.startDatetime.setTimeZone(timeZone).toString("yyyyMMdd");
                String endDateString = event.endDatetime.setTimeZone(timeZone).plusDays(1).toString("yyyyMMdd");

                dtStart = new DtStart(new Date(startDateString));
                dtEnd = new DtEnd(new Date(endDateString));

                if (ScheduleType.ANNIVERSARY == event.scheduleType) {
                    propertyList.add(new XNaverProperty("X-NAVER-ANNIVERSARY", "TRUE"));
                }
            }

        } catch (Exception e) {
            // Any failure is logged with the inputs and rethrown. createVEvent catches it and
            // returns null, so no event is sent without dates.
            Timber.tag(logTag).e(e, "DTSTART, DTEND has problem. event start : %s, end : %s, startTimeZone : %s", event.startDatetime, event.endDatetime, event.startTimeZone);
            throw new IllegalStateException(e);
        }

        propertyList.add(dtStart);
        propertyList.add(dtEnd);
    }

    private void addGeo(EventDetail eventDetail, PropertyList propertyList) {
        if (!eventDetail.hasMap()) {
            return;
        }

        // Coordinates go through String.valueOf before BigDecimal, so the short decimal text of
        // the double is kept rather than its full binary expansion (for example, 37.5 stays
        // "37.5"). The location SID is added only when it is positive.
        Geo geo = new Geo(new BigDecimal(String.valueOf(eventDetail.latitude)), new BigDecimal(String.valueOf(eventDetail.longitude)));
        geo.getParameters().add(new XNaverParameter("X-NAVER-MAP-VIEW-TYPE", eventDetail.mapViewType.getCode()));
        if (eventDetail.locationSid > 0) {
            geo.getParameters().add(new XNaverParameter("X-NAVER-LOCATION-SID", String.valueOf(eventDetail.locationSid)));
        }

        propertyList.add(geo);
    }

    private void addImportant(Event event, PropertyList propertyList) {
        // Upper-cased String.valueOf, so a true flag is sent as TRUE.
        propertyList.add(
                new XNaverProperty(
                        "X-NAVER-IMPORTANT", String.valueOf(event.important).toUpperCase()
                )
        );
    }

    private void addLastModified(DateTime now, PropertyList propertyList) {
        propertyList.add(new LastModified(now));
    }

    private void addStatusAndOrganizer(Event event, EventDetail eventDetail, Calendar calendar, PropertyList propertyList) throws URISyntaxException {
        // STATUS, X-NAVER-WAIT and ORGANIZER are written only for non-GENERAL appointments. STATUS
        // is CONFIRMED or TENTATIVE, following the confirmed flag. ORGANIZER also needs a detail
        // row with an organizer email.
        if (event.appointmentType != AppointmentType.GENERAL) {

            if (event.confirmed) {
                propertyList.add(Status.VEVENT_CONFIRMED);
            } else {
                propertyList.add(Status.VEVENT_TENTATIVE);
            }

            propertyList.add(
                    new XNaverProperty(
                            "X-NAVER-WAIT", String.valueOf(event.waiting).toUpperCase()
                    )
            );

            if (eventDetail != null && !TextUtils.isEmpty(eventDetail.organizerEmail)) {
                Organizer organizer = new Organizer();

                /*
                 * 제한된 접근의 캘린더는 캘린더에 저장된 이름과 이메일로 주최자를 대치한다.
                 */
                if (calendar.isLimitedAccess() && StringUtils.isNotEmpty(calendar.ownerEmail) && StringUtils.isNotEmpty(calendar.ownerName)) {
                    organizer.getParameters().add(new Cn(calendar.ownerName));
                    organizer.setValue("mailto:" + calendar.ownerEmail);
                } else {
                    organizer.getParameters().add(new Cn(eventDetail.organizerName));
                    organizer.setValue("mailto:" + eventDetail.organizerEmail);
                }

                propertyList.add(organizer);
            }
        }
    }

    private void addLocation(Event event, PropertyList propertyList) {
        // A null location is sent as an empty LOCATION, so the property is always present.
        String assetTag = event.location;
        if (assetTag != null) {
            propertyList.add(new Location(assetTag));
        } else {
            propertyList.add(new Location(""));
        }
    }

    private void addPriority(PropertyList propertyList) {
        // Fixed at 5, the middle value of iCalendar's 1 to 9 priority scale, for every event.
        propertyList.add(new Priority(5));
    }

    private void addRepetitionRule(Event event, PropertyList propertyList) {
        // RRULE is written only for REPEAT events whose stored repetition has a rule. The rule
        // text itself comes from Repetition.toRRule.
        if (RepeatCompositionType.REPEAT == event.repeatCompositionType) {

            RepetitionDAO repetitionDao = new RepetitionDAO();
            Repetition repetition = repetitionDao.findByEventId(event.eventId);

            if (!hasRepetition(repetition)) {
                return;
            }
            propertyList.add(repetition.toRRule());
        }
    }

    private void addLunarDate(Event event, PropertyList propertyList) {
        // Non-solar events send the lunar form of their start date. The LEAP parameter is TRUE
        // only for the LEAP date type; every other lunar type sends FALSE.
        if (EventDateType.SOLAR != event.eventDateType) {
            String leap = EventDateType.LEAP == event.eventDateType ? "TRUE" : "FALSE";

            Property lunarDate = new XNaverProperty("X-NAVER-LUNAR-DATE", event.startDatetime.getLunarDate().getDateString());
            lunarDate.getParameters().add(new XNaverParameter("X-NAVER-LEAP", leap));
            propertyList.add(lunarDate);
        }
    }

    @VisibleForTesting
    String truncateDescription(EventDetail eventDetail) {
        // With a limit of 10 and a 15-character memo, the first 10 characters are returned. Null
        // or empty memos are returned unchanged, before the limit is checked.
        int maxLength = Settings.getInstance().getDescriptionMaxLength();
        String memo = eventDetail.description;
        if (StringUtils.isEmpty(memo)) {
            return memo;
        }
        return maxLength < memo.length() ? memo.substring(0, maxLength) : memo;
    }

    @VisibleForTesting
    String truncateSummary(Event event) {
        // Same rule as truncateDescription, applied to the summary with the summary limit from
        // Settings.
        int maxLength = Settings.getInstance().getSummaryMaxLength();
        String summary = event.summary;
        if (StringUtils.isEmpty(summary)) {
            return summary;
        }
        return maxLength < summary.length() ? summary.substring(0, maxLength) : summary;
    }

    /**
     * Exception dates arrive as yyyy-MM-dd strings. A null vEvent returns null, and an empty or
     * null list returns the vEvent unchanged. All-day schedules get one EXDATE listing every date
     * as a DATE value. Other schedules get one EXDATE per date, carrying the start time zone as
     * TZID when one is stored.
     */
    public VEvent addExceptDateToVEvent(Event event, VEvent vEvent, List<String> repeatExceptionLongList) {
        TzId tzId = null;

        if (vEvent == null) {
            Timber.d("addExceptDateToVEvent vEvent is null");
            return null;
        }

        if (CollectionUtils.isNullOrEmpty(repeatExceptionLongList)) {
            return vEvent;
        }

        try {
            if (event.scheduleType.isAllDaySchedule()) {
                DateList exDates = new DateList(Value.DATE);

                for (String ds : repeatExceptionLongList) {
                    Datetime exceptDate = new Datetime(ds, "yyyy-MM-dd");
                    // The dates are collected first and added as one property, so a parse failure
                    // here adds no EXDATE at all.
                    exDates.add(new Date(exceptDate.toString("yyyyMMdd")));
                }
                vEvent.getProperties().add(new ExDate(exDates));
            } else {
                if (StringUtils.isNotEmpty(event.startTimeZone)) {
                    tzId = new TzId(event.startTimeZone);
                }

                for (String ds : repeatExceptionLongList) {
                    // String to Datetime
                    Datetime exceptDate = new Datetime(ds, "yyyy-MM-dd");
                    // Each excluded day takes its time of day from the event start. An event
                    // starting at 09:30 excludes 09:30 on that day, which matches the instance the
                    // rule generates. In this branch a parse failure keeps the EXDATEs already
                    // added.
                    exceptDate.copyTimeFrom(event.startDatetime);

                    ExDate exDate = new ExDate();
                    exDate.setValue(DateTimes.toDateTimeInZone(exceptDate, event.startTimeZone).toString());
                    if (tzId != null) {
                        exDate.getParameters().add(tzId);
                    }
                    vEvent.getProperties().add(exDate);
                }
            }
        } catch (ParseException e) {
            Timber.d(e, "");
        }

        return vEvent;
    }

    public VEvent addRecurrenceIDToVEvent(VEvent vEvent, String recurrenceId, String timezone) {
        Property recurrencePorp;

        if (vEvent == null) {
            Timber.d("addRecurrenceIDToVEvent vEvent is null");
            return null;
        }

        try {
            PropertyList properties = vEvent.getProperties();

            // A value containing T is a date-time, tagged with the given zone or with
            // defaultTimeZoneId when the zone is null. Any other value is a date only. Any
            // failure, including a null id, is logged and the vEvent is returned without
            // RECURRENCE-ID.
            if (recurrenceId.contains("T")) {
                recurrencePorp = new RecurrenceId(recurrenceId);
                if (timezone != null) {
                    recurrencePorp.getParameters().add(new TzId(timezone));
                } else {
                    recurrencePorp.getParameters().add(new TzId(defaultTimeZoneId));
                }
            } else {
                recurrencePorp = new RecurrenceId(new Date(recurrenceId));
            }

            properties.add(recurrencePorp);
        } catch (Exception e) {
            Timber.d(e, "");
        }

        return vEvent;
    }


    @VisibleForTesting
    boolean shouldSkipRecurUntil(Event event) {
        // Shared by applyRecurUntil to decide whether UNTIL is set at all.
        return SupportDateTime.isInfinite(event.repeatEndDate);
    }

    @Nullable
    public VEvent createVEvent(Event event, EventDetail eventDetail, Calendar calendar, boolean isStatusUpdate) {

        // A null event returns null before any DAO is read.
        if (event == null) {
            return null;
        }

        PropertyList properties = new PropertyList();
        try {
            // One timestamp feeds the CREATED fallback, DTSTAMP and LAST-MODIFIED, so all three
            // carry the same instant.
            DateTime now = new DateTime();
            addTransparency(event, properties);
            addCategoryColor(event, properties);
            addCompleted(event, properties);
            addSummary(event, properties);
            addDateRange(event, properties);
            addLunarDate(event, properties);
            addCreatedDate(event, isStatusUpdate, now, properties);
            addDtStamp(now, properties);
            addImportant(event, properties);
            addGoalStatus(event, eventDetail, properties);
            addLastModified(now, properties);
            addLocation(event, properties);
            addSubjectProperties(event, properties);
            addPriority(properties);
            addRepetitionRule(event, properties);
            // This call may store a new UID into the caller's event, even if a later step fails
            // and null is returned.
            addUid(event, properties);
            addClazz(event, properties);
            addSticker(event, properties);
            addStatusAndOrganizer(event, eventDetail, calendar, properties);
            addAttendees(event, properties);
            addAttachments(event, properties);
            addDescription(eventDetail, properties);
            addUrl(eventDetail, properties);
            addShortUrl(eventDetail, properties);
            addGeo(eventDetail, properties);

            // Alarms are built last, from the notifications stored under the event id; eventDetail
            // does not affect them.
            VEvent vEvent = new VEvent(properties, createAlarms(event.eventId, eventDetail));
            SyncUtils.logComponent(logTag, ">>>>>>>>>>>>>>>>>>>> Send VEvent >>>>>>>>>>>>>>>>>", vEvent);
            return vEvent;

        } catch (Exception e) {
            // This loop prints every property built so far and records the index of each null
            // entry instead of dereferencing it.
            StringBuilder sb = new StringBuilder();
            List<Integer> nullList = new ArrayList<>();
            for (int i = 0; i < properties.size(); i++) {
                Property property = properties.get(i);
                if (property != null) {
                    sb.append(property.toString());
                } else {
                    nullList.add(i);
                }
            }

            // Logs the property count, the null indexes and the text of every non-null property
            // before falling through to return null.
            Timber.tag(logTag).e(e, "Fail to create vEvent. Property size : %d, empty property : %s\n%s\n", properties.size(), nullList.toString(), sb.toString());
        }

        return null;
    }

    @VisibleForTesting
    String trimEscapedText(String summary) {
        // When escaping makes the text longer, that many characters are removed from the end of
        // the original text. For example, if escaping adds two characters, a ten-character input
        // comes back as its first eight characters. Text whose escaped form has the same length is
        // returned unchanged.
        String escapedText = Strings.escape(summary);
        if (escapedText.length() > summary.length()) {
            int diff = escapedText.length() - summary.length();
            summary = summary.substring(0, summary.length() - diff);
        }
        return summary;
    }
}
