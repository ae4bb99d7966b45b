/*
 * Builds a solar date picker from year, month and day wheels and reports the chosen date through
 * OnWheelDatePickerChangeListener, with month and day both 1-based. When a wheel is scrolled or
 * clicked, the handlers read all three wheels and substitute the moved wheel's new index. They
 * then shrink the day to the new month's length, which also rebuilds the day adapter, and on
 * scroll they pull the date back inside the supported solar range. The shared isUpdating flag is
 * false while a handler or setDateQuietly moves wheels, so nested callbacks return without
 * notifying. The constructor finds the views before building adapters and registering listeners,
 * because both of those steps use the wheel fields.
 */
package com.nhn.android.calendar.ui.picker.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.model.type.LunarType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.legacy.ui.picker.wheel.OnWheelChangedListener;
import com.nhn.android.calendar.legacy.ui.picker.wheel.OnWheelClickedListener;
import com.nhn.android.calendar.legacy.ui.picker.wheel.WheelView;
import com.nhn.android.calendar.legacy.ui.picker.wheel.adapter.NumericWheelAdapter;

public class WheelDatePicker extends LinearLayout {


    private View rootContainer;

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;

    private View leftMargin;
    private View rightMargin;
    private View yearMargin;
    private View monthMargin;

    private OnWheelDatePickerChangeListener changeListener;
    /**
     * True means wheel callbacks may notify the listener. Each handler and setDateQuietly clears
     * it while doing its own wheel updates and sets it back afterwards.
     */
    private boolean isUpdating = true;

    private OnWheelClickedListener wheelClickedListener = new OnWheelClickedListener() {
        @Override
        public void onItemClicked(WheelView wheel, int itemIndex) {
            // A click reports the date at the clicked index and animates the clicked wheel to that
            // item.
            if (changeListener != null && isUpdating) {
                if (changeListener != null && isUpdating) {
                    isUpdating = false;

                    int year = toYear(yearWheel.getCurrentItem());
                    int month = toMonth(monthWheel.getCurrentItem());
                    int day = toDay(dayWheel.getCurrentItem());

                    if (yearWheel == wheel) {
                        year = toYear(itemIndex);
                        day = clampDayOfMonth(year, month, day);
                    } else if (monthWheel == wheel) {
                        month = toMonth(itemIndex);
                        day = clampDayOfMonth(year, month, day);
                    } else if (dayWheel == wheel) {
                        day = toDay(itemIndex);
                    }

                    wheel.scrollToItem(itemIndex, true);

                    changeListener.OnDateChange(year, month, day);
                    isUpdating = true;
                }
            }
        }
    };

    private OnWheelChangedListener wheelChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // The current items of all three wheels are read, then the moved wheel's value is
            // replaced by newValue. For example, moving the month wheel to index 1 while 2015 and
            // day 31 are shown gives month 2. clampDayOfMonth(2015, 2, 31) then lowers the day to
            // that month's length and resets the day wheel.
            if (changeListener != null && isUpdating) {
                // Cleared before any wheel moves, so a changed callback fired while this handler
                // moves the day or month wheel returns at the guard instead of reporting a second
                // time.
                isUpdating = false;

                int year = toYear(yearWheel.getCurrentItem());
                int month = toMonth(monthWheel.getCurrentItem());
                int day = toDay(dayWheel.getCurrentItem());

                if (yearWheel == wheel) {
                    year = toYear(newValue);
                    day = clampDayOfMonth(year, month, day);
                } else if (monthWheel == wheel) {
                    month = toMonth(newValue);
                    day = clampDayOfMonth(year, month, day);
                } else if (dayWheel == wheel) {
                    day = toDay(newValue);
                }

                if (yearWheel == wheel
                        || monthWheel == wheel
                        || dayWheel == wheel) {
                    // 최소/최대 범위를 벗어난 날짜 보정
                    Datetime date = clampDate(year, month - 1, day);
                    // clampDate returns null when the date is inside the range. Otherwise its
                    // 0-based month is turned back into a 1-based month for the listener.
                    if (date != null) {
                        year = date.getYear();
                        month = date.getMonth() + 1;
                        day = date.getDayOfMonth();
                    }
                }

                changeListener.OnDateChange(year, month, day);
                isUpdating = true;
            }
        }
    };

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelDatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated views to this layout, so findViews can look them up
        // on it.
        inflater.inflate(R.layout.wheel_date_picker, this, true);
        findViews();
        setupAdapters();
        registerListeners();
    }

    /**
     * month is 0-based here, matching Datetime.setMonth. A date before the solar minimum or after
     * the maximum is replaced by that bound: the month wheel moves to the bound's month and the
     * day is clamped to that month's length. A date inside the range gives null.
     */
    private Datetime clampDate(int year, int month, int dayOfMonth) {
        Datetime date = new Datetime()
                .setYear(year)
                .setMonth(month)
                .setDayOfMonth(dayOfMonth);

        Datetime minDate = SupportDateTime.getSolarMinimum();
        Datetime maxDate = SupportDateTime.getSolarMaximum();

        // 최소값보다 이전 날짜 이동
        if (date.isBeforeMode(minDate, true)) {
            int adjustedYear = minDate.getYear();
            int adjustedMonth = minDate.getMonth();
            int adjustedDay = minDate.getDayOfMonth();

            adjustedMonth = selectMonth(adjustedMonth);
            // selectMonth keeps the month 0-based, so 1 is added for clampDayOfMonth, which takes
            // a 1-based month.
            adjustedDay = clampDayOfMonth(adjustedYear, adjustedMonth + 1, adjustedDay);
            return new Datetime().setYear(adjustedYear).setMonth(adjustedMonth).setDayOfMonth(adjustedDay);
        } else if (date.isAfterMode(maxDate, true)) {

            // 최대값보다 이후 날짜 이동
            int adjustedYear = maxDate.getYear();
            int adjustedMonth = maxDate.getMonth();
            int adjustedDay = maxDate.getDayOfMonth();

            adjustedMonth = selectMonth(adjustedMonth);
            adjustedDay = clampDayOfMonth(adjustedYear, adjustedMonth + 1, adjustedDay);
            return new Datetime().setYear(adjustedYear).setMonth(adjustedMonth).setDayOfMonth(adjustedDay);
        }

        return null;
    }

    private int getMaxYear() {
        return SupportDateTime.getSolarMaximum().getYear();
    }

    private int getMinYear() {
        return SupportDateTime.getSolarMinimum().getYear();
    }

    /**
     * The modulo wraps the index into the day count. With 30 days, index 30 gives day 1 and index
     * -1 gives day 30. The day adapter must already hold a nonzero count from setDate, or the
     * division fails.
     */
    private int toDay(int itemIndex) {
        OneMonthDayWheelAdapter monthArrayWheelAdapter =
                (OneMonthDayWheelAdapter) dayWheel.getViewAdapter();
        int day = (itemIndex + monthArrayWheelAdapter.getItemsCount()) % monthArrayWheelAdapter.getItemsCount();
        return day + 1;
    }

    /**
     * Wraps indexes from -12 upward into months 1 to 12. For example, index 12 gives 1 and index
     * -1 gives 12.
     */
    private int toMonth(int itemIndex) {
        return (itemIndex + 12) % 12 + 1;
    }

    private int toYear(int itemIndex) {
        return itemIndex + getMinYear();
    }

    private void setupAdapters() {
        yearWheel.setViewAdapter(new NumericWheelAdapter(getContext(), getMinYear(), getMaxYear()));
        monthWheel.setViewAdapter(new MonthWheelAdapter(getContext()));
        // This day adapter shows no items until setDate is called on it. updateDayAdapter makes
        // that call with the real year and month.
        dayWheel.setViewAdapter(new OneMonthDayWheelAdapter(getContext(), 2000, 2));

        monthWheel.setCyclic(true);
        dayWheel.setCyclic(true);
    }

    private void registerListeners() {
        yearWheel.addChangedListener(wheelChangedListener);
        monthWheel.addChangedListener(wheelChangedListener);
        dayWheel.addChangedListener(wheelChangedListener);
        yearWheel.addClickedListener(wheelClickedListener);
        monthWheel.addClickedListener(wheelClickedListener);
        dayWheel.addClickedListener(wheelClickedListener);
    }

    private void findViews() {
        rootContainer = findViewById(R.id.wheel_date_picker_root_container);
        yearWheel = (WheelView) findViewById(R.id.year);
        monthWheel = (WheelView) findViewById(R.id.month);
        dayWheel = (WheelView) findViewById(R.id.day);

        leftMargin = findViewById(R.id.wheel_date_picker_left_margin);
        rightMargin = findViewById(R.id.wheel_date_picker_right_margin);
        yearMargin = findViewById(R.id.wheel_date_picker_year_margin);
        monthMargin = findViewById(R.id.wheel_date_picker_month_margin);
    }

    /**
     * month is 1-based here. Besides returning the day capped at the month's length (day 31 in a
     * 30-day month gives 30), this resets the day adapter to that month and moves the day wheel,
     * and callers rely on that side effect.
     */
    private int clampDayOfMonth(int year, int month, int dayOfMonth) {
        int maxMonthDays = Datetime.getDaysInMonth(year, month);
        if (maxMonthDays < dayOfMonth) {
            dayOfMonth = maxMonthDays;
        }
        updateDayAdapter(year, month, dayOfMonth);
        dayWheel.invalidateWheel(false);
        return dayOfMonth;
    }

    private void setMonthWheelItem(int month) {
        // Takes a 0-based month index and moves the wheel only when its current index differs.
        if (monthWheel.getCurrentItem() != month) {
            monthWheel.setCurrentItem(month);
        }
    }

    private void setYearWheelItem(int year) {
        if (yearWheel.getCurrentItem() != year) {
            yearWheel.setCurrentItem(year - getMinYear());
        }
    }

    /**
     * Moves the month wheel and redraws it, then returns the same 0-based month so clampDate can
     * keep using it.
     */
    private int selectMonth(int month) {
        setMonthWheelItem(month);
        monthWheel.invalidateWheel(false);
        return month;
    }

    public WheelView getDayWheel() {
        return dayWheel;
    }

    public WheelView getMonthWheel() {
        return monthWheel;
    }

    public WheelView getYearWheel() {
        return yearWheel;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colours the inner root container rather than this layout itself.
        rootContainer.setBackgroundColor(color);
    }

    public void setDayVisibility(int visibility) {
        dayWheel.setVisibility(visibility);
    }

    public void setLeftMargin(float pixel) {
        // The value is treated as dp and converted to pixels before it is written into the
        // existing layout params.
        leftMargin.getLayoutParams().width = (int) DisplayUtils.dpToPx(pixel);
    }

    public void setMonthMarginVisibility(int visibility) {
        monthMargin.setVisibility(visibility);
    }

    public void setOnDatePickerChangeListener(OnWheelDatePickerChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setRightMargin(float pixel) {
        rightMargin.getLayoutParams().width = (int) DisplayUtils.dpToPx(pixel);
    }

    public void setSelectedLineColor(int color) {
        yearWheel.setSelectedLineColor(color);
        monthWheel.setSelectedLineColor(color);
        dayWheel.setSelectedLineColor(color);
    }

    public void setSelectedTextColor(int color) {
        yearWheel.getViewAdapter().setTextColor(color);
        monthWheel.getViewAdapter().setTextColor(color);
        dayWheel.getViewAdapter().setTextColor(color);
    }

    public void setShadowColor(int color) {
        yearWheel.setShadowColor(color);
        monthWheel.setShadowColor(color);
        dayWheel.setShadowColor(color);
    }

    public void setYearMargin(float pixel) {
        yearMargin.getLayoutParams().width = (int) DisplayUtils.dpToPx(pixel);
    }

    public void setYearMarginVisibility(int visibility) {
        yearMargin.setVisibility(visibility);
    }

    public void setYearVisibility(int visibility) {
        yearWheel.setVisibility(visibility);
    }


    /**
     * Month and day are 1-based. Any wheel callback fired while applyDate runs returns at the
     * guard, so the listener hears nothing from this call.
     */
    public void setDateQuietly(int year, int month, int day) {
        isUpdating = false;
        applyDate(year, month, day);
        isUpdating = true;

    }

    /**
     * The day is not clamped here, so callers pass a day that exists in that month. The year
     * becomes index year minus the minimum year; for example, 2015 with a minimum of 1900 gives
     * index 115.
     */
    private void applyDate(int year, int month, int day) {
        // 월 보정
        monthWheel.setCurrentItem(month - 1);

        yearWheel.setCurrentItem(year - getMinYear());
        updateDayAdapter(year, month, day);
    }

    /**
     * Always rebuilds the day list as a solar month, with the month 1-based. It then selects index
     * day - 1, but only if the wheel is not already there.
     */
    private void updateDayAdapter(int year, int month, int day) {
        // 월에 따라 day adapter 갱신
        ((OneMonthDayWheelAdapter) dayWheel.getViewAdapter()).setDate(year, month, LunarType.NOT_LUNAR);
        if (dayWheel.getCurrentItem() != day - 1) {
            dayWheel.setCurrentItem(day - 1);
        }
    }

    private void setYearRange(int start, int end) {
        ((NumericWheelAdapter) yearWheel.getViewAdapter()).setRange(start, end);
    }


    /**
     * Receives the full year with month and day both 1-based.
     */
    public interface OnWheelDatePickerChangeListener {
        void OnDateChange(int year, int month, int day);
    }
}
