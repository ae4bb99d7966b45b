/*
 * Supplies an expandable list with calendars grouped by account. Each CalendarListGroup becomes a
 * header, and each of its calendars becomes a child row with a color swatch, a checkmark and share
 * and open icons. Assigning groups replaces the data and redraws the list. Changing the selected
 * id through updateSelectedCalendarId does not notify the list by itself, so the checkmark moves
 * only on the next redraw. Header and row views are recycled through a holder kept in each view's
 * tag.
 */
package com.nhn.android.calendar.feature.detail.calendar.ui.list

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.core.content.res.ResourcesCompat
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.ui.databinding.ItemScheduleDetailCalendarBinding
import com.nhn.android.calendar.databinding.ItemScheduleDetailCalendarGroupBinding
import com.nhn.android.calendar.feature.detail.calendar.ui.CalendarListGroup
import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport

/**
 * A child row shows the checkmark when its calendar id matches selectedCalendarId; the match is by
 * id, not by position.
 */
internal class CalendarListExpandableAdapter(var selectedCalendarId: Long) :
    BaseExpandableListAdapter() {

    var groups: List<CalendarListGroup> = ArrayList()
        set(value) {
            // Every assignment notifies the list, even when the new list equals the old one.
            field = value
            notifyDataSetChanged()
        }

    /**
     * Used only to look up names for non-zero account ids in header views.
     */
    private var externalAccountBo: ExternalAccountBO = ExternalAccountBO()

    fun updateSelectedCalendarId(selectedCalendarId: Long) {
        this.selectedCalendarId = selectedCalendarId
    }

    override fun getGroupCount(): Int = groups.size
    override fun getGroup(groupPosition: Int) = groups[groupPosition].calendarList
    /**
     * Ids are plain positions, so group 2 has id 2, and child ids repeat across groups.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A new binding stores its holder in the root's tag, so a recycled convertView can recover
        // it without inflating again.
        val holder = if (convertView == null) {
            val binding = ItemScheduleDetailCalendarGroupBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            GroupViewHolder(binding).also {
                binding.root.tag = it
            }
        } else {
            convertView.tag as GroupViewHolder
        }

        // The first header hides its top divider, so no line appears above the list.
        holder.binding.groupHeaderDivider.visibility = if (groupPosition == 0) GONE else VISIBLE

        val accountId = groups[groupPosition].accountId
        // Account id 0 holds the user's own calendars; others are external accounts
        val groupName = if (accountId == 0) {
            holder.binding.root.context.getString(R.string.my_calendar)
        } else {
            // An account that cannot be found gets an empty header name.
            externalAccountBo.findAccount(accountId.toLong())?.accountName ?: ""
        }
        holder.setGroupName(groupName)
        // With a single group, the header text is hidden and only the divider shows. With two
        // groups, both headers show their names.
        holder.binding.calendarGroup.visibility =
            if (groups.size == 1) GONE else VISIBLE
        holder.binding.divider.visibility =
            if (groups.size == 1) VISIBLE else GONE
        // Returns the recycled view when one was given, otherwise the newly inflated root.
        return convertView ?: holder.binding.root
    }
    private inner class GroupViewHolder(val binding: ItemScheduleDetailCalendarGroupBinding) {
        fun setGroupName(groupName: String) {
            binding.calendarGroupText.text = groupName
        }
    }

    override fun getChildrenCount(groupPosition: Int): Int = groups[groupPosition].calendarList.size
    override fun getChild(groupPosition: Int, childPosition: Int) = groups[groupPosition].calendarList[childPosition]
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val holder = if (convertView == null) {
            val binding = ItemScheduleDetailCalendarBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ChildViewHolder(binding).also {
                binding.root.tag = it
            }
        } else {
            convertView.tag as ChildViewHolder
        }

        val data = getChild(groupPosition, childPosition)
        val calendar = data.calendar
        // A calendar id of zero or less returns the view unbound, so a recycled view keeps
        // whatever it showed before.
        if (calendar.calendarId <= 0) {
            return convertView ?: holder.binding.root
        }

        holder.setCalendarName(calendar.name.orEmpty())

        // The shape is cast to GradientDrawable so it can be tinted with the calendar's category
        // color. It is then placed at the start of the name text.
        val drawable = ResourcesCompat.getDrawable(
            holder.binding.root.resources,
            R.drawable.shape_write_calendar_list,
            null
        ) as GradientDrawable

        drawable.setColor(
            AppThemeColorSupport.getCategoryColorSupport().getCategoryColor(calendar.colorId)
        )

        holder.binding.calendarText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        // INVISIBLE rather than GONE keeps the checkmark's space, so unselected rows keep the same
        // layout.
        holder.binding.checked.visibility = if (calendar.calendarId == selectedCalendarId) {
            VISIBLE
        } else {
            INVISIBLE
        }

        // Uses the same shared rule as the detail state: memberSize 2 or more shows the share
        // icon, and 1 hides it.
        val isShared = data.memberSize >= 2

        holder.binding.icShare.visibility = if (isShared) VISIBLE else GONE
        holder.binding.icOpen.visibility = if (calendar.isOpen) VISIBLE else GONE
        return convertView ?: holder.binding.root
    }

    private inner class ChildViewHolder(val binding: ItemScheduleDetailCalendarBinding) {
        fun setCalendarName(calendarName: String) {
            binding.calendarText.text = calendarName
        }
    }

    /**
     * Every calendar row can be picked.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true
    override fun hasStableIds(): Boolean = true
}
