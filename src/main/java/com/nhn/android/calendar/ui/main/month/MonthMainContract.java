/*
 * Pairs the month screen's view callbacks, which react to an orientation change and show a given
 * month, with presenter operations that set the month title, map a position to a month, and load
 * or reset month resources.
 */
package com.nhn.android.calendar.ui.main.month;

import com.nhn.android.calendar.support.date.Datetime;

public interface MonthMainContract {

    interface View {

        void orientationChanged(int orientation);

        void showMonthView(Datetime monthDate);

    }

    interface Presenter {

        void changeMonthTitle(Datetime monthDate);

        Datetime getTargetMonthDate(int position);

        void loadMonthResources(boolean refresh);

        void loadMonthResources(Datetime monthDate, boolean refresh);

        void resetMonthResources();
    }

}
