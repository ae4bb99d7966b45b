/*
 * Receives item moves from DragDropCallback and sets the bound on which positions may take a drop.
 */
package com.nhn.android.calendar.ui.common.dragdrop;

public interface ItemTouchHelperAdapter {

	void onItemMove(int fromPosition, int toPosition);

	int getItemListCount();
}
