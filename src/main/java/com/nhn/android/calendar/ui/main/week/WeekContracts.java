/*
 * Callback contract for a view reporting which day was clicked.
 */
package com.nhn.android.calendar.ui.main.week;

import com.nhn.android.calendar.support.date.Datetime;

public interface WeekContracts {
    interface UserAction {
        void onDayClicked(Datetime date);
    }
}
