/*
 * Keeps the checked state of calendar items during widget setup. initialize fills it from saved
 * ids, setChecked changes it as items are toggled, and getSelectedIds turns it back into an id
 * list. An all-calendars flag, tied to id -10, overrides the per-id map whenever it is set.
 */
package com.nhn.android.calendar.feature.widget.logic.config

import android.util.LongSparseArray
import com.nhn.android.calendar.core.mobile.database.widget.model.WidgetCalendarIds
import com.nhn.android.calendar.ui.widget.config.WidgetCalendarChoiceModel

internal class WidgetCalendarMultiChoice {
    private val checkedMap = LongSparseArray<Boolean>()
    /**
     * True only after initialize sees an include-all list or after setChecked(-10, true); checking
     * every item one by one leaves it false.
     */
    private var allSelected: Boolean = false

    fun getSelectedIds(): List<Long> {
        // -10 is the id of the "all calendars" item
        if (allSelected) {
            return listOf(-10L)
        }

        val checkedList = mutableListOf<Long>()
        // LongSparseArray keeps keys sorted, so ids come out ascending: {3:false, 7:true, 9:true}
        // gives [7, 9], and all false gives [-1].
        for (i in 0 until checkedMap.size()) {
            val id = checkedMap.keyAt(i)
            if (checkedMap.valueAt(i)) {
                checkedList.add(id)
            }
        }

        // -1 stands for no selected calendar
        if (checkedList.isEmpty()) {
            checkedList.add(-1L)
        }

        return checkedList
    }

    fun initialize(items: List<WidgetCalendarChoiceModel>, calendarIds: List<Long>) {
        checkedMap.clear()
        // initialize must run before the other calls because it clears the map; an id that is not
        // in items never gets an entry here.
        if (WidgetCalendarIds.isIncludeAll(calendarIds)) {
            items.forEach {
                checkedMap.append(it.id, true)
            }
            allSelected = true
            return
        }

        allSelected = false
        items.forEach {
            checkedMap.append(it.id, WidgetCalendarIds.isSelectingCalendar(calendarIds, it.id))
        }
    }

    /**
     * An id never added by initialize or setChecked reads as unchecked.
     */
    fun isChecked(id: Long): Boolean {
        return checkedMap.get(id, false)
    }

    fun setChecked(id: Long, checked: Boolean) {
        // Runs first so that unchecking any single item also clears the all flag and stores -10 as
        // false.
        syncAllItem(id, checked)

        if (id == -10L) {
            // Only keys already in the map are overwritten, so checking all adds no new ids.
            for (i in 0 until checkedMap.size()) {
                val key = checkedMap.keyAt(i)
                // the value is read but not used
                @Suppress("UNUSED_VARIABLE")
                val valueAt = checkedMap.valueAt(i)
                checkedMap.append(key, checked)
            }

            allSelected = checked
            return
        }

        checkedMap.append(id, checked)
    }

    private fun syncAllItem(id: Long, checked: Boolean) {
        if (checked.not() && id != -10L) {
            allSelected = false
            checkedMap.append(-10L, false)
        }
    }
}
