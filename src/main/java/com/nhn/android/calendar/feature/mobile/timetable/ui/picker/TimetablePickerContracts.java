/*
 * Contract for picking a calendar: the View lists calendars and the UserAction reports which one
 * was chosen.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui.picker;

import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;

import java.util.ArrayList;

public interface TimetablePickerContracts {

    interface View {
        void showCalendars(ArrayList<Calendar> calendars);
    }

    interface UserAction {

        void selectCalendar(Calendar calendar);
    }
}
