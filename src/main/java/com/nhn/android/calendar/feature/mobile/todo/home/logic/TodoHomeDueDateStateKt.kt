@file:JvmName("TodoHomeDueDateStateKt")

package com.nhn.android.calendar.feature.mobile.todo.home.logic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

import com.nhn.android.calendar.feature.mobile.todo.home.R
import com.nhn.android.calendar.feature.mobile.todo.home.ui.model.duedate.TodoHomeDueDateFilter
import com.nhn.android.calendar.feature.mobile.todo.home.ui.model.duedate.TodoHomeDueDateFilterGroupStateValue

import java.time.LocalDate

/**
 * Managing due date status in a to-do screen.
 *
 * @param date Base date created with today's date as default parameter
 * @return Created [TodoHomeDueDateFilterGroupState] instance
 */
@Composable
fun rememberTodoHomeDueDateState(
    date: LocalDate = LocalDate.now(),
): TodoHomeDueDateFilterGroupState =
    rememberSaveable(saver = TodoHomeDueDateFilterGroupState.getSaver()) {
        // The same instance is both the selected filter and an entry in filters, so equality
        // lookups such as selectFilter's find match it.
        val currentMonthFilter = TodoHomeDueDateFilter.MonthDueDateFilter(
            dueDate = date,
        )
        // The chips are: all dates, the current month, the two months before it, and a custom
        // range. For a mid-March date the two earlier months are February and January.
        // dueDateEpochDay starts at date itself.
        TodoHomeDueDateFilterGroupState(
            TodoHomeDueDateFilterGroupStateValue(
                selectedFilter = currentMonthFilter,
                filters = listOf(
                    TodoHomeDueDateFilter.FullDueDateFilter(
                        titleResId = R.string.todo_menu_collect_all,
                        dueDate = null,
                    ),
                    currentMonthFilter,
                    TodoHomeDueDateFilter.MonthDueDateFilter(date.minusMonths(1L)),
                    TodoHomeDueDateFilter.MonthDueDateFilter(date.minusMonths(2L)),
                    TodoHomeDueDateFilter.CustomDueDateFilter(),
                ),
                dueDateEpochDay = date.toEpochDay(),
            ),
        )
    }
