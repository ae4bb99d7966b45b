/*
 * Callback that receives the view info of a picked time zone.
 */
package com.nhn.android.calendar.ui.write;

public interface OnTimeZoneSelectedListener {
    void onTimeZoneSelected(TimeZoneViewInfo viewInfo);
}
