/*
 * Tracks which calendars are checked in a widget configuration list, keyed by calendar id, plus a
 * flag for the -10 "all calendars" entry. initChecked seeds the state from saved ids, and
 * setChecked applies each user toggle. Unchecking any single calendar clears the flag and stores
 * -10 as false. getCheckedIds turns the state back into ids: just -10 when the flag is set,
 * otherwise the checked ids, or -1 when none are checked.
 */
package com.nhn.android.calendar.ui.widget.config

import android.util.LongSparseArray
import com.nhn.android.calendar.db.WidgetCalendarIds
import com.nhn.android.calendar.db.model.Calendar

class WidgetCalendarMultiChoice {
    /**
     * Maps calendarId to checked state; it gains a -10 key once onItemUnchecked stores it.
     */
    private val checkedIds = LongSparseArray<Boolean>()

    private var allChecked = false

    fun getCheckedIds(): List<Long> {
        // -10 is the id of the "all calendars" entry
        if (allChecked) {
            return listOf(-10L)
        }

        val ids = ArrayList<Long>()
        for (index in 0 until checkedIds.size()) {
            val id = checkedIds.keyAt(index)
            if (checkedIds.valueAt(index)) {
                ids.add(id)
            }
        }
        // Keeps the result non-empty: with every calendar unchecked the result is [-1].
        if (ids.isEmpty()) {
            ids.add(-1L)
        }
        return ids
    }

    fun initChecked(items: List<Calendar>, calendarIds: List<Long>) {
        // Cleared first so calendars missing from the new items keep no stale state.
        checkedIds.clear()

        if (WidgetCalendarIds.hasAllCalendars(calendarIds)) {
            items.forEach { checkedIds.append(it.calendarId, true) }
            allChecked = true
        } else {
            allChecked = false
            items.forEach {
                val id = it.calendarId
                val checked = WidgetCalendarIds.containsCalendarId(calendarIds, id)
                checkedIds.append(id, checked)
            }
        }
    }

    fun isChecked(calendarId: Long): Boolean {
        return checkedIds.get(calendarId, false)
    }

    /**
     * Only unchecking a single calendar drops the all state; unchecking -10 itself is handled in
     * setChecked.
     */
    private fun onItemUnchecked(calendarId: Long, checked: Boolean) {
        if (!checked) {
            if (calendarId != -10L) {
                allChecked = false
                checkedIds.append(-10L, false)
            }
        }
    }

    fun setChecked(calendarId: Long, checked: Boolean) {
        onItemUnchecked(calendarId, checked)

        // Toggling -10 writes the same value to every stored key, -10 included if present, so
        // unchecking it leaves every calendar unchecked.
        if (calendarId == -10L) {
            for (index in 0 until checkedIds.size()) {
                val id = checkedIds.keyAt(index)
                val isChecked = checkedIds.valueAt(index)
                checkedIds.append(id, checked)
            }
            allChecked = checked
        } else {
            checkedIds.append(calendarId, checked)
        }
    }
}
