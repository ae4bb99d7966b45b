/*
 * Draws a weekly timetable grid and maps touch positions back to days, subjects and time rows.
 * setData must run first: it builds the day columns, has TimetableDrawer lay out the events, then
 * caches the drawer's time ranges, row height, total height and subjects per day, and resizes the
 * view to that height. refresh repeats the layout with the stored data. Painting is delegated to
 * the drawer, and every touch goes to a gesture detector that hands single taps to the registered
 * listener, which can then call the getXAt lookups with the tap position.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nhn.android.calendar.core.common.support.util.CollectionUtils;
import com.nhn.android.calendar.core.mobile.data.ext.TimetableExtKt;
import com.nhn.android.calendar.core.mobile.database.timetable.Timetable;
import com.nhn.android.calendar.feature.mobile.timetable.R;
import com.nhn.android.calendar.feature.mobile.timetable.logic.TimetableDrawUtils;
import com.nhn.android.calendar.legacy.model.ui.SubjectUIResource;
import com.nhn.android.calendar.legacy.model.ui.TimeRange;
import com.nhn.android.calendar.legacy.model.ui.UIEventResource;
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;

import java.util.ArrayList;
import java.util.SortedMap;

public class TimetableOnDrawView extends ImageView {

    public static final int INVALID_DAY = -1;

    public static final int INVALID_KEY = -1;

    /**
     * Read once at construction; columns are laid out across the full screen width, not the view's
     * measured width.
     */
    private final float screenWidth = DisplayUtils.getScreenWidth();

    /**
     * Width of the left hour-label column; the day columns share the rest.
     */
    private final float timeColumnWidth = DisplayUtils.dpToPx(42.67f);

    private TimetableDrawer drawer;

    private float contentHeight;

    private float rowHeight;

    private GestureDetector gestureDetector;

    /**
     * Stays null until setData; refresh passes it on to the drawer as stored.
     */
    private SortedMap<Integer, ArrayList<UIEventResource>> uiEvents = null;

    private Timetable timetable;

    /**
     * Filled by layoutDays: in each entry, right holds the column's starting x and left holds the
     * column width.
     */
    private ArrayList<VisibleDayOfWeek> visibleDays;

    private ArrayList<TimeRange> timeRanges;

    private SortedMap<Integer, ArrayList<SubjectUIResource>> subjectMap;

    private OnCustomGestureListener gestureListener;

    public TimetableOnDrawView(Context context) {
        super(context);
        initialize(context);
    }

    public TimetableOnDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        drawer = new TimetableDrawer(context);
        // Lets the drawer request a redraw of this view.
        drawer.setRefreshListener(() -> invalidate());
        gestureDetector = new GestureDetector(context, new TimetableOnDrawViewGestureListener());
    }

    /**
     * Edges are inclusive, so a tap exactly on a subject's border counts as inside.
     */
    private boolean isInside(SubjectUIResource subject, float x, float y) {
        return x >= subject.getX()
                && x <= subject.getX() + subject.getWidth()
                && y >= subject.getY()
                && y <= subject.getY() + subject.getHeight();
    }

    /**
     * layoutDays runs before the drawer update because the drawer receives visibleDays with their
     * positions. The contentHeight passed to updateLayout is the previous value, 0 on the first
     * call, and is recomputed right after.
     */
    public void setData(SortedMap<Integer, ArrayList<UIEventResource>> uiEvents, Timetable timetable, boolean isShowProhibitionTimeRange) {
        this.visibleDays = TimetableDrawUtils.createVisibleDayOfWeeks(timetable.endDayType.getWeekOfDayCount());
        layoutDays();
        this.uiEvents = uiEvents;
        this.timetable = timetable;
        this.drawer.updateLayout(uiEvents, timetable, this.visibleDays, isShowProhibitionTimeRange, contentHeight);
        this.timeRanges = this.drawer.getTimeRanges();
        rowHeight = this.drawer.getDefaultRowHeight();
        contentHeight = this.drawer.calcTotalHeight(timetable, rowHeight, timeRanges);
        subjectMap = this.drawer.getSubjectsByDay();

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Layout params can be null before the view has a parent; then only the cached height
        // changes.
        if (layoutParams != null) {
            layoutParams.height = (int)contentHeight;
            setLayoutParams(layoutParams);
        }
    }

    public void drawTimetable(Canvas canvas, float dx, float dy) {
        if (drawer == null) {
            return;
        }
        if (visibleDays == null) {
            return;
        }
        // The drawer gets the dimension resource as its row height here, not the cached rowHeight.
        long defaultRowHeight = ResourceUtils.getDimensionPixelSize(R.dimen.time_table_row_height);
        drawer.draw(canvas, dx, dy, screenWidth, false, timeColumnWidth, defaultRowHeight);
    }

    /**
     * Returns the first column whose span from right to right + left contains x. Neighbouring
     * columns share a border, so an x exactly on it goes to whichever day comes first in
     * visibleDays.
     */
    public int getDayOfWeekAt(float x) {
        if (visibleDays == null || visibleDays.isEmpty()) {
            return INVALID_DAY;
        }
        for (VisibleDayOfWeek visibleDay : visibleDays) {
            if (x >= visibleDay.right && x <= visibleDay.right + visibleDay.left) {
                return visibleDay.dayOfWeek;
            }
        }
        return INVALID_DAY;
    }

    public long getSubjectKeyAt(float x, float y) {
        if (subjectMap == null || subjectMap.size() == 0) {
            return INVALID_KEY;
        }
        int dayOfWeekAt = getDayOfWeekAt(x);
        if (dayOfWeekAt == INVALID_DAY) { // sunday가 1이면 monday2
            return INVALID_KEY;
        }
        ArrayList<SubjectUIResource> subject = null;
        // subjectMap keys run one below the day value, with 1 wrapping to 7: day 2 reads key 1,
        // and day 1 reads key 7. A day below 1 leaves subject null.
        if (dayOfWeekAt > 1) {
            subject = subjectMap.get(dayOfWeekAt - 1);
        } else if (dayOfWeekAt == 1) {
            subject = subjectMap.get(dayOfWeekAt + 6);
        }
        if (CollectionUtils.isEmpty(subject)) {
            return INVALID_KEY;
        }
        for (SubjectUIResource subjectUIResource : subject) {
            if (isInside(subjectUIResource, x, y)) {
                return subjectUIResource.getKey();
            }
        }
        return INVALID_KEY;
    }

    /**
     * Skips ranges of type -1 and returns the first whose band from offset to offset + rowHeight
     * holds y. The end is excluded, so a y on a boundary belongs to the next row; null means no
     * row matched.
     */
    public TimeRange getTimeRangeAt(float y) {

        if (timeRanges == null || timeRanges.isEmpty()) {
            return null;
        }
        for (TimeRange timeRange : timeRanges) {
            if (timeRange.getRangeType() == -1) {
                continue;
            }
            if (y >= timeRange.getOffset() && y < timeRange.getOffset() + rowHeight) {
                // When the matched range ends before the timetable's start time, its start is set
                // to the timetable's start datetime before the range is returned.
                if (timeRange.getRange().getEnd().isBeforeTime(TimetableExtKt.getStartDatetime(timetable).getHourOfDay(),
                        TimetableExtKt.getStartDatetime(timetable).getMinute())) {
                    timeRange.getRange().setStart(TimetableExtKt.getStartDatetime(timetable));
                }
                return timeRange;
            }
        }
        return null;
    }

    /**
     * Same steps as setData without rebuilding the day columns. It needs setData to have run, and
     * it needs layout params to be present.
     */
    public void refresh(boolean isShowProhibitionTimeRange) {
        drawer.updateLayout(uiEvents, timetable, visibleDays, isShowProhibitionTimeRange, contentHeight);
        this.timeRanges = drawer.getTimeRanges();
        rowHeight = drawer.getDefaultRowHeight();
        contentHeight = drawer.calcTotalHeight(timetable, rowHeight, timeRanges);
        subjectMap = drawer.getSubjectsByDay();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = (int)contentHeight;
        setLayoutParams(layoutParams);
    }

    /**
     * Places columns Monday first: dayOfWeek 2 goes to slot 0 and dayOfWeek 1 goes to slot 6.
     * Example: a 1080 screen, a 128 time column and five days give a width of 190.4, so Monday
     * starts at 128 and Tuesday at 318.4.
     */
    public void layoutDays() {
        float dayWidth = (screenWidth - timeColumnWidth) / visibleDays.size();
        for (VisibleDayOfWeek day : visibleDays) {
            int calciatedDay = day.dayOfWeek - 2;
            if (calciatedDay < 0) {
                calciatedDay = 6;
            }
            day.left = dayWidth;
            day.right = timeColumnWidth + (calciatedDay * dayWidth);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The timetable is drawn first, shifted right by the left padding, and the ImageView's own
        // content is painted over it.
        drawTimetable(canvas, getPaddingLeft(), 0.f);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the screen width reconciled with the spec. Height is the spec's size, which
        // setData and refresh drive through the layout params height.
        int width = resolveSizeAndState((int)screenWidth, widthMeasureSpec, 1);
        int contentHeight = MeasureSpec.getSize(heightMeasureSpec);
        int height = resolveSizeAndState(contentHeight, heightMeasureSpec, 0);
        setMeasuredDimension(width, height);
    }

    public void setOnCustomGestureListener(OnCustomGestureListener listener) {
        gestureListener = listener;
    }

    /**
     * Forwards only single taps, then returns the superclass result.
     */
    private class TimetableOnDrawViewGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (gestureListener != null) {
                gestureListener.onSingleTapUp(e);
            }
            return super.onSingleTapUp(e);
        }
    }

    /**
     * Every event goes to the gesture detector and is reported as consumed, so this view's own
     * onTouchEvent and click listeners never receive it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return true;
    }
}
