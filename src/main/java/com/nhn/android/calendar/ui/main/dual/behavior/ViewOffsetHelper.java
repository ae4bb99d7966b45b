/*
 * Keeps a view displaced from its laid-out position by a stored top and left offset.
 * captureInitialOffsets must run after each layout: it records the fresh position and reapplies
 * both offsets. The setters store a new value and move the view only when the value actually
 * changes.
 */
package com.nhn.android.calendar.ui.main.dual.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {
    private final View view;

    private int topOffset;
    private int leftOffset;

    private int initialTop;
    private int initialLeft;

    ViewOffsetHelper(View view) {
        this.view = view;
    }

    private void applyOffsets() {
        // The view moves by the difference between the wanted offset and its current displacement,
        // so repeated calls do not stack. With initialTop 100, a current top of 130 and topOffset
        // 50, it moves by 20 to reach 150.
        ViewCompat.offsetTopAndBottom(view, topOffset - (view.getTop() - initialTop));
        ViewCompat.offsetLeftAndRight(view, leftOffset - (view.getLeft() - initialLeft));
    }

    int getInitialLeft() {
        return initialLeft;
    }

    int getInitialTop() {
        return initialTop;
    }

    int getLeftOffset() {
        return leftOffset;
    }

    int getTopOffset() {
        return topOffset;
    }

    void captureInitialOffsets() {
        // This is read after layout has put the view back, so it holds the position without any
        // offset applied.
        initialTop = view.getTop();
        initialLeft = view.getLeft();
        applyOffsets();
    }

    boolean setLeftOffset(int offset) {
        if (leftOffset != offset) {
            leftOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    boolean setTopOffset(int offset) {
        // Returns false and leaves the view alone when the offset is unchanged.
        if (topOffset != offset) {
            topOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
