/*
 * Groups the event classes posted by the week view: a selected date range change, a refresh
 * request with an optional range, a month change, and clicks on the month, a day or today. Each is
 * a plain holder. WeekViewRefresh's accessors, constructor, equals and hashCode are generated by
 * Lombok's @Data, so it alone gets a setter.
 */
package com.nhn.android.calendar.ui.main.week;

import android.support.annotation.Nullable;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;

import lombok.Data;

public interface WeekViewEvent {

    class SelectedDateRangeChanged {
        private DatetimeRange range;

        public SelectedDateRangeChanged(DatetimeRange range) {
            this.range = range;
        }

        public DatetimeRange getRange() {
            return range;
        }
    }

    @Data
    class WeekViewRefresh {
        /**
         * The range may be null.
         */
        @Nullable
        private DatetimeRange range;
    }

    class MonthChangedEvent {
        private final Datetime month;

        public MonthChangedEvent(Datetime month) {
            this.month = month;
        }

        public Datetime getMonth() {
            return month;
        }
    }

    class MonthClickEvent {

        public MonthClickEvent() {
        }

    }

    class DayClickEvent {

        private final Datetime date;

        /**
         * Alignment from WeekGridView, delivered together with the clicked date.
         */
        private final WeekGridView.Align align;

        public DayClickEvent(Datetime date, WeekGridView.Align align) {
            this.date = date;
            this.align = align;
        }

        public Datetime getDate() {
            return date;
        }

        public WeekGridView.Align getAlign() {
            return align;
        }
    }

    class TodayClickEvent {

    }
}
