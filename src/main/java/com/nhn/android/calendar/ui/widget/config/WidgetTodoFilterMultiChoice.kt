package com.nhn.android.calendar.ui.widget.config

import android.util.SparseBooleanArray

class WidgetTodoFilterMultiChoice {
    private val checkedFilters = SparseBooleanArray()

    /**
     * Starts true, so an instance that has not been seeded reports ALL.
     */
    private var allChecked = true

    fun getCheckedFilterIds(): List<Int> {
        if (allChecked) {
            return listOf(WidgetTodoCompleteFilter.ALL.id)
        } else {
            val ids = ArrayList<Int>()
            for (index in 0 until checkedFilters.size()) {
                val filterId = checkedFilters.keyAt(index)
                val isChecked = checkedFilters.valueAt(index)
                if (filterId != WidgetTodoCompleteFilter.ALL.id && isChecked) {
                    ids.add(filterId)
                }
            }
            return ids
        }
    }

    fun setCheckedFilters(checkFilters: List<WidgetTodoCompleteFilter>) {
        checkedFilters.clear()

        val filters = WidgetTodoCompleteFilter.getFilterList()
        if (checkFilters.contains(WidgetTodoCompleteFilter.ALL)) {
            // getFilterList includes ALL, so the ALL key is stored as true along with the date
            // filters.
            filters.forEach { checkedFilters.put(it.id, true) }
            allChecked = true
        } else {
            filters.forEach {
                val checked = checkFilters.contains(it)
                checkedFilters.put(it.id, checked)
            }
            allChecked = false
        }

        updateAllState()
    }

    fun isChecked(id: Int): Boolean {
        // An id that was never stored reads as false.
        return checkedFilters[id]
    }

    fun setChecked(id: Int, checked: Boolean) {
        onFilterUnchecked(id, checked)

        // Toggling ALL writes the same value to every stored id, ALL included, so unchecking it
        // leaves everything unchecked.
        if (id == WidgetTodoCompleteFilter.ALL.id) {
            for (index in 0 until checkedFilters.size()) {
                val filterId = checkedFilters.keyAt(index)
                val isChecked = checkedFilters.valueAt(index)
                checkedFilters.put(filterId, checked)
            }
            allChecked = checked
        } else {
            checkedFilters.put(id, checked)
        }

        updateAllState()
    }

    /**
     * Can only turn the all state on, never off. For example, with the five date filters all true,
     * ALL is stored true and the flag is set. With an empty array the loop does nothing and ALL is
     * still set.
     */
    private fun updateAllState() {
        var allChecked = true
        for (index in 0 until checkedFilters.size()) {
            val filterId = checkedFilters.keyAt(index)
            val isChecked = checkedFilters.valueAt(index)
            if (filterId != WidgetTodoCompleteFilter.ALL.id) {
                if (!isChecked) {
                    allChecked = false
                    break
                }
            }
        }
        if (allChecked) {
            this.allChecked = true
            checkedFilters.put(WidgetTodoCompleteFilter.ALL.id, true)
        }
    }

    /**
     * Unchecking a single filter clears ALL in both the flag and the array, so a later
     * getCheckedFilterIds lists the individual ids.
     */
    private fun onFilterUnchecked(id: Int, checked: Boolean) {
        if (!checked) {
            if (id != WidgetTodoCompleteFilter.ALL.id) {
                allChecked = false
                checkedFilters.put(WidgetTodoCompleteFilter.ALL.id, false)
            }
        }
    }
}
