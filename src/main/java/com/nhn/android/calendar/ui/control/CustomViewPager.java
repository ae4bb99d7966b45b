/*
 * A ViewPager that takes every touch event itself and drives paging through its own drag logic.
 * Raw touch events call the inherited e(), t() and r() methods directly. The GestureDetector
 * callbacks route scrolls and flings into dragScrollBy, and FlingRunnable animates flings frame by
 * frame through a Scroller. dragScrollBy switches to a neighbouring page without animation once
 * the target scroll leaves the allowed range. It tracks an ongoing drag in isDragging, which
 * resetDragState clears when a fling finishes.
 */
package com.nhn.android.calendar.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager implements GestureDetector.OnGestureListener {
    private FlingRunnable flingRunnable = new FlingRunnable();
    private GestureDetector gestureDetector;

    /**
     * Set by the first dragScrollBy call so that e() runs only once per drag; cleared by
     * resetDragState.
     */
    private boolean isDragging = false;
    private float scrollStartX;
    private float lastTouchX;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // GestureDetector gives distanceX as the previous position minus the current one, so the
        // sign is flipped to get the finger's movement.
        dragScrollBy(-distanceX);
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        flingRunnable.fling((int)velocityX);
        return false;
    }

    private void dragScrollBy(float distanceX) {
        float targetScrollX = (getScrollX() - distanceX);
        int paddedWidth = (getWidth() + getPageMargin());

        // The allowed range spans one page on each side of the current one. With width 1000,
        // margin 20 and current item 2, paddedWidth is 1020, the minimum is 1020, and the maximum
        // is 3060 if at least four items exist. A non-null adapter is needed here.
        float minimum = Math.max(0, (getCurrentItem() - 1) * paddedWidth);
        float maximum = Math.min(getCurrentItem() + 1, getAdapter().e() - 1) * paddedWidth;

        if (targetScrollX < minimum) {
            // These checks keep the first and last pages from stepping past the ends.
            if (getCurrentItem() > 0) {
                setCurrentItem(getCurrentItem() - 1, false);
            }
        } else if (targetScrollX > maximum){
            if (getCurrentItem() < getAdapter().e() - 1) {
                setCurrentItem(getCurrentItem() + 1, false);
            }
        }
        if (isDragging) {
            t(distanceX);
        } else {
            e();
            t(distanceX);
            isDragging = true;
        }
    }

    private void resetDragState() {
        isDragging = false;
        r();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always true, so children never get touch events after ACTION_DOWN and all gestures reach
        // onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            e();
        }
        else if (action == MotionEvent.ACTION_UP) {
            r();
        }
        else if (action == MotionEvent.ACTION_MOVE) {
            // The delta uses the previous event's x and is truncated to int; moving from 120.5 to
            // 130.7 gives 10. A previous x of 0 or less skips the step.
            if (lastTouchX > 0f) {
                t((int)(event.getX() - lastTouchX));
            }
        }

        // Updated on every action, including ACTION_DOWN, so the first move is measured from the
        // touch point.
        lastTouchX = event.getX();
        return true;
    }

    private class FlingRunnable implements Runnable {
        private Scroller scroller;
        private int flingX;

        public FlingRunnable() {
            scroller = new Scroller(CustomViewPager.this.getContext());
        }

        private void finishFling() {
            scroller.forceFinished(true);
            resetDragState();
        }

        public void fling(int velocityX) {
            // Zero velocity starts nothing and leaves any running fling alone.
            if (velocityX == 0) return;

            int startingX;

            // Cancels a pending frame from an earlier fling so that only one runs.
            removeCallbacks(this);
            // The Scroller's x range is 0 to Integer.MAX_VALUE, so a negative velocity starts at
            // the top of that range and a positive one at 0, leaving room to travel either way.
            startingX = velocityX < 0 ? Integer.MAX_VALUE : 0;
            flingX = startingX;

            scroller.fling(startingX, 0, velocityX, 0, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
            post(this);
        }

        @Override
        public void run() {
            final Scroller scroller = this.scroller;
            boolean more = scroller.computeScrollOffset();
            int x = scroller.getCurrX();
            // Only the change since the last frame goes to dragScrollBy, and it has the same sign
            // as the fling velocity.
            int delta = x - flingX;

            dragScrollBy(delta);
            if (more) {
                flingX = x;
                post(this);
            } else {
                finishFling();
            }
        }
    }
}
