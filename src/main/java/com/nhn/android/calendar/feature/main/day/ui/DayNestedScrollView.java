/*
 * Vertical scroll container for the day view that decides, on each gesture, whether to take touch
 * events away from its children. ACTION_DOWN resets the stored horizontal and vertical travel.
 * Each ACTION_MOVE adds the absolute step distances and intercepts only once the drag is mostly
 * vertical and past the system touch slop. For upward moves the result depends on whether
 * ScheduleViewTypeUtils reports the dual day view. Other moves also need the canScrollVertically
 * flag, which callers set through setCanScrollVertically.
 */
package com.nhn.android.calendar.feature.main.day.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.nhn.android.calendar.ui.common.widget.NonFlingNestedScrollView;
import com.nhn.android.calendar.feature.main.base.ui.ScheduleViewTypeUtils;

public class DayNestedScrollView extends NonFlingNestedScrollView {

    /**
     * These are sums of absolute distances per move since ACTION_DOWN, so motion back and forth
     * still adds to the travel instead of cancelling out.
     */
    private float totalDeltaX;
    private float totalDeltaY;
    private float lastTouchX;
    private float lastTouchY;

    /**
     * Gate for moves that are not upward. It is reset to true on every ACTION_DOWN, so a false
     * value set through setCanScrollVertically lasts only until the next gesture starts.
     */
    private boolean canScrollVertically = true;
    private int touchSlop;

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

    /**
     * The vertical travel must be strictly greater than both the horizontal travel and the touch
     * slop. Example with a slop of 8: dx 3 and dy 10 pass; dx 10 and dy 10 fail on the tie; dx 0
     * and dy 8 fail on the slop.
     */
    private boolean isVerticalDrag() {
        return totalDeltaY > totalDeltaX && totalDeltaY > touchSlop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                canScrollVertically = true;
                totalDeltaY = 0;
                totalDeltaX = 0;
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float newX = ev.getX();
                float newY = ev.getY();
                totalDeltaX += Math.abs(newX - lastTouchX);
                totalDeltaY += Math.abs(newY - lastTouchY);
                // True while the finger moves upwards
                boolean isDeltaYPositive = (lastTouchY - newY) > 0;

                // In the dual day view an upward move is never intercepted, so the children keep
                // it. The stored last positions are not advanced on this path, so the next step is
                // measured from the older point.
                if (ScheduleViewTypeUtils.isDayDualView() && isDeltaYPositive) {
                    return false;
                }
                // In the single day view an upward move is intercepted on the vertical-drag test
                // alone, and canScrollVertically is ignored.
                if (!ScheduleViewTypeUtils.isDayDualView() && isDeltaYPositive) {
                    lastTouchX = newX;
                    lastTouchY = newY;
                    return isVerticalDrag();
                }
                lastTouchX = newX;
                lastTouchY = newY;

                // Downward or stationary moves are intercepted only when the flag allows it and
                // the drag counts as vertical.
                return canScrollVertically && isVerticalDrag();
            default:
                break;
        }

        // All other actions go through the parent's normal interception. This includes the DOWN
        // event, which only resets state above.
        return super.onInterceptTouchEvent(ev);
    }

    public void setCanScrollVertically(boolean canScrollVertically) {
        this.canScrollVertically = canScrollVertically;
    }

    @FunctionalInterface
    public interface ScrollListener {
        void onScrollEnabledChanged(boolean enabled);
    }
}
