package com.nhn.android.calendar.core.mobile.widget.core.config

import com.nhn.android.calendar.core.mobile.model.widget.WidgetTodoCompleteFilter

class WidgetTodoFilterMultiChoice {

    private val checkedMap = mutableMapOf<Int, Boolean>()

    private var allChecked = true

    /**
     * allChecked becomes true only when every selectable non-ALL filter is mapped to true. For an
     * empty filter list, all() is also true.
     */
    private fun updateAllChecked() {
        allChecked = WidgetTodoCompleteFilter.getSelectableFilters()
            .filter { it != WidgetTodoCompleteFilter.ALL }
            .all { filter -> checkedMap[filter.getId()] == true }

        checkedMap[WidgetTodoCompleteFilter.ALL.getId()] = allChecked
    }

    private fun resetAllOnChange(
        filterId: Int,
        checked: Boolean,
    ) {
        if (!checked && filterId != WidgetTodoCompleteFilter.ALL.getId()) {
            allChecked = false
            checkedMap[WidgetTodoCompleteFilter.ALL.getId()] = false
        }
    }

    fun getCheckedIds() = if (allChecked) {
        listOf(WidgetTodoCompleteFilter.ALL.getId())
    } else {
        // Unlike the calendar chooser, this list can be empty, because no "none" id is
        // substituted.
        WidgetTodoCompleteFilter.getSelectableFilters()
            .filter { it != WidgetTodoCompleteFilter.ALL && checkedMap[it.getId()] == true }
            .map { it.getId() }
    }

    /**
     * The map always gets an entry for every selectable filter. The allChecked value set in either
     * branch is replaced by updateAllChecked at the end.
     */
    fun setCheckedFilters(checkFilters: List<WidgetTodoCompleteFilter>) {
        checkedMap.clear()
        val filters = WidgetTodoCompleteFilter.getSelectableFilters()

        if (checkFilters.contains(WidgetTodoCompleteFilter.ALL)) {
            filters.forEach { filter -> checkedMap[filter.getId()] = true }
            allChecked = true
        } else {
            filters.forEach { filter ->
                checkedMap[filter.getId()] = checkFilters.contains(filter)
            }
            allChecked = false
        }

        updateAllChecked()
    }

    /**
     * Filter ids outside the map read as unchecked.
     */
    fun isChecked(filterId: Int) = checkedMap[filterId] ?: false

    fun setChecked(
        filterId: Int,
        checked: Boolean,
    ) {
        resetAllOnChange(filterId, checked)

        // Toggling ALL sets every selectable filter. Unchecking it therefore makes getCheckedIds
        // return an empty list.
        if (filterId == WidgetTodoCompleteFilter.ALL.getId()) {
            WidgetTodoCompleteFilter.getSelectableFilters().forEach { filter ->
                checkedMap[filter.getId()] = checked
            }
            allChecked = checked
        } else {
            checkedMap[filterId] = checked
        }

        // If the last unchecked filter is checked here, this restores the ALL state.
        updateAllChecked()
    }
}
