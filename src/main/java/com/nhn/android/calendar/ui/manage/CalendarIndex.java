package com.nhn.android.calendar.ui.manage;

import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.TodoCalendar;

public class CalendarIndex {
	private String title = ""; 
	private boolean selected = false;
	public Calendar calendar = null; 
	public TodoCalendar todoCalendar = null; 

	public String getTitle() {
		return title;
	}

	public boolean isEmpty() {
		return calendar == null && todoCalendar == null;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isTodo() {
		return todoCalendar != null;
	}

	public CalendarIndex(boolean visible, String title) {
		this.selected = visible;
		this.title = title;
	}

	public CalendarIndex(Calendar calendar) {
		this.calendar = calendar;
	}

	public CalendarIndex(TodoCalendar todoCalendar) {
		this.todoCalendar = todoCalendar;
	}
}
