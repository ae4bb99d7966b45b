/*
 * Contract DragDropCallback relies on: how many positions below the limit may move, and applying a
 * move between two positions.
 */
package com.nhn.android.calendar.core.mobile.ui;

public interface ItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);
    int getMovableItemCount();
}
