/*
 * Feeds the time zone search list. Each row shows "name, country" with the first match of the
 * search keyword highlighted, and the zone's GMT label beneath it. StubTimeZoneSearch builds a new
 * adapter for each keyword.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.TimezoneUtils;

import java.util.ArrayList;

public class TimeZoneAdapter extends BaseAdapter {

	private ArrayList<TimeZoneViewInfo> timeZones;
	private LayoutInflater inflater;
	private String keyword;

	private Context context;

	public TimeZoneAdapter(Context context, ArrayList<TimeZoneViewInfo> timeZones, String keyword) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.timeZones = timeZones;
		this.keyword = keyword;
	}

	@Override
	public int getCount() {
		// A null list, as passed before the first search, gives an empty list view.
		if (timeZones != null) {
			return timeZones.size();
		}

		return 0;
	}

	@Override
	public Object getItem(int position) {
		return timeZones.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled row views are reused, and a new one is inflated only when none is given.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.write_timezone_item, null);
		}

		if (timeZones.size() > position) {
			TimeZoneViewInfo timeZone = timeZones.get(position);

			TextView tvTitle = convertView.findViewById(R.id.write_timezone_title);

			String fullTimeZoneText = timeZone.name + ", " + timeZone.country;
			// The match is case-sensitive and only the first occurrence is styled: name "Seoul",
			// country "Korea" and keyword "Se" give start 0 and end 2, so "Se" is highlighted; a
			// keyword that is not found gives -1 and no span.
			int start = fullTimeZoneText.indexOf(keyword);
			int end = start + keyword.length();

			SpannableStringBuilder styledString = new SpannableStringBuilder(fullTimeZoneText);

			if (start > -1) { // keyword가 Text에 포함되어 있으면,
				styledString.setSpan(new TextAppearanceSpan(context, R.style.search_highlighted_text), start, end,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			tvTitle.setText(styledString);

			TextView tvTime = convertView.findViewById(R.id.write_timezone_time);

			StringBuilder timeText = new StringBuilder();
			timeText.append(TimezoneUtils.formatGmtLabel(timeZone.zoneId));
			tvTime.setText(timeText.toString());
		}

		return convertView;
	}

}
