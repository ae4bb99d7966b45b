/*
 * Builds an unsaved EventData for a sticker placed on a date. createEventData resolves the default
 * schedule calendar once and uses that same resource for both the event's calendar id and the
 * reminder lookup, then puts together an all-day event, its detail and its notifications. A
 * missing default calendar does not stop creation: it gives calendar id -1 and an empty reminder
 * list. The default-calendar lookup is marked @WorkerThread, so createEventData carries the same
 * requirement and should run off the main thread.
 */
package com.nhn.android.calendar.feature.main.sticker.logic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.core.common.usecase.Result;
import com.nhn.android.calendar.core.datetime.AppClock;
import com.nhn.android.calendar.core.datetime.extension.LocalDateTimeExtKt;
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport;
import com.nhn.android.calendar.core.mobile.auth.AuthHelper;
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo;
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetDefaultScheduleCalendarUseCase;
import com.nhn.android.calendar.core.mobile.domain.reminder.GetCalendarReminderSetsUseCase;
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource;
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification;
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse;
import com.nhn.android.calendar.core.model.appointment.AppointmentOptionJoinType;
import com.nhn.android.calendar.core.model.appointment.AppointmentType;
import com.nhn.android.calendar.core.model.busy.BusyStatus;
import com.nhn.android.calendar.core.model.goal.GoalStatusType;
import com.nhn.android.calendar.core.model.goal.GoalType;
import com.nhn.android.calendar.core.model.privacy.SensitivityType;
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType;
import com.nhn.android.calendar.core.model.schedule.EventDateType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerEventCreator;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.model.db.event.EventDetail;
import com.nhn.android.calendar.legacy.model.domain.reminder.AlarmSetPair;
import com.nhn.android.calendar.legacy.model.domain.reminder.AlarmSetPairKt;
import com.nhn.android.calendar.legacy.model.ext.CalendarMapperKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TimeZone;

public class DefaultStickerEventCreator implements StickerEventCreator {

    /**
     * Source of the default schedule calendar; it is queried again on every createEventData call
     * rather than cached here.
     */
    @NonNull
    private final GetDefaultScheduleCalendarUseCase defaultScheduleCalendarUseCase;

    public DefaultStickerEventCreator(@NonNull GetDefaultScheduleCalendarUseCase defaultScheduleCalendarUseCase) {
        this.defaultScheduleCalendarUseCase = defaultScheduleCalendarUseCase;
    }

    @NonNull
    @Override
    public EventData createEventData(@NonNull NeoStickerResponse neoStickerResponse,
                                     @NonNull String friendlyDate,
                                     @NonNull Datetime clickDate) {

        // Resolved once and reused below, so the calendar id and the reminders both come from the
        // same calendar resource; this value may be null.
        CalendarResource calendarResource = getDefaultCalendarResource();
        long calendarId = getCalendarId(calendarResource);

        EventData eventData = new EventData();
        eventData.setEvent(createEvent(neoStickerResponse, friendlyDate, calendarId, clickDate));
        eventData.setEventDetail(createEventDetail());
        // A null resource becomes a null calendar here, which createReminders turns into an empty
        // list.
        eventData.setEventNotifications(createReminders(toCalendar(calendarResource)));

        return eventData;
    }

    @NonNull
    private EventDetail createEventDetail() {
        // Writer, master email and nickname are read from the current auth session and nickname
        // preferences at call time, and goal status starts at NOT_YET.
        EventDetail eventDetail = new EventDetail();
        eventDetail.writer = AuthHelper.getAuth().getUserId();
        eventDetail.setMasterEmail(AuthHelper.getAuth().getEmail());
        eventDetail.setMasterNickName(NaverCalendarInfo.getNicknamePrefs());
        eventDetail.goalStatusType = GoalStatusType.NOT_YET;

        return eventDetail;
    }

    /**
     * Looks up the calendar's reminder sets for all-day schedules, which matches the ALLDAY
     * schedule type set in createEvent, and converts them to notifications. A null calendar or any
     * result other than Success gives a new empty list, never null. A fresh use case is created on
     * each call.
     */
    private ArrayList<EventNotification> createReminders(@Nullable Calendar calendar) {
        if (calendar != null) {
            GetCalendarReminderSetsUseCase useCase = new GetCalendarReminderSetsUseCase();
            Result<AlarmSetPair> result = useCase.getReminderSets(calendar, ScheduleType.ALLDAY);

            if (result instanceof Result.Success) {
                return AlarmSetPairKt.toNotifications(((Result.Success<AlarmSetPair>) result).getData());
            }
        }

        return new ArrayList<>();
    }

    @NonNull
    private Event createEvent(NeoStickerResponse neoStickerResponse, String friendlyDate, long calendarId, @NonNull Datetime clickDate) {
        // Start and end time zones both take this one ID from AppClock, so they always agree.
        TimeZone systemTimeZone = AppClock.getTimeZone();

        Event event = new Event();
        event.calendarId = calendarId;
        event.content = friendlyDate;
        event.stickerId = parseStickerColor(neoStickerResponse.getStickerId());
        event.scheduleType = ScheduleType.ALLDAY;
        event.dateType = EventDateType.SOLAR;
        event.repeatCompositionType = RepeatCompositionType.NONE;
        event.appointmentType = AppointmentType.GENERAL;
        event.appointmentOptionJointType = AppointmentOptionJoinType.NORMAL;
        event.goalType = GoalType.NONE;
        // The memo stores the clicked date in ISO form, while content holds the caller's
        // friendlyDate text.
        event.memo = clickDate.formatIsoDate();
        // Start, end, repeat end and the date range are all set to clickDate, which makes a
        // single-day event.
        event.start = clickDate;
        event.end = clickDate;
        event.repeatEndDatetime = clickDate;
        event.dateRange = new DatetimeRange(clickDate, clickDate);
        event.busyStatus = BusyStatus.FREE;
        event.startTimezone = systemTimeZone.getID();
        event.endTimezone = systemTimeZone.getID();
        event.sensitivity = SensitivityType.NORMAL;
        // Stored as a text timestamp with second precision, in the pattern below, taken from the
        // current time when the event is built.
        event.lastUpdateDatetime =
                LocalDateTimeExtKt.formatWithPattern(LocalDateTimeSupport.nowWithSecond(), "yyyy-MM-dd HH:mm:ss");

        return event;
    }

    /**
     * A null resource gives -1 to mark that there is no default calendar; otherwise the resource's
     * own id is used.
     */
    private long getCalendarId(@Nullable CalendarResource calendarResource) {
        if (calendarResource == null) {
            return -1L;
        }

        return calendarResource.getCalendarId();
    }

    // Falls back to the default sticker id 501 when the value is missing or not numeric
    private int parseStickerColor(@Nullable String color) {
        if (color == null) {
            return 501;
        }

        try {
            // Integer.parseInt neither trims nor range-checks. "12" gives 12 and "-3" gives -3,
            // while " 12" or "abc" throw and fall back to 501.
            int colorCode = Integer.parseInt(color);

            return colorCode;
        } catch (NumberFormatException e) {
            return 501;
        }
    }

    @WorkerThread
    @Nullable
    private CalendarResource getDefaultCalendarResource() {
        // Blocking resolution of the default calendar; the calendar it returns may be null, and
        // the callers handle that case.
        return defaultScheduleCalendarUseCase.resolveDefaultScheduleCalendar().getCalendar();
    }

    @Nullable
    private Calendar toCalendar(@Nullable CalendarResource calendarResource) {
        if (calendarResource == null) {
            return null;
        }

        return CalendarMapperKt.toCalendarWithMembers(calendarResource, Collections.emptyList());
    }

}
