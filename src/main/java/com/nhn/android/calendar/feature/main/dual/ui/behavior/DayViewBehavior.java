/*
 * Moves the day container of the dual view by applying a top offset, and posts a header-change
 * event describing which date labels to show at that position. It never starts nested scrolls
 * itself; it only acts on onNestedScroll calls forwarded by DualViewBehavior, including animation
 * frames. On a parent height change, updateLayout places the container at the line for the current
 * view type and posts the matching header state.
 */
package com.nhn.android.calendar.feature.main.dual.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.nhn.android.calendar.feature.main.base.ui.ScheduleViewTypeUtils;
import com.nhn.android.calendar.feature.main.day.ui.DayViewEvent;
import com.nhn.android.calendar.legacy.event.EventBusProvider;

public class DayViewBehavior extends DualScheduleViewBehavior {

    public DayViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void onScrollChanged(int dyUnconsumed) {
        // Subtracting dy moves the top upward for positive dy: top 400 with dyUnconsumed 50 gives
        // 350 before clamping.
        int newTop = clampOffset(dayContainer.getTop() - dyUnconsumed);

        setTopOffset(newTop);
        updateHeader(newTop);
    }

    private int getTargetOffset() {
        if (ScheduleViewTypeUtils.isDayDualView()) {
            return getDefaultLine();
        } else if (ScheduleViewTypeUtils.isDualDualView()) {
            return getExpandLine();
        } else {
            return getCollapseLine();
        }
    }

    /**
     * Keeps the offset from going below the default line value and pins it to the collapse line
     * when isBeyondLine holds for it; values in between are returned unchanged.
     */
    private int clampOffset(int offset) {
        // 기본 라인 기준 하한
        if (offset <= getDefaultLine()) {
            offset = getDefaultLine();
        }
        // 접힌 라인 기준 상한
        else if (isBeyondLine(offset)) {
            offset = getCollapseLine();
        }
        return offset;
    }

    private void updateHeader(int offset) {
        // The collapse line is checked before the default line, so a position satisfying both gets
        // the collapsed header.
        if (isLineReached(offset)) {
            // 접힌 라인
            postHeaderChange(false, false, false, offset);
        } else if (isAtDefaultLine(offset)) {
            // 기본 라인
            postHeaderChange(false, true, true, offset);
        } else {
            // 중간 상태
            postHeaderChange(true, true, true, offset);
        }
    }

    private void updateHeaderByType() {
        if (ScheduleViewTypeUtils.isMonthDualView()) {
            postHeaderChange(false, false, false, getCollapseLine());
        } else if (ScheduleViewTypeUtils.isDualDualView()) {
            postHeaderChange(true, true, true, getExpandLine());
        } else if (ScheduleViewTypeUtils.isDayDualView()) {
            postHeaderChange(false, true, true, getDefaultLine());
        }
    }

    /**
     * Each event also carries the current expand and collapse lines alongside the offset.
     */
    private void postHeaderChange(boolean showDate, boolean showDayOfWeek, boolean allowAnimation, int offset) {
        EventBusProvider.post(new DayViewEvent.HeaderViewChangeEvent(
                showDate, showDayOfWeek, allowAnimation,
                getExpandLine(), getCollapseLine(), offset
        ));
    }

    @Override
    void updateLayout() {
        // The header is posted before the offset is applied; both follow the current view type.
        updateHeaderByType();
        setTopOffset(getTargetOffset());
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull View child,
                                       @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        return false;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                               @NonNull View child,
                               @NonNull View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        onScrollChanged(dyUnconsumed);
    }
}
