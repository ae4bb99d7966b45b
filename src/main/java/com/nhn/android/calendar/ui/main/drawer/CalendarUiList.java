package com.nhn.android.calendar.ui.main.drawer;

import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.TodoCalendar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CalendarUiList {

	/**
	 * Orders by owner mail with StringUtils.compare, where a null mail sorts before any other.
	 */
	public static class OwnerMailAscCompare implements Comparator<Calendar> {

		private OwnerMailAscCompare() {
		}

		@Override
		public int compare(Calendar calendar1, Calendar calendar2) {
			return StringUtils.compare(calendar1.ownerMail, calendar2.ownerMail);
		}

	}

	private List<CalendarUiModel> items;

	/**
	 * Counts calendars that are neither subscribed, public nor external; set while addMyCalendars
	 * runs.
	 */
	private int myCalendarCount;

	public CalendarUiList() {
		items = new ArrayList<>();
	}

	private void addExternalCalendars(List<Calendar> calendarList, boolean hasExternal) {
		if (!hasExternal) {
			return;
		}
		String owner = null;
		// Sorting brings each owner's calendars together, so a header is added only when the mail
		// changes; e.g. mails a, b, a sort to a, a, b and give two headers.
		Collections.sort(calendarList, new OwnerMailAscCompare());
		Iterator<Calendar> iterator = calendarList.iterator();
		while (iterator.hasNext()) {
			Calendar calendar = iterator.next();
			if (!calendar.isExternal()) {
				continue;
			}
			if (!StringUtils.equals(owner, calendar.ownerMail)) {
				owner = calendar.ownerMail;
				items.add(new CalendarUiModel(CalendarHeader.EXTERNAL_CALENDAR, getOwnerName(owner)));
			}
			items.add(new CalendarUiModel(calendar));
			// Removed so the subscribe step sees only the calendars still left.
			iterator.remove();
		}
	}

	// Public calendars are listed after the subscribed ones
	private void addSubscribeCalendars(List<Calendar> subscribeList, boolean hasSubscribe) {
		List<CalendarUiModel> subscribeItems = new ArrayList<>();
		// The header is added even when there is nothing to list under it.
		items.add(new CalendarUiModel(CalendarHeader.SUBSCRIBE_CALENDAR));
		if (!hasSubscribe) {
			return;
		}
		for (Calendar subscribe : subscribeList) {
			if (subscribe.isSubscribed() || subscribe.isPublic()) {
				// Subscribed calendars that are also external are left out of this section.
				if (subscribe.isSubscribed() && subscribe.isExternal()) {
					continue;
				}
				if (subscribe.isPublic()) {
					subscribeItems.add(new CalendarUiModel(subscribe));
				} else {
					items.add(new CalendarUiModel(subscribe));
				}
			}
		}
		items.addAll(subscribeItems);
	}

	private void addTodoCalendars(List<TodoCalendar> todoList) {
		for (TodoCalendar todoCalendar : todoList) {
			items.add(new CalendarUiModel(todoCalendar));
		}
	}

	public static CalendarUiList create(List<Calendar> calendarList, List<TodoCalendar> todoList) {
		CalendarUiList list = new CalendarUiList();
		list.addMyCalendars(calendarList, todoList);
		return list;
	}

	private void addMyCalendars(List<Calendar> calendarList, List<TodoCalendar> todoList) {
		items.add(new CalendarUiModel(CalendarHeader.MY_CALENDAR));
		boolean hasSubscribe = false;
		boolean hasExternal = false;
		myCalendarCount = 0;
		Iterator<Calendar> iterator = calendarList.iterator();
		while (iterator.hasNext()) {
			Calendar calendar = iterator.next();
			if (calendar.isSubscribed() || calendar.isPublic()) {
				hasSubscribe = true;
			} else if (calendar.isExternal()) {
				hasExternal = true;
			} else {
				myCalendarCount++;
				items.add(new CalendarUiModel(calendar));
				iterator.remove();
			}
		}

		addTodoCalendars(todoList);
		addExternalCalendars(calendarList, hasExternal);
		addSubscribeCalendars(calendarList, hasSubscribe);
	}

	/**
	 * Returns the part before '@', e.g. "abc@host" gives "abc"; a null mail gives null.
	 */
	public String getOwnerName(String mail) {
		return StringUtils.substring(mail, 0, StringUtils.indexOf(mail, "@"));
	}

	public int getSize() {
		return items.size();
	}

	public List<CalendarUiModel> getItems() {
		return items;
	}

	public int getMyCalendarCount() {
		return myCalendarCount;
	}

}
