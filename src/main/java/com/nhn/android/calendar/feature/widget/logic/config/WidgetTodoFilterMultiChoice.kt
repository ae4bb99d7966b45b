/*
 * Tracks which to-do completion filters are checked for a widget, keyed by Int filter ids, with
 * ALL as the select-all entry. setCheckedFilters loads a saved list and setChecked applies
 * toggles. Both end with updateAllFlag, which turns the all flag on again once every other filter
 * is checked. getCheckedFilterIds collapses to the ALL id whenever that flag is set.
 */
package com.nhn.android.calendar.feature.widget.logic.config

import android.util.SparseBooleanArray
import com.nhn.android.calendar.core.mobile.model.widget.WidgetTodoCompleteFilter

internal class WidgetTodoFilterMultiChoice {
    private val checkedFilters = SparseBooleanArray()
    /**
     * Starts true, so before setCheckedFilters runs, getCheckedFilterIds returns just the ALL id.
     */
    private var allChecked = true

    fun isChecked(id: Int): Boolean {
        // SparseBooleanArray reads an absent id as false.
        return checkedFilters[id]
    }

    fun getCheckedFilterIds(): List<Int> {
        if (allChecked) {
            return listOf(WidgetTodoCompleteFilter.ALL.getId())
        }

        // This list comes back empty when nothing but ALL is stored or nothing is checked; no
        // placeholder id is added.
        val result = mutableListOf<Int>()
        for (i in 0 until checkedFilters.size()) {
            val id = checkedFilters.keyAt(i)

            if (id == WidgetTodoCompleteFilter.ALL.getId()) {
                continue
            }

            if (checkedFilters.valueAt(i)) {
                result.add(id)
            }
        }

        return result
    }

    fun setCheckedFilters(checkFilters: List<WidgetTodoCompleteFilter>) {
        checkedFilters.clear()

        val filters = WidgetTodoCompleteFilter.getSelectableFilters()

        // Example: if the selectable filters are A and B and the input is [A, B] without ALL, both
        // are stored true. updateAllFlag then sets the flag and ALL, so the saved result is the
        // ALL id alone.
        if (checkFilters.contains(WidgetTodoCompleteFilter.ALL)) {
            filters.forEach {
                checkedFilters.put(it.getId(), true)
            }
            allChecked = true
        } else {
            filters.forEach {
                checkedFilters.put(it.getId(), checkFilters.contains(it))
            }
            allChecked = false
        }

        updateAllFlag()
    }

    fun setChecked(id: Int, checked: Boolean) {
        syncAllFilter(id, checked)

        if (id == WidgetTodoCompleteFilter.ALL.getId()) {
            for (i in 0 until checkedFilters.size()) {
                val key = checkedFilters.keyAt(i)
                // the value is read but not used
                @Suppress("UNUSED_VARIABLE")
                val valueAt = checkedFilters.valueAt(i)
                checkedFilters.put(key, checked)
            }

            allChecked = checked
        } else {
            checkedFilters.put(id, checked)
        }

        updateAllFlag()
    }

    private fun syncAllFilter(id: Int, checked: Boolean) {
        if (checked.not() && id != WidgetTodoCompleteFilter.ALL.getId()) {
            allChecked = false
            checkedFilters.put(WidgetTodoCompleteFilter.ALL.getId(), false)
        }
    }

    /**
     * Only ever switches the flag on, and returns at the first unchecked filter other than ALL.
     * With no entries but ALL, nothing is found unchecked, so the flag ends true.
     */
    private fun updateAllFlag() {
        for (i in 0 until checkedFilters.size()) {
            val id = checkedFilters.keyAt(i)
            val checked = checkedFilters.valueAt(i)

            if (id == WidgetTodoCompleteFilter.ALL.getId()) {
                continue
            }

            if (checked.not()) {
                return
            }
        }

        allChecked = true
        checkedFilters.put(WidgetTodoCompleteFilter.ALL.getId(), true)
    }
}
