/*
 * Supplies day-of-month labels for one solar or lunar month, adding the day's weekday when no item
 * label is set. setDate stores the year, the 1-based month and the lunar type, and sets the item
 * count to that month's length. Until setDate is called the count is 0, so getItemText returns
 * null for every index. Each label ends in a character styled with a separate day-of-week text
 * appearance, and the minimum width comes from one sample label measured at construction.
 */
package com.nhn.android.calendar.ui.picker.datepicker;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.model.type.LunarType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.LunarDatetime;
import com.nhn.android.calendar.support.date.LunarDatetimeFactory;
import com.nhn.android.calendar.legacy.ui.picker.wheel.adapter.AbstractWheelTextAdapter;

public class OneMonthDayWheelAdapter extends AbstractWheelTextAdapter {
    private static final int DEFAULT_OFFSET = 0;

    public static final int DEFAULT_VISIBLE_ITEMS = 9;

    private int itemCount = 0;
    private int year;
    private int month;
    private LunarType lunarType;

    private int itemWidth = 0;

    public OneMonthDayWheelAdapter(Context context) {
        this(context, DEFAULT_OFFSET, DEFAULT_VISIBLE_ITEMS);
    }

    public OneMonthDayWheelAdapter(Context context, int year, int month) {
        super(context, R.layout.wheel_date_time_item);
        TextView baseView = (TextView) inflater.inflate(R.layout.wheel_date_time_item, null);
        baseView.setText(new Datetime(2014, 8, 22).formatDayWeekday());
        baseView.measure(0, 0);
        itemWidth = baseView.getMeasuredWidth();
    }

    @Override
    public CharSequence getItemText(int index) {
        String text;
        if (index >= 0 && index < getItemsCount()) {

            // month is held 1-based, so the solar Datetime gets month - 1 while LunarDatetime gets
            // month unchanged. Index 0 is day 1 in both cases.
            if (lunarType == LunarType.NOT_LUNAR) {
                if (TextUtils.isEmpty(itemLabel)) {
                    text = new Datetime(year, month - 1, index + 1).formatDayWeekday();
                } else {
                    text = new Datetime(year, month - 1, index + 1).formatDay();
                }
            } else {
                // The leap flag is true only for LunarType.LEAP. The weekday suffix comes from
                // converting this lunar day to a solar Datetime.
                LunarDatetime lunarDatetime = new LunarDatetime(year, month, index + 1, lunarType == LunarType.LEAP);

                if (TextUtils.isEmpty(itemLabel)) {
                    text = Integer.toString(index + 1)
                            + Datetime.getDayUnit()
                            + lunarDatetime.toDatetime().formatWeekdaySuffix();
                } else {
                    text = Integer.toString(index + 1) + Datetime.getDayUnit();
                }
            }

            SpannableStringBuilder spannable = new SpannableStringBuilder(text);
            // The span covers only the last character, from text.length() - 1 to text.length().
            // For a 5-character label that is offset 4 to 5.
            spannable.setSpan(new TextAppearanceSpan(context, R.style.date_picker_day_of_week_text),
                    text.length() - 1, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return itemCount;
    }

    @Override
    public int getMinimumWidth() {
        return itemWidth;
    }

    public void setDate(int year, int month, LunarType lunarType) {
        this.year = year;
        this.month = month;
        this.lunarType = lunarType;
        // NOT_LUNAR asks Datetime.getDaysInMonth with the 1-based month. The lunar types use the
        // lunar month's length, passing true for the leap flag only when the type is LEAP.
        itemCount = (lunarType == LunarType.NOT_LUNAR
                ? Datetime.getDaysInMonth(year, month)
                : LunarDatetimeFactory.getDaysInMonth(year, month, lunarType == LunarType.LEAP));
    }
}
