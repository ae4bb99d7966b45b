/*
 * Nested scroll view that decides for each gesture whether to take touch events from its children.
 * It adds up horizontal and vertical travel since ACTION_DOWN, and intercepts a move only while
 * vertical scrolling is enabled and the drag is mostly vertical past the touch slop. In dual day
 * view, upward finger moves are left to the children. Each move also reports its direction to the
 * day child, which is a TimeScrollView in the timeline layout and a DayRecyclerView otherwise.
 */
package com.nhn.android.calendar.ui.main.day;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.common.widget.NonFlingNestedScrollView;
import com.nhn.android.calendar.ui.main.ScheduleViewTypeUtils;
import com.nhn.android.calendar.ui.main.day.time.TimeScrollView;

public class DayNestedScrollView extends NonFlingNestedScrollView {

    private float lastX;

    private float lastY;

    private float totalDx;

    private float totalDy;

    private int touchSlop;

    private boolean verticalScrollEnabled = true;

    public DayNestedScrollView(Context context) {
        this(context, null);
    }

    public DayNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture turns vertical scrolling back on and clears the totals, so
                // setCanScrollVertically(false) lasts only until the next touch down.
                verticalScrollEnabled = true;
                totalDx = 0;
                totalDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                totalDx += Math.abs(x - lastX);
                totalDy += Math.abs(y - lastY);

                // A shrinking y means the finger moved up.
                boolean isTouchScrollingUp = (lastY - y) > 0.0f;
                setDayChildViewScrollState(isTouchScrollingUp);

                if (ScheduleViewTypeUtils.isDualDayViewActive() && isTouchScrollingUp) {
                    // The last point is not updated on this path, so the next move's delta also
                    // covers this one.
                    return false;
                } else {
                    lastX = x;
                    lastY = y;

                    // For example, totalDx 5, totalDy 20 and a slop of 16 intercept the move,
                    // while a totalDy of 12 would not.
                    return verticalScrollEnabled && isVerticalDrag();
                }
        }

        return super.onInterceptTouchEvent(ev);
    }

    private boolean isVerticalDrag() {
        return totalDy > totalDx && totalDy > touchSlop;
    }

    public void setCanScrollVertically(boolean enabled) {
        verticalScrollEnabled = enabled;
    }

    /**
     * The child is looked up by id on every move, and nothing happens when it is absent.
     */
    private void setDayChildViewScrollState(boolean isScrollingUp) {
        if (ScheduleViewTypeUtils.isDualDayViewActive() == false) {
            return;
        }

        if (ScheduleViewTypeUtils.isTimeLineView()) {
            TimeScrollView scrollView = findViewById(R.id.scroll_view);
            if (scrollView != null) {
                scrollView.setScrollingUp(isScrollingUp);
            }
        } else {
            DayRecyclerView dayRecyclerView = findViewById(R.id.dual_day_recycler_view);
            if (dayRecyclerView != null) {
                dayRecyclerView.setScrollingUp(isScrollingUp);
            }
        }
    }

    @FunctionalInterface
    public interface ScrollListener {
        void canVerticalScroll(boolean enabled);
    }
}
