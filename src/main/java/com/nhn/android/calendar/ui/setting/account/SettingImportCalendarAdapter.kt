/*
 * Lists import-source calendars by display name, each with a color taken from the app theme
 * palette by row position and a check mark when selected. Whenever the list is replaced, the first
 * row is marked selected.
 */
package com.nhn.android.calendar.ui.setting.account

import android.view.View
import com.nhn.android.calendar.support.theme.AppThemeColorSupport
import com.nhn.android.calendar.ui.setting.account.importevent.ImportCalendar

internal class SettingImportCalendarAdapter(onClick: (List<ImportCalendar>) -> Unit) :
    BaseSettingCalendarAdapter<ImportCalendar>(onClick) {

    private fun getColor(position: Int) = AppThemeColorSupport.getInstance().getColor(position)

    override fun onItemsChanged(items: List<ImportCalendar>) {
        // Adds position 0 to the selection and keeps any positions that were already selected.
        select(0)
    }

    override fun onBindItem(holder: ImportEventViewHolder, position: Int, item: ImportCalendar) {
        holder.calendarNameView.text = item.displayName
        holder.calendarColorView.setColor(getColor(position))
        // INVISIBLE rather than GONE keeps the check mark's space, so row layouts stay the same
        // whether or not a row is selected.
        holder.checkView.visibility = if (isSelected(position)) View.VISIBLE else View.INVISIBLE
    }
}
