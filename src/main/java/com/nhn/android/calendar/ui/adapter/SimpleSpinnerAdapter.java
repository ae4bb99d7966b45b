/*
 * Spinner adapter over an array of items, showing each item's toString text. The items field, not
 * the superclass's storage, drives getCount and getItem, so setItems replaces what is shown and
 * notifies. The closed view uses the given layout or setting_spinner and needs a spinner_text
 * view, and the drop-down uses the platform drop-down item.
 */
package com.nhn.android.calendar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nhn.android.calendar.R;

public class SimpleSpinnerAdapter<T> extends ArrayAdapter<T> {
	public T[] items;

	private int layoutResource = 0;

	private final LayoutInflater inflater;

	public SimpleSpinnerAdapter(Context context, int resource) {
		super(context, android.R.layout.simple_spinner_item, resource);
		// Loads the string array named by the resource id, so the items are Strings whatever T is.
		this.items = (T[]) getContext().getResources().getStringArray(resource);
		this.inflater = LayoutInflater.from(context);
	}

	public SimpleSpinnerAdapter(Context context, T[] items) {
		super(context, android.R.layout.simple_spinner_item, items);
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	public SimpleSpinnerAdapter(Context context, T[] items, int resource) {
		super(context, resource, items);
		this.items = items;
		this.layoutResource = resource;
		this.inflater = LayoutInflater.from(context);
	}

	public void setItems(T[] items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.items == null ? 0 : this.items.length;
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public T getItem(int position) {
		if (this.items == null || this.items.length == 0) {
			return (T) "";
		}
		// Positions past the end clamp to the last item, so position 5 with 3 items returns
		// items[2]; a null or empty array yields an empty string instead.
		position = (position >= this.items.length) ? this.items.length - 1 : position;
		return this.items[position];
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = this.inflater.inflate(android.R.layout.simple_spinner_dropdown_item, null);

		T item = getItem(position);
		TextView textView = convertView.findViewById(android.R.id.text1);

		textView.setText(item.toString());
		return convertView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			if (0 != this.layoutResource) {
				convertView = inflater.inflate(layoutResource, parent, false);
			} else {
				convertView = inflater.inflate(R.layout.setting_spinner, parent, false);
			}
			holder = new ViewHolder();
			holder.textView = convertView.findViewById(R.id.spinner_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		T item = getItem(position);
		// A null item leaves a recycled row's previous text in place.
		if (null != item) {
			holder.textView.setText(item.toString());
		}

		return convertView;
	}

	public class ViewHolder {
		public TextView textView;
	}
}
