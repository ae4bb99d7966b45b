/*
 * Supplies a fixed count of twelve items and builds each item's text from a Datetime whose month
 * argument is the item index, with year and day held constant; indices outside 0..11 yield null.
 */
package com.nhn.android.calendar.legacy.ui.picker;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.ui.picker.wheel.adapter.AbstractWheelTextAdapter;

/**
 * Lists the twelve months, with item index taken as the zero-based month.
 */
public class MonthWheelAdapter extends AbstractWheelTextAdapter {

    public MonthWheelAdapter(Context context) {
        this(context, 0);
    }

    public MonthWheelAdapter(Context context, @LayoutRes int itemResource) {
        super(context, itemResource);
    }

    @Override
    public CharSequence getItemText(int index) {
        // The bound comes from getItemsCount, so changing the count there changes which indices
        // get text.
        if (index >= 0 && index < getItemsCount()) {
            return new Datetime(2000, index, 1).formatMonth();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return 12;
    }
}
