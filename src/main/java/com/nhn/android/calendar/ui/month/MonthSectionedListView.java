/*
 * Month list whose touch handling depends on the swipe type. In horizontal mode it consumes moves
 * so the list never scrolls itself while the parent drags it sideways, and it flags
 * MonthPagerAdapter while the list sits off center. In other modes it measures vertical velocity
 * on release and posts a ScrollUpdater to page up or down. The adapter must be a MonthPagerAdapter
 * and the scroll listener a ScrollStateListener, because both are cast without checks.
 */
package com.nhn.android.calendar.ui.month;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.AbsListView;
import android.widget.ListView;

import com.nhn.android.calendar.support.util.DensityUtils;
import com.nhn.android.calendar.ui.month.MonthList.ScrollStateListener;

public class MonthSectionedListView extends ListView {
    /**
     * A vertical velocity limit in pixels per millisecond, matching computeCurrentVelocity(1)
     * below.
     */
    private final float swipeThreshold = DensityUtils.dpToPx(1);

    private VelocityTracker velocityTracker = VelocityTracker.obtain();

    private float yVelocity = 0;
    private SwipeType swipeType = SwipeType.VERTICAL;
    /**
     * Null until setOnScrollDirection is called; while null, interception is left to ListView.
     */
    private MonthSectionedContainerRelativeLayout.SwipeDirection swipeDirection;

    private ScrollStateListener scrollListener;

    public MonthSectionedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MonthSectionedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonthSectionedListView(Context context) {
        super(context);
    }

    public void setOnScrollDirection(MonthSectionedContainerRelativeLayout.SwipeDirection direction) {
        swipeDirection = direction;
    }

    private void postScrollUpdate(boolean on) {
        ScrollUpdater scrollUpdate = new ScrollUpdater();
        scrollUpdate.setListView(this);
        scrollUpdate.setScrollUp(on);

        // The update runs later on the UI thread, after the current touch event has been handled.
        post(scrollUpdate);
    }

    public void setSwipeType(SwipeType swipeType) {
        this.swipeType = swipeType;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked() & MotionEvent.ACTION_MASK;

        // Any type other than horizontal clears the adapter flag and uses normal ListView
        // handling.
        if (swipeType != SwipeType.HORIZONTAL) {
            ((MonthPagerAdapter) getAdapter()).setHorizontalScrolling(false);
            return super.dispatchTouchEvent(ev);
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                ((MonthPagerAdapter) getAdapter()).setHorizontalScrolling(false);

                break;

            case MotionEvent.ACTION_MOVE:
                // A non-zero x means the parent has dragged the list sideways, so the adapter is
                // told horizontal scrolling is under way; moves return true without calling super,
                // so ListView never scrolls on them.
                if (this.getX() != 0) {
                    ((MonthPagerAdapter) getAdapter()).setHorizontalScrolling(true);

                    return true;
                }

                ((MonthPagerAdapter) getAdapter()).setHorizontalScrolling(false);
                return true;

            case MotionEvent.ACTION_UP:
                // If the list is still off center at release, the flag stays on until the next
                // down clears it.
                if (this.getX() == 0) {
                    ((MonthPagerAdapter) getAdapter()).setHorizontalScrolling(false);
                }

                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    public int getScrollState() {
        // Relies on setOnScrollListener having been called first.
        return scrollListener.getScrollState();
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        super.setOnScrollListener(listener);
        scrollListener = (ScrollStateListener) listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeDirection == null) {
            return super.onInterceptTouchEvent(ev);
        }

        if (swipeType == SwipeType.VERTICAL) {
            return super.onInterceptTouchEvent(ev);
        }

        final int action = ev.getActionMasked() & MotionEvent.ACTION_MASK;

        // Moves are never intercepted while a horizontal swipe is in progress.
        if (action == MotionEvent.ACTION_MOVE &&
                (swipeDirection == MonthSectionedContainerRelativeLayout.SwipeDirection.LEFT_TO_RIGHT_HORIZONTAL ||
                        swipeDirection == MonthSectionedContainerRelativeLayout.SwipeDirection.RIGHT_TO_LEFT_HORIZONTAL)) {

            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked() & MotionEvent.ACTION_MASK;

        if (swipeType == SwipeType.HORIZONTAL) {
            if (action == MotionEvent.ACTION_MOVE) {
                return true;
            }

            return super.onTouchEvent(ev);
        }

        velocityTracker.addMovement(ev);

        switch (action) {
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1);
                yVelocity = velocityTracker.getYVelocity();
                final MonthPagerAdapter monthPagerAdapter = (MonthPagerAdapter) this.getAdapter();

                // A release with zero velocity lets the adapter decide on a page snap, and the
                // previous page is checked before the next.
                if (yVelocity == 0) {
                    if (monthPagerAdapter.shouldScrollToPrevious()) {
                        postScrollUpdate(true);
                        return false;
                    }

                    if (monthPagerAdapter.shouldScrollToNext()) {
                        postScrollUpdate(false);
                    }

                    return false;
                }

                // Example: with the threshold at 1 dp (2 px on a 2x screen), a release at +3 px/ms
                // posts an update with scrollUp true.
                if (Math.abs(yVelocity) > swipeThreshold) {
                    postScrollUpdate((yVelocity > 0));
                }

                // Returning false skips ListView's own fling handling after a release.
                return false;

            default:
                break;
        }

        return super.onTouchEvent(ev);
    }

    public enum SwipeType {
        VERTICAL,
        HORIZONTAL;

        public static SwipeType fromIndex(int index) {
            // Only an index equal to VERTICAL's ordinal maps to VERTICAL; every other value,
            // including negative or out-of-range ones, gives HORIZONTAL.
            if (index == SwipeType.VERTICAL.ordinal()) {
                return VERTICAL;
            }

            return HORIZONTAL;
        }
    }
}
