/*
 * Day-of-month picker item that converts between a day number and a zero-based index by
 * subtracting the one-based START_INDEX offset. Every change returns a new PickerDay rather than
 * altering this one.
 */
package com.nhn.android.calendar.ui.picker;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ResourceUtils;

public class PickerDay implements PickerItem {

    public static final int START_INDEX = 1;
    int offset = START_INDEX;

    int day;

    public PickerDay(int day) {
        this.day = day;
    }

    /**
     * Day 1 gives index 0, and day 31 gives index 30.
     */
    @Override
    public Integer getIndex() {
        return day - offset;
    }

    public int getDay() {
        return day;
    }

    @Override
    public PickerDay nextItem() {
        return new PickerDay(day + 1);
    }

    @Override
    public PickerDay setIndex(int index) {
        return new PickerDay(offset + index);
    }

    /**
     * Pads days below 10 with a leading zero before filling the formatting_day resource. Index 4
     * becomes day 5, which fills the format as "05".
     */
    @Override
    public String toString(int index) {
        int realDay = index + offset;
        StringBuilder dayString = new StringBuilder();
        if (realDay < 10) {
            dayString.append("0");
        }
        dayString.append(realDay);

        return String.format(ResourceUtils.getString(R.string.formatting_day), dayString.toString());
    }

    @Override
    public String toString() {
        return toString(day - offset);
    }
}
