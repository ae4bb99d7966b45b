/*
 * Represents one year in a picker, keeping the absolute year in position and exposing it to the
 * PickerItem interface as an offset from 1900. getIndex and setIndex convert between the two
 * forms, so index 120 maps to year 2020 and back, and nextItem steps one year forward.
 */
package com.nhn.android.calendar.ui.picker;

public class PickerYear implements PickerItem {

    public static final int BASE_YEAR = 1900;

    int startYear = BASE_YEAR;

    int position;

    @Override
    public Object getIndex() {
        return getOffset();
    }

    @Override
    public PickerItem nextItem() {
        return next();
    }

    @Override
    public PickerItem setIndex(int index) {
        return atOffset(index);
    }

    public PickerYear(int position) {
        this.startYear = BASE_YEAR;
        this.position = position;
    }

    public PickerYear next() {
        return new PickerYear(this.position + 1);
    }

    public PickerYear atOffset(int offset) {
        return new PickerYear(this.startYear + offset);
    }

    @Override
    public String toString(int initValue) {
        // Both operands are int, so they are added before the string concatenation: toString(120)
        // gives "2020", not "1201900".
        return initValue + startYear + "";
    }

    @Override
    public String toString() {
        // Passes the offset back in so the result is the year itself; position 2020 gives offset
        // 120 and then "2020".
        return toString(position - startYear);
    }

    public Integer getOffset() {
        return position - startYear;
    }

    public int getPosition() {
        return position;
    }

}
