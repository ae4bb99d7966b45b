package com.nhn.android.calendar.db.bo;

import com.nhn.android.calendar.api.caldav.model.EventDetailCalDavData;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.dao.LocalAlarmDAO;
import com.nhn.android.calendar.db.dao.TodoNotiDAO;
import com.nhn.android.calendar.db.dao.TodoRepetitionDAO;
import com.nhn.android.calendar.db.model.LocalAlarm;
import com.nhn.android.calendar.db.model.Todo;
import com.nhn.android.calendar.db.model.TodoNotification;
import com.nhn.android.calendar.db.model.TodoRepetition;
import com.nhn.android.calendar.model.type.AlarmActionType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.TodoCompleteType;
import com.nhn.android.calendar.model.type.TodoImportantType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.sync.changelogger.TodoMemoChangeLogSync;
import com.nhn.android.calendar.sync.flow.schedule.todo.ServerTodoLoader;
import com.nhn.android.calendar.ui.notification.model.NotificationMethod;
import com.nhn.android.calendar.ui.notification.model.NotificationType;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import javax.annotation.Nullable;

import net.fortuna.ical4j.model.ComponentList;
import net.fortuna.ical4j.model.Content;
import net.fortuna.ical4j.model.Parameter;
import net.fortuna.ical4j.model.Property;
import net.fortuna.ical4j.model.Recur;
import net.fortuna.ical4j.model.component.VAlarm;
import net.fortuna.ical4j.model.component.VTimeZone;
import net.fortuna.ical4j.model.component.VToDo;
import net.fortuna.ical4j.model.iCalendar;
import net.fortuna.ical4j.model.parameter.Value;
import net.fortuna.ical4j.model.property.Created;
import net.fortuna.ical4j.model.property.Description;
import net.fortuna.ical4j.model.property.Due;
import net.fortuna.ical4j.model.property.Organizer;
import net.fortuna.ical4j.model.property.Priority;
import net.fortuna.ical4j.model.property.RRule;
import net.fortuna.ical4j.model.property.Status;
import net.fortuna.ical4j.model.property.Url;
import net.fortuna.ical4j.model.property.UtcProperty;
import net.fortuna.ical4j.util.Strings;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class ICalendarTodoManager {

	/**
	 * Keys into pendingTimes. notifyTodoChange checks doneKey first, so a completion seen in a
	 * batch outranks a plain modification whatever the map order.
	 */
	private static final Integer doneKey = 1;
	private static final Integer modifyKey = 2;

	/**
	 * Created lazily by getInstance and then shared, so pendingTimes built up during one batch is
	 * still there when handleCalDavResponse reads it.
	 */
	private static ICalendarTodoManager instance;

	private LocalAlarmDAO localAlarmDAO;
	private TodoBO todoBO;
	private TodoNotiDAO todoNotiDAO;
	private TodoCalendarBO todoCalendarBO;
	private TodoRepetitionDAO todoRepetitionDAO;
	private TodoMemoChangeLogSync todoMemoChangeLogSync;

	private TreeMap<Integer, Long> pendingTimes;

	private ICalendarTodoManager() {
		localAlarmDAO = new LocalAlarmDAO();
		todoBO = new TodoBO();
		todoNotiDAO = new TodoNotiDAO();
		todoCalendarBO = new TodoCalendarBO();
		todoRepetitionDAO = new TodoRepetitionDAO();
		todoMemoChangeLogSync = new TodoMemoChangeLogSync();

		pendingTimes = new TreeMap<>();
	}

	private void trackChange(Todo todo) {
		final String userId = AuthHelper.getAccount().getLoginId();

		if (StringUtils.isEmpty(todo.modifyUserId)) {
			return;
		}

		if (StringUtils.equals(todo.modifyUserId, userId)) {
			return;
		}

		if (StringUtils.equals(todo.masterUserId, userId) && todo.completeType == TodoCompleteType.DONE) {
			pendingTimes.put(doneKey, todo.todoId);

			return;
		}

		if (StringUtils.equals(todo.assigneeUserId, userId)) {
			pendingTimes.put(modifyKey, todo.todoId);
		}
	}

	public static ICalendarTodoManager getInstance() {
		if (instance == null) {
			instance = new ICalendarTodoManager();
		}

		return instance;
	}

	/**
	 * Stores the full RRULE property text, as given by toString, as the repeat rule. A missing or
	 * empty rule gives null, and any exception is logged and also gives null.
	 */
	@Nullable
	private TodoRepetition extractRepetition(VToDo vtd) {
		Property rrule = vtd.getProperty(Property.RRULE);
		if (rrule == null)
			return null;

		try {

			String repetition = rrule.toString();
			if (true == StringUtils.isEmpty(repetition)) {
				return null;
			}

			TodoRepetition todoRepetition = new TodoRepetition();
			todoRepetition.setRepeatRule(repetition);

			return todoRepetition;

		} catch (Exception e) {
			Timber.d(e, "getTodoRepetition");
		}

		return null;
	}

	/**
	 * Saves a LocalAlarm row naming the item, the kind of notification, and whether it is being
	 * added or removed. syncAlarms and notifyTodoChange use it to log every notification change
	 * they make.
	 */
	private void addLocalAlarm(long itemId, NotificationType notificationType, NotificationMethod notificationMethod) {
		LocalAlarm localAlarm = new LocalAlarm(itemId, notificationType.getValue(), notificationMethod.getValue());
		localAlarmDAO.save(localAlarm);
	}

	private void notifyTodoChange() {
		final Integer key = pendingTimes.containsKey(doneKey) ? doneKey : modifyKey;
		final NotificationType notificationType = (key == doneKey) ? NotificationType.TODO_WORKS_DONE : NotificationType.TODO_WORKS_MODIFY;
		final long todoId = pendingTimes.get(key);
		pendingTimes.clear();

		String li_stStartTime = "today : Datetime.getToday()" + Datetime.nowLegacy();

		// The schedule time is now plus one minute; the string that is stored is taken after the
		// GMT zone is set on it.
		Datetime scheduleTime = Datetime.nowLegacy().plusMinutes(1).setTimeZone(CalendarTime.GMT_TIME_ZONE);

		scheduleTime.setTimeZone(CalendarTime.getInstance().getTimeZone());

		TodoNotification todoNotification = new TodoNotification();
		todoNotification.todoId = todoId;
		todoNotification.scheduleTime = scheduleTime.setTimeZone(CalendarTime.GMT_TIME_ZONE).toString();
		todoNotification.actionType = AlarmActionType.POPUP;

		todoNotiDAO.insert(todoNotification);

		addLocalAlarm(todoId, notificationType, NotificationMethod.ADD);
	}

	/**
	 * Converts each VALARM to a notification whose trigger time is stored as a GMT string. EMAIL
	 * maps to MAIL and every other action to POPUP. Null components and alarms without a trigger
	 * date-time are skipped.
	 */
	public ArrayList<TodoNotification> parseAlarms(Long todoId, ComponentList vtdAlarms) {
		ArrayList<TodoNotification> todoNotifications = new ArrayList<>();

		for (Object componentObject : vtdAlarms) {
			// Each element is cast to VAlarm, so a component of another type in the list throws
			// out of the method.
			VAlarm valarm = (VAlarm)componentObject;
			if (null == valarm) {
				continue;
			}

			TodoNotification todoNotification = new TodoNotification();
			todoNotification.todoId = todoId;

			// getAction is dereferenced directly, so an alarm with no ACTION throws and ends the
			// whole parse.
			if (true == valarm.getAction().getValue().equals("EMAIL")) {
				todoNotification.actionType = AlarmActionType.MAIL;
			} else {
				todoNotification.actionType = AlarmActionType.POPUP;
			}

			UtcProperty utcProperty = valarm.getTrigger();
			if (null == utcProperty || null == utcProperty.getDateTime()) {
				continue;
			}

			Timestamp timestamp = new Timestamp(utcProperty.getDateTime().getTime());

			Datetime scheduleTime = new Datetime(timestamp).setTimeZone(CalendarTime.GMT_TIME_ZONE);
			todoNotification.scheduleTime = scheduleTime.toString();

			todoNotifications.add(todoNotification);
		}

		return todoNotifications;
	}

	public Todo parseTodo(VToDo vtd, String vtimezoneTzid) {
		Todo todo = null;

		try {
			todo = new Todo();

			Content property = vtd.getProperty("X-NAVER-TASK-GROUP-ID");
			if (property != null) {
				String value = property.getValue().toString();
				// A non-numeric group id throws here, so the todo is discarded.
				if (value.length() != 0) {
					todo.todoGroupId = Integer.valueOf(value);
				}
			}

			Content uid = vtd.getUid();
			if (uid != null) {
				todo.todoServerId = uid.getValue();
			}

			String content = vtd.getSummary().getValue();
			if (content.length() != 0) {
				todo.content = content;
			}

			// 날짜가 endDatetime 필드 하나 이므로, 우선 due 날짜만 적용
			Due vtdDue = vtd.getDue();
			if (vtdDue != null) {
				Parameter parameter = vtdDue.getParameter(Parameter.VALUE);
				// DUE is used only when its VALUE parameter is DATE; a DUE that holds a date-time
				// leaves endDatetime unset.
				if (parameter != null && true == Value.DATE.equals(parameter)) {
					todo.endDatetime = vtdDue.getDate().toString();
				}
			}

			Status vtdStatus = vtd.getStatus();
			if (vtdStatus != null) {
				// A status other than these four leaves completeType at its default.
				if (Status.VTODO_NEEDS_ACTION == vtdStatus) {
					todo.completeType = TodoCompleteType.TODO;
				} else if (Status.VTODO_IN_PROCESS == vtdStatus) {
					todo.completeType = TodoCompleteType.DOING;
				} else if (Status.VTODO_COMPLETED == vtdStatus) {
					todo.completeType = TodoCompleteType.DONE;
				} else if (Status.VTODO_CANCELLED == vtdStatus) {
					todo.completeType = TodoCompleteType.CANCEL;
				}
			}

			Priority vtdPriority = vtd.getPriority();
			if (null != vtdPriority) {
				// Four priority constants fold onto three levels: LOW and MEDIUM both give
				// IMPORTANT. Any other priority leaves importantType unset.
				if (Priority.UNDEFINED == vtdPriority) {
					todo.importantType = TodoImportantType.NORMAL;
				} else if (Priority.LOW == vtdPriority) {
					todo.importantType = TodoImportantType.IMPORTANT;
				} else if (Priority.MEDIUM == vtdPriority) {
					todo.importantType = TodoImportantType.IMPORTANT;
				} else if (Priority.HIGH == vtdPriority) {
					todo.importantType = TodoImportantType.VERY_IMPORTANT;
				}
			}

			if (vtd.getProperty(Property.RRULE) != null) {
				todo.repeatCompositionType = RepeatCompositionType.REPEAT;

				Content contentRRule = vtd.getProperty(Property.RRULE);
				if (null != contentRRule) {
					RRule rRule = new RRule(contentRRule.getValue());
					Recur rRecur = rRule.getRecur();
					if (rRecur != null) {
						Date until = rRecur.getUntil();

						if (until != null) {
							Datetime endtime = new Datetime(until.getTime(),
									CalendarTime.GMT_TIME_ZONE);

							todo.repeatEndYmd = endtime.toEndOfDay()
									.toString();
						} else {
							todo.repeatEndYmd = SupportDateTime
									.getInfiniteMaximum().toString();
						}

					}
				}
			}

			Url url = vtd.getUrl();
			if (null != url) {
				todo.scrapLink = url.getValue().toString();

				// The link title comes from the URL property's X-NAVER-TITLE parameter.
				Content title = url.getParameter("X-NAVER-TITLE");
				if (null != title) {
					todo.scrapTitle = title.getValue();
				}
			}

			UtcProperty created = vtd.getCreated();
			if (created != null) {
				Timestamp timestamp = new Timestamp(created.getDateTime().getTime());
				Datetime registerDatetime = new Datetime(timestamp);

				todo.registerDatetime = registerDatetime.toString();
			}

			UtcProperty lastModified = vtd.getLastModified();
			// When LAST-MODIFIED is present it replaces the registerDatetime taken from CREATED
			// and also sets lastSyncDatetime.
			if (lastModified != null) {
				Timestamp timestamp = new Timestamp(lastModified.getDateTime().getTime());
				Datetime updateDatetime = new Datetime(timestamp);

				todo.registerDatetime = updateDatetime.toString();
				todo.lastSyncDatetime = updateDatetime.toString();
			}

			// LAST-MODIFIER
			Property lastModifier = vtd.getProperty("X-NAVER-LAST-MODIFIER");
			if (lastModifier != null) {
				Content name = lastModifier.getParameter("CN");
				if (name != null) {
					String contentName = name.getValue();
					if (contentName != null && contentName.length() != 0) {
						// CN values may be quoted; Strings.unquote strips the surrounding quotes,
						// and empty names are not stored.
						todo.modifyName = Strings.unquote(contentName);
					}
				}

				// The property value is the modifier's user id, which trackChange compares with
				// the logged-in user.
				todo.modifyUserId = lastModifier.getValue();
			}

			// PERSON-IN-CHARGE
			Property persionInCharge = vtd.getProperty("X-NAVER-PERSON-IN-CHARGE");
			if (persionInCharge != null) {
				Content name = persionInCharge.getParameter("CN");
				if (name != null) {
					String contentName = name.getValue();
					if (contentName != null && contentName.length() != 0) {
						todo.assigneeName = Strings.unquote(contentName);
					}
				}

				todo.assigneeUserId = persionInCharge.getValue();
			}

			// ORGANIZER
			Organizer organizer = (Organizer)vtd.getProperty(Organizer.ORGANIZER);
			// The organizer is the master. X-NAVER-USER-ID gives the id that trackChange checks,
			// and the scheme-specific part of the calendar address gives the email, so mailto:x
			// yields x.
			if (organizer != null) {
				Content userId = organizer.getParameter("X-NAVER-USER-ID");
				if (null != userId) {
					todo.masterUserId = userId.getValue();
				}

				Content name = organizer.getParameter("CN");
				if (name != null) {
					String contentName = name.getValue();
					if (contentName != null && contentName.length() != 0) {
						todo.masterName = Strings.unquote(contentName);
					}
				}

				if (organizer.getCalAddress() != null) {
					todo.masterEmail = organizer.getCalAddress().getSchemeSpecificPart();
				}
			}

			Description description = vtd.getDescription();
			if (null != description) {
				todo.todoDescription = description.getValue();
			}

			Created vtdCreated = (Created)vtd.getProperty(Created.CREATED);
			if (null != created) {
				Timestamp tCreated = new Timestamp(vtdCreated.getDateTime().getTime());
				Datetime registerDatetime = new Datetime(tCreated);
				todo.createDate = registerDatetime.toString();
			}

		} catch (Exception e) {
			Timber.d(e, "makeTodoFrom");
			todo = null;
		}

		return todo;
	}

	long saveTodo(long todoCalendarId, EventDetailCalDavData eventDetailCalDavData, VToDo vtd, String vtimezoneTzid, long todoId) throws Exception {

		Todo todo = parseTodo(vtd, vtimezoneTzid);
		if (null == todo) {
			return -1;
		}

		todo.calendarId = todoCalendarId;
		todo.todoPath = eventDetailCalDavData.getHrefValue();
		todo.eTag = eventDetailCalDavData.getETagValue();

		if (-1 != todoId) {
			todo.todoId = todoId;
			todoBO.updateTodoRecord(todo);
		} else {
			todoId = todoBO.addTodo(todo);
		}

		// 로컬 알람
		trackChange(todo);

		TodoRepetition todoRepetition = extractRepetition(vtd);
		if (todoRepetition != null) {
			todoRepetition.setTodoId(todoId);

			TodoRepetition existTodoRepetition = todoRepetitionDAO.findByTodoRepetitionId(todoId);
			if (null == existTodoRepetition) {
				todoRepetitionDAO.insert(todoRepetition);
			} else {
				todoRepetitionDAO.update(todoRepetition);
			}
		}

		syncAlarms(todoId, vtd.getAlarms());

		return todoId;
	}

	public boolean syncAlarms(long todoId, ComponentList newAlarms) {
		List<TodoNotification> deleteList = new ArrayList<>();
		List<TodoNotification> insertList = new ArrayList<>();

		List<TodoNotification> imTodoNotifications = parseAlarms(todoId, newAlarms);
		List<TodoNotification> dbTodoNotifications = todoNotiDAO.findByTodoId(todoId);

		for (TodoNotification imTodoNotification : imTodoNotifications) {
			boolean getInFlag = false;
			for (TodoNotification dbTodoNotification : dbTodoNotifications) {
				if (true == dbTodoNotification.scheduleTime.equals(imTodoNotification.scheduleTime) &&
						true == dbTodoNotification.actionType.equals(imTodoNotification.actionType)) {
					getInFlag = true;
				}
			}

			if (false == getInFlag) {
				insertList.add(imTodoNotification);
			}
		}

		for (TodoNotification dbTodoNotification : dbTodoNotifications) {
			boolean getInFlag = false;
			for (TodoNotification imTodoNotification : imTodoNotifications) {
				if (true == dbTodoNotification.scheduleTime.equals(imTodoNotification.scheduleTime) &&
						true == dbTodoNotification.actionType.equals(imTodoNotification.actionType)) {
					getInFlag = true;
				}
			}

			if (false == getInFlag) {
				deleteList.add(dbTodoNotification);
			}
		}

		for (TodoNotification todoNotification : insertList) {
			if (null == todoNotification) {
				continue;
			}

			todoNotiDAO.addNotification(todoNotification);

			addLocalAlarm(todoNotification.todoId, NotificationType.TODO, NotificationMethod.ADD);
		}

		for (TodoNotification todoNotification : deleteList) {
			if (null == todoNotification) {
				continue;
			}

			todoNotiDAO.deleteByTodoIdAndActionType(todoNotification.todoId, todoNotification.actionType);

			addLocalAlarm(todoNotification.todoId, NotificationType.TODO, NotificationMethod.REMOVE);
		}

		return true;
	}

	public boolean handleCalDavResponse(long todoCalendarId, String todoPath, List<String> todoList, ServerTodoLoader serverTodoLoader) {
		try {

			List<EventDetailCalDavData> eventDetailCalDavDataArray = serverTodoLoader.loadEventDetails(todoPath, todoList);

			for (EventDetailCalDavData eventDetailCalDavData : eventDetailCalDavDataArray) {

				try {
					iCalendar icalendar = eventDetailCalDavData.getCalendarValue();
					if (null == icalendar) {
						continue;
					}

					VTimeZone vtimeZone = (VTimeZone)icalendar.getComponents().getComponent("VTIMEZONE");
					if (null == vtimeZone) {
						continue;
					}

					VToDo vtd = (VToDo)icalendar.getComponents().getComponent("VTODO");
					if (null == vtd) {
						continue;
					}

					long existTodoId = todoBO.getTodoId(eventDetailCalDavData.getHrefValue());
					saveTodo(todoCalendarId, eventDetailCalDavData, vtd, vtimeZone.getTimeZoneId().getValue(), existTodoId);

				} catch (Exception exception) {
					Timber.d(exception, "");
				}
			}

			// At most one notification is issued for the whole batch, and only after every entry
			// has been saved.
			if (0 != pendingTimes.size()) {
				notifyTodoChange();
			}

			return true;

		} catch (Exception exception) {

			Timber.d(exception, "requestTodoDetailListOnCalDAVResponse failed");

		}

		return false;
	}
}
