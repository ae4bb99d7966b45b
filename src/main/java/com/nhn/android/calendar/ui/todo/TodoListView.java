/*
 * A ListView for to-do rows that sorts each drag into a horizontal swipe of a single row or a
 * vertical scroll of the list. onTouchEvent picks the touched row on ACTION_DOWN, hands events to
 * a gesture detector, and resets the state on ACTION_UP or ACTION_CANCEL. scrollState and
 * activeRow are shared by the touch handler and the gesture listener, and they carry one gesture's
 * decision across its events. When the list holds only the empty placeholder, vertical drags are
 * turned into a bounded overscroll. The overScrollListener is notified on every downward-delta
 * overscroll. Callers swap between two footers, and at most one is attached at a time.
 */
package com.nhn.android.calendar.ui.todo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.core.view.GestureDetectorCompat;

import com.nhn.android.calendar.R;

public class TodoListView extends ListView {

    private final int stateIdle = 0;
    private final int stateSwipeLeft = 1;
    private final int stateSwipeRight = 2;
    private final int stateScrollDown = 3;
    private final int stateScrollUp = 4;

    /**
     * Each touch starts at stateIdle. The first onScroll fixes the axis, and later onScroll calls
     * keep that axis until the next down, up or cancel.
     */
    private int scrollState = stateIdle;

    private GestureDetectorCompat gestureDetector;
    private View activeRow;

    private View emptyFooterView;
    private View footerView;
    private int fixedHeight;

    private OnOverScrollListener overScrollListener;

    public interface OnOverScrollListener {

        void onOverScroll();

    }

    public TodoListView(Context context) {
        super(context);
        initGestureDetector(context);
    }

    public TodoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector(context);
    }

    public TodoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestureDetector(context);
    }

    /**
     * Returns true when the gap between the list's bottom and that child's bottom is no more than
     * one child height. For example, a list bottom of 1000 and a child bottom of 900 with height
     * 120 give a gap of 100, which is at most 120, so it returns true.
     */
    private boolean isChildAtBottom(int lastVisiblePosition) {
        View lastView = getChildAt(lastVisiblePosition);
        if (lastView == null) {
            return false;
        }

        final int spaceLeft = getBottom() - lastView.getBottom();
        return spaceLeft <= lastView.getHeight();
    }

    /**
     * Each row that does not contain the y position is scrolled back to 0. This leaves only the
     * touched row with a swipe offset.
     */
    private View findRowAt(float rawY) {
        for(int i = 0; i < getChildCount(); i++) {
            float rowY = getChildAt(i).getY();
            if (rawY >= rowY && rawY < rowY + getChildAt(i).getMeasuredHeight()) {
                activeRow = getChildAt(i);
            } else {
                getChildAt(i).scrollTo(0, 0);
            }
        }
        return activeRow;
    }

    private void initGestureDetector(Context context) {
        gestureDetector = new GestureDetectorCompat(context, gestureListener);
    }

    private boolean isHorizontalScrolling() {
        return scrollState == stateSwipeRight || scrollState == stateSwipeLeft;
    }

    private boolean isVerticalScrolling() {
        return scrollState == stateScrollUp || scrollState == stateScrollDown;
    }

    /**
     * The sign of the distance picks the swipe state. The row's content is then shifted by that
     * amount.
     */
    private void scrollActiveRow(int distance) {
        if (activeRow != null) {
            scrollState = distance > 0 ? stateSwipeRight : stateSwipeLeft;
            activeRow.scrollBy(distance, 0);
        }
    }

    /**
     * This only applies when the last visible child is the empty placeholder and the children
     * together are shorter than the list. The scroll is clamped so it never goes above 0. For
     * example, with scrollY 10 and distance -30 the sum is -20, so both deltaY and the scrollY
     * argument become 0. Overscroll is capped at the height of the quick-write layer, so
     * setFooterView must have been called first.
     */
    private boolean overscrollEmptyList(int distance) {
        View lastView = getChildAt(getLastVisiblePosition());

        if (lastView != null) {
            if (lastView.getId() == R.id.todo_list_empty
                    && lastView.getHeight() * getChildCount() < getHeight()) {

                overScrollBy(0, getScrollY() + distance < 0 ? 0 : distance,
                        0, getScrollY() + distance >= 0 ? getScrollY() + distance : 0,
                        0, 0, 0, footerView.findViewById(R.id.todo_list_quick_write_layer).getHeight(), true);

                return true;
            }
        }
        return false;
    }

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        private void setRowScrollStatus(int status) {
            if (activeRow != null) {
                TodoSwipeRowViewGroup swipeRow = (TodoSwipeRowViewGroup) activeRow;
                swipeRow.setScrollStatus(status);
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // if fling fast for scroll, do not care.

            return super.onFling(e1, e2, velocityX, velocityY);
        }

        // Once the axis is fixed, it stays fixed for the rest of the gesture. Undecided drags go
        // horizontal when the x distance is larger, and otherwise they go vertical.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (isHorizontalScrolling()) {
                scrollActiveRow((int) distanceX);
                return true;
            }

            // 이미 수직 스크롤을 하고 있다면..
            if (isVerticalScrolling()) {
                // Direction is recomputed on every event. The row is marked as swiping so it
                // leaves its own scroll alone.
                scrollState = distanceY > 0f ? stateScrollDown : stateScrollUp;
                setRowScrollStatus(TodoSwipeRowViewGroup.statusSwiping);

                if (overscrollEmptyList((int) distanceY)) {
                    return true;
                }

                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                scrollActiveRow((int) distanceX);
                // 가로 스크롤을 했다면 이것으로 끝
                return true;
            }

            // 수평/수직 결정이 안됐을 경우..
            // 아니면 수직
            scrollState = distanceY > 0f ? stateScrollDown : stateScrollUp;
            setRowScrollStatus(TodoSwipeRowViewGroup.statusSwiping);

            if (overscrollEmptyList((int) distanceY)) {
                return true;
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        // A tap clears any swipe state and forwards the event to the touched row.
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            scrollState = stateIdle;
            setRowScrollStatus(TodoSwipeRowViewGroup.statusIdle);

            // dispatch to list view row.
            if (activeRow != null) {
                activeRow.onTouchEvent(e);
            }

            return super.onSingleTapUp(e);
        }
    };

    /**
     * A list scrolled away from its first item counts as filled without checking the children.
     */
    public boolean isFilledToBottom() {
        return getFirstVisiblePosition() != 0 ||
                isChildAtBottom(getLastVisiblePosition());
    }

    /**
     * Same check, but the footer rows are left out of the last position.
     */
    public boolean isFilledToBottomWithoutFooters() {
        return getFirstVisiblePosition() != 0 ||
                isChildAtBottom(getLastVisiblePosition() - getFooterViewsCount());
    }

    /**
     * The first height spec is stored and reused for every later pass, so later height changes are
     * ignored. A spec equal to 0 is not kept and is captured again on the next pass.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fixedHeight == 0) {
            fixedHeight = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, fixedHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The up or cancel event is forwarded to the row only after a scroll or swipe, and the row
        // reference is then dropped.
        if ((ev.getAction() == MotionEvent.ACTION_CANCEL
                || ev.getAction() == MotionEvent.ACTION_UP)
                && scrollState != stateIdle) {

            scrollState = stateIdle;

            if (activeRow != null) {
                activeRow.onTouchEvent(ev);
                activeRow = null;
            }
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            scrollState = stateIdle;
            activeRow = findRowAt(ev.getY());

            if (activeRow != null && activeRow instanceof TodoSwipeRowViewGroup) {
                // dispatch to list view row.
                activeRow.onTouchEvent(ev);
            } else {
                activeRow = null;
            }
        }

        // If the gesture detector consumes the event, the ListView's own handling is skipped.
        if (gestureDetector.onTouchEvent(ev)) {
            return true;
        }

        return super.onTouchEvent(ev);
    }

    /**
     * The listener fires on every call with a positive deltaY, before the default handling, so it
     * can fire many times during one drag.
     */
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        if (deltaY > 0) {
            if (overScrollListener != null) {
                overScrollListener.onOverScroll();
            }
        }

        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    /**
     * The footer-count guards keep at most one footer attached. Removal runs whenever any footer
     * is present, whichever one it is.
     */
    public void removeEmptyFooterView() {
        if (getFooterViewsCount() > 0) {
            removeFooterView(emptyFooterView);
        }
    }

    public void addEmptyFooterView() {
        if (getFooterViewsCount() == 0) {
            addFooterView(emptyFooterView);
        }
    }


    public void removeQuickWriteFooterView() {
        if (getFooterViewsCount() > 0) {
            removeFooterView(footerView);
        }
    }

    public void addQuickWriteFooterView() {
        if (getFooterViewsCount() == 0) {
            addFooterView(footerView);
        }
    }

    public void setEmptyFooterView(View emptyFooterView) {
        this.emptyFooterView = emptyFooterView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setOnOverScrollListener(OnOverScrollListener overScrollListener) {
        this.overScrollListener = overScrollListener;
    }
}
