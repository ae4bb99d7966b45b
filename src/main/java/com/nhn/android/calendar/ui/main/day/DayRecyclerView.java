/*
 * A RecyclerView that decides for each touch whether the enclosing DayNestedScrollView may scroll
 * vertically, and reports this through the listener from setNestedScrollListener. On touch down in
 * the dual day view, it blocks the container when the list has left its first item. On move, while
 * scrollingUp is set from outside, it blocks the container and takes the gesture. Up or cancel
 * clears scrollingUp and lets the container scroll again. The listener and a DayViewLayoutManager
 * must be set before touches arrive.
 */
package com.nhn.android.calendar.ui.main.day;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.calendar.ui.main.ScheduleViewTypeUtils;

public class DayRecyclerView extends RecyclerView {

    private DayNestedScrollView.ScrollListener scrollListener;
    private boolean scrollingUp;
    private DayViewLayoutManager layoutManager;

    public DayRecyclerView(Context context) {
        this(context, null);
    }

    public DayRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (ScheduleViewTypeUtils.isDualDayViewActive() && isScrolledFromTop()) {
                    scrollListener.canVerticalScroll(false);
                } else {
                    scrollListener.canVerticalScroll(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (ScheduleViewTypeUtils.isDualDayViewActive() && scrollingUp) {
                    scrollListener.canVerticalScroll(false);

                    // Returning true intercepts the gesture, so the rows stop receiving it.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                enableVerticalScroll();
                break;
        }

        return super.onInterceptTouchEvent(e);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);

        // cast
        if (layout instanceof DayViewLayoutManager) {
            // Only a DayViewLayoutManager is kept, because isScrolledFromTop needs its position
            // query.
            layoutManager = (DayViewLayoutManager) layout;
        }
    }

    public void setNestedScrollListener(DayNestedScrollView.ScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setScrollingUp(boolean scrollingUp) {
        this.scrollingUp = scrollingUp;
    }

    private void enableVerticalScroll() {
        this.scrollingUp = false;
        this.scrollListener.canVerticalScroll(true);
    }

    private boolean isScrolledFromTop() {
        final int pos = layoutManager.findFirstCompletelyVisibleItemPosition();

        // -1 means no item is fully visible and 0 means the first row is fully shown; both count
        // as at the top. For example, a first fully visible position of 3 returns true.
        return pos != 0 && pos != -1;
    }
}
