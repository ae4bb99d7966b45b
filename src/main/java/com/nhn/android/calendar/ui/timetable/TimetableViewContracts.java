/*
 * Contract pairing a view that displays a TimetableItem with a presenter that loads the selected
 * timetable.
 */
package com.nhn.android.calendar.ui.timetable;

public interface TimetableViewContracts {

	interface View {

		void showTimetable(TimetableItem timetableItem);
	}

	interface Presenter {

		void loadSelectedTimetable();
	}
}
