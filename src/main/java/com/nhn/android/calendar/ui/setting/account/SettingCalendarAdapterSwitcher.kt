/*
 * Shares one RecyclerView between two selection lists, calendars to import from and calendars to
 * save into, by swapping which adapter is attached. Both adapters last as long as the switcher, so
 * each keeps its own selections across switches. The two getters read those selections whichever
 * list is on screen. The import list is attached first, at construction.
 */
package com.nhn.android.calendar.ui.setting.account

import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.ui.setting.account.importevent.ImportCalendar

internal class SettingCalendarAdapterSwitcher(val recyclerView: RecyclerView,
                                              onImportCalendarClick: (List<ImportCalendar>) -> Unit,
                                              onSaveTargetCalendarClick: (List<Calendar>) -> Unit) {
    private val importCalendarAdapter = SettingImportCalendarAdapter(onImportCalendarClick)
    private val saveTargetCalendarAdapter = SettingSaveTargetCalendarAdapter(onSaveTargetCalendarClick)

    private val isImportAdapterShown: Boolean
        get() = recyclerView.adapter == importCalendarAdapter

    val importCalendars: List<ImportCalendar>
        get() = importCalendarAdapter.selectedItems
    val saveTargetCalendars: List<Calendar>
        get() = saveTargetCalendarAdapter.selectedItems

    init {
        recyclerView.adapter = importCalendarAdapter
    }

    /**
     * A null list leaves both the attached adapter and its contents unchanged. Otherwise the
     * import adapter is attached and then given the items.
     */
    fun showImportCalendars(items: List<ImportCalendar>?) {
        items?.also {
            recyclerView.adapter = importCalendarAdapter
            importCalendarAdapter.setItems(it)
        }
    }

    /**
     * Same as showImportCalendars, but for the save-target list and its adapter.
     */
    fun showSaveTargetCalendars(items: List<Calendar>?) {
        items?.also {
            recyclerView.adapter = saveTargetCalendarAdapter
            saveTargetCalendarAdapter.setItems(it)
        }
    }

    /**
     * Updates the import list's data without attaching its adapter, so the screen changes only if
     * that list is already shown.
     */
    fun setImportCalendars(items: List<ImportCalendar>) {
        importCalendarAdapter.setItems(items)
    }

    fun setSaveTargetCalendars(items: List<Calendar>) {
        saveTargetCalendarAdapter.setItems(items)
    }
}
