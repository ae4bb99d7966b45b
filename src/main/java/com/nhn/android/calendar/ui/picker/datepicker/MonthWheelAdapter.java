/*
 * Supplies the twelve month labels for a month wheel. Each label is formatted from a Datetime in
 * year 2000 whose month field is the item index. The minimum width comes from one sample label
 * measured at construction.
 */
package com.nhn.android.calendar.ui.picker.datepicker;

import android.content.Context;
import android.widget.TextView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.legacy.ui.picker.wheel.adapter.AbstractWheelTextAdapter;

public class MonthWheelAdapter extends AbstractWheelTextAdapter {
    private int itemWidth = 0;

    public MonthWheelAdapter(Context context) {
        super(context, R.layout.wheel_date_time_item);
        TextView baseView = (TextView) inflater.inflate(R.layout.wheel_date_time_item, null);
        Datetime example = new Datetime(2000, 10, 1);
        baseView.setText(example.formatMonth());
        // Measuring with unspecified specs (0, 0) gives the label's natural width, which
        // getMinimumWidth then reports for the wheel.
        baseView.measure(0, 0);
        itemWidth = baseView.getMeasuredWidth();
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return new Datetime(2000, index, 1).formatMonth();
        }
        return null;
    }

    @Override
    public int getMinimumWidth() {
        return itemWidth;
    }

    @Override
    public int getItemsCount() {
        return 12;
    }
}
