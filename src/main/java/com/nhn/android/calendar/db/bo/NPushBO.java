package com.nhn.android.calendar.db.bo;

import android.text.TextUtils;

import com.nhn.android.calendar.db.dao.EventDAO;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.support.npush.NPushNotificationType;

import java.util.ArrayList;

public class NPushBO {

	private EventDAO eventDAO = new EventDAO();
	private TodoBO todoBO = new TodoBO();

	private Event findEvent(String scheduleId, String recurrenceId) {
		if (TextUtils.isEmpty(scheduleId)) {
			return null;
		}

		// Without a recurrence id, the first event stored for the schedule id is used; with one,
		// the matching exception occurrence is looked up.
		if (TextUtils.isEmpty(recurrenceId)) {
			// 반복 없이 단건
			ArrayList<Event> listEvent = eventDAO.getEventsByScheduleId(scheduleId);
			if (listEvent.size() < 1) {
				return null;
			}

			return listEvent.get(0);
		} else {
			Event event = eventDAO.getEventWithException(scheduleId, recurrenceId);
			if (event == null) {
				return null;
			}

			return event;
		}
	}

	public long resolveTargetId(String scheduleId, NPushNotificationType type, String recurrenceId) {
		if (TextUtils.isEmpty(scheduleId)) {
			return 0;
		}

		if (type == null) {
			return 0;
		}

		if (type == NPushNotificationType.TASK_REMINDER) {
			return todoBO.findTodoId(scheduleId);
		} else {
			Event event = findEvent(scheduleId, recurrenceId);
			if (event != null) {
				return event.eventId;
			}

			return 0;
		}
	}
}
