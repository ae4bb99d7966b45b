/*
 * Holds the event types of the week screen, each carrying at most two final values set in its
 * constructor. MonthClickEvent, TodayClickEvent and WeekViewRefresh carry no data, so a receiver
 * tells them apart by type alone. The others carry a clicked date with its cell alignment, a
 * month's date, or a selected range. WeekViewFragment posts TodayClickEvent on the event bus.
 */
package com.nhn.android.calendar.ui.main.week;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;

public interface WeekViewEvents {

    class DayClickEvent {

        private final Datetime datetime;
        /**
         * Alignment of the clicked cell, delivered together with its date.
         */
        private final WeekGridView.Align align;

        public DayClickEvent(Datetime datetime, WeekGridView.Align align) {
            this.datetime = datetime;
            this.align = align;
        }

        public WeekGridView.Align getAlign() {
            return align;
        }

        public Datetime getDatetime() {
            return datetime;
        }
    }

    class MonthChangedEvent {

        private final Datetime datetime;

        public MonthChangedEvent(Datetime datetime) {
            this.datetime = datetime;
        }

        public Datetime getDatetime() {
            return datetime;
        }
    }

    class MonthClickEvent {

    }

    class TodayClickEvent {

    }

    class WeekViewRefresh {

    }

    class SelectedDateRangeChanged {

        /**
         * The newly selected range, set once and returned unchanged by getDateRange.
         */
        private final DatetimeRange dateRange;

        public SelectedDateRangeChanged(DatetimeRange dateRange) {
            this.dateRange = dateRange;
        }

        public DatetimeRange getDateRange() {
            return dateRange;
        }
    }

}
