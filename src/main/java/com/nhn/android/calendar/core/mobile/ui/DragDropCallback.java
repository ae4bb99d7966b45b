/*
 * Lets an ItemTouchHelper reorder RecyclerView items by vertical drag, with swiping turned off.
 * onMove refuses any target at or past the adapter's movable item count and otherwise passes both
 * positions to onItemMove. When the touch selection returns to idle, an Nds sort event is sent.
 * Long-press drag starts only after setDragEnabled(true).
 */
package com.nhn.android.calendar.core.mobile.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;

public class DragDropCallback extends ItemTouchHelper.SimpleCallback {

    private ItemTouchHelperAdapter adapter;
    /**
     * Starts false, so isLongPressDragEnabled reports false until setDragEnabled is called.
     */
    private boolean dragEnabled;

    public DragDropCallback(ItemTouchHelperAdapter adapter) {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int itemCount = adapter.getMovableItemCount();
        // With a movable count of 3, a target at position 3 or higher is refused, so rows from
        // that index on never take part in a reorder.
        if (target.getAdapterPosition() >= itemCount) {
            return false;
        }
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Idle arrives when a selection ends, so the event fires once per finished drag rather
        // than once per onMove step.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            Nds.sendEvent(NdsEvents.Screen.STICKER_MANAGEMENT, NdsEvents.Category.LIST, NdsEvents.Action.SORT_CATEGORY);
        }
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnabled;
    }
}
