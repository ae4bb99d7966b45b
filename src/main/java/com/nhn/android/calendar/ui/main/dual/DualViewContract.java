/*
 * Pairs an empty view role with a presenter role that answers one yes/no query.
 */
package com.nhn.android.calendar.ui.main.dual;

public interface DualViewContract {

    interface View {
    }

    interface Presenter {
        boolean isDayViewFromWeekView();
    }
}
