/*
 * Plain mutable holder pairing a Datetime with an int count and an enabled flag.
 */
package com.nhn.android.calendar.feature.anniversary.ui;

import com.nhn.android.calendar.legacy.datetime.Datetime;

public class AnniversaryDateInfo {
    public Datetime date;
    public int days;
    public boolean enabled;
}
