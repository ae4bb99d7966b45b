/*
 * Single-method callback that hands one Datetime to its implementer.
 */
package com.nhn.android.calendar.feature.write.ui;

import com.nhn.android.calendar.legacy.datetime.Datetime;

public interface OnMonthDateSetListener {
    public void onDateSet(Datetime datetime);
}
