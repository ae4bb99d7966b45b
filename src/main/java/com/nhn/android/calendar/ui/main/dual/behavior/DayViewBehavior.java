/*
 * Moves the day container up and down by offsetting its top, and announces on the event bus which
 * header parts should be visible. It never starts a nested scroll itself, so it only moves when
 * another behavior forwards unconsumed vertical deltas to onNestedScroll. Each delta is clamped
 * between the min line and the top line before it is applied, and the clamped top picks the header
 * state. When the parent height changes, refreshOffsets posts a header event for the active view
 * type and then places the view on that type's line.
 */
package com.nhn.android.calendar.ui.main.dual.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.ui.main.ScheduleViewTypeUtils;
import com.nhn.android.calendar.ui.main.day.DayViewEvent;

public class DayViewBehavior extends DualScheduleViewBehavior {

    public DayViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void refreshOffsets() {
        postInitialHeaderEvent();
        // setTopOffset applies at once if a ViewOffsetHelper exists, otherwise it is kept and
        // applied on the next layout.
        setTopOffset(getTargetOffset());
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Returning false leaves this behavior out of nested scroll dispatch, so its
        // onNestedScroll runs only when called directly.
        return false;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Only the unconsumed vertical delta moves the view, and the consumed and horizontal
        // values are ignored.
        applyScroll(dyUnconsumed);
    }

    private void applyScroll(int dy) {
        // Subtracting moves the view against the scroll: with top 500 and dy 40 the target is 460.
        int targetY = dayView.getTop() - dy;

        int clamped = clampOffset(targetY);
        setTopOffset(clamped);

        // The header state follows the clamped top, so a target pushed past a line reports the
        // line it was pinned to.
        updateHeader(clamped);
    }

    private int getTargetOffset() {
        // Checked before the dual-view case, so dual-day or the setting wins even if dual view is
        // also active.
        if (ScheduleViewTypeUtils.isDualDayViewActive() || ScheduleViewTypeUtils.isSettingEnabled()) {
            return getMinLine();
        }

        if (ScheduleViewTypeUtils.isDualViewActive()) {
            return getBottomLine();
        }

        return getTopLine();
    }

    private int clampOffset(int offset) {
        // The comparison is inclusive, so any target at or past the min line lands exactly on it.
        if (offset <= getMinLine()) {
            return getMinLine();
        }

        // A target beyond the max line snaps to the top line, not to the max line.
        if (isBeyondMaxLine(offset)) {
            return getTopLine();
        }

        return offset;
    }

    private void updateHeader(int clamped) {
        // At the top line all three parts are hidden. At the middle line only the day part is
        // hidden. Anywhere else all three are shown.
        if (isAtTopLine(clamped)) {
            postHeaderChange(false, false, false, clamped);
        } else if (isAtMiddleLine(clamped)) {
            postHeaderChange(false, true, true, clamped);
        } else {
            postHeaderChange(true, true, true, clamped);
        }
    }

    private void postInitialHeaderEvent() {
        // Order decides precedence. If none of the three types is active, no initial event is
        // posted.
        if (ScheduleViewTypeUtils.isMonthDualViewActive()) {
            postHeaderChange(false, false, false, getTopLine());
            return;
        }

        if (ScheduleViewTypeUtils.isDualViewActive()) {
            postHeaderChange(true, true, true, getBottomLine());
            return;
        }

        if (ScheduleViewTypeUtils.isDualDayViewActive()) {
            postHeaderChange(false, true, true, getMinLine());
        }
    }

    private void postHeaderChange(boolean isDayShown, boolean isLunarShown, boolean isWeatherShown, int containerTop) {
        // Each event also carries the current bottom and top lines, so subscribers can place the
        // container without querying the lines themselves.
        EventBusProvider.post(new DayViewEvent.HeaderViewChangeEvent(isDayShown, isLunarShown, isWeatherShown, getBottomLine(), getTopLine(), containerTop));
    }
}
