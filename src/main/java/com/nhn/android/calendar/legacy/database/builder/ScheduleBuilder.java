/*
 * Assembles Schedule objects in one of two ways: from a map of parsed calendar fields, or from
 * stored EventData. Either way, one Schedule is changed through chained setters and then finished
 * with build(). createFromMap derives the schedule type, date range, a single alarm and an
 * optional recurrence from the map and the owning Calendar. createFromEventData copies the range,
 * lunar date, appointment role, notifications and recurrence from the stored event. build()
 * validates the range and fills an empty title. For locked or non-general schedules it also pulls
 * files and appointment fields from the EventData, so that data must be set before build() is
 * called.
 */
package com.nhn.android.calendar.legacy.database.builder;

import android.text.TextUtils;

import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime;
import com.nhn.android.calendar.core.mobile.common.ContextLocator;
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification;
import com.nhn.android.calendar.core.model.appointment.AppointmentType;
import com.nhn.android.calendar.core.model.date.LunarType;
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.database.R;
import com.nhn.android.calendar.legacy.database.converter.ICalendarConverter;
import com.nhn.android.calendar.legacy.database.model.Appointment;
import com.nhn.android.calendar.legacy.database.model.Schedule;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.datetime.SupportDateTime;
import com.nhn.android.calendar.legacy.exception.CalendarException;
import com.nhn.android.calendar.legacy.exception.ErrorCode;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.model.db.file.File;
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel;
import com.nhn.android.calendar.legacy.model.ui.converter.RepetitionUiModelConverter;
import com.nhn.android.calendar.legacy.recurrence.Recurrence;
import com.nhn.android.calendar.legacy.recurrence.RecurrenceEvent;
import com.nhn.android.calendar.legacy.recurrence.RecurrenceFactory;
import com.nhn.android.calendar.legacy.recurrence.RecurrenceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScheduleBuilder {

    /**
     * The one Schedule that every setter changes and build() returns; the builder never replaces
     * it, so setter calls made after build() still change the returned object.
     */
    private final Schedule schedule;

    public ScheduleBuilder() {
        this(new Schedule());
    }

    /**
     * Wraps an existing Schedule so its fields can be changed in place; a null argument is
     * rejected at once with CalendarException(INVALID_SCHEDULE) instead of failing later inside a
     * setter.
     */
    public ScheduleBuilder(Schedule schedule) {
        if (schedule == null) {
            throw new CalendarException(ErrorCode.INVALID_SCHEDULE);
        }

        this.schedule = schedule;
    }

    /**
     * Converts one parsed event map into a Schedule; uid, timeZoneId and calendarId come from the
     * caller, and calendar supplies the alarm settings and default alarm times.
     */
    public static Schedule createFromMap(Calendar calendar, Map<String, Object> parsedEvent, String uid, String timeZoneId,
                                         long calendarId, long eventId) {
        ScheduleBuilder builder = new ScheduleBuilder();

        // The map must hold Boolean values for allDay and hasAlarm, because unboxing a missing
        // entry throws NullPointerException; dtstart must also be present, since every branch
        // below dereferences it.
        boolean allDay = (boolean) parsedEvent.get("allDay");
        String title = (String) parsedEvent.get("title");
        Datetime dtstart = (Datetime) parsedEvent.get("dtstart");
        Datetime dtend = (Datetime) parsedEvent.get("dtend");
        String rrule = (String) parsedEvent.get("rrule");
        String location = (String) parsedEvent.get("eventLocation");
        String description = (String) parsedEvent.get("description");
        boolean hasAlarm = (boolean) parsedEvent.get("hasAlarm");

        // Nothing is ever added to this list; it is passed to RecurrenceFactory.create as the
        // exception-date list.
        final ArrayList<Datetime> exDate = new ArrayList<>();

        // The uid is stored twice: setIdentifier writes it as the schedule description and setUid
        // writes it as the subject.
        if (!TextUtils.isEmpty(uid)) {
            builder.setIdentifier(uid);
            builder.setUid(uid);
        }

        if (!TextUtils.isEmpty(timeZoneId)) {
            builder.setTimeZoneId(timeZoneId);
        }

        builder.setCalendarId(calendarId);
        builder.setType(1);
        // A null or empty title is replaced with the localized content_empty string before build()
        // runs.
        builder.setTitle(TextUtils.isEmpty(title) ? ContextLocator.getApplicationContext().getString(R.string.content_empty) : title);

        if (location != null) {
            builder.setLocation(location);
        }

        if (description != null) {
            builder.setDescription(description);
        }

        // All-day input is turned into whole days. For example, start day 3 00:00 with end day 4
        // 00:00 is read as an exclusive end: the end moves back to day 3, then both ends are set
        // to the start and end of their day, giving a one-day range.
        if (allDay) {
            // ALLDAY or ANNIVERSARY 중 한 가지
            if (dtend.isMidnight() || dtstart.isWholeDayOffset(dtend)) {
                if (dtstart.isBefore(dtend, true)) {
                    dtend.addDays(-1);
                }
            }

            dtstart.setStartOfDay();
            dtend.setEndOfDay();

            // A start outside the SupportDateTime window becomes an anniversary collapsed to that
            // single day instead of an all-day range.
            if (dtstart.isBefore(SupportDateTime.getMinDateTime()) || dtstart.isAfter(SupportDateTime.getMaxDateTime())) {
                dtend = dtstart.clone().setEndOfDay();
                builder.setScheduleType(ScheduleType.ANNIVERSARY);
            } else {
                builder.setScheduleType(ScheduleType.ALLDAY);
            }
        } else {
            // GENERAL
            if (dtend == null) {
                // A timed event without an end gets a one-hour duration from its start.
                dtend = dtstart.plusHours(1);
            }

            builder.setScheduleType(ScheduleType.GENERAL);
        }

        // The range is built only after the adjustments above, so the recurrence below uses the
        // adjusted bounds.
        DatetimeRange range = new DatetimeRange(dtstart, dtend);
        builder.setRange(range);

        // An alarm is attached only when three things hold: the event asks for one, the calendar
        // has alarms on, and at least one of the calendar's two default times is set. The time
        // used comes from anniversaryNotiTime for all-day input and from scheduleNotiTime
        // otherwise.
        if (hasAlarm && calendar.hasAlarm() && (!TextUtils.isEmpty(calendar.anniversaryNotiTime) || !TextUtils.isEmpty(calendar.scheduleNotiTime))) {
            builder.setHasAlarm(true);

            ArrayList<EventNotification> notifications = new ArrayList<>();

            EventNotification notiModel = new EventNotification();

            if (allDay) {
                notiModel.setScheduleTime(calendar.anniversaryNotiTime);
            } else {
                notiModel.setScheduleTime(calendar.scheduleNotiTime);
            }

            notifications.add(notiModel);
            builder.setNotifications(notifications);
        } else {
            builder.setHasAlarm(false);
        }

        builder.setAppointmentType(AppointmentType.GENERAL);
        Recurrence recurrence = null;

        // A null rrule means no repetition. Otherwise the schedule is marked REPEAT even when the
        // rule cannot be parsed; in that case no Recurrence is attached.
        if (rrule == null) {
            builder.setRepeatType(RepeatCompositionType.NONE);
        } else {
            builder.setRepeatType(RepeatCompositionType.REPEAT);

            RecurrenceEvent recurrenceEvent = ICalendarConverter.getRecurrence(dtstart, rrule);

            if (recurrenceEvent != null) {
                recurrence = RecurrenceFactory.create(range, recurrenceEvent, exDate);
            }
        }

        if (recurrence != null) {
            builder.setRecurrence(recurrence);
        }

        return builder.build();
    }

    /**
     * Rebuilds a Schedule from stored EventData; setEventData runs first so that build() can later
     * read files, the event and invitees from it.
     */
    public static Schedule createFromEventData(EventData eventData) {
        final ScheduleBuilder builder = new ScheduleBuilder();

        builder.setEventData(eventData);
        // isAnniversary drives both the end-of-day extension of the range and the recurrence check
        // below.
        final boolean isAllDayOrAnniversary = eventData.getEvent().isAnniversary();
        final DatetimeRange dateRange = DatetimeRange.create(eventData.getEvent().getStart(), eventData.getEvent().getEnd());
        if (isAllDayOrAnniversary) {
            dateRange.getEnd().setEndOfDay(); // setting duration for all day event
        }

        builder.setRange(dateRange);

        // The event's date type code decides whether a lunar date is attached; the lunar date is
        // taken from the event start and skipped when the conversion returns null.
        LunarType lunarType = LunarType.of(eventData.getEvent().dateType.getDbCode());

        if (!LunarType.NOT_LUNAR.equals(lunarType)) {
            LunarDatetime lunarDatetime = eventData.getEvent().getStart().toLunarDatetime();

            if (lunarDatetime != null) {
                builder.setLunar(lunarDatetime.toIsoDateString(), lunarDatetime.isLeap());
            }
        }

        // Only MASTER and INVITEE set the appointment's enabled flag; any other type leaves it
        // untouched. setMaster needs the schedule's appointment to be non-null.
        AppointmentType appointmentType = eventData.getEvent().appointmentType;

        if (appointmentType == AppointmentType.MASTER) {
            builder.setMaster(true);
        } else if (appointmentType == AppointmentType.INVITEE) {
            builder.setMaster(false);
        }

        // The title is set directly on the schedule; empty content still falls back to the current
        // time in build().
        builder.schedule.setTitle(eventData.getEvent().content);

        if (eventData.getEvent().notificationYn) {
            builder.setNotifications(eventData.getEventNotifications());
        }

        // When the event does not repeat, or isRecurring rejects its rule, the recurrence is set
        // to null explicitly.
        if (eventData.getEvent().isRepeat() && isRecurring(isAllDayOrAnniversary, eventData)) {
            builder.setRecurrence(RecurrenceFactory.createFromEventData(eventData));
        } else {
            builder.setRecurrence(null);
        }

        // setRepeatRule stores its argument as the schedule's time zone id, so a non-empty start
        // time zone becomes the schedule's zone.
        if (!TextUtils.isEmpty(eventData.getEvent().startTimezone)) {
            builder.setRepeatRule(eventData.getEvent().startTimezone);
        }

        return builder.build();
    }

    private ScheduleBuilder setEvent(Event event) {
        schedule.setEvent(event);

        return this;
    }

    private ScheduleBuilder setEventData(EventData eventData) {
        schedule.setEventData(eventData);

        return this;
    }

    /**
     * Returns false when there is no rrule. Otherwise it parses the rule into a RepetitionUiModel
     * and accepts it in three cases: the event is all-day or an anniversary, its type is not WEEK,
     * MONTH or YEAR, or a repeat day or week value is set (not -1). Example: a timed weekly rule
     * whose day and week are both -1 returns false, so no recurrence is attached.
     */
    private static boolean isRecurring(final boolean isAllDayOrAnniversary, final EventData eventData) {
        if (eventData.getRepetition().getRrule() == null) {
            return false;
        }

        Event event = eventData.getEvent();
        RepetitionUiModel repetitionUiModel = RepetitionUiModelConverter.createForEvent(
            eventData.getRepetition().getRrule(),
            event.eventId,
            event.isAnniversary(),
            event.start
        );

        final RecurrenceType recurrenceType = RecurrenceType.ofDB(
                repetitionUiModel.getRepeatType().getAppCode());

        return (isAllDayOrAnniversary
                || (!(RecurrenceType.WEEK.equals(recurrenceType)
                || RecurrenceType.MONTH.equals(recurrenceType)
                || RecurrenceType.YEAR.equals(recurrenceType)))
                || ((-1) != repetitionUiModel.getRepeatDay()
                || (-1) != repetitionUiModel.getRepeatWeek()
                || (-1) != repetitionUiModel.getRepeatDay()));
    }

    /**
     * Writes into the schedule's existing Event, which must be non-null.
     */
    public ScheduleBuilder setMessage(String message) {
        schedule.getEvent().lastUpdateDatetime = message;

        return this;
    }

    /**
     * Stores the argument as the schedule's repeat count.
     */
    public ScheduleBuilder setType(int repeatCount) {
        schedule.setRepeatCount(repeatCount);

        return this;
    }

    /**
     * Stores the argument as the schedule's time zone id.
     */
    public ScheduleBuilder setRepeatRule(String timeZoneId) {
        schedule.setTimeZoneId(timeZoneId);

        return this;
    }

    /**
     * Stores the uid as the schedule's subject.
     */
    public ScheduleBuilder setUid(String uid) {
        schedule.setSubject(uid);

        return this;
    }

    public ScheduleBuilder setNotifications(ArrayList<EventNotification> notifications) {
        schedule.setNotifications(notifications);

        return this;
    }

    public ScheduleBuilder setAppointment(Appointment appointment) {
        schedule.setAppointment(appointment);

        return this;
    }

    public ScheduleBuilder setAppointmentType(AppointmentType appointmentType) {
        schedule.setAppointmentType(appointmentType);

        return this;
    }

    /**
     * Finishes and returns the same Schedule the builder holds; a non-null range is validated
     * first.
     */
    public Schedule build() {
        DatetimeRange range = schedule.getDateRange();

        if (range != null) {
            range.validate();
        }

        // set empty title
        Datetime now = Datetime.now();
        // An empty title is filled with the current time's string form.
        if (TextUtils.isEmpty(schedule.getTitle())) {
            schedule.setTitle(now.toString());
        }

        // A locked schedule takes its file list from EventData, replacing any files set through
        // setFiles, so EventData must be present.
        if (schedule.isLocked()) {
            schedule.setFiles(schedule.getEventData().getFiles());
        }

        // For non-general appointments, title, location and invitees are copied from the event
        // data's event and invitees. Those must already be set before build().
        if (schedule.isNotGeneral()) {
            schedule.getAppointment().setTitle(schedule.getEventData().getEvent().content);
            schedule.getAppointment().setLocation(schedule.getEventData().getEvent().place);
            schedule.getAppointment().setInvitees(schedule.getEventData().getInvitees());
            schedule.getAppointment().setLocation(schedule.getEventData().getEvent().place);
        }

        return schedule;
    }

    /**
     * Stores the calendar id through setEventId.
     */
    public ScheduleBuilder setCalendarId(long calendarId) {
        schedule.setEventId(calendarId);

        return this;
    }

    public ScheduleBuilder setTitle(String title) {
        schedule.setTitle(title);

        return this;
    }

    // The time zone is accepted but not stored on the schedule.
    public ScheduleBuilder setTimeZoneId(String timeZoneId) {
        return this;
    }

    public ScheduleBuilder setFiles(ArrayList<File> files) {
        schedule.setFiles(files);

        return this;
    }

    /**
     * Stored through setGoal.
     */
    public ScheduleBuilder setDeleted(boolean value) {
        schedule.setGoal(value);

        return this;
    }

    /**
     * A null lunar date is ignored, which leaves any earlier lunar date unchanged.
     */
    public ScheduleBuilder setLunar(String dateBo, boolean isLunarLeap) {
        if (dateBo != null) {
            schedule.setLunarDate(dateBo, isLunarLeap);
        }

        return this;
    }

    /**
     * Delegates to setLunar only when isLunar is true.
     */
    public ScheduleBuilder setLunarIfEnabled(boolean isLunar, boolean isLunarLeap, String dateBo) {
        if (isLunar) {
            setLunar(dateBo, isLunarLeap);
        }

        return this;
    }

    public ScheduleBuilder setDescription(String description) {
        schedule.getDetailName();

        return this;
    }

    /**
     * Stored through setHidden; createFromMap calls it with its alarm decision.
     */
    public ScheduleBuilder setHasAlarm(boolean hasAlarm) {
        schedule.setHidden(hasAlarm);

        return this;
    }

    public ScheduleBuilder setLocation(String location) {
        schedule.setLocation(location);

        return this;
    }

    public ScheduleBuilder setRange(DatetimeRange range) {
        schedule.setDateRange(range);

        return this;
    }

    /**
     * Builds the recurrence with RecurrenceFactory.create from the given range, rule and exception
     * dates, the same call createFromMap uses.
     */
    public ScheduleBuilder setRecurrenceFrom(DatetimeRange range, RecurrenceEvent recurrenceEvent, List<Datetime> exDate) {
        schedule.setRecurrence(RecurrenceFactory.create(range, recurrenceEvent, exDate));

        return this;
    }

    public ScheduleBuilder setRecurrence(Recurrence recurrence) {
        schedule.setRecurrence(recurrence);

        return this;
    }

    public ScheduleBuilder setRepeatType(RepeatCompositionType repeatType) {
        schedule.setRepeatComposition(repeatType);

        return this;
    }

    /**
     * Stores the argument as the schedule description.
     */
    public ScheduleBuilder setIdentifier(String description) {
        schedule.setDescription(description);

        return this;
    }

    public ScheduleBuilder setScheduleType(ScheduleType scheduleType) {
        schedule.setScheduleType(scheduleType);

        return this;
    }

    /**
     * Sets the enabled flag on the schedule's appointment, which must already exist.
     */
    public ScheduleBuilder setMaster(boolean value) {
        schedule.getAppointment().setEnabled(value);

        return this;
    }
}
