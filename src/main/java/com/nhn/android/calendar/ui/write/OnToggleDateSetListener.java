/*
 * Callbacks receiving the new checked state of lunar, year and all-day toggles.
 */
package com.nhn.android.calendar.ui.write;

public interface OnToggleDateSetListener {

    void onToggleLunar(boolean isChecked);

    void onToggleYear(boolean isChecked);

    void onToggleAllDay(boolean isChecked);
}
