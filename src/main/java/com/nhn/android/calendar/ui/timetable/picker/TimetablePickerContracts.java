/*
 * Callbacks for the picker: UserAction receives a tapped calendar, and View receives the loaded
 * calendar list.
 */
package com.nhn.android.calendar.ui.timetable.picker;

import com.nhn.android.calendar.db.model.Calendar;

import java.util.ArrayList;

public interface TimetablePickerContracts {
    interface UserAction {
        void onItemClicked(Calendar calendar);
    }

    interface View {
        void showTimetableList(ArrayList<Calendar> calendars);
    }
}
