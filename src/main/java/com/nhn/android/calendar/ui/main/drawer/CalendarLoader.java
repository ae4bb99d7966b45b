package com.nhn.android.calendar.ui.main.drawer;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.bo.TodoCalendarBO;

@SuppressWarnings("deprecation")
public class CalendarLoader {

	private CalendarBO calendarBO = new CalendarBO();
	private TodoCalendarBO todoCalendarBO = new TodoCalendarBO();

	@NonNull
	public CalendarUiList loadCalendarList() {
		// Reads the database. DrawerPresenter calls this through Single.fromCallable with a work
		// scheduler composer.
		return CalendarUiList.create(calendarBO.getCalendarList(), todoCalendarBO.getTodoCalendarList());
	}

	public void updateVisible(CalendarUiModel calendarUiModel, boolean visible) {
		long id = calendarUiModel.getId();
		if (calendarUiModel.isTodo()) {
			todoCalendarBO.updateVisible(id, visible, false);
		} else {
			calendarBO.updateVisible(id, visible);
		}
	}

}
