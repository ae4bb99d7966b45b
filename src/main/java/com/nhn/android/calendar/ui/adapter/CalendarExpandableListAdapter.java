/*
 * Backs an expandable calendar picker in which each group is a WriteCalendarGroup and its children
 * are that group's Calendar list. Child rows show the calendar name with a dot tinted by the
 * calendar's theme color, and a row is checked when its id equals selectedCalendarId. Group rows
 * are titled with the local calendar string for group id 0 or with the external account's name,
 * and they hide their header or gap depending on the list's shape. Views are recycled through
 * holder objects stored as view tags.
 */
package com.nhn.android.calendar.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.ExternalAccountBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.ui.write.WriteStubCalendar;

import java.util.ArrayList;

public class CalendarExpandableListAdapter extends BaseExpandableListAdapter {
	private Context context;
	private ArrayList<WriteStubCalendar.WriteCalendarGroup> calendarGroups;
	private ScheduleType scheduleType;
	/**
	 * Compared against each child's calendarId in getChildView. setSelectedCalendarId does not
	 * call notifyDataSetChanged, so rows already on screen keep their check state until the list
	 * rebinds them.
	 */
	private long selectedCalendarId;
	/**
	 * Used only by bindGroupView to look up the account name for groups whose id is not 0.
	 */
	private ExternalAccountBO externalAccountBO;

	public CalendarExpandableListAdapter(final Context context,
            final ArrayList<WriteStubCalendar.WriteCalendarGroup> calendarGroups,
            final long selectedCalendarId) {
		this.context = context;
		this.calendarGroups = calendarGroups;

		this.selectedCalendarId = selectedCalendarId;

		externalAccountBO = new ExternalAccountBO();
	}

	public Calendar getChild(final int groupPosition,
            final int childPosition) {
		return calendarGroups.get(groupPosition).getCalendars()
                .get(childPosition);
	}

	/**
	 * Ids are child positions, so they are unique only within one group; for example, the first
	 * child of every group has id 0.
	 */
	public long getChildId(final int groupPosition,
            final int childPosition) {
		return childPosition;
	}

	public ArrayList<Calendar> getGroup(final int groupPosition) {
		return calendarGroups.get(groupPosition).getCalendars();
	}

	public void setScheduleType(final ScheduleType scheduleType) {
		this.scheduleType = scheduleType;
	}

	public void setSelectedCalendarId(final long selectedCalendarId) {
		this.selectedCalendarId = selectedCalendarId;
	}

    @Override
	public View getChildView(final int groupPosition,
            final int childPosition,
            final boolean isLastChild,
            View convertView,
            final ViewGroup parent) {
        ChildViewHolder holder;
		// A fresh row is inflated with the parent for layout params but not attached, while a
		// recycled row reuses the holder saved in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.write_calendar_list_item, parent, false);
			holder = new ChildViewHolder();
			holder.checkedText = (CheckedTextView) convertView
					.findViewById(R.id.write_calendar_item);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}

		Calendar calendar = getChild(groupPosition, childPosition);
		// Only calendars with a positive id get their text, color dot and check state bound.
		if (calendar.calendarId > 0) {
			holder.checkedText.setText(calendar.name);

			// The shape drawable is loaded on each bind, tinted with the color mapped from
			// colorId, and placed at the left of the text.
			GradientDrawable d = (GradientDrawable) ResourcesCompat.getDrawable(
					convertView.getResources(),
                    R.drawable.shape_write_calendar_list, null);
			d.setColor(AppThemeColorSupport.getInstance().getColor(
					calendar.colorId));
			holder.checkedText.setCompoundDrawablesWithIntrinsicBounds(d,
                    null, null, null);
			if (calendar.calendarId == selectedCalendarId) {
				holder.checkedText.setChecked(true);
			} else {
				holder.checkedText.setChecked(false);
			}
		}

		return convertView;
	}

	public int getChildrenCount(final int groupPosition) {
		return calendarGroups.get(groupPosition).getCalendars().size();
	}

	public int getGroupCount() {
		return calendarGroups.size();
	}

	public long getGroupId(final int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(final int groupPosition,
            final boolean isExpanded, final View convertView,
            final ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView == null) {
			View v = LayoutInflater.from(context).inflate(
					R.layout.calendar_list_header, parent, false);
			holder = new GroupViewHolder();
			holder.titleText = (TextView) v
					.findViewById(R.id.manage_my_calendar);

			v.setTag(holder);
			return bindGroupView(v, holder, groupPosition);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
			return bindGroupView(convertView, holder, groupPosition);
		}
	}

	private View bindGroupView(final View v,
            final GroupViewHolder holder,
            final int groupPosition) {
		// Group id 0 stands for the local calendars and is titled with the my_calendar string; any
		// other id is looked up as an external account id.
		int accountId = calendarGroups.get(groupPosition).getGroupId();
		String calendarGroupName = "";
		if(accountId == 0){
			calendarGroupName = context.getString(R.string.my_calendar);
		} else {
			calendarGroupName = externalAccountBO.getAccount(accountId).name;
		}
		holder.titleText.setText(calendarGroupName);
		// With a single group the whole header is hidden, and the gap view is hidden only for the
		// first group. For example, with three groups every header shows, and the gap appears for
		// groups 1 and 2.
		v.findViewById(R.id.header_title_container).setVisibility(calendarGroups.size()==1?View.GONE:View.VISIBLE);
		v.findViewById(R.id.gap).setVisibility(
				groupPosition == 0 ? View.GONE : View.VISIBLE);
		return v;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(final int groupPosition,
            final int childPosition) {
		return true;
	}

	private class GroupViewHolder {
		TextView titleText;
	}

	private class ChildViewHolder {
		CheckedTextView checkedText;
	}
}
