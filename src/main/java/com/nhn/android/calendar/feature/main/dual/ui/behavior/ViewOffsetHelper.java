/*
 * Keeps a view shifted by a top and left offset from where layout last placed it. onViewLayout
 * records that base position, and each setter stores a new offset and moves the view only by the
 * difference from where it now sits.
 */
package com.nhn.android.calendar.feature.main.dual.ui.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {

    private final View view;
    private int layoutTop;
    private int layoutLeft;
    private int topOffset;
    private int leftOffset;

    ViewOffsetHelper(View view) {
        this.view = view;
    }

    private void applyOffsets() {
        // Subtracting the shift already applied makes the offset absolute: with layoutTop 100, a
        // current top of 130 and topOffset 50, the view moves by 50 - 30 = 20, reaching 150.
        ViewCompat.offsetTopAndBottom(view, topOffset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, leftOffset - (view.getLeft() - layoutLeft));
    }

    int getLayoutLeft() {
        return layoutLeft;
    }

    int getLayoutTop() {
        return layoutTop;
    }

    int getLeftOffset() {
        return leftOffset;
    }

    int getTopOffset() {
        return topOffset;
    }

    void onViewLayout() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
        applyOffsets();
    }

    /**
     * Returns true only when the offset changed and the view was moved; setting the same value
     * again does nothing.
     */
    boolean setLeftOffset(int leftOffset) {
        if (this.leftOffset != leftOffset) {
            this.leftOffset = leftOffset;
            applyOffsets();
            return true;
        }

        return false;
    }

    boolean setTopOffset(int topOffset) {
        if (this.topOffset != topOffset) {
            this.topOffset = topOffset;
            applyOffsets();
            return true;
        }

        return false;
    }
}
