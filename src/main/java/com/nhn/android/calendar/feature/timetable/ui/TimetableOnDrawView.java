/*
 * Draws a timetable and maps touch coordinates back to weekday columns, schedules and event
 * blocks. setData builds one column per weekday from the calendar setting and lays the columns out
 * across the screen width to the right of a fixed time-label gutter. It then has TimetableRenderer
 * compute event blocks, column width, view height and a per-day schedule map, caches these and
 * applies the height to the layout params; refresh repeats the renderer step with the stored data.
 * Drawing is delegated to the renderer. Touches go to a GestureDetector that forwards single taps
 * to the custom listener, and the lookup methods read only the cached layout.
 */
package com.nhn.android.calendar.feature.timetable.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.support.util.ListUtils;
import com.nhn.android.calendar.db.model.CalendarModel;
import com.nhn.android.calendar.feature.schedule.ui.ScheduleEntry;
import com.nhn.android.calendar.feature.schedule.ui.ScheduleItem;
import com.nhn.android.calendar.feature.timetable.logic.TimetableDayColumns;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.ResourceUtils;

import java.util.ArrayList;
import java.util.SortedMap;

/**
 * Timetable 을 그려줄 View
 */
public class TimetableOnDrawView extends ImageView {

    /**
     * Both -1 sentinels are returned by getDayAt and getScheduleIdAt when nothing matches, and
     * getEventAt skips any block whose schedule id equals INVALID_ID.
     */
    public static final int INVALID_POSITION = -1;
    public static final int INVALID_ID = -1;

    private CalendarModel calendar;
    private TimetableRenderer drawer;

    private SortedMap<Integer, ArrayList<ScheduleEntry>> eventMap = null;
    private ArrayList<DayColumn> dayColumns;
    private ArrayList<EventBlock> eventBlocks;
    private SortedMap<Integer, ArrayList<ScheduleItem>> scheduleMap;

    private float viewHeight;
    private float columnWidth;
    private CustomGestureListener customGestureListener;
    private GestureDetector gestureDetector;

    /**
     * The width is fixed from the screen width at construction, not from the measured width, and
     * is used by column layout, drawing and onMeasure alike.
     */
    private final float contentWidth = DisplayUtils.getScreenWidth();

    private final float timeLabelWidth = DisplayUtils.dpToPx(42.67f);

    public TimetableOnDrawView(Context context) {
        super(context);
        init(context);
    }

    public TimetableOnDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.drawer = new TimetableRenderer(context);
        // The renderer is given invalidate so it can ask for a redraw on its own.
        drawer.setInvalidateCallback(this::invalidate);

        this.gestureDetector = new GestureDetector(context, new SingleTapListener());
    }

    private class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (customGestureListener != null) {
                customGestureListener.onSingleTapUp(e);
            }
            // The tap is forwarded before the superclass result is returned, so the listener sees
            // every single tap.
            return super.onSingleTapUp(e);
        }
    }

    /**
     * Bounds are inclusive on both axes, so a tap exactly on an item's edge counts as a hit.
     */
    private boolean hitTest(ScheduleItem data, float x, float y) {
        boolean horizonHitTest = x >= data.getX() && x <= data.getX() + data.getWidth();
        if (!horizonHitTest) {
            return false;
        }

        boolean verticalHitTest = y >= data.getY() && y <= data.getY() + data.getHeight();

        return verticalHitTest;
    }

    public void setData(SortedMap<Integer, ArrayList<ScheduleEntry>> eventMap, CalendarModel calendar, boolean animate) {
        // Columns must exist before layoutDayColumns, which divides the available width by their
        // count.
        this.dayColumns = TimetableDayColumns.createDayColumns(calendar.setting.getWeekOfDayCount());
        layoutDayColumns();

        this.eventMap = eventMap;
        this.calendar = calendar;

        // The viewHeight passed here is the previous value, which is 0 on the first call; it is
        // recomputed from the renderer's result just below.
        this.drawer.update(eventMap, calendar, dayColumns, animate, viewHeight);
        this.eventBlocks = drawer.getEventBlocks();
        this.columnWidth = drawer.getColumnWidth();
        this.viewHeight = drawer.calculateViewHeight(calendar, columnWidth, eventBlocks);
        this.scheduleMap = drawer.getScheduleMap();

        ViewGroup.LayoutParams lp = getLayoutParams();
        // Before the view has layout params, the cached data is still set but the height is not
        // applied.
        if (lp == null) {
            return;
        }

        lp.height = (int) viewHeight;
        setLayoutParams(lp);
    }

    public void drawContent(Canvas canvas, float left, float top) {
        if (drawer == null) {
            return;
        }

        if (dayColumns == null) {
            return;
        }

        long rowHeight = ResourceUtils.getDimensionPixel(R.dimen.time_table_row_height);
        drawer.draw(canvas, left, top, contentWidth, false, timeLabelWidth, rowHeight);
    }

    /**
     * Bounds are inclusive, so an x on a shared edge goes to whichever column comes first in the
     * list.
     */
    public int getDayAt(float x) {
        if (dayColumns == null || dayColumns.isEmpty()) {
            return INVALID_POSITION;
        }

        for (DayColumn dayColumn : dayColumns) {
            if (x >= dayColumn.left && x <= dayColumn.left + dayColumn.width) {
                return dayColumn.dayOfWeekIndex;
            }
        }

        return INVALID_POSITION;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event goes to the detector and is reported as handled, whatever the detector
        // decides.
        gestureDetector.onTouchEvent(ev);
        return true;
    }

    public long getScheduleIdAt(float x, float y) {
        if (scheduleMap == null || scheduleMap.size() == 0) {
            return INVALID_ID;
        }

        int dayPos = getDayAt(x);
        if (dayPos == INVALID_POSITION) {
            return INVALID_ID;
        }

        ArrayList<ScheduleItem> items = null;
        // Converts the column's day index into a schedule-map key: index 1 maps to key 7, and
        // higher indexes map to index minus 1, so 2 gives 1 and 7 gives 6. An index below 1 finds
        // no items.
        if (dayPos > 1 && dayPos != 1) {
            items = scheduleMap.get(dayPos - 1);
        } else if (dayPos == 1) {
            items = scheduleMap.get(dayPos + 6);
        }

        if (ListUtils.isEmpty(items)) {
            return INVALID_ID;
        }

        for (ScheduleItem item : items) {
            if (hitTest(item, x, y)) {
                return item.getKey();
            }
        }

        return INVALID_ID;
    }

    /**
     * Matches on x only and returns the first valid block in list order with left <= x < left +
     * columnWidth, a half-open range unlike getDayAt. If the block's schedule ends before today's
     * year and month, that schedule's date is reset to today before the block is returned.
     */
    public EventBlock getEventAt(float x) {
        if (eventBlocks == null || eventBlocks.isEmpty()) {
            return null;
        }

        for (EventBlock eventBlock : eventBlocks) {
            if (eventBlock.getScheduleId() == INVALID_ID) {
                continue;
            }

            if (!(x >= eventBlock.getLeft()) || !(x < eventBlock.getLeft() + columnWidth)) {
                continue;
            }
            if (eventBlock.getSchedule().getEnd().isBefore(calendar.today().getYear(), calendar.today().getMonth())) {
                eventBlock.getSchedule().updateDate(calendar.today());
            }

            return eventBlock;

        }

        return null;
    }

    /**
     * Reuses the data stored by setData, so it needs setData to have run first; unlike setData, it
     * does not check for missing layout params.
     */
    public void refresh(boolean animate) {
        this.drawer.update(eventMap, calendar, dayColumns, animate, viewHeight);
        this.eventBlocks = drawer.getEventBlocks();
        this.columnWidth = drawer.getColumnWidth();
        this.viewHeight = drawer.calculateViewHeight(calendar, columnWidth, eventBlocks);
        this.scheduleMap = drawer.getScheduleMap();

        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = (int) viewHeight;
        setLayoutParams(lp);
    }

    public void layoutDayColumns() {
        // Example: with a 1080 px screen, a 128 px label gutter and 7 columns, each column is
        // (1080 - 128) / 7 = 136 px. Index 2 starts at 128 px, and index 1, placed in slot 6,
        // starts at 128 + 6 * 136 = 944 px.
        float columnWidth = (contentWidth - timeLabelWidth) / dayColumns.size();
        for (DayColumn dayColumn : dayColumns) {
            // Day index 2 takes the first slot; any index below 2 is placed in the last slot, 6.
            int offset = dayColumn.dayOfWeekIndex - 2;
            if (offset < 0) {
                offset = 6;
            }

            dayColumn.width = columnWidth;
            dayColumn.left = timeLabelWidth + offset * columnWidth;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The renderer paints before the ImageView's own drawing, so any drawable set on the view
        // appears on top of the timetable.
        drawContent(canvas, getPaddingLeft(), 0);

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width always asks for the full screen width, while the height simply takes the size
        // offered by the parent's spec; the height that setData computes reaches this spec through
        // the layout params.
        int width = resolveSizeAndState((int) contentWidth, widthMeasureSpec, 1);
        int height = resolveSizeAndState(MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec, 0);

        setMeasuredDimension(width, height);
    }

    public void setOnCustomGestureListener(CustomGestureListener customGestureListener) {
        this.customGestureListener = customGestureListener;
    }

}
