package com.nhn.android.calendar.feature.mobile.todo.home.logic

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

import com.nhn.android.calendar.core.common.support.extension.isTrue
import com.nhn.android.calendar.core.datetime.extension.isSameMonth
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipType
import com.nhn.android.calendar.feature.mobile.todo.home.ui.model.duedate.TodoHomeDueDateFilter
import com.nhn.android.calendar.feature.mobile.todo.home.ui.model.duedate.TodoHomeDueDateFilterGroupStateValue
import com.nhn.android.calendar.feature.mobile.todo.home.ui.model.duedate.isNotCustomDueDate
import com.nhn.android.calendar.feature.mobile.todo.home.ui.model.duedate.toChipTypes

import java.time.LocalDate

/**
 * A class that manages the state related to filtering to-do lists by due date.
 *
 * This class allows you to track the filter selected by the user, the due date, and the day selected within the calendar.
 *
 * @property value The state value passed from the outside.
 * Changes through selectFilter or selectDueDate remain internal,
 * and should only be regenerated when the entire object is replaced.
 *
 */
@Stable
class TodoHomeDueDateFilterGroupState(
    val value: TodoHomeDueDateFilterGroupStateValue,
) {
    /**
     * Holds one step only and is not written by the saver, so it is null after state restoration.
     */
    private var previousFilter: TodoHomeDueDateFilter? = null

    /**
     * -1 is the sentinel for no due date; it becomes null here and is written back as -1 by the
     * saver.
     */
    private val initialDate = value.dueDateEpochDay.takeIf { it != -1L }?.let(LocalDate::ofEpochDay)

    private val chipTypesState = mutableStateOf(value.filters.toChipTypes())
    private val selectedFilterState = mutableStateOf(value.selectedFilter)
    private val dueDateState = mutableStateOf(initialDate)
    private val selectedDateState = mutableStateOf(initialDate)

    val chipTypes: List<ChipType> by chipTypesState

    val selectedFilter: TodoHomeDueDateFilter by selectedFilterState

    val filters: List<TodoHomeDueDateFilter>
        get() = value.filters

    val dueDate: LocalDate? by dueDateState

    val selectedDate: LocalDate? by selectedDateState

    /** The day picked within the due-date month; the todos are fetched up to [endDate]. */
    val startDate: LocalDate? get() = selectedDate

    val endDate: LocalDate? get() = dueDate

    /**
     * Get corresponding filters by date.
     */
    private fun findFilterByDate(date: LocalDate): TodoHomeDueDateFilter? =
        filters.firstOrNull { it.dueDate?.isSameMonth(date).isTrue }

    private fun setSelectedFilter(filter: TodoHomeDueDateFilter) {
        selectedFilterState.value = filter
    }

    fun setDueDate(date: LocalDate?) {
        dueDateState.value = date
    }

    private fun setSelectedDate(date: LocalDate) {
        selectedDateState.value = date
    }

    /**
     * Filter setting method.
     *
     * @param selectedFilter Filter value the user wants to apply
     */
    fun selectFilter(selectedFilter: TodoHomeDueDateFilter) {
        // Filters not in the list are ignored; otherwise the current filter is remembered first so
        // restorePreviousFilter can return to it.
        filters.find { it == selectedFilter }?.let {
            previousFilter = this@TodoHomeDueDateFilterGroupState.selectedFilter
            setSelectedFilter(it)
            // Only non-custom filters overwrite the due date; a custom one keeps the current
            // value.
            if (it.isNotCustomDueDate()) {
                setDueDate(it.dueDate)
                selectedDateState.value = it.dueDate
            }
        }
    }

    /**
     * Back to the filter and due date the state was created with.
     */
    fun resetFilters() {
        previousFilter = null
        setSelectedFilter(value.selectedFilter)
        setDueDate(initialDate)
        selectedDateState.value = initialDate
    }

    fun restorePreviousFilter() {
        previousFilter?.let {
            setSelectedFilter(it)
        }
    }

    /**
     * Method of setting due date
     *
     * @param dueDate Due date to set
     */
    fun selectDueDate(dueDate: LocalDate) {
        // A date in a month some filter covers selects that filter; any other date falls back to
        // the custom filter.
        val filter = findFilterByDate(dueDate)
        if (filter != null) {
            selectFilter(filter)
            // dueDate now holds the filter's own date, while selectedDate keeps the exact day
            // picked.
            setSelectedDate(dueDate)
        } else {
            filters.firstOrNull { it is TodoHomeDueDateFilter.CustomDueDateFilter }?.let {
                previousFilter = selectedFilter
                setSelectedFilter(it)
            }
            setDueDate(dueDate)
            setSelectedDate(dueDate)
        }
    }

    companion object {
        /**
         * Only selectedFilter, filters and dueDate are saved; selectedDate restarts from dueDate
         * and previousFilter from null.
         */
        fun getSaver(): Saver<TodoHomeDueDateFilterGroupState, TodoHomeDueDateFilterGroupStateValue> {
            return Saver(
                save = {
                    TodoHomeDueDateFilterGroupStateValue(
                        selectedFilter = it.selectedFilter,
                        filters = it.filters,
                        dueDateEpochDay = it.dueDate?.toEpochDay() ?: -1L,
                    )
                },
                restore = { TodoHomeDueDateFilterGroupState(it) },
            )
        }
    }
}
