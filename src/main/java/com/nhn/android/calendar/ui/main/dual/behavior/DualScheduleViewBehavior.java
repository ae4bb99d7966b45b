/*
 * Shared base for the month, day and dual behaviors. On each layout it lets the offset base lay
 * out the child. Only when the parent height differs from the last one seen does it look up the
 * parent and both containers and ask the subclass to recompute its offsets. The line helpers below
 * delegate to DualViewLineUtils, and most of them pass the bound parent, so they are usable only
 * after that first binding.
 */
package com.nhn.android.calendar.ui.main.dual.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.main.dual.DualViewLineUtils;

public abstract class DualScheduleViewBehavior extends ViewOffsetBehavior<View> {

    /**
     * These views are shared with subclasses and stay null until the first layout with a changed
     * height.
     */
    View monthView;
    View dayView;
    CoordinatorLayout parent;

    /**
     * Starts at 0, so the first layout with a nonzero parent height triggers binding.
     */
    private int lastHeight;

    DualScheduleViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        super.onLayoutChild(parent, child, layoutDirection);

        // Layout passes with an unchanged height skip this, so offsets and sizes set by scrolling
        // are not reset on every layout.
        if (lastHeight != parent.getHeight()) {
            bindViews(parent);
            refreshOffsets();
            lastHeight = parent.getHeight();
        }

        // Returning true tells CoordinatorLayout the child has already been laid out here.
        return true;
    }

    private void bindViews(CoordinatorLayout parent) {
        this.parent = parent;
        // Both containers are looked up whatever child this behavior is attached to, so every
        // subclass can read the day container's top.
        this.monthView = parent.findViewById(R.id.monthCalendarContainer);
        this.dayView = parent.findViewById(R.id.dayCalendarContainer);
    }

    int getTopLine() {
        return DualViewLineUtils.getTopLine(parent);
    }

    int getBottomLine() {
        return DualViewLineUtils.getBottomLine(parent);
    }

    abstract void refreshOffsets();

    /**
     * Unlike most helpers here, this one and isAtMiddleLine do not depend on the bound parent.
     */
    int getMinLine() {
        return DualViewLineUtils.getMinLine();
    }

    boolean isAtTopLine(int offset) {
        return DualViewLineUtils.isAtTopLine(parent, offset);
    }

    boolean isAtBottomLine(int offset) {
        return DualViewLineUtils.isAtBottomLine(parent, offset);
    }

    boolean isAtMiddleLine(int offset) {
        return DualViewLineUtils.isAtMiddleLine(offset);
    }

    boolean isBeyondMaxLine(int offset) {
        return DualViewLineUtils.isBeyondMaxLine(parent, offset);
    }

    boolean isBelowMinLine(int offset) {
        return DualViewLineUtils.isBelowMinLine(parent, offset);
    }

    boolean isWithinLines(int top) {
        return DualViewLineUtils.isWithinLines(parent, top);
    }
}
