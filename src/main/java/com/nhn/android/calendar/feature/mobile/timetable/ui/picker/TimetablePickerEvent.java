/*
 * Event holding the Calendar given at construction; the field is final, and getCalendar returns it
 * as passed, null included.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui.picker;

import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;

public interface TimetablePickerEvent {

    class TimetableSelected {

        private final Calendar calendar;

        public TimetableSelected(Calendar calendar) {
            this.calendar = calendar;
        }

        public Calendar getCalendar() {
            return calendar;
        }
    }
}
