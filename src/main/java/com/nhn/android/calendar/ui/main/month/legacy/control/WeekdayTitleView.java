/*
 * Draws seven weekday labels, rotated to begin at the configured first day of the week. Cells are
 * either equal width or, in time view, laid out with the WeekTimeHelper sizes, where the selected
 * column is widened. An animated setSelectedColumn sets slideFrames. Each onDraw then moves labels
 * a step, decrements the count and invalidates again until it reaches 0, after which
 * displayedColumn catches up to selectedColumn.
 */
package com.nhn.android.calendar.ui.main.month.legacy.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.ui.main.month.legacy.WeekTimeHelper;

public class WeekdayTitleView extends TextView {

    private static final int DAYS_IN_WEEK = 7;

    /**
     * Frames left in the current slide; 0 means labels are drawn at rest.
     */
    private int slideFrames = 0;

    private final Rect textBounds = new Rect();
    private Paint textPaint = new Paint();

    private int firstDayOfWeek;
    private final String[] weekdayLabels;

    private int selectedColumn;
    /**
     * The column the labels slide away from; it lags selectedColumn until the slide ends.
     */
    private int displayedColumn;

    private boolean isTimeView;

    private int cellWidth;
    /**
     * Pixels left over when the width is split into seven cells; they are added to the last cell.
     */
    private int lastColumnExtra;

    public WeekdayTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        textPaint.setAntiAlias(true);
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getTextColors().getDefaultColor());
        textPaint.setTypeface(Typeface.DEFAULT);

        firstDayOfWeek = new Settings().getWeekStart();
        weekdayLabels = context.getResources().getStringArray(R.array.week_day_title_month);

        TypedArray attributes = context.getResources().obtainAttributes(attrs, R.styleable.WeekTimeView);
        selectedColumn = attributes.getInteger(3, 0);

        isTimeView = attributes.getBoolean(2, false);

        // Starting equal to selectedColumn means the first draw has no slide.
        displayedColumn = selectedColumn;
        attributes.recycle();
    }

    public void setSelectedColumn(int column, boolean isAnimated) {
        if (isAnimated) {
            selectedColumn = column;
            slideFrames = WeekTimeHelper.ANIMATION_FRAMES;
            invalidate();
        } else {
            // Both columns change together, so the next draw shows the final layout immediately.
            selectedColumn = column;
            displayedColumn = column;
            invalidate();
        }
    }

    public int getCellWidth() {
        // Returns 0 until onSizeChanged has run.
        return cellWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gridHeight = WeekTimeHelper.getGridHeight();

        if (isTimeView) {
            textBounds.top = 0;
            textBounds.bottom = getHeight();
            textBounds.left = (int) WeekTimeHelper.getTitleHeight();
            // In time view the first cell starts after the title and is the wide grid cell only
            // when column 0 is selected.
            textBounds.right = (int) (textBounds.left + (selectedColumn == 0 ? gridHeight : WeekTimeHelper.getRowHeight()));
        } else {
            textBounds.top = 0;
            textBounds.bottom = getHeight();
            textBounds.left = 0;
            textBounds.right = cellWidth;
        }

        int otherDaysCellWidth = isTimeView ? (int) WeekTimeHelper.getRowHeight() : cellWidth;

        for (int day = 0; day < DAYS_IN_WEEK; day++) {
            // firstDayOfWeek is 1-based: a value of 1 starts at label 0, and a value of 2 gives
            // day 6 label (2+6-1)%7=0.
            int labelIndex = (firstDayOfWeek + day - 1) % DAYS_IN_WEEK;

            if (day == DAYS_IN_WEEK - 1) {
                textBounds.right += lastColumnExtra;
            }

            // Half the label width and half the ascent, so the text is centred in its bounds.
            int textWidth = (int) textPaint.measureText(weekdayLabels[labelIndex]) / 2;
            int textAscent = (int) -textPaint.ascent() / 2;

            float x = textBounds.centerX() - textWidth;
            // At slideFrames 10 the label sits at getDayCenterX(day, displayedColumn) minus half
            // its width. Each frame moves it a tenth of the way to x.
            float xt = x - (WeekTimeHelper.getDayCenterX(day, displayedColumn) - textWidth);

            // Slide each label from its previous position towards the new one over the animation frames.
            canvas.drawText(weekdayLabels[labelIndex],
                    x - (xt / WeekTimeHelper.ANIMATION_FRAMES) * slideFrames,
                    textBounds.centerY() + textAscent, textPaint);

            // The cell after this one is widened to the grid height when it is the selected
            // column.
            if (selectedColumn == day + 1) {
                textBounds.left = textBounds.right;
                textBounds.right = (int) (textBounds.left + gridHeight);
            } else {
                textBounds.left = textBounds.right;
                textBounds.right = textBounds.left + otherDaysCellWidth;
            }
        }

        if (slideFrames > 0) {
            slideFrames--;
            invalidate();
        } else {
            displayedColumn = selectedColumn;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        cellWidth = w / DAYS_IN_WEEK;
        // With w=1080, cellWidth is 154 and 2 pixels go to the last column.
        lastColumnExtra = w % DAYS_IN_WEEK;
    }

    public void setFirstDayOfWeek(int firstDay) {
        firstDayOfWeek = firstDay;
        invalidate();
    }

    public void setIsTimeView(boolean isTimeView) {
        // No invalidate here; the change shows on the next draw.
        this.isTimeView = isTimeView;
    }

}
