/*
 * Builds an in-memory all-day sticker event for the currently selected calendar date, plus a
 * detail record owned by the logged-in account. createStickerEventData pairs the event from
 * createStickerEvent with the detail from createEventDetail. The calendar id comes from a new
 * CalendarBO lookup on each call, and the time zone comes from the shared CalendarTime instance.
 * Nothing here is saved; callers receive the objects to persist or edit.
 */
package com.nhn.android.calendar.ui.main.write;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.EventDetail;
import com.nhn.android.calendar.model.type.AppointmentOptionJoinType;
import com.nhn.android.calendar.model.type.AppointmentType;
import com.nhn.android.calendar.model.type.BusyStatus;
import com.nhn.android.calendar.model.type.EventDateType;
import com.nhn.android.calendar.model.type.GoalStatusType;
import com.nhn.android.calendar.model.type.GoalType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.model.type.SensitivityType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;

import java.util.TimeZone;

public class EventCreator {

    /**
     * Fills the author fields from the current account and nickname, and starts the goal status as
     * not yet achieved.
     */
    @NonNull
    private static EventDetail createEventDetail() {
        EventDetail eventDetail = new EventDetail();
        eventDetail.writer = AuthHelper.getAccount().getLoginId();
        eventDetail.masterEmail = AuthHelper.getAccount().getEmail();
        eventDetail.masterNickName = NaverCalendarInfo.getMyNickname();
        eventDetail.goalStatus = GoalStatusType.NOT_YET;
        return eventDetail;
    }

    @NonNull
    public static Event createStickerEvent(NeoSticker sticker, String content) {
        // Cloned so the event does not hold the shared selected-date object. The one clone is then
        // reused for start, end, repeat end and both ends of the range, so all of them refer to
        // the same Datetime.
        Datetime selectedDate = CalendarTime.getInstance().getSelectedDatetime().clone();
        TimeZone timeZone = CalendarTime.getInstance().getCurrentTimeZone();

        Event event = new Event();
        event.calendarId = getDefaultCalendarId();
        event.content = content;
        // Sticker ids arrive as strings; a non-numeric id makes parseInt throw
        // NumberFormatException and no event is returned.
        event.stickerId = Integer.parseInt(sticker.getStickerId());
        event.scheduleType = ScheduleType.ALLDAY;
        event.dateType = EventDateType.SOLAR;
        event.repeatCompositionType = RepeatCompositionType.NONE;
        event.appointmentType = AppointmentType.GENERAL;
        event.appointmentOptionJoinType = AppointmentOptionJoinType.NORMAL;
        event.goalType = GoalType.NONE;
        // The subtitle is the selected day in ISO date form, matching the single-day range set
        // below.
        event.subtitle = selectedDate.formatIsoDate();
        event.startDatetime = selectedDate;
        event.endDatetime = selectedDate;
        event.repeatEndYmd = selectedDate;
        event.dateRange = new DatetimeRange(selectedDate, selectedDate);
        event.busyStatus = BusyStatus.free;
        // Start and end get the same zone ID, that of the current time zone when the event is
        // built.
        event.startTimezone = timeZone.getID();
        event.endTimezone = timeZone.getID();
        event.sensitivity = SensitivityType.NORMAL;
        // Stamped with the current time in the default zone, stored as its string form.
        event.lastUpdateDatetime = Datetime.nowInDefaultZone().toString();
        return event;
    }


    private static long getDefaultCalendarId() {
        return new CalendarBO().getDefaultCalendarId();
    }

    @NonNull
    public static EventData createStickerEventData(NeoSticker sticker, String content) {
        EventData eventData = new EventData();
        eventData.setEvent(createStickerEvent(sticker, content));
        eventData.setDetail(createEventDetail());
        return eventData;
    }
}
