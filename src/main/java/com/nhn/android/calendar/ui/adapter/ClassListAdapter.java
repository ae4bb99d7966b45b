/*
 * Lists integer choices, such as class numbers or minutes, each formatted through the string
 * resource of its ClassListType, and marks one item as selected. Items are plain Objects, but both
 * the formatter and indexOfValue treat them as Integers.
 */
package com.nhn.android.calendar.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ResourceUtils;

import java.util.ArrayList;

public class ClassListAdapter extends ArrayAdapter<Object> {
	public static enum ClassListType {
		TYPE_CLASS(R.string.time_table_picker_class), TYPE_MINUTE(
				R.string.time_table_picker_minute);

		private int resId;

		private ClassListType(final int resId) {
			this.resId = resId;
		}

		/**
		 * Casts the item to Integer and inserts it into the type's format string, so a non-Integer
		 * item throws ClassCastException.
		 */
		public String toString(final Object object) {
			return String.format(ResourceUtils.getString(resId),
                    (Integer) object);
		}
	}

	private LayoutInflater inflater;
	/**
	 * The same list is also handed to super; getCount and getItem read it through this field.
	 */
	private final ArrayList<Object> items;
	private Object selectedItem;
	private ClassListType listType = ClassListType.TYPE_CLASS;
	public class ViewHolder {
		public CheckedTextView checkedText;
	}
	private ColorStateList textColor;
	public ClassListAdapter(final Context context,
            final ArrayList<Object> items,
            final ClassListType listType,
            final Object selectedItem) {
        super(context, 0, items);
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.listType = listType;
		this.selectedItem = selectedItem;
	}

	public Object getSelectedItem() {
		return selectedItem;
	}

	/**
	 * Calls notifyDataSetChanged so the selected marker moves to the new item on visible rows.
	 */
	public void setSelectedItem(final Object selectedItem) {
		this.selectedItem = selectedItem;
		notifyDataSetChanged();
	}

	public void setTextColor(ColorStateList textColor) {
		this.textColor = textColor;
		notifyDataSetChanged();
	}

    /**
     * A linear scan that returns the first index whose unboxed value equals value, or -1 if there
     * is none; for items [5, 10, 15] and value 10 it returns 1.
     */
    public int indexOfValue(final int value) {
		final int itemCount = items.size();
		for (int i = 0; i < itemCount; i++) {
			if ((int) items.get(i) == value) {
                return i;
            }
		}
		return -1;
	}


	@Override
	public int getCount() {
        return items.size();
    }

	@Override
	public Object getItem(final int position) {
        return items.get(position);
    }

	@Override
	public View getView(final int position,
            final View convertView, final ViewGroup parent) {
		ViewHolder holder = null;
		View listView;
		if (convertView != null) {
			listView = convertView;
			holder = (ViewHolder) listView.getTag();
		} else {
			// Inflated without a parent; the holder is stored as the tag so recycled rows skip
			// findViewById.
			listView = inflater.inflate(
					R.layout.write_class_list_item, null);
			holder = new ViewHolder();
			holder.checkedText = (CheckedTextView) listView
					.findViewById(R.id.write_class_item);
			listView.setTag(holder);
		}
		holder.checkedText.setText(listType.toString(getItem(position)));
		// A row is selected only when its item is the same object as selectedItem, because the
		// comparison is by reference.
		holder.checkedText.setSelected(selectedItem == getItem(position));
		
		return listView;
	}
}
