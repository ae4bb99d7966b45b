/*
 * Draws a row of seven weekday titles onto the Canvas by hand, placing each one in its own cell
 * instead of using TextView's normal text layout. Cell widths come from onSizeChanged, or in time
 * view from MonthLayoutMetrics, and the cell at selectedIndex is drawn at the wider selected-cell
 * width. Calling setSelectedIndex with animation starts a slide. onDraw then redraws while
 * slideFrames counts down, moving each title from its position under displayIndex to its position
 * under selectedIndex, and finally sets displayIndex to match.
 */
package com.nhn.android.calendar.feature.main.month.ui.legacy.control;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nhn.android.calendar.AppResource;
import com.nhn.android.calendar.db.bo.CalendarPreference;
import com.nhn.android.calendar.feature.main.month.ui.legacy.MonthLayoutMetrics;

public class WeekdayTitleView extends TextView {

    private static final int DAYS_IN_WEEK = 7;

    /**
     * Title strings indexed by weekday; onDraw picks one per column, rotated by firstDayOfWeek.
     */
    private final String[] weekdayTitles;

    private boolean isTimeView;

    private int firstDayOfWeek;

    private int selectedIndex;

    private int displayIndex;

    /**
     * Frames left in the current slide: set to 10 when an animated selection starts, and 0 when
     * the row is at rest.
     */
    private int slideFrames = 0;

    private final Paint paint;

    /**
     * Width of one column and the pixels left over after dividing the view width by seven; onDraw
     * adds the leftover to the last column so the row fills the view.
     */
    private int cellWidth;
    private int cellRemainder;

    private final Rect cellRect = new Rect();

    public WeekdayTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(getTextSize());
        paint.setColor(getTextColors().getDefaultColor());
        paint.setTypeface(Typeface.DEFAULT);

        firstDayOfWeek = new CalendarPreference().getFirstDayOfWeek();

        final Resources r = context.getResources();
        weekdayTitles = r.getStringArray(AppResource.Array.week_day_title_month);

        // The TypedArray must be recycled after reading; displayIndex starts equal to
        // selectedIndex so the first draw has no slide offset.
        final TypedArray a = r.obtainAttributes(attrs, AppResource.Styleable.WeekTimeView);
        selectedIndex = a.getInteger(AppResource.Styleable.WeekTimeView_selectIndex, 0);
        displayIndex = selectedIndex;
        isTimeView = a.getBoolean(AppResource.Styleable.WeekTimeView_isTimeView, false);
        a.recycle();
    }

    public void setSelectedIndex(int selectedDayIndex, boolean animation) {
        if (animation) {
            selectedIndex = selectedDayIndex;
            // Only selectedIndex changes here; displayIndex keeps its old value so onDraw can
            // compute how far each title still has to slide.
            slideFrames = 10;
            invalidate();
            return;
        }

        selectedIndex = selectedDayIndex;
        displayIndex = selectedIndex;
        invalidate();
    }

    public int getCellWidth() {
        return cellWidth;
    }

    @Override
    protected void onDraw(Canvas c) {
        final float weekExtended = MonthLayoutMetrics.getSelectedCellWidth();
        // This local shadows the field: time view takes the cell width from MonthLayoutMetrics,
        // otherwise it uses the width computed in onSizeChanged.
        int cellWidth;
        if (isTimeView) {
            cellRect.top = 0;
            cellRect.bottom = getHeight();
            cellRect.left = (int)MonthLayoutMetrics.getTimeViewLeft();
            cellRect.right = (int)(cellRect.left + (selectedIndex == 0 ? weekExtended : MonthLayoutMetrics.getCellWidth()));
            cellWidth = (int)MonthLayoutMetrics.getCellWidth();
        } else {
            cellRect.top = 0;
            cellRect.bottom = getHeight();
            cellRect.left = 0;
            cellRect.right = this.cellWidth;
            cellWidth = this.cellWidth;
        }

        int currentDayIndex;

        float offset;
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            // Rotates the title index by the first day of week; for example, firstDayOfWeek 2
            // gives indexes 1 through 6 and then 0 as i runs from 0 to 6.
            currentDayIndex = (firstDayOfWeek + i - 1) % DAYS_IN_WEEK;

            if (i == (DAYS_IN_WEEK - 1)) {
                cellRect.right = cellRect.right + cellRemainder;
            }

            int textSideMargin = (int)paint.measureText(weekdayTitles[currentDayIndex]) / 2;
            int textYMargin = (int)-paint.ascent() / 2;
            // Half the text width cancels out, so offset is one tenth of the gap between this
            // cell's centre and its centre under displayIndex. With centres 120 and 100, offset is
            // 2: the text starts at 100 when slideFrames is 10, is at 110 at 5, and reaches 120 at
            // 0 (each minus half the text width).
            offset = (cellRect.centerX() - textSideMargin - (MonthLayoutMetrics.getCellCenterX(i, displayIndex) - textSideMargin)) / 10.0F;
            c.drawText(weekdayTitles[currentDayIndex],
                       cellRect.centerX() - textSideMargin - offset * slideFrames,
                       cellRect.centerY() + textYMargin,
                       paint);
            // The following column is widened when it is the selected one, so selectedIndex counts
            // columns from 0.
            if (selectedIndex == i + 1) {
                cellRect.left = cellRect.right;
                cellRect.right = (int)(cellRect.left + weekExtended);
            } else {
                cellRect.left = cellRect.right;
                cellRect.right = cellRect.left + cellWidth;
            }
        }
        // Each draw uses up one frame and requests another; once none remain, displayIndex catches
        // up so later draws have zero offset.
        if (slideFrames > 0) {
            int numberOfFrames = slideFrames;
            numberOfFrames--;
            slideFrames = numberOfFrames;
            invalidate();
        } else {
            displayIndex = selectedIndex;
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldW, int oldH) {
        // For example, a width of 1000 gives cells of 142 pixels and a remainder of 6.
        cellWidth = width / DAYS_IN_WEEK;
        cellRemainder = width % DAYS_IN_WEEK;
    }

    /**
     * Sets the first day of the week
     */
    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        invalidate();
    }

    /**
     * This does not call invalidate, so the change only appears on the next redraw.
     */
    public void setIsTimeView(boolean isTimeView) {
        this.isTimeView = isTimeView;
    }
}
