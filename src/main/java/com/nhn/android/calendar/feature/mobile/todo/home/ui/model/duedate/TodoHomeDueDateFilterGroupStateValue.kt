package com.nhn.android.calendar.feature.mobile.todo.home.ui.model.duedate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Saved form of the due-date filter state; -1 in dueDateEpochDay stands for no due date.
 */
@Parcelize
data class TodoHomeDueDateFilterGroupStateValue(
    val selectedFilter: TodoHomeDueDateFilter,
    val filters: List<TodoHomeDueDateFilter>,
    val dueDateEpochDay: Long,
) : Parcelable
