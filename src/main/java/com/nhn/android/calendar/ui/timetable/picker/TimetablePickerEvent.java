/*
 * Event posted on the event bus when a timetable is picked. It carries the chosen Calendar for
 * subscribers to read.
 */
package com.nhn.android.calendar.ui.timetable.picker;

import com.nhn.android.calendar.db.model.Calendar;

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
