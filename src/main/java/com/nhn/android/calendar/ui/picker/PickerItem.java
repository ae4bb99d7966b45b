/*
 * Contract for a picker column value: an index, labels by index, and new items per index.
 */
package com.nhn.android.calendar.ui.picker;

public interface PickerItem {
	public PickerItem nextItem();

	public Object getIndex();

	public PickerItem setIndex(int index);

	public String toString();

	public String toString(int index);
}
