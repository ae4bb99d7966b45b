/*
 * Lists numbered class time ranges to choose from. A null first entry only shifts the numbering by
 * one, and every null is dropped before display. Each row is built from the
 * subject_time_string_format resource with its number and the formatted start and end, and it is
 * marked selected when the selected range contains it.
 */
package com.nhn.android.calendar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.date.DatetimeRange;

import java.util.ArrayList;

public class ClassTimeListAdapter extends ArrayAdapter<DatetimeRange> {

	private Context context;
	private LayoutInflater inflater;

	private ArrayList<DatetimeRange> ranges;
	private DatetimeRange selectedRange;
	/**
	 * Added to each row position to get the number shown for that row.
	 */
	private int numberOffset = 0;

	public class ViewHolder {
		public CheckedTextView checkedText;
	}

	public ClassTimeListAdapter(final Context context,
            final ArrayList<DatetimeRange> items,
            final DatetimeRange selectedRange) {
        super(context, 0, items);
		this.context = context;
		inflater = LayoutInflater.from(context);
		// The input must be non-empty, since get(0) is read. With items [null, r1, r2] the offset
		// is 1 and ranges becomes [r1, r2], so r1 is shown as number 1; without the leading null,
		// r1 would be number 0.
		this.numberOffset = (items.get(0) == null) ? 1 : 0;

		this.ranges = removeNulls(items);
		this.selectedRange = selectedRange;
	}

	private ArrayList<DatetimeRange> removeNulls(
            final ArrayList<DatetimeRange> timeRanges) {
		final ArrayList<DatetimeRange> noNullRanges = new ArrayList<DatetimeRange>();
		for (final DatetimeRange range : timeRanges) {
			if (range == null) {
                continue;
            }
			noNullRanges.add(range);
		}
		return noNullRanges;
	}

	/**
	 * Reads from the null-free copy, as getCount does, not from the list given to super.
	 */
	public DatetimeRange getItem(final int position) {
        return ranges.get(position);
    }

	public DatetimeRange getSelectedRange() {
        return selectedRange;
    }

	public void setSelectedRange(
            final DatetimeRange selectedRange) {
		this.selectedRange = selectedRange;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
        return ranges.size();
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
			listView = inflater.inflate(
					R.layout.write_class_list_item, null);
			holder = new ViewHolder();
			holder.checkedText = (CheckedTextView) listView
					.findViewById(R.id.write_class_item);
			listView.setTag(holder);
		}
		final DatetimeRange range = getItem(position);
		final String text = String.format(context
                .getString(R.string.subject_time_string_format), numberOffset
                + position, DatetimeRange.formatDateRange(range.getStart(),
                range.getEnd()));
		holder.checkedText.setText(text);
		// selectedRange must be non-null here, because containsRange is called on it.
		holder.checkedText.setSelected(selectedRange
                .containsRange(getItem(position)));

		return listView;
	}

}
