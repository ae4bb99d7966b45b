/*
 * Lists an arithmetic run of integers, where index i maps to minValue + i × step and the count is
 * how many steps fit from minValue to maxValue inclusive. setRange invalidates because the count
 * can change. setTwelveHourFormat only changes the text, so it sends a plain change.
 */
package com.nhn.android.calendar.legacy.ui.picker.wheel.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;

import java.util.Locale;

/**
 * Numbers from minValue to maxValue in steps of step, each formatted with format when one is
 * given. In twelve-hour format the value 0 shows as 12.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    private int minValue;
    private int maxValue;
    private final String format;
    private final int step;
    private boolean twelveHourFormat;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null, 1, 0);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, @LayoutRes int itemResource) {
        this(context, minValue, maxValue, null, 1, itemResource);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format, int step) {
        this(context, minValue, maxValue, format, step, 0);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format, int step,
                               @LayoutRes int itemResource) {
        super(context, itemResource);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
        // A step below 1 becomes 1, so getItemsCount never divides by zero or by a negative step.
        this.step = Math.max(step, 1);
    }

    public void setRange(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        notifyDataInvalidatedEvent();
    }

    public void setTwelveHourFormat(boolean twelveHourFormat) {
        this.twelveHourFormat = twelveHourFormat;
        notifyDataChangedEvent();
    }

    public int getValue(int index) {
        // Does not check the index range, unlike getItemText.
        return minValue + index * step;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = getValue(index);
        // Any multiple of 12 shows as 12, not only 0: in a 0 to 23 range both 0 and 12 read "12".
        if (twelveHourFormat && value % 12 == 0) {
            value = 12;
        }
        // The default locale decides how the format renders, for example its digits.
        return format != null ? String.format(Locale.getDefault(), format, value) : Integer.toString(value);
    }

    @Override
    public int getItemsCount() {
        // Integer division drops a partial step: min 0, max 10, step 3 gives 10 / 3 + 1 = 4 items
        // (0, 3, 6, 9), so 10 is never listed.
        return (maxValue - minValue) / step + 1;
    }
}
