/*
 * Parcelable state of the due-date filter group: the chosen filter, all offered filters, and the
 * chosen epoch day.
 */
package com.nhn.android.calendar.feature.todo.home.ui.model.duedate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TodoHomeDueDateFilterGroupStateValue(
    val selectedDueDateFilter: TodoHomeDueDateFilter,
    val todoDueDateFilters: List<TodoHomeDueDateFilter>,
    val selectedDueDateEpochDay: Long,
) : Parcelable
