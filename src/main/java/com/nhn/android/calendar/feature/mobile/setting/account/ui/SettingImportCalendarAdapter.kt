/*
 * Binds import-source calendars into rows that show the calendar name, a color from the theme's
 * category palette chosen by row position rather than by calendar, and a check mark only on
 * selected rows.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.ui

import androidx.core.view.isInvisible

import com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent.ImportCalendar
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport

internal class SettingImportCalendarAdapter(onClick: (List<ImportCalendar>) -> Unit) : BaseSettingCalendarAdapter<ImportCalendar>(onClick) {

    override fun onItemsUpdated(data: List<ImportCalendar>) {
        // Selects position 0 after every update, so a freshly delivered list starts with its first
        // calendar ticked.
        select(stableIndex)
    }

    override fun onBindItem(viewHolder: ImportEventViewHolder, position: Int, data: ImportCalendar) {
        viewHolder.apply {
            calendarName.text = data.displayName
            calendarColor.setColor(categoryColorOf(position))

            check.isInvisible = !isSelected(position)
        }
    }

    private fun categoryColorOf(position: Int) = AppThemeColorSupport.getCategoryColorSupport().getCategoryColor(position)

    companion object {
        private const val stableIndex = 0
    }
}
