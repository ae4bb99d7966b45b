/*
 * Decides whether a drag should be taken over by this scroll view. It sums absolute x and y
 * movement from each ACTION_DOWN and intercepts once the motion looks like a clearly vertical
 * swipe.
 */
package com.nhn.android.calendar.feature.main.month.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.common.widget.NonFlingNestedScrollView;

public class MonthNestedScrollView extends NonFlingNestedScrollView {
    private static final float HORIZONTAL_LIMIT = 70.0F;
    private static final float VERTICAL_LIMIT = 130.0F;
    private float lastX;
    private float lastY;
    private float totalDeltaX;
    private float totalDeltaY;
    private int touchSlop;

    public MonthNestedScrollView(Context context) {
        this(context, null);
    }

    public MonthNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private boolean isVerticalSwipe() {
        // Example: moves of (5,50), (5,50), (5,40) give totals 15 and 140, so the third move
        // returns true if touchSlop is below 140. Any total x of 70 or more blocks interception.
        return this.totalDeltaX < 70.0F && this.totalDeltaY > this.touchSlop && this.totalDeltaY > 130.0F;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the vertical orientation flag is set and this view carries the
        // monthCalendarContainer id, it returns false without tracking any movement.
        if (MonthViewOrientationTypeUtils.isVertical() && this == this.findViewById(R.id.monthCalendarContainer)) {
            return false;
        } else {
            switch (ev.getAction()) {
                case 0:
                    this.totalDeltaX = this.totalDeltaY = 0.0F;
                    this.lastX = ev.getX();
                    this.lastY = ev.getY();
                    break;
                case 2:
                    float curX = ev.getX();
                    float curY = ev.getY();
                    this.totalDeltaX += Math.abs(curX - this.lastX);
                    this.totalDeltaY += Math.abs(curY - this.lastY);
                    this.lastX = curX;
                    this.lastY = curY;
                    return this.isVerticalSwipe();
            }

            return super.onInterceptTouchEvent(ev);
        }
    }
}
