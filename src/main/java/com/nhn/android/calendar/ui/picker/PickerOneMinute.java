/*
 * Labels a picker column by slot, counting from a start slot: each slot shows five times its value
 * in minutes, and slots past 11 wrap modulo 12. nextItem and setIndex return new instances instead
 * of changing this one.
 */
package com.nhn.android.calendar.ui.picker;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.R;

public class PickerOneMinute implements PickerItem {
    private static final int SLOTS_PER_HOUR = 12;

    public static final int DEFAULT_INDEX = 0;

    int startValue;

    int currentValue;

    public PickerOneMinute(int startTime) {
        this.startValue = startTime;
        currentValue = startTime;
    }

    /**
     * e.g. slot 14 wraps to 2 and shows 10 minutes.
     */
    private String formatMinute(int value) {
        if (value < SLOTS_PER_HOUR) {
            return String.format(CalendarApplication.getContext().getResources()
                    .getString(R.string.picker_minute), value * 5);
        }
        return formatMinute(value % SLOTS_PER_HOUR);
    }

    @Override
    public Integer getIndex() {
        return currentValue - startValue;
    }

    /**
     * Returns the raw slot, not minutes; e.g. slot 7 is shown as 35 minutes but returned as 7.
     */
    public int getCurrentValue() {
        return currentValue;
    }

    @Override
    public PickerOneMinute nextItem() {
        return new PickerOneMinute(startValue, currentValue + 1);
    }

    @Override
    public PickerOneMinute setIndex(int index) {
        return new PickerOneMinute(startValue, startValue + index);
    }

    @Override
    public String toString(int index) {
        return formatMinute(startValue + index);
    }

    @Override
    public String toString() {
        return toString(currentValue - startValue);
    }

    public PickerOneMinute(int startTime, int currentTime) {
        this.startValue = startTime;
        this.currentValue = currentTime;
    }

}
