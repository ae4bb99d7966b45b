/*
 * A CoordinatorLayout behavior that lets the parent lay out the child normally and then reapplies
 * a stored top and left displacement through a ViewOffsetHelper, so the displacement survives
 * every relayout. An offset requested before the first layout is kept and handed to the helper
 * once it exists.
 */
package com.nhn.android.calendar.ui.main.dual.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    private int topOffsetToSet = 0;
    private int leftOffsetToSet = 0;

    private ViewOffsetHelper viewOffsetHelper;

    ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        // The helper is created on the first layout and stays bound to that child.
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new ViewOffsetHelper(child);
        }
        // The freshly laid-out position becomes the new base, and the helper's stored offsets are
        // reapplied on top of it.
        viewOffsetHelper.captureInitialOffsets();

        // Zero means nothing is pending, and the field is cleared after use so the value is
        // applied only once.
        if (topOffsetToSet != 0) {
            viewOffsetHelper.setTopOffset(topOffsetToSet);
            topOffsetToSet = 0;
        }

        if (leftOffsetToSet != 0) {
            viewOffsetHelper.setLeftOffset(leftOffsetToSet);
            leftOffsetToSet = 0;
        }

        return true;
    }

    private void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    void setTopOffset(int offset) {
        if (viewOffsetHelper != null) {
            viewOffsetHelper.setTopOffset(offset);
        } else {
            topOffsetToSet = offset;
        }
    }
}
