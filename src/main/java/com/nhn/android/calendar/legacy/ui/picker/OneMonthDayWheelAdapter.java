/*
 * Keeps a year, month and LunarType, derives the number of days from them and renders each day as
 * text with a weekday, optionally styling the weekday part with a TextAppearanceSpan. setYearMonth
 * is the only place the three values and the day count change, and it notifies the adapter's
 * observers so an attached wheel reads its items again. Lunar days are converted to a solar date
 * first, so the weekday shown is that of the solar date.
 */
package com.nhn.android.calendar.legacy.ui.picker;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime;
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory;
import com.nhn.android.calendar.core.model.date.LunarType;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.ui.picker.wheel.adapter.AbstractWheelTextAdapter;

import java.time.LocalDate;
import java.time.YearMonth;

/**
 * The days of one month (solar, lunar or leap lunar), each with its weekday. year and month are
 * 1-based; the item index is the day minus one.
 */
public class OneMonthDayWheelAdapter extends AbstractWheelTextAdapter {
    private int itemCount;
    private int year;
    private int month;
    private LunarType lunarType = LunarType.NOT_LUNAR;
    @StyleRes
    private final int dayOfWeekStyle;

    public OneMonthDayWheelAdapter(Context context, int year, int month) {
        this(context, year, month, 0, 0);
    }

    public OneMonthDayWheelAdapter(Context context, int year, int month, @LayoutRes int itemResource,
                                   @StyleRes int dayOfWeekStyle) {
        super(context, itemResource);
        this.dayOfWeekStyle = dayOfWeekStyle;
        // Every instance starts as a solar month; a lunar or leap month needs a later setYearMonth
        // call.
        setYearMonth(year, month, LunarType.NOT_LUNAR);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public void setYearMonth(int year, int month, LunarType lunarType) {
        this.year = year;
        this.month = month;
        this.lunarType = lunarType;
        // Solar months use YearMonth, which throws for a month outside 1..12, e.g. (2024, 2) gives
        // 29; lunar ones ask LunarDatetimeFactory, passing true for the leap flag only with
        // LunarType.LEAP.
        itemCount = LunarType.NOT_LUNAR.equals(lunarType)
                ? YearMonth.of(year, month).lengthOfMonth()
                : LunarDatetimeFactory.getDaysInMonth(year, month, LunarType.LEAP.equals(lunarType));
        notifyDataChangedEvent();
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int day = index + 1;
        String text;
        if (LunarType.NOT_LUNAR.equals(lunarType)) {
            // Datetime takes month - 1 here, e.g. month 3 and index 4 give Datetime(year, 2, 5).
            text = new Datetime(year, month - 1, day).formatDayWithWeekday();
        } else {
            LocalDate solar = LunarDatetimeFactory.toLocalDate(
                    new LunarDatetime(year, month, day, LunarType.LEAP.equals(lunarType)));
            // The shown number stays the lunar day; only the weekday suffix comes from the
            // converted solar date.
            text = day
                    + new Datetime(solar.getYear(), solar.getMonthValue() - 1, solar.getDayOfMonth()).formatWeekdaySuffix();
        }
        // lastIndexOf returns -1 when the text has no space, making weekdayStart 0 and the text
        // plain; otherwise the span covers everything after the last space.
        int weekdayStart = text.lastIndexOf(' ') + 1;
        if (dayOfWeekStyle == 0 || weekdayStart <= 0) {
            return text;
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        spannable.setSpan(new TextAppearanceSpan(context, dayOfWeekStyle), weekdayStart, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public int getItemsCount() {
        return itemCount;
    }
}
