/*
 * Callback that receives a date that was set, as a Datetime.
 */
package com.nhn.android.calendar.ui.write;

import com.nhn.android.calendar.support.date.Datetime;

public interface OnMonthDateSetListener {

    void onDateSet(Datetime dateTime);
}
