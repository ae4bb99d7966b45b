/*
 * Draws a compact month grid entirely on its own canvas: a row of weekday labels, then week rows
 * of day numbers. Today gets a filled oval and the week holding the selected range gets a rounded
 * bar. onMeasure runs computeLayout, which fixes rowCount and contentTop from the measured height.
 * dispatchDraw then paints, in order, the selection bar, the labels and the weeks starting from
 * the grid of month. setDateRange, setSelectedRange and the bus event only store state and
 * invalidate, so nothing is drawn until the next frame.
 */
package com.nhn.android.calendar.ui.main.week;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.annualevent.AnnualEventApp;
import com.nhn.android.calendar.preferences.DisposablePreferences;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeFilter;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.date.DatetimeUtils;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.squareup.otto.Subscribe;

/**
 * Has no child views (onLayout is empty), so all content comes from dispatchDraw; fields annotated
 * with ButterKnife are filled in initPaints before any Paint reads them.
 */
public class MiniMonthView extends ViewGroup {
    private static final int MAX_ROWS = 8;
    private static final int DAYS_IN_WEEK = 7;
    private static final int SIX_WEEK_ROWS = 6;
    private Paint weekdayPaint;
    private Paint otherMonthPaint;
    private Paint holidayPaint;
    private Paint holidayOtherMonthPaint;
    private Paint selectedBackgroundPaint;
    private Paint todayTextPaint;
    private Paint todayBackgroundPaint;
    private Paint holidayBackgroundPaint;
    @BindColor(R.color.theme_legal_holiday_alpha_20)
    int holidayTextAlphaColor;
    @BindColor(R.color.theme_legal_holiday)
    int holidayTextColor;
    @BindDimen(R.dimen.week_view_item_height)
    int itemHeight;
    @BindDimen(R.dimen.week_view_6_week_item_height)
    int itemHeightIf6Week;
    @BindDimen(R.dimen.week_view_item_top_margin)
    int itemTopMargin;
    /**
     * Week range to highlight; null means no selection bar is drawn.
     */
    private DatetimeRange selectedRange;
    /**
     * Captured once in initPaints; isToday compares against this value for the whole life of the
     * view.
     */
    private Datetime today;
    private float digitWidth;
    @BindDimen(R.dimen.week_view_left_right_padding)
    int leftRightPadding;
    /**
     * Top pixel of the first week row, just below the weekday label row; set by computeLayout and
     * later used by getSelectedBackgroundTop and drawWeeks.
     */
    private int contentTop;
    private int rowCount;
    @BindDimen(R.dimen.week_view_unfill_rectangle_radius)
    int radius;
    @BindColor(R.color.theme_sub_info_alpha_20)
    int selectedBackgroundColor;
    private Datetime month;
    @BindColor(R.color.theme_date)
    int textColor;
    @BindDimen(R.dimen.mini_month_view_text_size)
    int textSize;
    @BindColor(R.color.theme_naver_green)
    int todayBackgroundColor;
    @BindDimen(R.dimen.week_view_today_width)
    int todayOvalWidth;
    @BindColor(R.color.theme_background)
    int todayTextColor;
    @BindDimen(R.dimen.week_view_top_bottom_padding)
    int topBottomPadding;

    public MiniMonthView(Context context) {
        super(context);
        initPaints(context);
    }

    /**
     * Full-width bar inset by leftRightPadding on both sides, todayOvalWidth tall, starting at
     * ovalTop.
     */
    private RectF getOvalRect(int ovalTop) {
        return new RectF(leftRightPadding, ovalTop, getWidth() - leftRightPadding,
                ovalTop + todayOvalWidth);
    }

    private TextPaint createTextPaint(int foregroundColor) {
        final TextPaint paint = new TextPaint();
        paint.setColor(foregroundColor);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        return paint;
    }

    /**
     * Labels start at the first day of the current week, so their order follows startOfWeek;
     * Sunday uses the holiday color.
     */
    private void drawWeekdayLabels(Canvas canvas) {

        Datetime dateTime = Datetime.startOfWeek(Datetime.now());

        int itemWidth = getDrawWidth() / DAYS_IN_WEEK;
        int nextTextCenterX = leftRightPadding;

        int textBaseline = getTextBaseline(topBottomPadding);

        for (int i = 0; i < DAYS_IN_WEEK; ++i) {
            String label = DatetimeFilter.getShortWeekdayName(dateTime);
            canvas.drawText(label, textSize / 2 + nextTextCenterX, textBaseline,
                    dateTime.isSunday() ? holidayPaint : weekdayPaint);
            nextTextCenterX += itemWidth;

            dateTime = dateTime.plusDays(1);
        }
    }

    /**
     * A top of 0 is the "no matching row" result of getSelectedBackgroundTop. The bar is centered
     * on the text: with baseline 126, textSize 12 and oval width 28, the top is 126 - 12 - 8 =
     * 106, so it spans 106 to 134.
     */
    private void drawSelectedBackground(Canvas canvas) {
        int ovalTop = getSelectedBackgroundTop();
        if (ovalTop == 0) {
            return;
        }

        int textBaseline = getTextBaseline(ovalTop);
        RectF rect = getOvalRect(textBaseline - textSize - (todayOvalWidth - textSize) / 2);
        canvas.drawRoundRect(rect, radius, radius, selectedBackgroundPaint);
    }

    /**
     * Draws only for today. The oval is centered on the number: for "15" with digitWidth 7 the
     * text is 14 wide, so with an oval width of 28 its left edge is textLeft - 7.
     */
    private void drawDateOval(Canvas canvas, int weekRowTop,
                              int textLeft, Datetime dateTime, String dayString) {

        if (!isToday(dateTime)) {
            return;
        }

        boolean isHoliday = dateTime.isSunday() || AnnualEventApp.isHoliday(dateTime);

        Paint paint = isHoliday ? holidayBackgroundPaint : todayBackgroundPaint;

        int rectLeft = textLeft - (todayOvalWidth - getTextWidth(dayString)) / 2;
        int rectTop = weekRowTop + (itemHeight - todayOvalWidth) / 2;
        RectF rect = new RectF(rectLeft, rectTop, rectLeft + todayOvalWidth,
                rectTop + todayOvalWidth);
        canvas.drawOval(rect, paint);
    }

    private void drawWeekRow(Canvas canvas, DatetimeRange range, int weekRowTop) {
        int itemWidth = getDrawWidth() / DAYS_IN_WEEK;
        int nextTextCenterX = leftRightPadding;

        // Day numbers sit 1dp higher than the centered baseline that the weekday labels use.
        int textBaseline = getTextBaseline(weekRowTop) - (int) DisplayUtils.dpToPx(1);

        for (int j = 0; j < DAYS_IN_WEEK; ++j) {
            Datetime dateTime = range.startPlus(j);
            String dayString = String.valueOf(dateTime.getDayOfMonth());

            drawDateOval(canvas, weekRowTop, getTextX(dayString, nextTextCenterX), dateTime, dayString);

            int textX = getTextX(dayString, nextTextCenterX);
            Paint textPaint = getDatePaint(dateTime);

            canvas.drawText(dayString, textX, textBaseline, textPaint);
            nextTextCenterX += itemWidth;
        }
    }

    /**
     * The single range is shifted in place by seven days per row, so row i shows the week i weeks
     * after the first week of month.
     */
    private void drawWeeks(Canvas canvas, int weekRows, int weekRowTop) {
        if (month == null) {
            return;
        }

        DatetimeRange range = DatetimeUtils.weekRangeOf(month);
        for (int i = 0; i < weekRows; ++i) {
            drawWeekRow(canvas, range, weekRowTop);

            range.shiftDays(DAYS_IN_WEEK);
            weekRowTop += itemHeight + itemTopMargin;
        }
    }

    /**
     * Height left for week rows after both paddings and the one label row (itemHeight) are
     * removed.
     */
    private int getDrawHeight() {
        return getMeasuredHeight() - topBottomPadding * 2 - itemHeight;
    }

    private int getDrawWidth() {
        return getMeasuredWidth() - leftRightPadding * 2;
    }

    /**
     * Returns the top of the first row whose week range contains selectedRange, as judged by
     * containsRange, or 0 if no row of the current rowCount does.
     */
    private int getSelectedBackgroundTop() {

        if (selectedRange == null) {
            return 0;
        }

        int weekRowTop = contentTop;
        final DatetimeRange range = DatetimeUtils.weekRangeOf(month);
        for (int i = 0; i < rowCount; ++i) {
            if (range.containsRange(selectedRange)) {
                return weekRowTop;
            }
            range.shiftDays(DAYS_IN_WEEK);
            weekRowTop += itemHeight + itemTopMargin;
        }

        return 0;
    }

    /**
     * Works from the stored mini-month height preference instead of the measured height, so it can
     * be used before this view has been measured.
     */
    private int getVisibleCount() {
        return calcRowsFitting(DisposablePreferences.getInstance().getMiniMonthHeight()
                - topBottomPadding * 2 - itemHeight);
    }

    /**
     * Precedence is today first, then the same or another month, and within each Sunday or annual
     * event before plain weekdays. Days of adjacent months use the faded paints.
     */
    private Paint getDatePaint(Datetime date) {

        if (isToday(date)) {
            return todayTextPaint;
        }

        if (date.getMonth() == month.getMonth()) {
            return date.isSunday() || date.isAnnualEvent() ? holidayPaint : weekdayPaint;
        }

        return date.isSunday() || date.isAnnualEvent() ? holidayOtherMonthPaint : otherMonthPaint;
    }

    /**
     * Vertically centers text in a row: itemHeight 40, textSize 12 and top 100 give 20 + 6 + 100 =
     * 126.
     */
    private int getTextBaseline(int weekRowTop) {
        return itemHeight / 2 + textSize / 2 + weekRowTop;
    }

    /**
     * Tries 8 rows down to 1 and returns the first count that fits. With a row height of 40 plus a
     * margin of 4, a height of 230 gives 5 (220 ≤ 230). It returns 0 when even one row does not
     * fit, including for a negative height.
     */
    private int calcRowsFitting(int height) {
        for (int i = MAX_ROWS; i > 0; i--) {
            if (getRowsHeight(i) <= height) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    private void initPaints(Context context) {
        // Must come first: textSize, the colors and the other bound values are still zero until
        // this runs.
        ButterKnife.bind(this, this);

        today = Datetime.current();

        weekdayPaint = createTextPaint(textColor);
        // One digit's width is used to size and center the day numbers in getTextWidth and
        // getTextX.
        digitWidth = weekdayPaint.measureText("1");

        otherMonthPaint = createTextPaint(textColor);
        otherMonthPaint.setAlpha(0x21);

        todayTextPaint = createTextPaint(todayTextColor);

        holidayPaint = createTextPaint(holidayTextColor);
        holidayOtherMonthPaint = createTextPaint(holidayTextAlphaColor);

        selectedBackgroundPaint = new Paint();
        selectedBackgroundPaint.setAntiAlias(true);
        selectedBackgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        selectedBackgroundPaint.setColor(selectedBackgroundColor);

        todayBackgroundPaint = new Paint();
        todayBackgroundPaint.setAntiAlias(true);
        todayBackgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        todayBackgroundPaint.setColor(todayBackgroundColor);

        holidayBackgroundPaint = new Paint();
        holidayBackgroundPaint.setAntiAlias(true);
        holidayBackgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        holidayBackgroundPaint.setColor(holidayTextColor);
    }

    private boolean isToday(Datetime date) {
        return today.isEqualTo(date, true);
    }

    /**
     * Pushes rows toward the bottom by the space they leave unused. With drawingHeight 230 and 5
     * rows taking 220, contentTop moves down by 229 - 220 = 9. When the rows fill the height
     * exactly there is no shift.
     */
    private void computeLayout() {

        int drawingHeight = getDrawHeight();
        contentTop = topBottomPadding + itemHeight;

        rowCount = calcRowsFitting(drawingHeight);
        int rowsHeight = getRowsHeight(rowCount);
        if (rowsHeight < drawingHeight) {
            contentTop += (drawingHeight - 1) - rowsHeight;
        }
    }

    /**
     * Each row counts its item height plus one top margin, so 5 rows of 40 with a margin of 4 take
     * 220.
     */
    private int getRowsHeight(int rows) {
        return itemHeight * rows + rows * itemTopMargin;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // The selection bar is drawn before the text so the day numbers stay on top of it.
        drawSelectedBackground(canvas);
        drawWeekdayLabels(canvas);
        drawWeeks(canvas, rowCount, contentTop);
    }

    public int getTextWidth(String dayString) {
        // The cast binds to digitWidth before the multiplication, so a width of 7.6 yields 7 * 2 =
        // 14 for two digits.
        return (int) digitWidth * dayString.length();
    }

    /**
     * A single-digit day is shifted by half a digit so it centers where a two-digit number would
     * sit: with centerX 20, textSize 12 and digitWidth 7, "5" gets 29 and "15" gets 26.
     */
    public int getTextX(String dayString, int centerX) {
        int x = textSize / 2 + centerX;

        if (dayString.length() == 1) {
            x += digitWidth / 2;
        }

        return x;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets the measured size first, because computeLayout reads getMeasuredHeight and
        // getMeasuredWidth.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        computeLayout();
    }

    @Subscribe
    public void onSelectedDateRangeChanged(WeekViewEvents.SelectedDateRangeChanged event) {
        setSelectedRange(event.getDateRange());
    }

    public void setDateRange(Datetime month, DatetimeRange range) {
        this.month = month;
        this.selectedRange = range;

        // A month that needs six rows, when the preference height fits only five, switches to the
        // shorter six-week item height. That itemHeight stays in place, and the next computeLayout
        // recalculates rowCount with it.
        if (DatetimeUtils.monthGridSize(month) == SIX_WEEK_ROWS && getVisibleCount() == 5) {
            itemHeight = itemHeightIf6Week;
            rowCount = SIX_WEEK_ROWS;
        }

        invalidate();
    }

    public void setSelectedRange(final DatetimeRange range) {
        selectedRange = range;
        invalidate();
    }

    public MiniMonthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public MiniMonthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }
}
