/*
 * Reads the day-view-from-week-view flag from app settings on every call, so a settings change
 * applies at the next check.
 */
package com.nhn.android.calendar.ui.main.dual;

import com.nhn.android.calendar.AppComponents;

public class DualViewPresenter implements DualViewContract.Presenter {

    private DualViewContract.View view;

    DualViewPresenter(DualViewContract.View view) {
        this.view = view;
    }

    @Override
    public boolean isDayViewFromWeekView() {
        return AppComponents.settings().isDayViewFromWeekView();
    }
}
