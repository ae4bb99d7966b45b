/*
 * Connects RecyclerView's ItemTouchHelper drag gestures to an ItemTouchHelperAdapter. Vertical
 * drags become onItemMove calls, swiping is turned off, and an analytics event is sent whenever
 * the selection returns to idle. Long-press dragging stays off until setLongPressDragEnabled(true)
 * is called.
 */
package com.nhn.android.calendar.ui.common.dragdrop;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;

public class DragDropCallback extends ItemTouchHelper.SimpleCallback {

	private ItemTouchHelperAdapter adapter;
	private boolean longPressDragEnabled;

	public DragDropCallback(ItemTouchHelperAdapter adapter) {
		// Drag directions are UP and DOWN and swipe directions are 0, so onSwiped never receives a
		// real swipe.
		super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
		this.adapter = adapter;
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
			RecyclerView.ViewHolder target) {
		int itemListCount = adapter.getItemListCount();
		// Positions at or past the adapter's item list count can't take a drop; with 5 list items,
		// a target at position 5 is refused and nothing moves.
		if (target.getAdapterPosition() >= itemListCount) {
			return false;
		}
		adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());

		return true;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		// Not support swiped.
	}

	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		super.onSelectedChanged(viewHolder, actionState);
		if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
			Nds.sendEvent(NdsEvents.Screen.STICKER_MANAGEMENT, NdsEvents.Category.LIST, NdsEvents.Action.SORT_CATEGORY);
		}
	}

	public void setLongPressDragEnabled(boolean enabled) {
		this.longPressDragEnabled = enabled;
	}

	@Override
	public boolean isLongPressDragEnabled() {
		return longPressDragEnabled;
	}

}
