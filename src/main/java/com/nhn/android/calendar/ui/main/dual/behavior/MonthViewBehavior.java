/*
 * Resizes the month container instead of offsetting it, with its height following the day
 * container's top. Like the day behavior it never starts nested scrolls and only reacts to
 * forwarded unconsumed deltas. Once the day top rises above the bottom line, the month container
 * fades and shrinks by up to a tenth in proportion. On refresh its height is set to the bottom
 * line for dual-day, the setting or dual view, and to the top line otherwise.
 */
package com.nhn.android.calendar.ui.main.dual.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.main.ScheduleViewTypeUtils;

public class MonthViewBehavior extends DualScheduleViewBehavior {

    public MonthViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void refreshOffsets() {
        setMonthHeight(getTargetOffset());
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return false;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        applyScroll(dyUnconsumed);
    }

    private void applyScroll(int dy) {
        // This reads the day container's top before the day behavior applies the same delta,
        // because the dual behavior forwards to this behavior first.
        int targetY = dayView.getTop() - dy;

        int clamped = clampOffset(targetY);

        // A direct resize happens only below the min line. Otherwise the height is left to
        // updateHeaderAlpha.
        if (isBelowMinLine(clamped)) {
            setMonthHeight(clamped);
        }

        // The unclamped target is passed here, but past its first check only the day container's
        // current top is used.
        updateHeaderAlpha(targetY);
    }

    private int getTargetOffset() {
        // Both branches return the bottom line, so only the final fallback differs.
        if (ScheduleViewTypeUtils.isDualDayViewActive() || ScheduleViewTypeUtils.isSettingEnabled()) {
            return getBottomLine();
        }

        if (ScheduleViewTypeUtils.isDualViewActive()) {
            return getBottomLine();
        }

        return getTopLine();
    }

    private int clampOffset(int offset) {
        // Beyond-max is tested before within-lines, so a value that matches both goes to the top
        // line.
        if (isBeyondMaxLine(offset)) {
            return getTopLine();
        }

        if (isWithinLines(offset)) {
            return getBottomLine();
        }

        return offset;
    }

    private void updateHeaderAlpha(int clamped) {
        if (isBelowMinLine(clamped)) {
            monthView.setAlpha(1F);
            return;
        }

        // This is the fraction of the bottom line by which the day top sits above it. With bottom
        // 600 and day top 300 it is 0.5, so move is 0.95, the height becomes 570 and alpha becomes
        // 0.5.
        float offsetFactor = (float) (getBottomLine() - dayView.getTop()) / (float) getBottomLine();

        float moveFactor = 0.1F;

        float move = 1F - offsetFactor * moveFactor;
        setMonthHeight((int) (getBottomLine() * move));

        // Alpha is 1 with the day top on the bottom line and reaches 0 with the day top at 0.
        float alpha = 1F - offsetFactor;
        monthView.setAlpha(alpha);
    }

    private void setMonthHeight(int height) {
        ViewUtils.setSize(monthView, monthView.getWidth(), height);
    }
}
