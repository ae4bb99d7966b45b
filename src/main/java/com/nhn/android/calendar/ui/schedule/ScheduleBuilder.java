/*
 * Assembles Schedule objects from three sources: a calendar map describing an imported event, a
 * stored Event, and an EventData bundle. Each static factory wraps a new Schedule in a builder,
 * copies fields through the chainable setters, fixes the date range and recurrence, and ends with
 * build. build validates the range, fills a default summary and copies appointment details. The
 * setters write straight into the one Schedule the builder wraps, and build returns that same
 * instance, so later setter calls still change the returned schedule.
 */
package com.nhn.android.calendar.ui.schedule;

import android.text.TextUtils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.exception.CalendarException;
import com.nhn.android.calendar.common.exception.ErrorCode;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.EventNotification;
import com.nhn.android.calendar.db.model.File;
import com.nhn.android.calendar.model.Schedule;
import com.nhn.android.calendar.model.type.AppointmentType;
import com.nhn.android.calendar.model.type.LunarType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.date.LunarDatetime;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.icalimport.ICalendarConverter;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.ui.schedule.recurrence.Recurrence;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceEvent;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceFactory;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceType;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModel;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModelConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScheduleBuilder {

	private final Schedule schedule;

	/**
	 * The map must hold Boolean values under allDay and hasAlarm because both are unboxed, and
	 * dtstart must be present; dtend may be null only for timed events.
	 */
	public static Schedule buildFromCalendarMap(Calendar calendar, Map<String, Object> eventItem, String groupCode, String sendTo, long uid, long calendarId) {
		ScheduleBuilder builder = new ScheduleBuilder();

		boolean allDay = (Boolean) eventItem.get("allDay");
		String title = (String) eventItem.get("title");
		Datetime dtstart = (Datetime) eventItem.get("dtstart");
		Datetime dtend = (Datetime) eventItem.get("dtend");
		String rrule = (String) eventItem.get("rrule");
		String place = (String) eventItem.get("eventLocation");
		String description = (String) eventItem.get("description");
		boolean hasAlarm = (Boolean) eventItem.get("hasAlarm");

		// Passed empty to recurrence validation, so imported rules get no excluded dates.
		ArrayList<Datetime> exDate = new ArrayList<Datetime>();
		
		// These are the map's own Datetime objects, and the all-day branch calls day-shifting
		// methods on them directly.
		Datetime start = dtstart;
		Datetime end = dtend;

		if (!TextUtils.isEmpty(groupCode)) {
			builder.setDescription(groupCode);
			builder.setExtra(groupCode);
		}

		if (!TextUtils.isEmpty(sendTo)) {
			builder.setSendTo(sendTo);
		}

		builder.setEventId(uid);
		builder.setSequence(1);
		// A null or empty title falls back to the content_empty string resource.
		builder.setGroupName(TextUtils.isEmpty(title) ? ResourceUtils.getString5(R.string.content_empty) : title);

		if(place != null) {
			builder.setNote(place);
		}

		if(description != null) {
			builder.setDetailDescription(description);
		}

		if (allDay) {
			// An all-day end that lands at midnight, or a whole day after start, is treated as
			// exclusive when isBeforeMode says start comes first. For example, start day D 00:00
			// and end day D+1 00:00 moves the end back to day D and then to its end of day, giving
			// a one-day range.
			if (end.isStartOfDay() || start.isWholeDayBefore(end)) {
				if (start.isBeforeMode(end, true)) {
					end.addDays(-1);
				}
			}

			start.toStartOfDay();
			end.toEndOfDay();

			// A start outside the supported solar range becomes a single-day ANNIVERSARY whose end
			// is rebuilt from start.
			if (start.isBefore(SupportDateTime.getSolarMinimum()) || start.isAfter(SupportDateTime.getSolarMaximum())) {
				end = start.clone().toEndOfDay();
				builder.setScheduleType(ScheduleType.ANNIVERSARY);
			} else {
				builder.setScheduleType(ScheduleType.ALLDAY);
			}
		} else {
			if (end == null) {
				// A timed event without an end gets a one-hour span.
				end = start.plusHours(1);
			}
			builder.setScheduleType(ScheduleType.GENERAL);
		}

		DatetimeRange range = new DatetimeRange(start, end);
		builder.setRange(range);

		// A notification is added only when the event asks for an alarm, the calendar has alarms
		// on, and at least one calendar time is set. The single entry takes the anniversary time
		// for all-day events and the schedule time otherwise.
		if (hasAlarm && calendar.hasAlarm() && (!TextUtils.isEmpty(calendar.anniversaryNotiTime) || !TextUtils.isEmpty(calendar.scheduleNotiTime))) {
			builder.setNotified(true);
			ArrayList<EventNotification> log = new ArrayList<>();
			EventNotification notification = new EventNotification();

			if (allDay) {
				notification.scheduleTime = calendar.anniversaryNotiTime;
			} else {
				notification.scheduleTime = calendar.scheduleNotiTime;
			}
			log.add(notification);

			builder.setNotifications(log);
		} else {
			builder.setNotified(false);
		}

		builder.setAppointmentType(AppointmentType.GENERAL);

		Recurrence recurrence = null;
		if(rrule == null) {
			builder.setRepeatCompositionType(RepeatCompositionType.NONE);
		} else {
			builder.setRepeatCompositionType(RepeatCompositionType.REPEAT);
			RecurrenceEvent re = ICalendarConverter.parseRecurrence(start, rrule);
			if (re != null) {
				recurrence = RecurrenceFactory.createValidatedRecurrence(range, re, exDate);
			}
		}

		if(recurrence != null) {
			builder.setRecurrence(recurrence);
		}

		return builder.build();
	}

	public static Schedule buildFromEvent(Event event) {
		ScheduleBuilder builder = new ScheduleBuilder();
		builder.applyEvent(event);

		DatetimeRange range = DatetimeRange.of(event.getStartDatetime(),
				event.getEndDatetime());

		boolean anniversary = event.isAnniversary();
		// Anniversaries are stretched to the end of their last day before the range is stored.
		if (anniversary) {
			range.getEnd().toEndOfDay();
		}
		builder.setRange(range);
		LunarType lunarType = LunarType.fromCode(event.dateType.getDbCode());

		if (!LunarType.NOT_LUNAR.equals(lunarType)) {
			event.getStartDatetime().toLunar().getYear();
		}

		// Code 1 shows the appointment and 2 hides it; any other code leaves its visibility
		// untouched.
		int authority = event.appointmentType.getCode();
		if (authority == 1) {
			builder.setAppointmentVisible(true);
		} else if (authority == 2) {
			builder.setAppointmentVisible(false);
		}
		builder.setLastUpdateDatetime(event.lastUpdateDatetime);

		if (event.isRepeat()) {
			builder.setRecurrence(RecurrenceFactory.createRecurrence(event));
		} else {
			builder.setRecurrence(null);
		}

		// The time zone is set only when the event names one.
		if (!TextUtils.isEmpty(event.startTimezone)) {
			builder.setTimeZoneId(event.startTimezone);
		}
		return builder.build();
	}

	public static Schedule buildFromEventData(EventData eventData) {
		ScheduleBuilder builder = new ScheduleBuilder();
		builder.applyEventData(eventData);

		boolean anniversary = eventData.getEvent().isAnniversary();
		DatetimeRange range = DatetimeRange.of(eventData.getEvent().getStartDatetime(),
				eventData.getEvent().getEndDatetime());

		if (anniversary) {
			range.getEnd().toEndOfDay();
		}
		builder.setRange(range);

		// Lunar events also store the start converted to a lunar date string together with its
		// leap flag.
		final LunarType lunarDateType = LunarType.fromCode(eventData.getEvent().dateType.getDbCode());
		if (!LunarType.NOT_LUNAR.equals(lunarDateType)) {
			LunarDatetime lunarDatetime = eventData.getEvent().getStartDatetime().toLunar();
			builder.setLunarDate(lunarDatetime.formatDate(), lunarDatetime.isLeap());
		}

		final AppointmentType appointmentType = eventData.getEvent().appointmentType;
		if (appointmentType == AppointmentType.MASTER) {
			builder.setAppointmentVisible(true);
		} else if (appointmentType == AppointmentType.INVITEE) {
			builder.setAppointmentVisible(false);
		}
		// Stored as the summary so build keeps it instead of writing the current time; an empty
		// value still gets that default.
		builder.schedule.setSummary(eventData.getEvent().lastUpdateDatetime);

		// Notifications are copied only when the event's notification flag is on.
		if (eventData.getEvent().notification) {
			builder.setNotifications(eventData.getNotifications());
		}

		// Recurrence is attached only to repeating events whose rule passes shouldApplyRecurrence;
		// otherwise it is cleared.
		if (eventData.getEvent().isRepeat() && shouldApplyRecurrence(anniversary, eventData)) {
			builder.setRecurrence(RecurrenceFactory.createRecurrenceFromData(eventData));
		} else {
			builder.setRecurrence(null);
		}

		if (!TextUtils.isEmpty(eventData.getEvent().startTimezone)) {
			builder.setTimeZoneId(eventData.getEvent().startTimezone);
		}
		return builder.build();
	}

	private ScheduleBuilder applyEvent(Event event) {
		schedule.setFromEvent(event);
		return this;
	}

	private ScheduleBuilder applyEventData(EventData eventData) {
		schedule.setFromEventData(eventData);
		return this;
	}

	/**
	 * Returns false when the repetition has no rule and true for anniversaries. For other events,
	 * a weekly, monthly or yearly rule whose repeat day and repeat week are both -1 is rejected,
	 * so the event builds without recurrence. Any other frequency, or a rule with a set day or
	 * week, passes.
	 */
	private static boolean shouldApplyRecurrence(boolean anniversary, EventData eventData) {
		if (eventData.getRepetition().getRule() == null) {
			return false;
		}
		final RepetitionUiModel recurrenceUiModel = RepetitionUiModelConverter.fromEvent(eventData.getRepetition().getRule(), eventData.getEvent());
		final RecurrenceType recurrenceType = RecurrenceType.ofDB(recurrenceUiModel.getFrequency().getAppCode());

		if (anniversary) return true;

		if ((RecurrenceType.WEEK.equals(recurrenceType) ||
				RecurrenceType.MONTH.equals(recurrenceType) ||
				RecurrenceType.YEAR.equals(recurrenceType))
				&& -1 == recurrenceUiModel.getRepeatDay() &&
				-1 == recurrenceUiModel.getRepeatWeek() &&
				-1 == recurrenceUiModel.getRepeatDay()) {
			return false;
		} else {
			return true;
		}
	}

	public ScheduleBuilder() {
		this(new Schedule());
	}

	public ScheduleBuilder setSendTo(String sendTo) {
		return this;
	}

	/**
	 * A null schedule is refused with CalendarException, so every setter can rely on one being
	 * present.
	 */
	public ScheduleBuilder(Schedule schedule) {
		if (schedule == null) {
			throw new CalendarException(ErrorCode.INVALID_SCHEDULE);
		}
		this.schedule = schedule;
	}

	/**
	 * Writes into the Schedule's own Appointment object, which must already exist.
	 */
	public ScheduleBuilder setAppointmentVisible(boolean visible) {
		schedule.getAppointment().setVisible(visible);
		return this;
	}

	public ScheduleBuilder setLastUpdateDatetime(String lastUpdateDatetime) {
		schedule.getEvent().lastUpdateDatetime = lastUpdateDatetime;
		return this;
	}

	public ScheduleBuilder setSequence(int color) {
		schedule.setSequence(color);
		return this;
	}

	public ScheduleBuilder setTimeZoneId(String timeZoneId) {
		schedule.setTimeZoneId(timeZoneId);
		return this;
	}

	public ScheduleBuilder setExtra(String extra) {
		schedule.setExtra(extra);
		return this;
	}

	public ScheduleBuilder setNotifications(ArrayList<EventNotification> log) {
		schedule.setNotifications(log);
		return this;
	}

	public ScheduleBuilder setAppointment(Appointment appointment) {
		schedule.setAppointment(appointment);
		return this;
	}

	public ScheduleBuilder setAppointmentType(AppointmentType type) {
		schedule.setAppointmentType(type);
		return this;
	}

	/**
	 * Validation runs only when a range has been set; a schedule without one is returned
	 * unchecked.
	 */
	public Schedule build() {
		DatetimeRange range = schedule.getRange();
		if (range != null) {
			range.validate();
		}

		Datetime nowDate = Datetime.nowLegacy();
		// Keeps any summary a factory already set, such as the last-update time from
		// buildFromEventData.
		if (TextUtils.isEmpty(schedule.getSummary())) {
			schedule.setSummary(nowDate.toString());
		}
		
		// Locked schedules take their file list from the attached data.
		if (schedule.isLocked()) {
			schedule.setFiles(schedule.getData().getFiles());
		}

		// Non-general schedules copy the title, place, join type and invitees from detail, event
		// and data into the Appointment, overwriting what was set on it earlier.
		if (schedule.isNotGeneral()) {
			schedule.getAppointment().setTitle(schedule.getDetail().title);
			schedule.getAppointment().setPlace(schedule.getDetail().place);

			schedule.getAppointment().setJoinType(schedule.getEvent().appointmentOptionJoinType);
			schedule.getAppointment().setInvitees(schedule.getData().getInvitees());
			schedule.getAppointment().setPlace(schedule.getDetail().place);
		}

		return schedule;
	}

	public ScheduleBuilder setEventId(long uid) {
		schedule.setEventId(uid);
		return this;
	}

	public ScheduleBuilder setGroupName(String groupName) {
		schedule.setGroupName(groupName);
		return this;
	}

	public ScheduleBuilder setFiles(ArrayList<File> files) {
		schedule.setFiles(files);
		return this;
	}

	public ScheduleBuilder setGoal(boolean goal) {
		schedule.setGoal(goal);
		return this;
	}

	/**
	 * A null lunar date is ignored and leaves any existing lunar value.
	 */
	public ScheduleBuilder setLunarDate(String lunarDate, boolean isLeap) {
		if (lunarDate != null) {
			schedule.setLunarDatetime(lunarDate, isLeap);
		}
		return this;
	}

	/**
	 * Applies the date only when lunar is true, passing lunarLeap through as the leap flag.
	 */
	public ScheduleBuilder applyLunarDate(boolean lunar, boolean lunarLeap, String lunarDate) {
		if (lunar) {
			setLunarDate(lunarDate, lunarLeap);
		}
		return this;
	}

	public ScheduleBuilder setDetailDescription(String title) {
		schedule.getDetailDescription();
		return this;
	}

	public ScheduleBuilder setNotified(boolean isNotified) {
		schedule.setNotified(isNotified);
		return this;
	}

	public ScheduleBuilder setNote(String note) {
		schedule.setNote(note);
		return this;
	}

	public ScheduleBuilder setRange(DatetimeRange range) {
		schedule.setRange(range);
		return this;
	}

	/**
	 * RecurrenceFactory checks the rule against the range and exclusions, and whatever it returns
	 * is stored.
	 */
	public ScheduleBuilder setValidatedRecurrence(DatetimeRange range, RecurrenceEvent recurrenceEvent, List<Datetime> exclusions) {
		schedule.setRecurrence(RecurrenceFactory.createValidatedRecurrence(range, recurrenceEvent, exclusions));
		return this;
	}

	public ScheduleBuilder setRecurrence(Recurrence recurrence) {
		schedule.setRecurrence(recurrence);
		return this;
	}

	public ScheduleBuilder setRepeatCompositionType(RepeatCompositionType repeatCompositionType) {
		schedule.setRepeatCompositionType(repeatCompositionType);
		return this;
	}

	public ScheduleBuilder setDescription(String groupCode) {
		schedule.setDescription(groupCode);
		return this;
	}

	public ScheduleBuilder setScheduleType(ScheduleType type) {
		schedule.setScheduleType(type);
		return this;
	}
}
