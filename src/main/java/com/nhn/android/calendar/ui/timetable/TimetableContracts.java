/*
 * Presenter checks whether to show the intro; view shows the intro or the timetable.
 */
package com.nhn.android.calendar.ui.timetable;

public interface TimetableContracts {
    interface Presenter {

        void callNeedToShownTimetableIntro();

    }

    interface View {

        void showIntro();

        void showView();

    }
}
