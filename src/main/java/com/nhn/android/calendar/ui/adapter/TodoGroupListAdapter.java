package com.nhn.android.calendar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.TodoCalendar;
import com.nhn.android.calendar.db.model.TodoGroup;

import java.util.ArrayList;

public class TodoGroupListAdapter extends BaseExpandableListAdapter {
	private final LayoutInflater inflater;

	private ArrayList<TodoCalendar> calendars;
	/**
	 * Parallel to calendars: entry i holds the groups of calendars entry i, and getChildrenCount
	 * indexes it by group position, so both lists need the same length.
	 */
	private ArrayList<ArrayList<TodoGroup>> groupsByCalendar;
	private long selectedCalendarId;
	private long selectedGroupId;

	public TodoGroupListAdapter(final Context context,
            final ArrayList<TodoCalendar> calendars,
            final ArrayList<ArrayList<TodoGroup>> groupsByCalendar,
            final long selectedCalendarId,
            final long selectedGroupId) {
		inflater = LayoutInflater.from(context);
		this.calendars = calendars;
		this.groupsByCalendar = groupsByCalendar;
		this.selectedCalendarId = selectedCalendarId;
		this.selectedGroupId = selectedGroupId;
	}

	public TodoGroup getChild(final int groupPosition,
            final int childPosition) {
		return groupsByCalendar.get(groupPosition).get(childPosition);
	}

	public long getChildId(final int groupPosition,
            final int childPosition) {
		// Ids are child positions, unique only within one calendar.
		return childPosition;
	}

	public TodoCalendar getGroup(final int groupPosition) {
		return calendars.get(groupPosition);
	}

	public void setSelection(final long selectedCalendarId,
            final long selectedGroupId) {
		this.selectedCalendarId = selectedCalendarId;
		this.selectedGroupId = selectedGroupId;
		this.notifyDataSetChanged();
	}

	/**
	 * Replaces both lists and the selection at once, then redraws; the lists are stored as given,
	 * not copied.
	 */
	public void setData(final ArrayList<TodoCalendar> calendars,
            final ArrayList<ArrayList<TodoGroup>> groupsByCalendar,
            final long selectedCalendarId,
            final long selectedGroupId) {
		this.calendars = calendars;
		this.groupsByCalendar = groupsByCalendar;
		this.selectedCalendarId = selectedCalendarId;
		this.selectedGroupId = selectedGroupId;
		this.notifyDataSetChanged();
	}

	public View getChildView(final int groupPosition,
            final int childPosition,
            final boolean isLastChild,
            final View convertView,
            final ViewGroup parent) {
		View listView;
		ChildViewHolder holder;

		if (convertView == null) {
			holder = new ChildViewHolder();

			// Inflated without a parent, unlike group rows, which get the parent for layout
			// params.
			listView = inflater.inflate(
					R.layout.write_group_list_item, null);

			holder.checkedText = (CheckedTextView) listView
					.findViewById(R.id.write_group_item);
			listView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
			listView = convertView;
		}

		final TodoGroup group = groupsByCalendar.get(groupPosition).get(
                childPosition);
		
		// Clears any compound drawable left on a recycled row before the text is set.
		holder.checkedText.setCompoundDrawables(null, null, null, null);
		final String allCalendarDisplayName = group.getDisplayName();
		holder.checkedText.setText(allCalendarDisplayName);
		// Both ids must match, so a group with the selected server id but under another calendar
		// stays unchecked.
		final boolean checked = (group.todoCalendarId == this.selectedCalendarId
                && group.groupServerId == this.selectedGroupId);
		holder.checkedText.setChecked(checked);

		return listView;
	}

	public int getChildrenCount(final int groupPosition) {
		return groupsByCalendar.get(groupPosition).size();
	}

	public int getGroupCount() {
		return calendars.size();
	}

	public long getGroupId(final int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(final int groupPosition,
            final boolean isExpanded,
            final View convertView,
            final ViewGroup parent) {
		View listView;
		GroupViewHolder holder;
		if (convertView == null) {
			holder = new GroupViewHolder();
			// The header layout is inflated with the parent only for layout params, and recycled
			// headers are returned as they are.
			listView = inflater.inflate(
					R.layout.write_group_list_category, parent, false);
			listView.setTag(holder);
		} else {
			listView = convertView;
			holder = (GroupViewHolder) listView.getTag();
		}

		return listView;
	}

	public boolean hasStableIds() {
		return true;
	}

	/**
	 * Every child row can be selected.
	 */
	public boolean isChildSelectable(final int groupPosition,
            final int childPosition) {
		return true;
	}

	class GroupViewHolder {
		public TextView titleText;
	}
	
	class ChildViewHolder {
		public CheckedTextView checkedText;
	}
}
