/*
 * Coordinates reads and writes of calendar events across the event, detail, repetition, invitee,
 * file, D-day, notification, local-alarm, widget and repeat-exception tables, and passes local
 * changes on to SyncManager or the change log. Loading goes through getEventData, which takes the
 * DAO's EventData and adds typed, sorted notifications, files, invitees and, for exception events,
 * a RepeatException that points at the parent. ScheduleBuilder then turns that EventData into a
 * Schedule. Writes handle child rows as whole sets: inserts stamp the new event id on every child,
 * updates delete and reinsert the children, and removals delete the children before the event row.
 * Edits of repeating events take one of three paths, chosen by resolveEditType: THIS creates an
 * exception event, AFTER truncates the series and inserts a new one, and ALL updates the event in
 * place.
 */
package com.nhn.android.calendar.db.bo;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.common.exception.CalendarException;
import com.nhn.android.calendar.db.UserContentRepository;
import com.nhn.android.calendar.db.dao.CalendarDAO;
import com.nhn.android.calendar.db.dao.DdayDAO;
import com.nhn.android.calendar.db.dao.EventDAO;
import com.nhn.android.calendar.db.dao.EventDetailDAO;
import com.nhn.android.calendar.db.dao.EventNotiDAO;
import com.nhn.android.calendar.db.dao.FileDAO;
import com.nhn.android.calendar.db.dao.InviteeDAO;
import com.nhn.android.calendar.db.dao.LocalAlarmDAO;
import com.nhn.android.calendar.db.dao.RejectReasonDAO;
import com.nhn.android.calendar.db.dao.RepeatExceptionDAO;
import com.nhn.android.calendar.db.dao.RepetitionDAO;
import com.nhn.android.calendar.db.dao.SubjectDAO;
import com.nhn.android.calendar.db.dao.WidgetDAO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.CategoryColor;
import com.nhn.android.calendar.db.model.Dday;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.EventDetail;
import com.nhn.android.calendar.db.model.EventNotification;
import com.nhn.android.calendar.db.model.ExternalAccount;
import com.nhn.android.calendar.db.model.File;
import com.nhn.android.calendar.db.model.Invitee;
import com.nhn.android.calendar.db.model.LocalAlarm;
import com.nhn.android.calendar.db.model.RepeatException;
import com.nhn.android.calendar.db.model.Repetition;
import com.nhn.android.calendar.db.model.SubjectUIResource;
import com.nhn.android.calendar.db.model.converter.ViewEventConverter;
import com.nhn.android.calendar.model.Schedule;
import com.nhn.android.calendar.model.ScheduleItem;
import com.nhn.android.calendar.model.type.AlarmAnniversaryType;
import com.nhn.android.calendar.model.type.AlarmCustomType;
import com.nhn.android.calendar.model.type.AlarmGoalType;
import com.nhn.android.calendar.model.type.AlarmScheduleType;
import com.nhn.android.calendar.model.type.AppointmentType;
import com.nhn.android.calendar.model.type.EditType;
import com.nhn.android.calendar.model.type.GoalType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.ReplyStatus;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.LoginSupport;
import com.nhn.android.calendar.support.container.CalendarUIContainer;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.ical.rrule.EventRRuleConverter;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.sync.SyncManager;
import com.nhn.android.calendar.sync.SyncType;
import com.nhn.android.calendar.ui.anniversary.Anniversary;
import com.nhn.android.calendar.ui.anniversary.AnniversaryLoader;
import com.nhn.android.calendar.ui.notification.model.NotificationMethod;
import com.nhn.android.calendar.ui.notification.model.NotificationType;
import com.nhn.android.calendar.ui.schedule.AdjustmentEvent;
import com.nhn.android.calendar.ui.schedule.Appointment;
import com.nhn.android.calendar.ui.schedule.ScheduleBuilder;
import com.nhn.android.calendar.ui.schedule.ScheduleEventBuilder;
import com.nhn.android.calendar.ui.schedule.ScheduleUIResource;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceFactory;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModel;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModelConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class ScheduleBO {

	private EventDAO eventDao = new EventDAO();
	private EventDetailDAO eventDetailDao = new EventDetailDAO();
	private RepetitionDAO repetitionDao = new RepetitionDAO(); // 일정 반복 정보
																// DAO
	private RepeatExceptionBO repeatExceptionBo = new RepeatExceptionBO();
	/**
	 * Adds, updates and removes change-log entries for events. Import saves and AFTER edits use it
	 * in place of a SyncManager call, or together with one.
	 */
	private ChangeLogBO changeLogBo = new ChangeLogBO();
	private FileDAO fileDao = new FileDAO(); // 첨부 파일 정보 DAO
	private InviteeDAO inviteeDao = new InviteeDAO();
	private RejectReasonDAO rejectReasonDao = new RejectReasonDAO();
	private CalendarDAO calendarDao = new CalendarDAO();
	private DdayDAO ddayDao = new DdayDAO();
	private EventNotiDAO eventNotiDao = new EventNotiDAO(); // 일정 알람 정보 DAO
	/**
	 * Receives the LocalAlarm rows that addLocalAlarm and saveNewSchedule write, one per event and
	 * operation kind.
	 */
	private LocalAlarmDAO localAlarmDao = new LocalAlarmDAO();
	private ExternalAccountBO externalAccountBo = new ExternalAccountBO();
	private CategoryColorBO categoryColorBo = new CategoryColorBO();
	/**
	 * Resolves an event's Anniversary for the D-day lookup in getAnniversaryUIResource.
	 */
	private AnniversaryLoader anniversaryLoader = new AnniversaryLoader();
	private WidgetDAO widgetDao = new WidgetDAO();
	private SubjectDAO subjectDao = new SubjectDAO();

	//////////////////////////////////////////////////////////////////////////////////////////
	// region > private methods

	private ArrayList<EventNotification> loadNotifications(long eventId, EventData eventData) {
		// Reads the event's notification rows and decodes each stored scheduleTime code into an
		// alarmType. Goal events use the goal decoder, all-day and anniversary events use the
		// anniversary decoder, and all other events use the schedule decoder. The list is then
		// sorted by the position of each alarm type.
		ArrayList<EventNotification> eventNotifications = eventNotiDao.findByEventId(eventId);

		// Goal events decode only through AlarmGoalType, so their alarms never get custom
		// numbering.
		if (eventData.getEvent().goalType == GoalType.GOAL) {
			for (EventNotification iter : eventNotifications) {
				iter.alarmType = AlarmGoalType.getByCode(iter.scheduleTime);
			}
		} else {
			// custom alarms are numbered in order of appearance
			int customCount = 0;
			if (eventData.getEvent().scheduleType == ScheduleType.ALLDAY
					|| eventData.getEvent().scheduleType == ScheduleType.ANNIVERSARY) {

				for (EventNotification iter : eventNotifications) {
					if (eventData.getEvent().scheduleType == ScheduleType.ANNIVERSARY) {
						// For anniversaries, the code compares a stored time with 13:00 on the day
						// one week before the start day, formatted with a literal Z suffix. On a
						// match it rewrites the time to the MIDDAY_BEFORE_WEEK code, so the
						// decoder below yields that preset rather than a custom time.
						Datetime anniversaryDatetime = eventData.getEvent().startDatetime.clone().toStartOfDay()
								.setHour(13).addWeeks(-1);

						if (anniversaryDatetime.toString("yyyyMMdd'T'HHmmss'Z'").equals(iter.scheduleTime)) {
							iter.scheduleTime = AlarmAnniversaryType.MIDDAY_BEFORE_WEEK.getDbCode();
						}
					}
					iter.alarmType = AlarmAnniversaryType.getByCode(iter.scheduleTime);

					// When the preset decoder reports a custom type, the entry is decoded again
					// with the event's start timezone and its 1-based index among custom entries.
					// For example, the second custom alarm in the list gets index 2.
					if (iter.alarmType instanceof AlarmCustomType) {
						customCount++;
						iter.alarmType = AlarmCustomType.getByCode(iter.scheduleTime, eventData.getEvent().startTimezone,
								customCount);
					}
				}
			} else {
				for (EventNotification iter : eventNotifications) {
					iter.alarmType = AlarmScheduleType.getByCode(iter.scheduleTime);

					// This uses the same custom re-decoding and numbering as the all-day branch,
					// but the presets come from AlarmScheduleType.
					if (iter.alarmType instanceof AlarmCustomType) {
						customCount++;
						iter.alarmType = AlarmCustomType.getByCode(iter.scheduleTime, eventData.getEvent().startTimezone,
								customCount);
					}

				}
			}
		}

		// Sorts by ascending alarm-type position. Every branch above sets alarmType on each entry,
		// and the compare depends on that.
		Collections.sort(eventNotifications, new Comparator<EventNotification>() {
			@Override
			public int compare(EventNotification lhs, EventNotification rhs) {
				if (lhs.alarmType.getPosition() > rhs.alarmType.getPosition())
					return 1;
				else
					return -1;
			}
		});

		return eventNotifications;
	}

	/**
	 * Repeat 정보가 있을 경우 RepeatType을 UI 변환하여 가져옴. 없다면 -1 리턴
	 */
	private int getRepetitionType(Event event, @Nullable Repetition repetition) {

		// Both a repetition and its RRULE must be present. The rule is read through the UI model,
		// so the caller gets the UI's repeat-day value and not a raw rule field.
		if (repetition != null && repetition.getRrule() != null) {
			RepetitionUiModel repetitionUiModel = RepetitionUiModelConverter.fromEvent(repetition.getRrule(), event);
			return repetitionUiModel.getRepeatDayValue();
		}

		return -1;
	}

	private boolean isPastSchedule(EventData eventData) {
		// A repeating event tests its end datetime against the start of the current day, and a
		// single event tests its start datetime. saveNewSchedule uses the result to decide on an
		// appointment alarm.
		if (eventData.getEvent().isRepeat()) {
			return eventData.getEvent().getEndDatetime()
					.isNotBeforeMode(CalendarTime.getInstance().getCurrentDatetimeStart(), true);
		}
		return eventData.getEvent().getStartDatetime()
				.isNotBeforeMode(CalendarTime.getInstance().getCurrentDatetimeStart(), true);
	}

	private void updateDday(EventData eventData, long eventId) {
		// A D-day row is inserted only when the event carries a Dday marked selected. This method
		// never deletes, so updateSchedule clears the old rows before calling it.
		if (eventData.getDday() == null) {
			return;
		}

		if (eventData.getDday().selected) {
			eventData.getDday().eventId = eventId;
			ddayDao.insertModel(eventData.getDday());
		}
	}

	/**
	 * Sets repeatEndYmd so the series stops before the occurrence on the given date. It changes
	 * the EventData passed in and returns that same object. If the date's start of day is not
	 * after the series start, the end is that day itself.
	 */
	private EventData adjustDatetime(EventData eventData, String date) {
		EventData retEventData;
		retEventData = eventData;

		Datetime dateTime = new Datetime(date).toStartOfDay();

		Datetime start = retEventData.getEvent().getStartDatetime().clone();
		// For a later date, an all-day series ends on the previous day. A timed series ends one
		// second before that day's occurrence, in the series timezone. For example, a 09:00 series
		// cut at day D ends at D 08:59:59.
		if (dateTime.isNotAfterMode(start, true)) {
			retEventData.getEvent().repeatEndYmd = dateTime;
		} else {
			TimeZone timeZone = start.getCalendar().getTimeZone();

			if (retEventData.getEvent().scheduleType.isAllDaySchedule()) {
				dateTime = dateTime.clone().setTimeZone(timeZone).setFromDatetime(dateTime).plusDays(-1);
			} else {
				dateTime = dateTime.setTimeZone(timeZone).setTimeFrom(start).plusSeconds(-1);
			}

			retEventData.getEvent().repeatEndYmd = dateTime;
		}
		return retEventData;
	}

	private void updatePartialSchedule(Schedule schedule, String repeatOccurrenceDate) {
		// 부분 삭제는 삭제하는 시점 이전 데이터는 영향을 받지 않도록 할 경우
		// 해당 일자 이전에 반복만 중료 시켜 주면 된다.

		EventData eventData = schedule.getData();
		// The series is truncated first, because removeRepeatExceptions below reads the new
		// repeatEndYmd. The stored RRULE is then rewritten as a limited rule, and the change is
		// synced as PARTIAL.
		eventData = adjustDatetime(eventData, repeatOccurrenceDate);
		eventDao.updateEvent(eventData.getEvent());

		long id = schedule.getLocalId();
		Datetime datetime = eventData.getEvent().repeatEndYmd;
		SyncType type = SyncType.PARTIAL;
		removeRepeatExceptions(id, datetime, type);

		updateRepetitionRule(eventData);
		SyncManager.syncUpdate(null, eventData, type);
	}

	private void saveNotifications(ArrayList<EventNotification> notifications, long eventId) {
		// A null or empty list does nothing. Each notification is stamped with the event id before
		// it is inserted, which changes the objects passed in.
		if (notifications != null && !notifications.isEmpty()) {
			for (EventNotification notification : notifications) {
				notification.eventId = eventId;
				eventNotiDao.insertNotification(notification);
			}
		}
	}

	private int removeRepeatExceptions(long eventId, Datetime datetime, SyncType type) {

		// Deletes the exception events dated after the given date and skips ids of -1. It then
		// removes the matching exception rows and returns the count that repeatExceptionBo
		// reports.
		List<Long> exceptionEventIds = new RepeatExceptionDAO().findEventIdsAfterDate(eventId,
				datetime.formatIsoDate());
		for (long exceptEventId : exceptionEventIds) {
			if (exceptEventId != -1) {
				removeScheduleIfExists(exceptEventId, true);
			}
		}
		return repeatExceptionBo.removeExceptions(eventId, datetime.formatIsoDate());
	}

	private long insertEventWithChildren(EventData eventData) {
		// The event row goes in first because every child row needs its generated id. A
		// non-positive id skips all child writes and is returned unchanged to the caller.
		long newEventId = eventDao.insertModel(eventData.getEvent());

		if (newEventId > 0) {
			eventData.getDetail().eventId = newEventId;
			eventDetailDao.insertEventDetail(eventData.getDetail());

			// Only REPEAT events own a repetition row; EXCEPT and single events store none.
			if (eventData.getEvent().repeatCompositionType == RepeatCompositionType.REPEAT) {
				eventData.getRepetition().setEventId(newEventId);
				repetitionDao.insertModel(eventData.getRepetition());
			}

			updateDday(eventData, newEventId);
			saveNotifications(eventData.getNotifications(), newEventId);

			// invitee
			if (eventData.getInvitees() != null && !eventData.getInvitees().isEmpty()) {
				insertInvitees(eventData.getInvitees(), newEventId);
			}

			// alarm
			if (eventData.getEvent().notification) {
				// An ADD local alarm is queued only when the event has notifications enabled.
				addLocalAlarm(newEventId, eventData.getEvent().goalType, NotificationMethod.ADD);
			}

			// Files are inserted only when includeFile is set, and getFiles must then return a
			// list.
			if (eventData.getEvent().includeFile) {
				insertFiles(eventData.getFiles(), newEventId);
			}
		}

		return newEventId;
	}

	private void insertFiles(ArrayList<File> erase_files, long newEventId) {
		// Needs a non-null list. Each file is stamped with the event id before it is inserted.
		for (File file : erase_files) {
			file.eventId = newEventId;
			fileDao.insertModel(file);
		}
	}

	private void insertInvitees(ArrayList<Invitee> erase_invitees, long newEventId) {
		// Each invitee is stamped with the event id before it is inserted, which changes the
		// objects passed in.
		for (Invitee invitee : erase_invitees) {
			invitee.eventId = newEventId;
			inviteeDao.insertInvitee(invitee);
		}
	}

	private void attachFiles(Schedule schedule) {
		ArrayList<File> files = fileDao.findByEventId(schedule.getLocalId());
		schedule.setFiles(files);
	}

	private void applyRecurrenceExceptions(Schedule schedule) {
		// Only schedules with a repetition get exception dates, and the dates are handed to their
		// recurrence object.
		if (!schedule.hasRepetition()) {
			return;
		}

		ArrayList<Datetime> exceptionDates = getRecurrenceExceptions(schedule.getLocalId());
		schedule.getRecurrence().withRecurrenceExceptions(exceptionDates);
	}

	@NonNull
	private ScheduleUIResource createUiResource(Event event) {
		// The color comes from getEventColor, and the origin range keeps the stored start and end.
		// The wait flag is recomputed from the current user's invitee reply.
		ScheduleUIResource uiResource = new ScheduleUIResource(event, getEventColor(event));
		uiResource.setOriginRange(new DatetimeRange(event.startDatetime, event.endDatetime));
		uiResource.setWait(isWaitingResource(uiResource));
		return uiResource;
	}

	private void applyRangeToEvent(Event event) {
		// Sets the display range to the stored start and end before the anniversary lookup reads
		// the event.
		event.setDisplayStart(event.startDatetime);
		event.setDisplayEnd(event.endDatetime);
	}

	private Schedule buildSchedule(EventData eventData) {
		// Unlike toSchedule, this also attaches recurrence exceptions, files and appointment
		// fields.
		Schedule schedule = ScheduleBuilder.buildFromEventData(eventData);
		applyRecurrenceExceptions(schedule);
		attachFiles(schedule);
		fillAppointment(schedule);

		return schedule;
	}

	private void fillAppointment(Schedule schedule) {
		// Only non-general schedules that have an appointment are filled. Title comes from
		// masterEmail, place from masterNickName and memo from shortUrl, and the invitees are
		// reloaded from the database.
		if (schedule.isNotGeneral() && schedule.getAppointment() != null) {
			Appointment appointment = schedule.getAppointment();
			appointment.setTitle(schedule.getDetail().masterEmail);
			appointment.setPlace(schedule.getDetail().masterNickName);
			appointment.setJoinType(schedule.getJoinType());
			appointment.setMemo(schedule.getDetail().shortUrl);
			appointment.setInvitees(inviteeDao.findInviteesByEventId(schedule.getLocalId()));
		}
	}

	private void syncAfterEdit(EventData newEventData, EventData originalEventData, SyncType syncType,
							   EditType wholeEdit, long eventId) {
		// Stamps the new data with the id it was saved under. AFTER edits created a new event, so
		// they sync as an insert. Other edits sync as updates and pass the original data only when
		// the calendar id changed.
		newEventData.getEvent().eventId = eventId;

		if (wholeEdit == EditType.AFTER) {
			SyncManager.syncInsert(newEventData, syncType);
		} else {
			if (originalEventData.getEvent().calendarId == newEventData.getEvent().calendarId) {
				SyncManager.syncUpdate(null, newEventData, syncType);
			} else {
				SyncManager.syncUpdate(originalEventData, newEventData, syncType);
			}
		}
	}

	private void addLocalAlarm(long eventId, GoalType goal, NotificationMethod optnType) {
		// Goal events get a GOAL notification type and all other events get SCHEDULE. The row
		// records that type and the operation, and it is written with insert-or-replace.
		NotificationType notificationType = NotificationType.SCHEDULE;
		if (goal == GoalType.GOAL) {
			notificationType = NotificationType.GOAL;
		}
		localAlarmDao.insertModelOrReplace(new LocalAlarm(eventId, notificationType.getValue(), optnType.getValue()));
	}

	private boolean isCurrentUserWaiting(List<Invitee> invitees) {
		// Returns true when an invitee with the signed-in account's email is still in WAIT.
		// TextUtils.equals counts two null emails as equal.
		for (Invitee invitee : invitees) {
			if (TextUtils.equals(invitee.email, NaverCalendarInfo.getEmail())
					&& ReplyStatus.WAIT == invitee.replyStatus) {
				return true;
			}
		}
		return false;
	}

	private int updateSchedule(EventData eventData, long eventId) {
		// hasInvitees is computed before any write. Child sets are replaced only when the event
		// row update changed at least one row. The return value is that row count, and 0 means no
		// child table was touched.
		boolean hasInvitees = eventData.getInvitees() != null && !eventData.getInvitees().isEmpty();

		eventData.getEvent().eventId = eventId;

		int row = eventDao.updateEvent(eventData.getEvent());

		if (row > 0) {
			eventData.getDetail().eventId = eventId;
			eventDetailDao.updateEventDetail(eventData.getDetail());

			// The repetition row is deleted in every case, so a series edited into a single event
			// loses its rule.
			repetitionDao.deleteByEventId(eventId);
			if (eventData.getEvent().repeatCompositionType == RepeatCompositionType.REPEAT) {
				eventData.getRepetition().setEventId(eventId);
				repetitionDao.insertModel(eventData.getRepetition());
			}

			inviteeDao.deleteByEventId(eventId);
			if (hasInvitees) {
				insertInvitees(eventData.getInvitees(), eventId);
			}

			ddayDao.deleteByEventId(eventId);
			updateDday(eventData, eventId);

			eventNotiDao.deleteByEventId(eventId);
			saveNotifications(eventData.getNotifications(), eventId);
			// A MODIFY alarm is queued whether or not notifications are enabled.
			addLocalAlarm(eventId, eventData.getEvent().goalType, NotificationMethod.MODIFY);

			fileDao.deleteByEventId(eventId);
			insertFiles(eventData.getFiles(), eventId);

		}
		return row;
	}

	private void updateRepetitionRule(EventData eventData) {
		// Rewrites the stored RRULE as a limited rule built from the event's current fields. After
		// adjustDatetime, the series therefore ends at repeatEndYmd. If there is no rule, nothing
		// is written.
		if (eventData.getRepetition().getRrule() == null) {
			return;
		}
		RepetitionUiModel repetitionUiModel = RepetitionUiModelConverter
				.fromEvent(eventData.getRepetition().getRrule(), eventData.getEvent());
		repetitionUiModel.setUnlimitedRepeat(false);

		String rrule = EventRRuleConverter.convert(repetitionUiModel, eventData.getEvent()).toString();
		eventData.getRepetition().setRrule(rrule);
		repetitionDao.updateRepetition(eventData.getRepetition());
	}

	// endregion
	//////////////////////////////////////////////////////////////////////////////////////////

	private EditType resolveEditType(EditType editType, String date, Schedule schedule) {
		// AFTER is treated as ALL when the schedule is an anniversary, when no date is given, or when
		// the series starts on or after the chosen occurrence. Cutting at or before the first
		// occurrence would leave nothing. Other edit types pass through unchanged.
		EditType wholeEdit = editType;
		if (EditType.AFTER.is(wholeEdit)) {
			if (schedule.isAnniversary()) {
				wholeEdit = EditType.ALL;
			} else if (TextUtils.isEmpty(date)) {
				wholeEdit = EditType.ALL;
			} else {
				if (!TextUtils.isEmpty(date)) {
					Datetime repeatOccurrenceDatetime = new Datetime(date);
					if (schedule.getStartDatetime().isOnOrAfter(repeatOccurrenceDatetime, true)) {
						wholeEdit = EditType.ALL;
					}
				}
			}
		}

		return wholeEdit;

	}

	/**
	 * The caller owns the returned cursor and must close it.
	 */
	public Cursor getEventsCursor(long calendarId) {
		return eventDao.getEventDataCursor(calendarId);
	}

	public EventData findEventDataByKeyAndRange(String eventKey, String startYmd) {
		// Both arguments are required. It finds the exception event with this key inside the
		// one-day range of startYmd and returns its full data through getEventData, or null.
		if (TextUtils.isEmpty(eventKey) || TextUtils.isEmpty(startYmd)) {
			return null;
		}

		DatetimeRange range = DatetimeRange.ofDay(startYmd);
		Event event = eventDao.getExceptedEvent(eventKey, range);

		if (event != null) {
			return getEventData(event.eventId);
		}

		return null;
	}

	public EventData findEventDataByKey(String eventKey) {
		if (TextUtils.isEmpty(eventKey)) {
			return null;
		}

		// Only the base event for the key is looked up, and getEventData then fills in its data.
		Event event = eventDao.getBaseEventByScheduleId(eventKey);

		if (event != null) {
			return getEventData(event.eventId);
		}
		return null;
	}

	@NonNull
	public Cursor getInvalidRepeatCursor() {
		// Runs the query stored in the string resource; the caller closes the cursor.
		return eventDao.queryByResId(R.string.invalid_repeat_events);
	}

	public ArrayList<AdjustmentEvent> getAdjustmentEvents(List<Calendar> calendars) {
		// Collects events in the given calendars that the signed-in account has not yet answered.
		// The DAO's waiting events are filtered again by the account's own invitee row being in
		// WAIT. Owner name and creator id come from the detail's masterEmail and masterNickName.
		ArrayList<AdjustmentEvent> events = new ArrayList<AdjustmentEvent>();
		ArrayList<Long> calendarIds = new ArrayList<>();
		String email = AuthHelper.getAccount().getEmail();
		for (Calendar each : calendars) {
			calendarIds.add(each.calendarId);
		}

		List<Event> waitingEvents = eventDao.getWaitingEventsForCalendars(calendarIds);

		for (Event event : waitingEvents) {
			Invitee invitee = inviteeDao.findInvitee(event.eventId, email);
			EventDetail detail = eventDetailDao.getEventDetail(event.eventId);
			if (invitee != null && ReplyStatus.WAIT.equals(invitee.replyStatus)) {
				AdjustmentEvent adjustmentEvent = ScheduleEventBuilder.toAdjustmentEvent(event);

				if (adjustmentEvent != null) {
					if (detail != null) {
						adjustmentEvent.ownerName = detail.masterEmail;
						adjustmentEvent.creatorId = detail.masterNickName;
					}
					events.add(adjustmentEvent);
				}
			}
		}

		return events;
	}

	public int countWaitingEvents(List<Calendar> calendars) {
		// Uses the same filter as getAdjustmentEvents but only counts. Null or empty calendars, or
		// no waiting events, give 0. The account email is read before the empty check.
		ArrayList<Long> calendarIds = new ArrayList<>();
		String email = AuthHelper.getAccount().getEmail();
		if (CollectionUtils.isNullOrEmpty(calendars)) {
			return 0;
		}
		for (Calendar each : calendars) {
			calendarIds.add(each.calendarId);
		}

		List<Event> waitingEvents = eventDao.getWaitingEventsForCalendars(calendarIds);
		if (CollectionUtils.isNullOrEmpty(waitingEvents)) {
			return 0;
		}

		int count = 0;
		for (Event event : waitingEvents) {
			Invitee invitee = inviteeDao.findInvitee(event.eventId, email);
			if (invitee != null && ReplyStatus.WAIT.equals(invitee.replyStatus)) {
				count++;
			}
		}

		return count;
	}

	public String getRepeatExceptionDateString(long eventId) {
		// Builds an exception event's occurrence key: the stored exceptionDate without dashes. For
		// GENERAL events it adds T and the parent's start time as HHmmss, so a date in yyyy-MM-dd
		// form and a 09:30:00 start give yyyyMMddT093000. Other types return the date alone.
		String expectedDate = null;

		RepeatException repeatException = new RepeatExceptionDAO().findByEventId(eventId);
		if (repeatException == null) {
			return expectedDate;
		}

		// If the parent event is missing, the exception event itself supplies the schedule type
		// and start time. Null is returned when neither is found.
		Event event = eventDao.getEventById(repeatException.parentEventId);
		if (event == null) {
			event = eventDao.getEventById(eventId);
		}
		if (event == null) {
			return null;
		}
		expectedDate = repeatException.exceptionDate.replace("-", "");

		if (event.scheduleType == ScheduleType.ALLDAY) {
			return expectedDate;
		}

		if (event.scheduleType == ScheduleType.GENERAL) {
			Datetime startDatetime = event.startDatetime.clone();
			expectedDate = String.format("%sT%02d%02d%02d", expectedDate, startDatetime.getHour(),
					startDatetime.getMinute(), startDatetime.getSecond());
		}

		return expectedDate;
	}

	public ArrayList<Datetime> getRecurrenceExceptions(long eventId) {
		return repeatExceptionBo.getExceptionDates(eventId);
	}

	public Cursor getRepeatExceptionCursor(long eventId) {
		return repeatExceptionBo.getExceptionCursor(eventId);
	}

	public Schedule getSchedule(long localId) {
		// Returns null for an unknown id. The result comes from toSchedule, so it carries no
		// recurrence exceptions, files or appointment fields.
		EventData eventData = getEventData(localId);
		if (eventData == null) {
			return null;
		}
		return toSchedule(eventData);
	}

	public Schedule toSchedule(EventData eventData) {
		return ScheduleBuilder.buildFromEventData(eventData);
	}

	public List<Schedule> getSchedules(long calendarId) {
		List<Schedule> schedules = new ArrayList<>();
		// Each event is reloaded in full through getSchedule, and the list follows the DAO's
		// order.
		List<Event> events = eventDao.getEventsByCalendarId(calendarId);
		for (Event event : events) {
			schedules.add(getSchedule(event.eventId));
		}
		return schedules;
	}

	public Cursor getEventCursorById(long calendarId) {
		return eventDao.getEventCursorByCalendarId(calendarId);
	}

	public List<UIEventResource> getUIEventResources(String clause, String[] selection) {
		// Runs a raw selection and turns each event into a display resource. The color is the
		// category color when categoryColorId is nonzero and the color is found, and otherwise the
		// calendar's color.
		List<Event> events = eventDao.getEventsByRawQuery(clause, selection);
		CalendarUIContainer uiContainer = CalendarUIContainer.getInstance();
		List<UIEventResource> uiEventResources = new ArrayList<>();
		CategoryColorBO categoryColorBo = new CategoryColorBO();
		for (Event event : events) {
			long color;
			if (event.categoryColorId != 0) {
				CategoryColor categoryColor = categoryColorBo.getCategoryColorById(event.categoryColorId);
				if (categoryColor == null) {
					color = uiContainer.getColor(event.calendarId);
				} else {
					color = categoryColor.getColorId();
				}
			} else {
				color = uiContainer.getColor(event.calendarId);
			}
			boolean synced = uiContainer.isSynced(event.calendarId);

			ScheduleUIResource eventResource;
			// Synced calendars yield a SubjectUIResource built with the event's subject row. Other
			// calendars yield a plain resource that carries the detail's memo.
			if (synced) {
				eventResource = new SubjectUIResource(event, subjectDao.findById(event.subjectId), color);
			} else {
				eventResource = new ScheduleUIResource(event, color);
				EventDetail eventDetail = eventDetailDao.getEventDetail(event.eventId);
				eventResource.memo = eventDetail.memoContent;
			}

			eventResource.setStart(event.startDatetime);
			eventResource.setEnd(event.endDatetime);

			// Repetition is attached only when RecurrenceFactory can build a recurrence from the
			// event.
			if (event.isRepeat() && RecurrenceFactory.createRecurrence(event) != null) {
				eventResource.repetition = event.repetition;
			}

			eventResource.files = fileDao.findByEventId(event.eventId);
			eventResource.invitees = inviteeDao.findInviteesByEventId(event.eventId);
			uiEventResources.add(eventResource);
		}
		return uiEventResources;
	}

	public String getRepeatExceptionDateWithLocale(long eventId) {
		// Gives the same key as getRepeatExceptionDateString, with two differences. A
		// parentEventId of 0 or below selects the event itself without trying the parent, and a
		// missing parent is not replaced by the event. Formatting passes the default locale
		// explicitly.
		String expectedNextDateTime = null;

		RepeatException repeatException = new RepeatExceptionDAO().findByEventId(eventId);
		if (repeatException == null) {
			return expectedNextDateTime;
		}
		// parentEventId가 0 이하인 경우 자기 자신의 id로 조회
		Event event;
		if (repeatException.parentEventId <= 0) {
			event = eventDao.getEventById(eventId);
		} else {
			event = eventDao.getEventById(repeatException.parentEventId);
		}

		if (event == null) {
			return null;
		}

		expectedNextDateTime = repeatException.exceptionDate.replace("-", "");

		if (event.scheduleType == ScheduleType.ALLDAY) {
			return expectedNextDateTime;
		} else if (event.scheduleType == ScheduleType.GENERAL) {
			Datetime startDatetime = event.startDatetime.clone();
			expectedNextDateTime = String.format(Locale.getDefault(), "%sT%02d%02d%02d", expectedNextDateTime,
					startDatetime.getHour(), startDatetime.getMinute(), startDatetime.getSecond());
		}

		return expectedNextDateTime;
	}

	public long insertEvent(Event event) {
		// Inserts only the event row, with no child rows, alarms or sync.
		long eventId = eventDao.insertModel(event);
		return eventId;
	}

	public boolean isWaitingResource(UIEventResource uiEventResource) {
		// When the current user has an invitee row, it decides the result: TENTATIVE and WAIT both
		// count as waiting. Without such a row, the resource's own wait flag is returned.
		boolean waiting = uiEventResource.isWait();

		Invitee invitee = inviteeDao.findInvitee(uiEventResource.getKey(), LoginSupport.getEmailAddress());
		if (invitee != null) {
			return invitee.replyStatus == ReplyStatus.TENTATIVE || invitee.replyStatus == ReplyStatus.WAIT;
		}

		return waiting;
	}

	public long updateEventOccurrence(long eventId, boolean mark, String markYMD, SyncType syncType) {
		// Marks completion and returns -1 when the event is missing. A repeating event splits off
		// the marked occurrence as a THIS edit. A single event only updates its complete flag, and
		// it syncs when a row changed.
		EventData originalEventData = getEventData(eventId);
		if (originalEventData == null) {
			return -1;
		}

		if (originalEventData.getEvent().repeatCompositionType == RepeatCompositionType.REPEAT) {

			EventData eventData = new EventData();
			eventData.setEvent(originalEventData.getEvent());
			eventData.setDetail(originalEventData.getDetail());
			// The new data gets an empty Repetition, which carries no rule for the occurrence
			// event.
			eventData.setRepetition(new Repetition());
			eventData.setDday(originalEventData.getDday());
			eventData.setInvitees(originalEventData.getInvitees());
			eventData.setNotifications(originalEventData.getNotifications());

			eventData.getEvent().complete = mark;
			// subtitle carries the occurrence date, and applyEdit reads it as the exception date.
			eventData.getEvent().subtitle = markYMD;
			TimeZone timeZone = TimeZone.getTimeZone(eventData.getEvent().startTimezone);
			Datetime start = eventData.getEvent().startDatetime.clone();
			Datetime erase_occurence_datetime = new Datetime(markYMD, timeZone);
			erase_occurence_datetime = erase_occurence_datetime.setTimeFrom(start);

			// The shift is the number of whole days between the series start and the occurrence at
			// the same clock time. For example, a gap of exactly 3 days gives days = 3. The end
			// moves by the same count, so the duration is kept.
			long millis = start.millisUntil(erase_occurence_datetime);
			int days = (int) (millis / (24 * 60 * 60 * 1000));

			Datetime end = eventData.getEvent().endDatetime.clone();
			end = end.plusDays(days);

			eventData.getEvent().startDatetime = eventData.getEvent().startDatetime.plusDays(days);
			eventData.getEvent().endDatetime = end.clone();
			eventData.getEvent().repeatEndYmd = end;
			// The occurrence becomes an EXCEPT event whose repeatEndYmd equals its end. It is
			// saved through the THIS path with PARTIAL sync, whatever syncType was passed.
			eventData.getEvent().repeatCompositionType = RepeatCompositionType.EXCEPT;

			return applyEdit(eventData, originalEventData, EditType.THIS, SyncType.PARTIAL);
		} else {
			if (eventDao.updateCompleteYn(eventId, mark) > 0) {
				SyncManager.syncUpdate(null, getEventData(eventId), syncType);
			}
		}

		return eventId;
	}

	public long applyEdit(EventData eventData, EventData originalEventData, EditType wholeEdit, SyncType syncType) {

		// Returns the id of the event that holds the edit. That is the original id for ALL and for
		// updates of an existing exception, and the new id for a new exception or an AFTER split.
		// The subtitle of the new data supplies the occurrence date.
		long returnId = originalEventData.getEvent().eventId;

		String date = eventData.getEvent().subtitle;
		if (wholeEdit == EditType.THIS) {
			// An existing exception event is updated in place. Otherwise a new event is inserted
			// and registered as an exception of the original at that date.
			if (originalEventData.getEvent().repeatCompositionType == RepeatCompositionType.EXCEPT
					&& originalEventData.getRepeatException() != null) {
				int row = updateSchedule(eventData, returnId);
				if (row > 0) {
					syncAfterEdit(eventData, originalEventData, syncType, wholeEdit, returnId);
				}
			} else {
				long newId = insertEventData(eventData);
				if (newId > 0) {
					RepeatException repeatException = new RepeatException();
					repeatException.parentEventId = returnId;
					repeatException.exceptionDate = date;
					repeatException.eventId = newId;
					repeatExceptionBo.addException(repeatException);
					syncAfterEdit(eventData, originalEventData, syncType, wholeEdit, newId);
					// If the insert fails, returnId stays the original id and no exception row is
					// written.
					returnId = newId;
				}
			}
		} else if (wholeEdit == EditType.AFTER) {
			// AFTER truncates the original series before the date and drops exceptions past the
			// new end. It then inserts eventData as a new event. A non-repeating original is left
			// as it is, and its id is returned.
			if (originalEventData.getEvent().isRepeat()) {
				EventData updateEventData = adjustDatetime(originalEventData, date);
				removeRepeatExceptions(updateEventData.getEvent().eventId, updateEventData.getEvent().repeatEndYmd,
						syncType);

				int row = eventDao.updateEvent(updateEventData.getEvent());
				if (row > 0) {
					changeLogBo.updateChangeLog(null, updateEventData);

					updateRepetitionRule(updateEventData);

					// The scheduleId and schedulePath keys are cleared so the inserted series does
					// not reuse the keys that lookups by scheduleId and schedulePath resolve to
					// the old series.
					eventData.getEvent().scheduleId = "";
					eventData.getEvent().schedulePath = "";
					returnId = insertEventData(eventData);
					syncAfterEdit(eventData, updateEventData, syncType, wholeEdit, returnId);
				}
			}
		} else if (wholeEdit == EditType.ALL) {
			int row = updateSchedule(eventData, returnId);
			if (row > 0) {
				syncAfterEdit(eventData, originalEventData, syncType, wholeEdit, returnId);
			}
		}

		return returnId;

	}

	public long updateEventDetail(long id, String shortUrl) {
		return eventDetailDao.updateShortUrl(id, shortUrl);
	}

	public boolean removeScheduleIfExists(long eventId, boolean deleteNotify) {
		// Returns true when no schedule exists, so a missing event counts as removed.
		if (getSchedule(eventId) != null) {
			return removeScheduleById(eventId, deleteNotify);
		}
		return true;
	}

	public long addSchedule(EventData eventData, SyncType syncType) {
		// Inserts the event and its children, and syncs as an insert only when the new id is
		// positive. It returns that id.
		long newEventId = insertEventWithChildren(eventData);
		if (newEventId > 0) {
			eventData.getEvent().eventId = newEventId;
			SyncManager.syncInsert(eventData, syncType);
		}
		return newEventId;
	}

	public void removeSchedulesOfCalendar(long targetCalendarId, SyncType syncType) {
		// Each schedule is removed in its own transaction, so a failure rolls back only that
		// schedule and is logged. No sync delete is sent per event. Change-log removal and the
		// single sync request run outside the transactions, and they run even for a schedule whose
		// removal failed.
		SQLiteDatabase db = UserContentRepository.getInstance(CalendarApplication.getContext()).getDatabase();
		for (ScheduleItem schedule : getSchedules(targetCalendarId)) {
			db.beginTransaction();
			try {
				removeScheduleById(schedule.getData().getEvent().eventId, false);
				db.setTransactionSuccessful();
			} catch (Exception e) {
				Timber.d(e, "deleteSchedule failed");
			} finally {
				db.endTransaction();
			}
			if (SyncType.NONE != syncType) {
				changeLogBo.removeChangeLog(schedule.getData());
			}
		}
		if (SyncType.NONE != syncType) {
			SyncManager.requestSync();
		}
	}

	public long insertEventData(EventData eventData) {

		return insertEventWithChildren(eventData);

	}

	public void removeExternalAccountEvents(long externalCalendarId, SyncType syncType) {
		// All EventData are collected before any deletion. Each is then removed in its own
		// transaction and failures are logged. Unless syncType is NONE, the change logs are
		// removed and one sync request follows.
		final SQLiteDatabase db = UserContentRepository.getInstance(CalendarApplication.getContext()).getDatabase();
		List<Event> events = eventDao.getEventsByCalendarId(externalCalendarId);

		List<EventData> eventDataList = new ArrayList<>();
		for (Event event : events) {
			EventData item = eventDao.getEventData(event.eventId);
			if (item != null) {
				eventDataList.add(item);
			}
		}

		for (EventData eventData : eventDataList) {
			db.beginTransaction();
			try {
				removeEventData(eventData, false);
				db.setTransactionSuccessful();
			} catch (Exception ex) {
				Timber.d(ex, "removeAllInExternalAccount is failed", ex);
			} finally {
				db.endTransaction();
			}
			if (SyncType.NONE != syncType) {
				changeLogBo.removeChangeLog(eventData);
			}
		}
		if (SyncType.NONE != syncType) {
			SyncManager.requestSync();
		}
	}

	public long addScheduleWithChangeLog(EventData eventData, SyncType syncType) {
		// Works like addSchedule, but records a change-log entry instead of calling SyncManager.
		long newEventId = insertEventWithChildren(eventData);
		if (newEventId > 0) {
			eventData.getEvent().eventId = newEventId;
			changeLogBo.addChangeLog(eventData);
		}
		return newEventId;
	}

	public boolean removeEventsByCalendar(long calendarId, String key) {
		// Handles each event under this calendar and schedule path in order. It deletes the
		// event's exception events, then the event, then its exception rows, and finally the
		// subject once no event uses it. It returns true in every case.
		ArrayList<Event> events = eventDao.getEventsByCalendarAndSchedulePath(calendarId, key);

		RepeatExceptionDAO repeatExceptionDao = new RepeatExceptionDAO();

		for (Event event : events) {
			long subjectId = event.subjectId;

			List<RepeatException> exceptions = repeatExceptionDao.findAllByEventId(event.eventId);
			for (RepeatException exception : exceptions) {
				if (-1L != exception.eventId) {
					// For an EXCEPT event, the exception row for each date is removed before that
					// exception's event.
					if (event.repeatCompositionType == RepeatCompositionType.EXCEPT) {
						repeatExceptionBo.removeException(event.eventId, exception.exceptionDate);
					}
					removeScheduleById(exception.eventId, false);
				}
			}

			removeScheduleById(event.eventId, false);
			repeatExceptionBo.removeAllExceptions(event.eventId);

			// A subjectId of -1 is skipped, and other subjects are deleted only when
			// isSubjectUnused reports them free.
			if (subjectId != -1L && eventDao.isSubjectUnused(subjectId)) {
				subjectDao.deleteById(subjectId);
			}
		}

		return true;
	}

	public void removeRepeatExceptionSchedules(long eventId, boolean notifyChange) {
		// Deletes every exception event of the parent, skipping ids of -1, and then all of the
		// parent's exception rows.
		List<Long> exceptionEventIds = new RepeatExceptionDAO().findEventIdsByParentId(eventId);
		for (long exceptEventId : exceptionEventIds) {
			if (exceptEventId != -1) {
				removeScheduleIfExists(exceptEventId, notifyChange);
			}
		}
		repeatExceptionBo.removeAllExceptions(eventId);
	}

	public void removeDdayAndWidget(long eventId) {
		ddayDao.deleteByEventId(eventId);
		widgetDao.clearScheduleId(eventId);
	}

	public boolean removeScheduleAndExceptions(long eventId, boolean hasException, SyncType syncType) {

		// 반복 예외 일정 먼저 지우기
		if (hasException) {
			removeRepeatExceptionSchedules(eventId, true);
		}
		// Both calls pass deleteNotify true, so SyncManager.syncDelete receives every removed
		// event. The method returns true in every case.
		removeScheduleIfExists(eventId, true);

		return true;
	}

	public long insertDday(long eventId) {
		// Inserts a blank Dday for the event and returns the DAO's insert result.
		Dday dday = new Dday();
		dday.eventId = eventId;
		return ddayDao.insert(dday);
	}

	public boolean removeOrEditSchedule(Schedule schedule, EditType editType,
										String subtitle) {

		// An invitee does not delete anything: it replies REJECT and queues a REMOVE alarm. An
		// owner deletes the whole series for ALL or when no date is given, excludes one date for
		// THIS, or truncates the series for AFTER. A change broadcast is sent in every case.
		EditType wholeEdit = resolveEditType(editType, subtitle, schedule);

		if (schedule.isInvitee()) {
			updateInviteeReply(schedule.getEventId(), schedule.getLocalId(), ReplyStatus.REJECT, null);
			addLocalAlarm(schedule.getLocalId(), schedule.getData().getEvent().goalType, NotificationMethod.REMOVE);
		} else if (EditType.ALL == wholeEdit || TextUtils.isEmpty(subtitle)) {
			removeScheduleAndExceptions(schedule.getLocalId(), schedule.hasRepetition(), SyncType.PARTIAL);
		} else if (EditType.THIS == wholeEdit) {
			excludeRepeatOccurrence(schedule, subtitle, SyncType.PARTIAL);
		} else if (EditType.AFTER == wholeEdit) {
			updatePartialSchedule(schedule, subtitle);
			addLocalAlarm(schedule.getLocalId(), schedule.getData().getEvent().goalType, NotificationMethod.MODIFY);
		}

		CalendarApplication.getBroadcastManager()
				.sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.CHANGE_SCHEDULE"));

		return true;
	}

	public boolean saveNewSchedule(Schedule schedule, SyncType syncType) {
		// A validation failure returns false before any write. Only the event row is inserted
		// here, with no child rows.
		try {
			validateSchedule(schedule);
		} catch (CalendarException ignored) {
			return false;
		}

		eventDao.insertModel(schedule.getEvent());

		if (schedule.isNotified()) {
			addLocalAlarm(schedule.getLocalId(), schedule.getData().getEvent().goalType, NotificationMethod.ADD);
		}

		if (SyncType.PERIOD == syncType) {
			// For PERIOD sync, an APPOINTMENT alarm is added when the schedule is an invitation,
			// isPastSchedule holds and the current user's reply is still WAIT.
			if (schedule.isInvitee() && isPastSchedule(schedule.getData())
					&& isCurrentUserWaiting(schedule.getAppointment().getInvitees())) {
				localAlarmDao.insertModel(new LocalAlarm(schedule.getLocalId(),
						NotificationType.APPOINTMENT.getValue(), NotificationMethod.ADD.getValue()));
			}
		} else if (SyncType.PARTIAL == syncType) {
			//do nothing
		} else if (SyncType.IMPORT == syncType) {
			// Only IMPORT records a change-log entry; PARTIAL writes nothing more.
			changeLogBo.addChangeLog(schedule.getData());
		}

		return true;

	}

	public boolean updateInviteeReply(long calendarId, long eventId, ReplyStatus replyStatus, String rejectReason) {
		// The reply is stored under the external account's name when the calendar belongs to one,
		// and otherwise under the signed-in email. False means the event could not be loaded after
		// the reply was written.
		Calendar calendar = calendarDao.getCalendar(calendarId);
		ExternalAccount externalAccount = externalAccountBo.getAccount(calendar.accountId);
		String currentEmailAddress = AuthHelper.getAccount().getEmail();

		String email = currentEmailAddress;
		if (externalAccount != null) {
			email = externalAccount.accountName;
		}

		inviteeDao.updateReplyStatus(eventId, email, replyStatus);

		if (ReplyStatus.ACCEPT == replyStatus || ReplyStatus.TENTATIVE == replyStatus) {
			// ACCEPT clears the wait flag and TENTATIVE sets it. REJECT leaves the flag alone but
			// stores the reason. Every path rebuilds the schedule and syncs it as PARTIAL.
			boolean waiting = ReplyStatus.TENTATIVE == replyStatus;
			eventDao.updateWaitScheduleYn(eventId, waiting);

			EventData eventData = getEventData(eventId);

			if (eventData == null) {
				return false;
			}

			ScheduleItem schedule = buildSchedule(eventData);
			if (schedule != null) {
				SyncManager.syncUpdate(null, schedule.getData(), SyncType.PARTIAL);
			}
		} else if (ReplyStatus.REJECT == replyStatus) {
			EventData eventData = getEventData(eventId);
			if (eventData == null) {
				return false;
			}

			rejectReasonDao.insertReason(eventId, rejectReason);

			ScheduleItem schedule = buildSchedule(eventData);
			if (schedule != null) {
				SyncManager.syncUpdate(null, schedule.getData(), SyncType.PARTIAL);
			}
		}

		return true;
	}

	public boolean excludeRepeatOccurrence(Schedule schedule, String exceptionDate, SyncType syncType) {

		// Adds an exception row for the series' local id and date and queues a MODIFY alarm. The
		// series is synced only for PARTIAL.
		repeatExceptionBo.addException(new RepeatException(schedule.getLocalId(), exceptionDate, false));

		addLocalAlarm(schedule.getData().getEvent().eventId, schedule.getData().getEvent().goalType,
				NotificationMethod.MODIFY);

		if (SyncType.PARTIAL == syncType) {
			SyncManager.syncUpdate(null, schedule.getData(), syncType);
		} else if (SyncType.IMPORT == syncType) {
			// do nothing
		}
		return true;
	}

	public boolean removeScheduleById(long eventId, boolean deleteNotify) {
		// Returns false and deletes nothing when the schedule is missing. The sync delete, sent
		// only if deleteNotify is set, goes out while the data is still loaded. Child rows are
		// deleted before the event row. Exception rows and exception events are left to
		// removeRepeatExceptionSchedules.
		ScheduleItem schedule = getSchedule(eventId);

		if (schedule != null) {
			if (deleteNotify) {
				SyncManager.syncDelete(schedule.getData());
			}

			if (schedule.hasRepetition()) {
				repetitionDao.deleteByEventId(eventId);
			}

			inviteeDao.deleteByEventId(eventId);
			fileDao.deleteByEventId(eventId);
			ddayDao.deleteByEventId(eventId);
			eventNotiDao.deleteByEventId(eventId);
			eventDetailDao.deleteByEventId(eventId);
			eventDao.deleteByEventId(eventId);

			widgetDao.clearScheduleId(eventId);
			addLocalAlarm(eventId, schedule.getData().getEvent().goalType, NotificationMethod.REMOVE);

			return true;
		}

		return false;
	}

	public void removeEventData(EventData eventData, boolean changeLog) {
		// Performs the same deletions as removeScheduleById, but from data already loaded and with
		// no existence check. The repetition row is deleted when event.isRepeat() holds.
		if (changeLog) {
			SyncManager.syncDelete(eventData);
		}

		Event event = eventData.getEvent();
		long eventId = event.eventId;

		if (event.isRepeat()) {
			repetitionDao.deleteByEventId(eventId);
		}

		inviteeDao.deleteByEventId(eventId);
		fileDao.deleteByEventId(eventId);
		ddayDao.deleteByEventId(eventId);
		eventNotiDao.deleteByEventId(eventId);
		eventDetailDao.deleteByEventId(eventId);
		eventDao.deleteByEventId(eventId);
		widgetDao.clearScheduleId(eventId);
		addLocalAlarm(eventId, event.goalType, NotificationMethod.REMOVE);
	}

	public boolean existsEvent(String timeZoneId, String scheduleId) {
		// A blank timezone id gives false. Otherwise the result is true when the DAO finds an
		// event for the pair.
		if (TextUtils.isEmpty(timeZoneId)) {
			return false;
		}

		return eventDao.getEventByUid(timeZoneId, scheduleId) != null;
	}

	public long insertEventEntity(Event event) {
		// Updates the existing event row and returns the affected row count.
		return eventDao.updateEvent(event);
	}

	@Nullable
	public UIEventResource getAnniversaryUIResource(int d) {
		// Scans every event in the supported solar range, widened by one day at each end. It
		// returns a resource for the first event whose anniversary has D-day d, or null if none
		// does. The cursor is closed after the scan.
		ViewEventConverter eventConverter = new ViewEventConverter();
		Cursor cursor = eventDao.getEventCursor(SupportDateTime.getSolarMinimum().plusDays(-1),
				SupportDateTime.getSolarMaximum().plusDays(1), null, true);

		UIEventResource uiResource = null;

		while (cursor.moveToNext()) {
			Event event = eventConverter.populate(cursor);
			applyRangeToEvent(event);
			Anniversary anniversary = anniversaryLoader.getAnniversary(event);

			if (anniversary != null && anniversary.getDday() == d) {
				uiResource = createUiResource(event);
				break;
			}
		}
		cursor.close();
		return uiResource;
	}

	public EventData findEventDataByUid(String uid) {
		// Finds the repeating event for the schedule id and returns the DAO's EventData without
		// the notifications, files and invitees that getEventData adds. getEventData uses it to
		// find an exception's parent.
		if (TextUtils.isEmpty(uid)) {
			return null;
		}

		Event event = eventDao.getRepeatEventByScheduleId(uid);
		if (event != null) {
			return eventDao.getEventData(event.eventId);
		}
		return null;

	}

	public int countEventsOf(long calendarId) {
		// Returns whatever updateViewScheduleFlag reports for the calendar.
		return eventDao.updateViewScheduleFlag(calendarId);
	}

	public Schedule findScheduleByRepeatException(String uid, String parentId, String exceptionDate) {
		// All three keys are required. Only an exception backed by a positive event id produces a
		// Schedule, built straight from the DAO's EventData.
		if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(parentId) || TextUtils.isEmpty(exceptionDate)) {
			return null;
		}

		RepeatExceptionDAO repeatExceptionDao = new RepeatExceptionDAO();
		RepeatException repeatException = repeatExceptionDao.findByScheduleIdUidAndDate(uid, parentId, exceptionDate);
		if (repeatException == null) {
			return null;
		}

		if (repeatException.eventId > 0L) {
			return ScheduleBuilder.buildFromEventData(eventDao.getEventData(repeatException.eventId));
		}
		return null;

	}

	public long getCalendarIdOfEvent(long eventId) {
		Event event = eventDao.getEventById(eventId);
		// Returns 0 when the event is missing.
		return event == null ? 0 : event.calendarId;
	}

	public void validateSchedule(Schedule schedule) {
		// A null schedule passes. saveNewSchedule treats a CalendarException thrown from the range
		// check as invalid input.
		if (schedule == null) {
			return;
		}
		schedule.getRange().validate();
	}

	public Event getEventWithRepetition(long eventId) {
		// The repetition row is attached as it is read, including when the DAO finds none.
		Event event = eventDao.getEventById(eventId);
		if (event != null) {
			Repetition repetition = repetitionDao.findByEventId(eventId);
			event.repetition = repetition;
		}
		return event;
	}

	@Nullable
	public Event getEventByFile(String url) {
		// Returns null when no file row has this url.
		File file = fileDao.findByUrl(url);
		if (file == null) {
			return null;
		}
		return eventDao.getEventById(file.eventId);
	}

	public long getEventColor(Event event) {
		// The category color is used when it is set and found, and otherwise the calendar's color.
		// This creates a new CalendarUIContainer on each call, where getUIEventResources uses the
		// shared instance.
		long eventColor;
		CalendarUIContainer calendarUIContainer = new CalendarUIContainer();

		if (event.categoryColorId != 0) {
			CategoryColor categoryColor = categoryColorBo.getCategoryColorById(event.categoryColorId);
			if (categoryColor == null) {
				eventColor = calendarUIContainer.getColor(event.calendarId);
			} else {
				eventColor = categoryColor.getColorId();
			}
		} else {
			eventColor = calendarUIContainer.getColor(event.calendarId);
		}

		return eventColor;
	}

	@Nullable
	public EventData getEventData(long eventId) {
		// Takes the DAO's EventData and adds notifications when enabled and files when includeFile
		// is set. Invitees are loaded for non-general appointments, and other events get an empty
		// list.
		EventData eventData = eventDao.getEventData(eventId);

		if (eventData == null) {
			return null;
		}

		if (eventData.getEvent().notification) {
			eventData.setNotifications(loadNotifications(eventId, eventData));
		}

		if (eventData.getEvent().includeFile) {
			eventData.setFiles(fileDao.findByEventId(eventId));
		}

		if (eventData.getEvent().appointmentType != AppointmentType.GENERAL) {
			eventData.setInvitees(inviteeDao.findInviteesByEventId(eventId));
		} else {
			eventData.setInvitees(new ArrayList<Invitee>());
		}

		// 반복 예외 처리
		if (eventData.getEvent().repeatCompositionType == RepeatCompositionType.EXCEPT) {
			EventData parentEventData = findEventDataByUid(eventData.getEvent().scheduleId);
			if (parentEventData == null) {
				parentEventData = eventData;
			}

			TimeZone timeZone = TimeZone.getTimeZone(parentEventData.getEvent().startTimezone);
			Datetime start = parentEventData.getEvent().startDatetime.clone();
			Datetime erase_occurrence_datetime = new Datetime(eventData.getEvent().getStartDatetime().formatIsoDate(),
					timeZone);
			erase_occurrence_datetime = erase_occurrence_datetime.setTimeFrom(start);

			RepeatException repeatException = new RepeatException();
			repeatException.parentEventId = parentEventData.getEvent().eventId;
			repeatException.exceptionDate = erase_occurrence_datetime.formatIsoDate();

			eventData.setRepeatException(repeatException);
		}

		return eventData;

	}

	public EventData getEventDataByExternalKey(String externalKey) {
		// Finds the event by schedule path and adds notifications, files and invitees as
		// getEventData does. It does not add the repeat-exception link.
		Event event = eventDao.getEventBySchedulePath(externalKey);
		if (event == null) {
			return null;
		}

		long eventId = event.eventId;

		EventData eventData = eventDao.getEventData(eventId);
		if (eventData == null) {
			return null;
		}

		if (eventData.getEvent().notification) {
			eventData.setNotifications(loadNotifications(eventId, eventData));
		}

		if (eventData.getEvent().includeFile) {
			eventData.setFiles(fileDao.findByEventId(eventId));
		}

		if (eventData.getEvent().appointmentType != AppointmentType.GENERAL) {
			eventData.setInvitees(inviteeDao.findInviteesByEventId(eventId));
		} else {
			eventData.setInvitees(new ArrayList<Invitee>());
		}

		return eventData;
	}
}
