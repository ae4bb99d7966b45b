/*
 * A vertical scroller around an inflated wrapper that holds the TimeScheduleView, forwarding date,
 * items, listeners and refresh to it. It also coordinates with an enclosing nested scroll through
 * a ScrollListener. On each touch it tells the parent whether vertical scrolling may proceed,
 * based on the dual view setting, its own scroll position and a scrolling-up flag set from
 * outside. The listener must be set before touches arrive, because the down, up and cancel paths
 * call it without a null check.
 */
package com.nhn.android.calendar.ui.main.day.time;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.ui.main.day.DayNestedScrollView;
import com.nhn.android.calendar.ui.main.dual.DualViewType;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

import java.util.ArrayList;

public class TimeScrollView extends ScrollView {

    @BindView(R.id.time_line_view) TimeScheduleView timeView;

    private boolean scrollingUp;
    private DayNestedScrollView.ScrollListener scrollListener;
    /**
     * Offset of the initial hour scroll; -1 means that scroll has not happened yet.
     */
    float scrollOffset = -1;

    public TimeScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        addTimeView(context);
    }

    public TimeScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        addTimeView(context);
    }

    private void addTimeView(final Context context) {
        // Inflated without attaching and then added once, since a ScrollView takes a single child;
        // binding searches that wrapper for the schedule view.
        View timeWrapperView = LayoutInflater.from(context).inflate(R.layout.time_line_view, this, false);
        addView(timeWrapperView);
        ButterKnife.bind(this, timeWrapperView);
    }

    private void resetScrollingUp() {
        scrollingUp = false;
        scrollListener.canVerticalScroll(true);
    }

    private boolean isDualDayView() {
        return DualViewType.DAY == AppComponents.dualViewSettings().getViewType();
    }

    private boolean isScrolled() {
        return getScrollY() != 0;
    }

    void refresh() {
        timeView.refresh();
    }

    /**
     * Scrolls to the line of the hour before the given one, so hour 9 uses getLineYAt(8).
     */
    void scrollToHour(int hour) {
        // scroll only once, on the first call
        if (scrollOffset != -1) {
            return;
        }

        scrollOffset = timeView.getCoordinate().getLineYAt(hour - 1);
        // scrollBy moves relative to the current position, so the result matches the offset only
        // when the view starts at the top.
        scrollBy(0, (int) scrollOffset);
    }

    public TimeScheduleView getTimeView() {
        return timeView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // On a down event in the dual day layout, the parent's vertical scroll is blocked once
        // this view has left its top. In any other layout, the parent may scroll and this view
        // never intercepts the down event.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isDualDayView()) {
                    if (isScrolled()) {
                        scrollListener.canVerticalScroll(false);
                    } else {
                        scrollListener.canVerticalScroll(true);
                    }
                } else {
                    scrollListener.canVerticalScroll(true);
                    return false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Blocks the parent while the external flag reports an upward scroll.
                if (scrollingUp) {
                    scrollListener.canVerticalScroll(false);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The end of a gesture clears the flag and hands vertical scrolling back to the
                // parent.
                resetScrollingUp();
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    void setDate(final Datetime date) {
        timeView.setDate(date);
    }

    void setItemAndNotifyDataSetChanged(final ArrayList<UIEventResource> arrayList) {
        timeView.setItems(arrayList);
    }

    public void setNestedScrollListener(final DayNestedScrollView.ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    void setOnHourClickListener(final TimeScheduleView.OnHourClickListener listener) {
        timeView.setOnHourClickListener(listener);
    }

    void setOnItemClickListener(final OnItemClickListener listener) {
        timeView.setOnItemClickListener(listener);
    }

    public void setScrollingUp(boolean scrollingUp) {
        this.scrollingUp = scrollingUp;
    }

}
