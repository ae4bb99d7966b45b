/*
 * Builds a combining function that pairs a group list and paging data with a sort order fixed when
 * the function is created.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.logic

import androidx.paging.PagingData
import com.nhn.android.calendar.core.mobile.model.todo.TodoSortOrder
import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoGroupUiModel
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoUiModel

/**
 * The order is captured once, so a different sort order needs a new function.
 */
internal fun TodoHomeViewModelInitTriple(
    order: TodoSortOrder,
): suspend (List<TodoGroupUiModel>, PagingData<TodoUiModel>) -> Triple<List<TodoGroupUiModel>, PagingData<TodoUiModel>, TodoSortOrder> =
    { groups: List<TodoGroupUiModel>, pagingData: PagingData<TodoUiModel> ->
        Triple(groups, pagingData, order)
    }
