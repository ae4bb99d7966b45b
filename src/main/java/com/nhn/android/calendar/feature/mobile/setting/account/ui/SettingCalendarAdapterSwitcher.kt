/*
 * Keeps one RecyclerView and switches it between an adapter for calendars to import and an adapter
 * for the target calendars to save into, starting on the import adapter. Each adapter keeps its
 * own items and selection, so both getters read their list no matter which adapter is attached.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.ui

import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent.ImportCalendar
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar

internal class SettingCalendarAdapterSwitcher(
    private val recyclerView: RecyclerView,
    onImportCalendarClick: (List<ImportCalendar>) -> Unit,
    onSaveTargetCalendarClick: (List<Calendar>) -> Unit
) {

    private val importCalendarAdapter = SettingImportCalendarAdapter(onImportCalendarClick)
    private val saveTargetCalendarAdapter = SettingSaveTargetCalendarAdapter(onSaveTargetCalendarClick)

    init {
        recyclerView.adapter = importCalendarAdapter
    }

    fun getRecyclerView() = recyclerView

    fun isImportCalendarShown() = recyclerView.adapter == importCalendarAdapter

    /**
     * A null list leaves both the attached adapter and its items as they were.
     */
    fun showImportCalendars(list: List<ImportCalendar>?) {
        if (list != null) {
            recyclerView.adapter = importCalendarAdapter
            importCalendarAdapter.setItems(list)
        }
    }

    fun showSaveTargetCalendars(list: List<Calendar>?) {
        if (list != null) {
            recyclerView.adapter = saveTargetCalendarAdapter
            saveTargetCalendarAdapter.setItems(list)
        }
    }

    /**
     * Replaces the items without changing which adapter is attached.
     */
    fun updateImportCalendars(newImportCalendars: List<ImportCalendar>) {
        importCalendarAdapter.setItems(newImportCalendars)
    }

    fun updateSaveTargetCalendars(newSaveTargetCalendars: List<Calendar>) {
        saveTargetCalendarAdapter.setItems(newSaveTargetCalendars)
    }

    fun getImportCalendars() = importCalendarAdapter.getSelectedItems()

    fun getSaveTargetCalendars() = saveTargetCalendarAdapter.getSelectedItems()
}
