/*
 * Defines a presenter that runs one action and a view that shows and hides a loading state.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui;

public interface TimetableContracts {
    interface Presenter {
        void execute();
    }

    interface View {
        void showLoading();

        void hideLoading();
    }
}
