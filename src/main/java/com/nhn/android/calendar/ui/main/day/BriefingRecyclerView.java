/*
 * RecyclerView for the briefing list. When its touch gesture is cancelled, it tells a
 * DayNestedScrollView scroll listener that vertical scrolling may resume.
 */
package com.nhn.android.calendar.ui.main.day;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 브리핑 리스트용
 */
public class BriefingRecyclerView extends RecyclerView {
    private DayNestedScrollView.ScrollListener scrollListener;

    public void setNestedScrollListener(DayNestedScrollView.ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public BriefingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BriefingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * On ACTION_CANCEL the listener is told vertical scrolling is allowed again, and the event is
     * not intercepted. The listener must already be set through setNestedScrollListener when such
     * an event arrives. Every other action uses RecyclerView's own interception.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_CANCEL) {
            scrollListener.canVerticalScroll(true);
            return false;
        }

        return super.onInterceptTouchEvent(e);
    }
}
