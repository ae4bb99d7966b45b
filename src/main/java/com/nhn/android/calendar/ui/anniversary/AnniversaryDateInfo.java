/*
 * Holds one detail row's data: a day count, a yearly flag and a date.
 */
package com.nhn.android.calendar.ui.anniversary;

import com.nhn.android.calendar.support.date.Datetime;

public class AnniversaryDateInfo {
    public int dayCount;
    public boolean yearly;
    public Datetime date;
}
