/*
 * Draws one row of seven day-of-month numbers starting at baseDate. Today gets a white outlined
 * circle and the selected day a filled circle; holidays and Sundays are drawn red and Saturdays
 * blue. Column positions come either from WeekTimeLayoutMetrics, where the selected column is
 * wider than the rest, or from an even split of the screen width into seven. setDates must be
 * called before anything is drawn. In week-time mode, setSelectedIndex starts a slide from the old
 * selection to the new one, which onDraw plays out by redrawing itself once per frame.
 */
package com.nhn.android.calendar.ui.day;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nhn.android.calendar.CalendarResources;
import com.nhn.android.calendar.support.date.CalendarDate;
import com.nhn.android.calendar.support.util.DensityUtils;
import com.nhn.android.calendar.model.DayInfo;
import com.nhn.android.calendar.db.dao.holiday.DayInfoProvider;
import com.nhn.android.calendar.ui.weektime.layout.WeekTimeLayoutMetrics;

public class WeekSimpleView extends TextView {
    private static final float DEFAULT_RADIUS = 25f;

    private Paint textPaint = new Paint();
    private Paint circleStrokePaint = new Paint();
    private Paint selectedPaint = new Paint();

    private float circleRadius = 0;
    private float columnWidth = 0;
    private float columnOffset = 0;

    private int textHeight = 0;

    private int circleSizeDp = 0;
    private int circleColor = 0;
    private int selectedTextColor = 0;
    private int verticalOffset = 0;

    /**
     * Counts down from MAX_STEP to 0, one step per frame; each frame shifts the drawing back by
     * animationStep * stepX toward the previous selection.
     */
    private int animationStep = 0;

    private CalendarDate todayDate = new CalendarDate();
    private CalendarDate baseDate;
    private CalendarDate selectedDate;
    private CalendarDate previousSelectedDate;
    private boolean useWeekTime;

    private static final int MAX_STEP = 10;

    public WeekSimpleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by position in the WeekTimeView styleable, so each index must match
        // that styleable's attribute order.
        TypedArray a = context.getResources().obtainAttributes(attrs, CalendarResources.Styleables.WeekTimeView);

        useWeekTime = a.getBoolean(3, false);
        circleSizeDp = a.getInteger(1, 12);
        circleColor = a.getInteger(0, 0xFFFFFFFF);
        selectedTextColor = a.getInteger(5, 0xFF8B48DC);
        verticalOffset = a.getInteger(2, 0);

        a.recycle();

        initPaints();
        updateLayoutMetrics();
    }

    private void updateLayoutMetrics() {
        // Fields that are already non-zero are kept; only zero fields get defaults.
        circleRadius = circleRadius == 0 ? DensityUtils.dpToPx(DEFAULT_RADIUS) : circleRadius;

        if (useWeekTime) {
            columnWidth = WeekTimeLayoutMetrics.getColumnWidth();
            columnOffset = 0;
        } else {
            columnWidth = columnWidth == 0 ? DensityUtils.getScreenWidth() / 7 : columnWidth;
            columnOffset = columnOffset == 0 ? DensityUtils.getScreenWidth() % 7 + columnWidth : columnOffset;
        }

        Rect textBounds = new Rect();
        // The height of the digit "1" is used to center every number vertically on the circle's
        // center line.
        textPaint.getTextBounds("1", 0, 1, textBounds);
        textHeight = textBounds.height();
    }

    private void initPaints() {
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(getTextSize());

        circleStrokePaint.setAntiAlias(true);
        circleStrokePaint.setColor(Color.WHITE);
        circleStrokePaint.setStyle(Paint.Style.STROKE);
        circleStrokePaint.setStrokeWidth(DensityUtils.dpToPxFloat(1));

        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(circleColor);
        selectedPaint.setStyle(Paint.Style.FILL);
    }

    public void setDates(CalendarDate baseDate, CalendarDate selectedDate) {
        this.baseDate = baseDate;
        this.selectedDate = selectedDate;

        // Making the previous selection equal to the new one leaves nothing to slide from on the
        // next draw.
        previousSelectedDate = selectedDate;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Before setDates only the TextView's own content is drawn.
        if (baseDate == null) {
            return;
        }

        float rightOffset = 0;
        int selectedIndex;
        int previousSelectedIndex = 0;

        // the week may cross into the next month
        if (!(baseDate.getMonth() == selectedDate.getMonth())) {
            // Example: baseDate January 29 (31 days) and selected February 2 give 31 - 29 + 2 = 4,
            // the fifth column.
            selectedIndex = baseDate.getDaysInMonth() - baseDate.getDayOfMonth() + selectedDate.getDayOfMonth();
        } else {
            selectedIndex = selectedDate.getDayOfMonth() - baseDate.getDayOfMonth();
        }

        if (useWeekTime) {
            rightOffset = WeekTimeLayoutMetrics.getStartX();
            // The previous index is only needed in week-time mode, the only mode in which
            // positions are animated.
            previousSelectedIndex = previousSelectedDate.getDaysFrom(baseDate);
        }

        for (int dayOfWeek = 0; dayOfWeek < 7; dayOfWeek++) {
            final CalendarDate date = baseDate.plusDays(dayOfWeek);
            boolean isToday = date.isSameDay(todayDate, true);
            DayInfo dayInfo = DayInfoProvider.getDayInfo(date);

            int textColor = getTextColors().getDefaultColor();

            // The selection color wins over holiday and weekend colors except on today, which
            // keeps its holiday, weekend or default color.
            if (selectedIndex == dayOfWeek && !isToday) {
                textColor = selectedTextColor;
            } else if (dayInfo.holiday || date.isSunday()) {
                textColor = 0xFFED5E5E;
            } else if (date.isSaturday()) {
                textColor = 0xFF7CA4FF;
            }

            textPaint.setColor(textColor);

            // rightOffset is the grid's start X in week-time mode and 0 otherwise.
            float leftOffset = columnWidth * dayOfWeek + rightOffset;
            float x;

            if (useWeekTime) {
                // The selected column is getSelectedColumnWidth wide, so each column after it is
                // shifted right by the difference between that width and columnWidth.
                if (selectedIndex == dayOfWeek) {
                    x = leftOffset + WeekTimeLayoutMetrics.getSelectedColumnWidth() / 2.0f;
                } else if (selectedIndex < dayOfWeek) {
                    x = leftOffset + WeekTimeLayoutMetrics.getSelectedColumnWidth() - columnWidth / 2.0f;
                } else {
                    x = leftOffset + columnWidth / 2.0f;
                }
            } else {
                x = leftOffset + columnWidth / 2.0f;
            }

            float previousSelectedX = useWeekTime
                    ? WeekTimeLayoutMetrics.getColumnCenterX(dayOfWeek, previousSelectedIndex) : x;
            // With MAX_STEP at 10, x - 10 * stepX equals previousSelectedX, so the first frame
            // draws at the old position; outside week-time mode stepX is 0.
            float stepX = (x - previousSelectedX) / 10.0f;
            // y serves as both the radius and the vertical center (plus 1 px) of the circle, taken
            // from circleSizeDp.
            float y = DensityUtils.dpToPxFloat(circleSizeDp);

            if (isToday) {
                // Today gets only the outline even when it is also selected; the filled circle
                // goes to a selected day that is not today.
                canvas.drawCircle(x - animationStep * stepX, y + 1, y, circleStrokePaint);
            } else if (selectedIndex == dayOfWeek) {
                canvas.drawCircle(x - animationStep * stepX, y + 1, y, selectedPaint);
            }

            String dayString = String.valueOf(date.getDayOfMonth());

            canvas.drawText(dayString, x - (int) textPaint.measureText(dayString) / 2 - stepX * animationStep, y
                    + textHeight / 2, textPaint);
        }

        // slide from the previous selection over MAX_STEP frames
        if (animationStep > 0) {
            // Each frame lowers the step and schedules another draw, so one selection change
            // produces ten more draws; at 0 the new selection becomes the previous one.
            animationStep--;
            invalidate();
        } else {
            previousSelectedDate = selectedDate;
        }
    }

    public void setSelectedIndex(int selectedDayOfWeek) {
        // baseDate must already be set through setDates.
        selectedDate = baseDate.plusDays(selectedDayOfWeek);
        animationStep = MAX_STEP;
        invalidate();
    }
}
