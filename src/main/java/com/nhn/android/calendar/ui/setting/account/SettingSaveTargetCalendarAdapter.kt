/*
 * Lists calendars that imported events can be saved into, allowing only one selection at a time.
 * When the items change, the first calendar flagged as default is preselected. Each row shows a
 * check mark only at the selected position.
 */
package com.nhn.android.calendar.ui.setting.account

import android.view.View
import com.nhn.android.calendar.db.model.Calendar

class SettingSaveTargetCalendarAdapter(onClick: (List<Calendar>) -> Unit)
    : BaseSettingCalendarAdapter<Calendar>(onClick) {

    override fun onItemsChanged(items: List<Calendar>) {
        // If no calendar is a default, nothing stays selected. For [A, B(default), C(default)],
        // only index 1 is selected because of the break.
        selectedPositions.clear()
        for (index in items.indices) {
            if (items[index].defaultCalendar) {
                select(index)
                break
            }
        }
    }

    override fun select(position: Int) {
        // Clearing before super.select keeps at most one position selected.
        selectedPositions.clear()
        super.select(position)
    }

    override fun bindViewHolder(holder: ImportEventViewHolder, position: Int, item: Calendar) {
        holder.leadingView().visibility = View.GONE
        holder.nameView().text = item.name
        holder.checkView().visibility = if (isSelected(position)) {
            View.VISIBLE
        } else {
            // INVISIBLE keeps the check mark's layout space, so the row does not shift when the
            // selection changes.
            View.INVISIBLE
        }
    }
}
