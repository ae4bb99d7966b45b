/*
 * Converts one locally stored calendar event into an ical4j VEvent, using its detail row, its
 * calendar and its habit details. createVEvent is the entry point. It fills a single PropertyList
 * by calling the private add helpers in a fixed order, and several of those helpers read related
 * rows (repetition, files, invitees, subject, category colour, notifications) through DAOs held as
 * fields. It then wraps that list together with the VAlarm components from buildAlarms. Some
 * helpers write back into the passed Event (uid, time zones), so the caller's object is changed.
 * addExceptDates and addRecurrenceId are separate follow-up calls that add EXDATE or RECURRENCE-ID
 * to a VEvent that has already been built.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.changelog;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nhn.android.calendar.core.common.support.UidGenerator;
import com.nhn.android.calendar.core.common.support.util.CollectionUtils;
import com.nhn.android.calendar.core.datetime.AppClock;
import com.nhn.android.calendar.core.datetime.TimeZoneSupport;
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters;
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime;
import com.nhn.android.calendar.core.datetime.support.ZoneIdSupport;
import com.nhn.android.calendar.core.ical.extensions.ICal4jExtensionKt;
import com.nhn.android.calendar.core.ical.util.DateTimes;
import com.nhn.android.calendar.core.ical.util.RRuleUtils;
import com.nhn.android.calendar.core.mobile.auth.AuthHelper;
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.calendar.dao.CalendarDAO;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventNotiDAO;
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccount;
import com.nhn.android.calendar.core.mobile.database.file.dao.FileDAO;
import com.nhn.android.calendar.core.mobile.database.invitee.dao.InviteeDAO;
import com.nhn.android.calendar.core.mobile.database.notification.model.EventNotificationEntityKt;
import com.nhn.android.calendar.core.mobile.database.subject.dao.SubjectDAO;
import com.nhn.android.calendar.core.mobile.domain.ical.SetHabitExDateForVEventUseCase;
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType;
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor;
import com.nhn.android.calendar.core.mobile.model.habit.HabitDetail;
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification;
import com.nhn.android.calendar.core.mobile.model.place.PlaceInfoConstantsKt;
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleLink;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.utils.SyncUtils;
import com.nhn.android.calendar.core.model.appointment.AppointmentType;
import com.nhn.android.calendar.core.model.attendee.AttendeeType;
import com.nhn.android.calendar.core.model.busy.BusyStatus;
import com.nhn.android.calendar.core.model.goal.GoalStatusType;
import com.nhn.android.calendar.core.model.goal.GoalType;
import com.nhn.android.calendar.core.model.invitee.ReplyStatus;
import com.nhn.android.calendar.core.model.privacy.SensitivityType;
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType;
import com.nhn.android.calendar.core.model.schedule.EventDateType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.database.bo.CategoryColorBO;
import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.SupportDateTime;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.event.EventDetail;
import com.nhn.android.calendar.legacy.model.db.file.File;
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee;
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition;
import com.nhn.android.calendar.legacy.model.db.subject.Subject;

import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import net.fortuna.ical4j.model.ComponentList;
import net.fortuna.ical4j.model.Date;
import net.fortuna.ical4j.model.DateList;
import net.fortuna.ical4j.model.DateTime;
import net.fortuna.ical4j.model.Dur;
import net.fortuna.ical4j.model.ParameterList;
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
import net.fortuna.ical4j.model.parameter.XParameter;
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
import net.fortuna.ical4j.model.property.Link;
import net.fortuna.ical4j.model.property.Location;
import net.fortuna.ical4j.model.property.Organizer;
import net.fortuna.ical4j.model.property.Priority;
import net.fortuna.ical4j.model.property.RecurrenceId;
import net.fortuna.ical4j.model.property.Sequence;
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
 * Keeps no per-event state; every call works only on its arguments and the DAO and helper
 * instances created with the singleton.
 */
public class VEventGenerator {

    private static final String LOG_TAG = "VEventGenerator";
    /**
     * Prepended to e-mail addresses because ATTENDEE and ORGANIZER values are calendar-address
     * URIs, so a plain address like a@b becomes mailto:a@b.
     */
    private static final String MAILTO_PREFIX = "mailto:";
    private static final String NAVER_DOMAIN = "naver.com";
    private static final String DEFAULT_TIME_ZONE_ID = "Asia/Seoul";

    /**
     * Held statically once created, so every caller of getInstance shares the same DAO instances.
     */
    private static VEventGenerator instance;

    /**
     * DAOs and helpers are fetched once when the singleton is constructed and are reused for every
     * generated event.
     */
    private final CategoryColorBO categoryColorBO = new CategoryColorBO();
    private final EventNotiDAO eventNotiDAO = DatabaseFactory.eventNotiDAO();
    private final CalendarDAO calendarDAO = DatabaseFactory.calendarDAO();
    private final EventDAO eventDAO = DatabaseFactory.eventDAO();
    private final SubjectDAO subjectDAO = DatabaseFactory.subjectDAO();
    private final ExternalAccountBO externalAccountBO = new ExternalAccountBO();
    private final FileDAO fileDAO = DatabaseFactory.fileDAO();
    private final InviteeDAO inviteeDAO = DatabaseFactory.inviteeDAO();
    private final SetHabitExDateForVEventUseCase setHabitExDateUseCase = new SetHabitExDateForVEventUseCase();

    private VEventGenerator() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static VEventGenerator getInstance() {
        if (instance == null) {
            instance = new VEventGenerator();
        }
        return instance;
    }

    /**
     * Reads the instant's epoch millis and gives its wall-clock time in zoneId; for example, 00:30
     * UTC viewed in Asia/Seoul gives 09:30. addExceptDates relies on this so that each EXDATE
     * carries the master start's time of day.
     */
    private LocalTime toLocalTime(Datetime datetime, ZoneId zoneId) {
        return Instant.ofEpochMilli(datetime.getEpochMillis())
                .atZone(zoneId)
                .toLocalTime();
    }

    /**
     * With minusWeek set, the same weekday is returned with offset -1, which in an RRULE BYDAY
     * part means the last such weekday of the period (for example -1MO); otherwise the day is
     * returned unchanged.
     */
    private WeekDay toWeekDay(boolean minusWeek, WeekDay weekDay) {
        if (minusWeek) {
            return new WeekDay(weekDay, -1);
        }
        return weekDay;
    }

    /**
     * LOCATION is always written, with an empty value when there is no place, so every generated
     * event carries the property.
     */
    private void addLocation(Event event, PropertyList props) {
        if (event.place != null) {
            props.add(new Location(event.place));
        } else {
            props.add(new Location(""));
        }
    }

    /**
     * SUMMARY text comes from truncateSummary, which passes empty or null content through
     * unchanged and cuts longer text to the configured limit.
     */
    private void addSummary(Event event, PropertyList props) {
        String summaryVal = truncateSummary(event);
        props.add(new Summary(summaryVal));
    }

    private void addDtStamp(DateTime dateTimeStamp, PropertyList props) {
        props.add(new DtStamp(dateTimeStamp));
    }


    /**
     * Every event is sent with the same constant PRIORITY value; nothing in the event affects it.
     */
    private void addPriority(PropertyList props) {
        props.add(new Priority(5));
    }

    /**
     * An RRULE is written only for REPEAT events that have a repetition row with a non-empty rule
     * string; every other case adds nothing.
     */
    private void addRRule(Event event, PropertyList props) {
        if (RepeatCompositionType.REPEAT == event.repeatCompositionType) {
            Repetition repetition = DatabaseFactory.repetitionDAO().getByEventId(event.eventId);
            if (repetition == null) {
                return;
            }
            String rrule = repetition.rrule;
            if (rrule == null || rrule.isEmpty()) {
                return;
            }

            // For schedule types that are timed in iCal, the stored rule goes through
            // RRuleUtils.toSafeUntilRRule with the start in compact time form; all other types
            // send the stored string unchanged.
            boolean isTmpEvent = event.scheduleType.isGeneralTimeScheduleInICal();

            props.add(ICal4jExtensionKt.toIcalRRuleProperty(isTmpEvent
                    ? RRuleUtils.toSafeUntilRRule(rrule, event.start.formatCompactTime())
                    : rrule));
        }
    }

    private void addSequence(Event event, PropertyList props) {
        props.add(new Sequence(event.getSequence()));
    }


    /**
     * Attachments are looked up only when includeFileYn is set, and each file row becomes exactly
     * one property.
     */
    private void addAttachments(Event event, PropertyList props) {
        if (event.includeFileYn) {
            List<File> fileList = fileDAO.getFilesByEventId(event.eventId);
            for (File file : fileList) {
                // A file with size 0 is sent only as an X-NAVER-ATTACH-IMAGE URL. Files with any
                // other size become ATTACH entries that carry name and size parameters.
                if (file.fileSize == 0) {
                    XNaverProperty propImg = new XNaverProperty("X-NAVER-ATTACH-IMAGE");
                    propImg.setValue(file.fileUrl);
                    props.add(propImg);
                } else {
                    XNaverProperty naverProperty = new XNaverProperty("ATTACH");
                    naverProperty.getParameters().add(new XNaverParameter("X-NAVER-FNAME", file.fileName));
                    naverProperty.getParameters().add(new XNaverParameter("X-NAVER-FSIZE", String.valueOf(file.fileSize)));
                    naverProperty.setValue(file.fileUrl);
                    props.add(naverProperty);
                }
            }
        }
    }

    /**
     * Writes one ATTENDEE per invitee row. An address that is not a valid URI throws
     * URISyntaxException, which reaches createVEvent and makes it return null.
     */
    private void addAttendees(Event ev, PropertyList props) throws URISyntaxException {
        List<Invitee> inviteeList = inviteeDAO.getInviteesByEvent(ev.eventId);
        for (Invitee invitee : inviteeList) {
            Attendee attendee = new Attendee(MAILTO_PREFIX + invitee.email);

            if (AttendeeType.REQUIRED == invitee.attendeeType) {
                attendee.getParameters().add(Role.REQ_PARTICIPANT);
            } else if (AttendeeType.OPTIONAL == invitee.attendeeType) {
                attendee.getParameters().add(Role.OPT_PARTICIPANT);
            } else {
                // Any attendee type other than REQUIRED or OPTIONAL, including null, is sent as a
                // required participant.
                attendee.getParameters().add(Role.REQ_PARTICIPANT);
            }

            // Reply statuses outside the four listed ones add no PARTSTAT parameter at all.
            if (ReplyStatus.ACCEPT == invitee.replyStatus) {
                attendee.getParameters().add(PartStat.ACCEPTED);
            } else if (ReplyStatus.REJECT == invitee.replyStatus) {
                attendee.getParameters().add(PartStat.DECLINED);
                // The decline reason is attached only when the declining invitee is the signed-in
                // user, and it is wrapped in double quotes to form a single parameter value.
                if (TextUtils.equals(invitee.email, AuthHelper.getAuth().getEmail())) {
                    String rejectReason = DatabaseFactory.rejectReasonDAO().getReason(ev.eventId);
                    attendee.getParameters().add(new XNaverParameter("X-NAVER-DECLINED-REASON", "\"" + rejectReason + "\""));
                }
            } else if (ReplyStatus.TENTATIVE == invitee.replyStatus) {
                attendee.getParameters().add(PartStat.TENTATIVE);
            } else if (ReplyStatus.WAIT == invitee.replyStatus) {
                attendee.getParameters().add(PartStat.NEEDS_ACTION);
            }

            // RSVP=TRUE and the CN display name are added for every invitee, whatever their
            // status.
            attendee.getParameters().add(Rsvp.TRUE);
            attendee.getParameters().add(new Cn(invitee.name));

            props.add(attendee);
        }
    }

    /**
     * When no colour row matches categoryColorId, the event is sent without
     * X-NAVER-CATEGORY-COLOR.
     */
    private void addCategoryColor(Event event, PropertyList props) {
        CategoryColor category = this.categoryColorBO.getCategoryColorById(event.categoryColorId);
        if (category != null) {
            props.add(new XNaverProperty("X-NAVER-CATEGORY-COLOR", String.valueOf(category.getColorId())));
        }
    }

    /**
     * Both branches add exactly one UID property; only the empty-uid branch changes the event
     * object.
     */
    private void addUid(Event event, PropertyList props) {
        if (TextUtils.isEmpty(event.uid)) {
            // A missing uid is the scheduleId, which names the server file (<scheduleId>.ics); only
            // without one is it generated. It is written back into the event, so later calls with
            // the same event object reuse it.
            event.uid = TextUtils.isEmpty(event.scheduleId)
                    ? UidGenerator.makeScheduleId(AuthHelper.getAuth().getUserId()) : event.scheduleId;
            props.add(new Uid(event.uid));
        } else {
            props.add(new Uid(event.uid));
        }
    }

    /**
     * Returns the event's start zone when it is non-empty and otherwise the app clock's zone id.
     * addExceptDates uses the result for both the ZoneId and the TZID parameter.
     */
    private String resolveTimeZoneId(Event event) {
        return StringUtils.isNotEmpty(event.startTimezone) ? event.startTimezone : AppClock.getZoneId();
    }

    /**
     * Leaves UNTIL unset for an infinitely repeating event. Otherwise the repeat end is written in
     * the zone of its own calendar: as a day-precision Date for all-day schedules and as a
     * DateTime for the rest.
     */
    private void setRecurUntil(Event event, Recur recur) {
        if (isInfiniteEvent(event)) {
            return;
        }

        long lastTime = event.repeatEndDatetime.getEpochMillis();
        TimeZone untilTZ = event.repeatEndDatetime.getCalendar()
                .getTimeZone();

        if (event.scheduleType.isAllDaySchedule()) {
            // precision 1: day
            recur.setUntil(new Date(lastTime, 1, untilTZ) { }); // the (long, int, TimeZone) constructor is protected in ical4j 3
            return;
        }
        DateTime until = DateTimes.createDateTime(event.repeatEndDatetime, untilTZ);
        recur.setUntil(until);
    }

    /**
     * A null calendar counts as a calendar without an account id.
     */
    private void addClassification(Event event, Calendar calendar, boolean isNewEvent, PropertyList props) {
        boolean isAccountCal = calendar != null && calendar.hasAccountId();

        // NORMAL sensitivity is omitted only when an existing event on an account calendar is
        // updated; in every other case it is sent as PUBLIC.
        if (SensitivityType.NORMAL == event.sensitivity) {
            if (isAccountCal && !isNewEvent) {
                return;
            }
            props.add(Clazz.PUBLIC);

        } else if (SensitivityType.PUBLIC == event.sensitivity) {
            props.add(Clazz.PUBLIC);
        } else if (SensitivityType.PRIVATE == event.sensitivity) {
            props.add(Clazz.PRIVATE);
        } else if (SensitivityType.CONFIDENTIAL == event.sensitivity) {
            // A null or unlisted sensitivity adds no CLASS property.
            props.add(Clazz.CONFIDENTIAL);
        }
    }

    /**
     * A URL is written only when scrapLink is non-empty. The scrap title is added as a quoted
     * X-NAVER-TITLE parameter when it has any characters.
     */
    private void addUrl(EventDetail eventDetail, PropertyList props) throws URISyntaxException {
        if (!TextUtils.isEmpty(eventDetail.scrapLink)) {
            Url url = new Url();
            url.setValue(eventDetail.scrapLink);
            if (eventDetail.scrapTitle.length() != 0) {
                url.getParameters().add(new XNaverParameter("X-NAVER-TITLE", "\"" + eventDetail.scrapTitle + "\""));
            }
            props.add(url);
        }
    }

    private void addWeather(EventDetail eventDetail, PropertyList props) {
        // Only positive weather codes are sent; zero or a negative code leaves X-NAVER-WEATHER
        // out.
        if (eventDetail.weatherCode > 0) {
            XNaverProperty propColorId = new XNaverProperty("X-NAVER-WEATHER");
            propColorId.setValue(String.valueOf(eventDetail.weatherCode));
            props.add(propColorId);
        }
    }

    /**
     * X-NAVER-APPOINTMENT-SHORT-URL is added only when the detail has a non-empty short URL.
     */
    private void addAppointmentShortUrl(EventDetail eventDetail, PropertyList props) {
        if (!TextUtils.isEmpty(eventDetail.shortUrl)) {
            XNaverProperty propColorId = new XNaverProperty("X-NAVER-APPOINTMENT-SHORT-URL");
            propColorId.setValue(eventDetail.shortUrl);
            props.add(propColorId);
        }
    }

    private void addCompleted(Event event, PropertyList props) {
        // The flag's string form is upper-cased, so a boolean true is sent as TRUE.
        props.add(new XNaverProperty("X-NAVER-COMPLETED", String.valueOf(event.completeYn).toUpperCase()));
    }

    /**
     * Nothing is written for events without a goal or without a detail row.
     */
    private void addGoalStatus(Event event, EventDetail eventDetail, PropertyList props) {
        if (GoalType.NONE == event.goalType || eventDetail == null) {
            return;
        }

        try {
            String goalStatus = "NONE";
            // NOT_YET and any status not listed here both end up as NONE.
            if (GoalStatusType.NOT_YET == eventDetail.goalStatusType) {
                goalStatus = "NONE";
            } else if (GoalStatusType.SUCCESS == eventDetail.goalStatusType) {
                goalStatus = "SUCCESS";
            } else if (GoalStatusType.FAIL == eventDetail.goalStatusType) {
                goalStatus = "FAIL";
            }

            props.add(new XNaverProperty("X-NAVER-GOAL-STATUS", goalStatus));
        } catch (Exception e) {
            // A failure is logged and the goal status is left out instead of failing the whole
            // VEvent.
            Timber.tag(LOG_TAG).e(e, "Goal Status has problem.");
        }
    }

    private void addSubject(Event event, PropertyList props) {
        // The subject id and the teacher are written together, and only when the subject row still
        // exists.
        if (event.hasSubjectId()) {
            Subject subject = this.subjectDAO.findById(event.subjectId);
            if (subject != null) {
                props.add(new XNaverProperty("X-NAVER-SUBJECT-ID", subject.getICalId()));
                props.add(new XNaverProperty("X-NAVER-SUBJECT-TEACHER", subject.getTeacher()));
            }
        }
    }

    private void addTransparency(Event event, PropertyList props) {
        // Only BUSY maps to OPAQUE; every other busy status, including null, makes the event
        // TRANSPARENT.
        if (BusyStatus.BUSY == event.busyStatus) {
            props.add(Transp.OPAQUE);
        } else {
            props.add(Transp.TRANSPARENT);
        }
    }

    /**
     * Maps DIARY to "1" and any habit type to "2". Any other type returns null, which means no
     * property is written.
     */
    @Nullable
    private String getExtraEventValue(ScheduleType type) {
        if (type == ScheduleType.DIARY) {
            return "1";
        }
        if (type.isHabit()) {
            return "2";
        }
        return null;
    }

    private void addExtraEvent(Event event, PropertyList props) {
        String value = getExtraEventValue(event.scheduleType);
        if (value != null) {
            XNaverProperty property = new XNaverProperty("X-NAVER-EXTRA-EVENT");
            property.setValue(value);
            props.add(property);
        }
    }

    /**
     * Both sticker properties are always written, even when the event has no sticker set.
     */
    private void addSticker(Event event, PropertyList props) {
        props.add(new XNaverProperty("X-NAVER-STICKER-ID", String.valueOf(event.stickerId).toUpperCase()));
        props.add(new XNaverProperty("X-NAVER-STICKER-POS", String.valueOf(event.stickerPosition)));
    }

    /**
     * CREATED holds the shared send timestamp for new events or when no creation date is stored.
     * Otherwise the stored createDate is read as GMT.
     */
    private void setCreated(Event event, boolean isNewEvent, DateTime dateTimeStamp, PropertyList props) {
        try {
            boolean setCreatedAsCurrent = isNewEvent || StringUtils.isEmpty(event.createDate);

            if (setCreatedAsCurrent) {
                addCreated(dateTimeStamp, props);
                return;
            }

            Datetime origCreatedTime = new Datetime(event.createDate);
            origCreatedTime.withTimeZone(TimeZoneSupport.TIME_ZONE_GMT);
            DateTime origCreated = DateTimes.createDateTime(origCreatedTime, TimeZoneSupport.TIME_ZONE_GMT);
            props.add(new Created(origCreated));
        } catch (Exception e) {
            Timber.d(e, "setCreated error");
            addCreated(dateTimeStamp, props);
        }
    }

    private void addCreated(DateTime dateTimeStamp, PropertyList props) {
        props.add(new Created(dateTimeStamp));
    }

    private void addImportant(Event event, PropertyList props) {
        props.add(new XNaverProperty("X-NAVER-IMPORTANT", String.valueOf(event.importantYn).toUpperCase()));
    }


    /**
     * Receives the same timestamp as DTSTAMP, so LAST-MODIFIED and DTSTAMP always match within one
     * VEvent.
     */
    private void addLastModified(DateTime dateTime, PropertyList props) {
        props.add(new LastModified(dateTime));
    }

    /**
     * Adds nothing for GENERAL appointments. Other appointments get STATUS and X-NAVER-WAIT, and
     * they get ORGANIZER when the detail has a master e-mail.
     */
    private void addOrganizer(Event event, EventDetail detail, Calendar calendar, PropertyList props) throws URISyntaxException {
        if (event.appointmentType != AppointmentType.GENERAL) {
            // viewScheduleYn selects CONFIRMED; otherwise the appointment is sent as TENTATIVE.
            if (event.viewScheduleYn) {
                props.add(Status.VEVENT_CONFIRMED);
            } else {
                props.add(Status.VEVENT_TENTATIVE);
            }

            props.add(new XNaverProperty("X-NAVER-WAIT", String.valueOf(event.waitScheduleYn).toUpperCase()));

            if (detail != null && !TextUtils.isEmpty(detail.getMasterEmail())) {
                Organizer org = new Organizer();

                // calendar is dereferenced on this path, so it must be non-null whenever an
                // organizer is written. In a restricted-share calendar that has both owner mail
                // and owner name, the owner is named as organizer instead of the master.
                if (calendar.isRestrictedShare() && StringUtils.isNotEmpty(calendar.ownerMail) && StringUtils.isNotEmpty(calendar.ownerName)) {
                    org.getParameters().add(new Cn(calendar.ownerName));
                    org.setValue(MAILTO_PREFIX + calendar.ownerMail);
                } else {
                    org.getParameters().add(new Cn(detail.getMasterNickName()));
                    org.setValue(MAILTO_PREFIX + detail.getMasterEmail());
                }

                props.add(org);
            }
        }
    }

    /**
     * Each notification row for the event becomes one VAlarm in the returned list. An alarm that
     * throws while it is built is logged and dropped, and the remaining alarms are still returned.
     */
    private ComponentList buildAlarms(long eventId, EventDetail eventDetail) {
        List<EventNotification> models = this.eventNotiDAO.findByEvent(eventId).stream()
                .map(EventNotificationEntityKt::toEventNotification)
                .collect(Collectors.toCollection(ArrayList::new));

        ComponentList alarms = new ComponentList();
        for (EventNotification model : models) {
            try {
                VAlarm alarm = new VAlarm();

                if (model.getActionType() == AlarmActionType.MAIL) {
                    alarm.getProperties().add(Action.EMAIL);
                    // For every mail alarm, the event and then its calendar are re-read by id to
                    // find the calendar's external account id.
                    long scheduledCalendarId = this.calendarDAO.findCalendarByIdValue(
                            this.eventDAO.findEventById(eventId).calendarId
                    ).accountId;

                    if (scheduledCalendarId > 0) {
                        ExternalAccount account = this.externalAccountBO.findAccount(scheduledCalendarId);
                        // A mail alarm whose external account no longer exists is skipped entirely
                        // instead of being sent without a recipient.
                        if (account == null) {
                            continue;
                        }

                        alarm.getProperties().add(new Attendee(MAILTO_PREFIX + account.accountName));

                    } else {
                        alarm.getProperties().add(new Attendee(MAILTO_PREFIX + AuthHelper.getAuth().getUserId() + "@" + NAVER_DOMAIN));
                    }
                } else {
                    alarm.getProperties().add(Action.DISPLAY);
                }

                // An empty schedule time leaves the alarm without a TRIGGER. Any value containing
                // P is parsed as a duration, for example -PT15M or -P1D, and anything else is
                // parsed as an absolute DateTime.
                if (model.getScheduleTime().length() != 0) {
                    if (true == model.getScheduleTime().contains("PT")) {
                        alarm.getProperties().add(new Trigger(new Dur(model.getScheduleTime())));
                    } else if (true == model.getScheduleTime().contains("P")) {
                        alarm.getProperties().add(new Trigger(new Dur(model.getScheduleTime())));
                    } else {
                        alarm.getProperties().add(new Trigger(new DateTime(model.getScheduleTime())));
                    }
                }
                // An empty DESCRIPTION is added to every alarm, whatever its action.
                alarm.getProperties().add(new Description());
                alarms.add(alarm);
            } catch (Exception e) {
                Timber.d(e, "");
            }
        }
        return alarms;
    }

    private void addGeo(EventDetail eventDetail, PropertyList props) {
        // GEO is written only when the detail reports a map.
        if (!eventDetail.hasMap()) {
            return;
        }

        // Going through String.valueOf keeps the printed decimal digits; 37.5 stays 37.5 rather
        // than the long binary expansion that new BigDecimal(double) would give for some values.
        Property geoProperty = new Geo(new BigDecimal(String.valueOf(eventDetail.mapLatitude)), new BigDecimal(String.valueOf(eventDetail.mapLongitude)));
        geoProperty.getParameters().add(new XNaverParameter("X-NAVER-MAP-VIEW-TYPE", eventDetail.mapType.getCode()));

        // The location SID parameter is added only when isValidSid accepts it, while the map view
        // type is always added.
        if (PlaceInfoConstantsKt.isValidSid(eventDetail.locationSid)) {
            geoProperty.getParameters().add(new XNaverParameter("X-NAVER-LOCATION-SID", eventDetail.locationSid));
        }

        props.add(geoProperty);
    }

    /**
     * Writes one LINK per schedule link. Each gets VALUE=URI and, when non-empty, rel, type and
     * label parameters.
     */
    private void addLinks(EventDetail eventDetail, PropertyList props) throws URISyntaxException {
        for (ScheduleLink link : eventDetail.links) {

            ParameterList linkParams = new ParameterList();
            linkParams.add(new XParameter("VALUE", "URI"));

            if (!TextUtils.isEmpty(link.getRel())) {
                linkParams.add(new XParameter("LINKREL", link.getRel()));
            }
            if (!TextUtils.isEmpty(link.getType())) {
                linkParams.add(new XParameter("X-NAVER-LINK-TYPE", link.getType()));
            }
            if (!TextUtils.isEmpty(link.getLabel())) {
                // Double quotes inside the label become single quotes before the label is wrapped
                // in quotes, so a"b is sent as "a'b" and remains one parameter value.
                linkParams.add(new XNaverParameter("LABEL", "\"" + link.getLabel().replace('"', '\'') + "\""));
            }

            props.add(new Link(linkParams, link.getUrl()));
        }
    }

    private void addDescription(EventDetail eventDetail, PropertyList props) {
        String descVal = truncateDescription(eventDetail);
        props.add(new Description(descVal));
    }

    /**
     * Timed schedules get DTSTART and DTEND as DateTimes with a TZID, and all other schedules get
     * DATE values. Any failure is logged and rethrown as IllegalStateException, which createVEvent
     * catches before returning null.
     */
    private void addDateTimes(Event event, PropertyList props) throws ParseException {
        DtStart dtStart = null;
        DtEnd dtEnd = null;

        try {
            if (event.scheduleType.isGeneralTimeScheduleInICal()) {

                // Set DTSTART
                dtStart = new DtStart();
                if (event.startTimezone == null || event.startTimezone.length() == 0) {
                    TimeZone tz = AppClock.getTimeZone();
                    dtStart.setDate(DateTimes.createDateTime(event.start, tz));
                    dtStart.getParameters().replace(new TzId(tz.getID()));
                } else {
                    dtStart.setDate(DateTimes.createDateTime(event.start, event.startTimezone));
                    dtStart.getParameters().replace(new TzId(event.startTimezone));
                }

                // Set DTEND
                dtEnd = new DtEnd();
                // The end zone is chosen in order: endTimezone, then startTimezone, then the app
                // clock zone.
                if (event.endTimezone == null || event.endTimezone.length() == 0) {
                    if (event.startTimezone == null || event.startTimezone.length() == 0) {
                        TimeZone tz = AppClock.getTimeZone();
                        dtEnd.setDate(DateTimes.createDateTime(event.end, tz));
                        dtEnd.getParameters().replace(new TzId(tz.getID()));
                    } else {
                        // Without an end time zone, the start time zone is used for DTEND.
                        dtEnd.setDate(DateTimes.createDateTime(event.end, event.startTimezone));
                        dtEnd.getParameters().replace(new TzId(event.startTimezone));
                    }
                } else {
                    dtEnd.setDate(DateTimes.createDateTime(event.end, event.endTimezone));
                    dtEnd.getParameters().replace(new TzId(event.endTimezone));
                }
            } else {
                TimeZone tz = AppClock.getTimeZone();
                String startDt;
                String endDt;

                // Writes the app zone id into both zone fields of the event itself, and only when
                // startTimezone is null; an empty string is left as it is.
                if (event.startTimezone == null) {
                    event.startTimezone =
                            event.endTimezone =
                                    AppClock.getZoneId();
                }

                // Events stored in UTC keep the UTC time zone for their dates.
                if (event.startTimezone != null && event.startTimezone.equalsIgnoreCase("UTC")) {
                    tz = TimeZone.getTimeZone("UTC");
                }
                startDt = event.start.withTimeZone(tz).toString("yyyyMMdd");
                // A DATE end value is exclusive, so one day is added; an event whose last day is
                // the 10th of a month gets DTEND on the 11th.
                endDt = event.end.withTimeZone(tz).plusDays(1).toString("yyyyMMdd");

                dtStart = new DtStart(new Date(startDt));
                dtEnd = new DtEnd(new Date(endDt));

                // X-NAVER-ANNIVERSARY can only appear for date-only schedules. It is added before
                // DTSTART and DTEND because those two are appended after the try block.
                if (ScheduleType.ANNIVERSARY == event.scheduleType) {
                    props.add(new XNaverProperty("X-NAVER-ANNIVERSARY", "TRUE"));
                }
            }
        } catch (Exception e) {
            Timber.tag(LOG_TAG).e(e, "DTSTART, DTEND has problem. event start : %s, end : %s, startTimeZone : %s", event.start, event.end, event.startTimezone);
            throw new IllegalStateException(e);
        }
        // When this point is reached, the try block has assigned both values, since any exception
        // inside it is rethrown.
        props.add(dtStart);
        props.add(dtEnd);
    }

    /**
     * Solar events get nothing. For other date types, the start is converted with toLunarDatetime
     * and X-NAVER-LEAP is TRUE only for LEAP.
     */
    private void addLunarDate(Event event, PropertyList props) {
        if (EventDateType.SOLAR == event.dateType) {
            return;
        }

        String ifLeap = (EventDateType.LEAP == event.dateType) ? "TRUE" : "FALSE";
        LunarDatetime solarDatetime = event.start.toLunarDatetime();
        // If the conversion yields null, the lunar property is left out.
        if (solarDatetime == null) {
            return;
        }
        Property lunarProperty = new XNaverProperty("X-NAVER-LUNAR-DATE", solarDatetime.toCompactDateString());
        lunarProperty.getParameters().add(new XNaverParameter("X-NAVER-LEAP", ifLeap));
        props.add(lunarProperty);
    }

    /**
     * Passes the same property list to the use case, which may add to it from the habit details.
     */
    private void addHabitDetails(Event event, List<HabitDetail> habitDetails, PropertyList props) {
        this.setHabitExDateUseCase.addHabitExDates(event, habitDetails, props);
    }

    /**
     * Returns null for a null vEvent and returns the vEvent unchanged when the list is null or
     * empty. Each entry must be an ISO local date string.
     */
    public VEvent addExceptDates(Event event, VEvent vEvent, List<String> exDates) {
        if (vEvent == null) {
            Timber.d("addExceptDateToVEvent vEvent is null");
            return null;
        }

        if (CollectionUtils.isEmpty(exDates)) {
            return vEvent;
        }

        try {
            // For all-day schedules, every date goes into a single EXDATE whose list is typed as
            // DATE and written in compact date form.
            if (event.scheduleType.isAllDaySchedule()) {
                DateList dateList = new DateList(Value.DATE);
                for (String exDate : exDates) {
                    LocalDate localDate = LocalDate.parse(exDate, DateTimeFormatters.isoLocalDate);
                    Date day = new Date(localDate.format(DateTimeFormatters.compactDate));
                    dateList.add(day);
                }
                //하루종일 일정에 대한 날짜는 이렇게 세팅해야 함
                vEvent.getProperties().add(new ExDate(dateList));
            } else {
                // For timed events, each excluded day gets its own EXDATE at the master start's
                // wall-clock time in the resolved zone. For example, a start at 09:30 in
                // Asia/Seoul excludes 09:30 Seoul time on each listed day, with a matching TZID.
                String timeZoneId = resolveTimeZoneId(event);
                ZoneId zoneId = ZoneIdSupport.of(timeZoneId);
                LocalTime originalStartTime = toLocalTime(event.start, zoneId);

                for (String exDate : exDates) {
                    LocalDate localDate = LocalDate.parse(exDate, DateTimeFormatters.isoLocalDate);
                    ExDate exDateProp = new ExDate();

                    ZonedDateTime zonedDateTime = ZonedDateTime.of(localDate, originalStartTime, zoneId);
                    exDateProp.setValue(DateTimes.createDateTime(zonedDateTime)
                            .toString());

                    TzId tzParam = new TzId(timeZoneId);
                    exDateProp.getParameters().add(tzParam);
                    vEvent.getProperties().add(exDateProp);
                }
            }
        } catch (ParseException ex) {
            Timber.e(ex, ex.getMessage());
        }
        return vEvent;
    }

    /**
     * Returns null for a null vEvent; otherwise it appends the given property and returns the same
     * object.
     */
    public VEvent addRecurrenceId(VEvent vEvent, RecurrenceId recurrenceId) {
        if (vEvent == null) {
            Timber.d("addRecurrenceIDToVEvent vEvent is null");
            return null;
        }
        vEvent.getProperties().add(recurrenceId);
        return vEvent;
    }

    @VisibleForTesting
    public boolean isInfiniteEvent(Event event) {
        // An event counts as infinite exactly when SupportDateTime.isInfinite accepts its repeat
        // end.
        return SupportDateTime.isInfinite(event.repeatEndDatetime);
    }

    @VisibleForTesting
    public String truncateDescription(EventDetail detail) {
        // The limit is read from Settings on every call. A null detail gives an empty string,
        // while an empty or null memo is returned unchanged. Longer text is cut to the limit; for
        // example, with a limit of 3, abcdef becomes abc.
        final int maxDescLimit = Settings.getInstance()
                .getMaxDescriptionLimit();

        if (detail == null) {
            return "";
        }

        String desc = detail.memoContent;
        if (StringUtils.isEmpty(desc)) {
            return desc;
        } else if (maxDescLimit < desc.length()) {
            return desc.substring(0, maxDescLimit);
        } else {
            return desc;
        }
    }

    @VisibleForTesting
    public String truncateSummary(Event event) {
        // Works like truncateDescription but on event.content, and the event must be non-null.
        // With a limit of 5, a 7-character title keeps its first 5 characters, and null content is
        // returned as null.
        final int maxSummaryLimit = Settings.getInstance()
                .getMaxSummaryLimit();

        String summary = event.content;
        if (StringUtils.isEmpty(summary)) {
            return summary;
        } else if (maxSummaryLimit < summary.length()) {
            return summary.substring(0, maxSummaryLimit);
        } else {
            return summary;
        }
    }

    /**
     * Returns null for a null event, or when any step throws. The steps run in a fixed order, so
     * the property order in the output follows this sequence.
     */
    @Nullable
    public VEvent createVEvent(
            Event event,
            EventDetail eventDetail,
            Calendar calendar,
            List<HabitDetail> habitEventDetails,
            boolean isNewEvent
    ) {
        if (event == null) {
            return null;
        }

        PropertyList props = new PropertyList();
        try {
            // One timestamp is shared by CREATED for new events, DTSTAMP and LAST-MODIFIED, so all
            // three are equal.
            DateTime dateTimeStamp = new DateTime();
            addTransparency(event, props);
            addCategoryColor(event, props);
            addCompleted(event, props);
            addSummary(event, props);
            // addDateTimes may fill in the event's missing time zones, and later code such as
            // addExceptDates sees those values through resolveTimeZoneId.
            addDateTimes(event, props);
            addLunarDate(event, props);
            setCreated(event, isNewEvent, dateTimeStamp, props);
            addDtStamp(dateTimeStamp, props);
            addImportant(event, props);
            addGoalStatus(event, eventDetail, props);
            addLastModified(dateTimeStamp, props);
            addLocation(event, props);
            addSubject(event, props);
            addPriority(props);
            addRRule(event, props);
            // addUid stores a newly made uid on the event, so a repeated call with the same object
            // reuses it.
            addUid(event, props);
            addClassification(event, calendar, isNewEvent, props);
            addSticker(event, props);
            addOrganizer(event, eventDetail, calendar, props);
            addAttendees(event, props);
            addSequence(event, props);
            addAttachments(event, props);
            addDescription(eventDetail, props);
            addUrl(eventDetail, props);
            addLinks(eventDetail, props);
            addAppointmentShortUrl(eventDetail, props);
            addGeo(eventDetail, props);
            addExtraEvent(event, props);
            addWeather(eventDetail, props);
            addHabitDetails(event, habitEventDetails, props);

            // Alarms are built only after every property step has succeeded, because any earlier
            // exception jumps straight to the catch block.
            VEvent vEvent = new VEvent(props, buildAlarms(event.eventId, eventDetail));
            SyncUtils.logEvent(LOG_TAG, ">>>>>>>>>>>>>>>>>>>> Send VEvent >>>>>>>>>>>>>>>>>", vEvent);
            return vEvent;
        } catch (Exception e) {
            StringBuilder errMsgBuilder = new StringBuilder();
            List<Integer> errorPropIdxList = new ArrayList<>();
            // For the error log, the text of every property added before the failure is
            // concatenated, and the indexes of any null entries are collected.
            for (int i = 0; i < props.size(); i++) {
                Property p = (Property) props.get(i);
                if (p != null) {
                    errMsgBuilder.append(p.toString());
                } else {
                    errorPropIdxList.add(i);
                }
            }
            Timber.tag(LOG_TAG).e(e, "Fail to create vEvent. Property size : %d, empty property : %s\n%s\n", props.size(), errorPropIdxList.toString(), errMsgBuilder.toString());
        }
        return null;
    }

    /*
     * Shortens the text by as many characters as Strings.escape would add,
     * so that the escaped form keeps the original length.
     */
    @VisibleForTesting
    String escapeText(String original) {
        // Strings.escape backslash-escapes characters such as commas and semicolons; for example,
        // a,b escapes to a\,b, which is one character longer, so the unescaped text is cut by one
        // character to a, before it is returned.
        String result = Strings.escape(original);
        if (result.length() > original.length()) {
            int diff = result.length() - original.length();
            original = original.substring(0, original.length() - diff);
        }
        return original;
    }
}
