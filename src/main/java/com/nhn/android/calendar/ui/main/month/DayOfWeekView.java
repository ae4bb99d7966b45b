/*
 * Builds a horizontal strip of seven weekday labels starting at the first day of a week.
 * Construction runs init, which loads resource and theme defaults, lets XML attributes override
 * some of them, sets the strip's own height and padding, and then creates the labels. The starting
 * day is the current week's start unless the week-offset constructor set one first. Setters for
 * text color, size and typeface only store values that the next refresh uses, and refresh rebuilds
 * the labels from the current week.
 */
package com.nhn.android.calendar.ui.main.month;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeFilter;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.support.util.Typefaces;

public class DayOfWeekView extends LinearLayout {

    private Context context;
    private Resources resources;
    private Datetime date;

    private int height;
    private int textColor;
    private int holidayTextColor;
    private int gravity;
    private float textSize;
    private int topPadding;
    private int bottomPadding;

    private Typeface typeface;

    public DayOfWeekView(Context context) {
        this(context, null);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        this.resources = context.getResources();
        this.typeface = Typefaces.getSansSerif();
        readAttributes(attrs);
        // populateDays must follow readAttributes, because each label copies textSize, textColor,
        // gravity and typeface when it is created.
        populateDays();
    }

    private void loadDefaults() {
        height = (int) resources.getDimension(R.dimen.day_of_week_height);
        textSize = resources.getDimension(R.dimen.day_of_week_text_size);
        holidayTextColor = ThemeResourceUtils.getColorFromView(this, R.color.theme_legal_holiday);
        // The default label color is whatever a new plain TextView gets from the theme.
        textColor = new TextView(context).getCurrentTextColor();
        gravity = android.view.Gravity.CENTER_HORIZONTAL;
        topPadding = (int) resources.getDimension(R.dimen.day_of_week_top_padding);
        bottomPadding = (int) resources.getDimension(R.dimen.day_of_week_bottom_padding);
    }

    private void resetDate() {
        date = Datetime.startOfWeek(Datetime.current());
    }

    private void populateDays() {
        // Only a missing date is filled with the current week, which keeps a date set by the
        // week-offset constructor.
        if (date == null) {
            resetDate();
        }

        Datetime current = date.clone();
        for (int i = 0; i < 7; i++) {
            String text = DatetimeFilter.getShortWeekdayName(current);
            TextView dayOfWeek = new TextView(context);
            dayOfWeek.setText(text);
            dayOfWeek.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            dayOfWeek.setTextColor(current.isSunday() ? holidayTextColor : textColor);
            dayOfWeek.setGravity(gravity);
            dayOfWeek.setTypeface(typeface);
            dayOfWeek.setLayoutParams(getDayOfWeekLayoutParams());

            addView(dayOfWeek);
            current = current.plusDays(1);
        }
    }

    private void setWeekOffset(int weekOffset) {
        date = Datetime.startOfWeekFor(Datetime.now(), weekOffset);
    }

    private void readAttributes(AttributeSet attrs) {
        loadDefaults();

        // Attributes missing from the XML, or all of them when attrs is null, keep the defaults
        // just loaded; the indices are positions in the DayOfWeekView styleable array.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DayOfWeekView);
        try {
            height = (int) a.getDimension(3, height);
            textSize = a.getDimension(2, textSize);
            textColor =
                    a.getColor(0, textColor);
            gravity = a.getInt(1, gravity);
        } finally {
            a.recycle();
        }
        applyLayout();
    }

    /**
     * Width 0 with weight 1 gives the seven labels equal shares of the strip's width.
     */
    private LinearLayout.LayoutParams getDayOfWeekLayoutParams() {
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
    }

    private void reset() {
        removeAllViews();
        // Always goes back to the current week's start, so a week offset passed at construction is
        // not kept across refresh.
        resetDate();
        populateDays();
    }

    private void applyLayout() {
        ViewGroup.LayoutParams layout =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        setLayoutParams(layout);
        setPadding(0, topPadding, 0, bottomPadding);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returns true without calling super, so the labels never receive touches and the strip
        // consumes every event.
        return true;
    }

    public void refresh() {
        reset();
        invalidate();
    }

    public int getLayoutHeight() {
        return height;
    }

    public void setVerticalPadding(int top, int bottom) {
        topPadding = top;
        bottomPadding = bottom;
        setPadding(0, top, 0, bottom);
    }

    public void setHeight(int height) {
        // Only stored: the strip's layout params are built once in applyLayout and refresh does
        // not rebuild them, so this changes what getLayoutHeight returns.
        this.height = height;
    }

    public void setTextColor(@ColorInt int textColor) {
        // Like setTextSize and setTypeface, affects only labels created by the next refresh.
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public DayOfWeekView(Context context, int weekOffset) {
        // Uses no attributes, so only resource and theme defaults apply.
        super(context, null);
        // Date calculated based on the week offset
        setWeekOffset(weekOffset);
        init(context, null);
    }

    public DayOfWeekView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayOfWeekView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

}
