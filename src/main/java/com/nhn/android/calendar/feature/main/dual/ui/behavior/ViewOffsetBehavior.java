/*
 * A CoordinatorLayout behavior that lets the parent lay the child out normally and then shifts it
 * by a stored top offset, through a ViewOffsetHelper created on the first layout pass. Offsets
 * requested before that first pass are kept as pending values and applied once the helper exists.
 */
package com.nhn.android.calendar.feature.main.dual.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    private ViewOffsetHelper viewOffsetHelper;
    private int pendingTopOffset = 0;
    private int pendingLeftOffset = 0;

    /**
     * Passes the context and attributes straight to the base Behavior.
     */
    ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void layoutChild(CoordinatorLayout coordinatorLayout, V child, int layoutDirection) {
        coordinatorLayout.onLayoutChild(child, layoutDirection);
    }

    /**
     * Before the first layout there is no helper, so the value is held until then; a later call
     * replaces an earlier pending value.
     */
    void setTopOffset(int newOffset) {
        if (viewOffsetHelper != null) {
            viewOffsetHelper.setTopOffset(newOffset);
        } else {
            pendingTopOffset = newOffset;
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new ViewOffsetHelper(child);
        }
        // Records the new laid-out position and reapplies the current offsets, since normal layout
        // puts the child back at its unshifted place.
        viewOffsetHelper.onViewLayout();

        // Zero counts as nothing pending, so a request of 0 made before the first layout is never
        // applied; that matches the helper's starting offset of 0.
        if (pendingTopOffset != 0) {
            viewOffsetHelper.setTopOffset(pendingTopOffset);
            pendingTopOffset = 0;
        }
        if (pendingLeftOffset != 0) {
            viewOffsetHelper.setLeftOffset(pendingLeftOffset);
            pendingLeftOffset = 0;
        }
        return true;
    }
}
