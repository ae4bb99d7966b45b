/*
 * Represents a month number for a picker, mapping between the month value and a zero-based index
 * through an offset of 1, and formatting the month as two digits.
 */
package com.nhn.android.calendar.ui.picker;

public class PickerIntMonth implements PickerItem {
    public static final int STEP = 1;

    public int value;
    public int offset = 1;

    public PickerIntMonth(int value) {
        this.value = value;
    }

    @Override
    public Integer getIndex() {
        return value - offset;
    }

    public int getValue() {
        return value;
    }

    @Override
    public PickerIntMonth nextItem() {
        return new PickerIntMonth(value + STEP);
    }

    @Override
    public PickerIntMonth setIndex(int index) {
        return new PickerIntMonth(offset + index);
    }

    @Override
    public String toString(int index) {
        // Index 0 gives month 1, shown as 01, and index 11 gives month 12, shown as 12. nextItem
        // adds STEP without wrapping.
        int no = index + offset;
        StringBuilder sb = new StringBuilder();
        if (no < 10) {
            sb.append("0");
        }
        sb.append(no);
        return sb.toString();
    }

    @Override
    public String toString() {
        return toString(value - offset);
    }
}
