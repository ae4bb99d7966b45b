/*
 * Callback reporting a color index for a calendar and subject group type.
 */
package com.nhn.android.calendar.ui.write;

public interface OnColorGroupSelectedListener {

    void onColorGroupSelected(long calendarId, String subjectGroupType, int colorIndex);
}
