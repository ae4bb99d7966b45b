/*
 * Pairs a View that shows a TimetableItem with a Presenter exposing load.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui;

public interface TimetableViewContracts {
    interface View {
        void showTimetableItem(TimetableItem timetableItem);
    }

    interface Presenter {
        void load();
    }
}
