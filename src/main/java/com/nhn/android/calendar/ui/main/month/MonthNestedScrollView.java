/*
 * Decides when a touch gesture inside the month view becomes a vertical scroll for this container.
 * ACTION_DOWN clears the accumulated distances and each ACTION_MOVE adds the absolute x and y
 * deltas, intercepting once vertical travel passes both touchSlop and MIN_VERTICAL_MOVE while
 * horizontal travel stays under MAX_HORIZONTAL_MOVE. In vertical orientation the check is skipped
 * entirely when this view itself carries the monthCalendarContainer id. Every layout pass ends by
 * calling applyBottomPadding.
 */
package com.nhn.android.calendar.ui.main.month;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.ViewCompat;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.common.widget.NonFlingNestedScrollView;

public class MonthNestedScrollView extends NonFlingNestedScrollView {

    /**
     * Both limits are compared with raw pixel distances from MotionEvent coordinates, not
     * density-scaled values.
     */
    private static final float MIN_VERTICAL_MOVE = 130;
    private static final float MAX_HORIZONTAL_MOVE = 70;

    private int touchSlop;
    private int bottomPadding;

    private float lastX;
    private float lastY;
    private float horizontalDistance;
    private float verticalDistance;


    public MonthNestedScrollView(Context context) {
        this(context, null);
    }

    public MonthNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();

        Resources resources = getResources();
        bottomPadding = (int) resources.getDimension(R.dimen.dual_month_bottom_padding);
    }

    /**
     * Distances are sums of absolute per-move deltas, so back-and-forth motion still counts:
     * vertical moves of 60, 50 and 40 give 150, which passes 130 provided the horizontal total is
     * under 70 and 150 also exceeds touchSlop.
     */
    private boolean isVerticalScroll() {
        return horizontalDistance < MAX_HORIZONTAL_MOVE && verticalDistance > touchSlop
                && verticalDistance > MIN_VERTICAL_MOVE;
    }


    private void applyBottomPadding() {
        ViewCompat.b2(this, 0, 0, 0, bottomPadding);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (MonthViewOrientationType.isVertical()) {
            View child = findViewById(R.id.monthCalendarContainer);
            if (child == this) {
                return false;
            }
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                verticalDistance = 0;
                horizontalDistance = 0;

                lastX = ev.getX();
                lastY = ev.getY();

                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                float currentY = ev.getY();

                horizontalDistance += Math.abs(currentX - lastX);
                verticalDistance += Math.abs(currentY - lastY);

                lastX = currentX;
                lastY = currentY;

                // MOVE events return here without reaching super.onInterceptTouchEvent.
                return isVerticalScroll();

            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyBottomPadding();
    }

}
