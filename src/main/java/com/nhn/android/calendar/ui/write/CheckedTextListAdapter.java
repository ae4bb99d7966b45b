/*
 * Adapts a string array to ListView rows. Each row is a CheckedTextView whose checked state
 * mirrors the list's own checked positions, and each item id is its position.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.nhn.android.calendar.R;

public class CheckedTextListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private String[] mItems;

	/**
	 * This view holder is cached in each row's tag, so recycled rows skip findViewById.
	 */
	private class ImportSyncHolder {
		CheckedTextView textView;
	}

	public CheckedTextListAdapter(Context context, String[] items) {
		mInflater = LayoutInflater.from(context);
		mItems = items;
	}

	@Override
	public int getCount() {
		return mItems.length;
	}

	@Override
	public Object getItem(int position) {
		return mItems[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImportSyncHolder holder;
		View view;

		if (convertView == null) {
			view = mInflater.inflate(R.layout.write_calendar_list_item, null);
			holder = new ImportSyncHolder();
			holder.textView = (CheckedTextView) view.findViewById(R.id.write_calendar_item);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ImportSyncHolder) view.getTag();
		}

		holder.textView.setText(mItems[position]);
		holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		// The check state is read from the parent list on every bind, so a recycled row never
		// keeps a stale mark. The parent must be a ListView, or the cast fails.
		holder.textView.setChecked(((ListView) parent).isItemChecked(position));

		return view;
	}
}
