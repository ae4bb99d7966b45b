/*
 * Five sort choices, each a data object, so each is a single instance that equals only itself and
 * prints its own name.
 */
package com.nhn.android.calendar.core.model.todo

/**
 * Order of the todo list.
 */
sealed interface TodoSortOrder {
    data object ByDueDateAsc : TodoSortOrder

    data object ByDueDateDesc : TodoSortOrder

    data object AlphabeticalOrder : TodoSortOrder

    data object ByMostRecent : TodoSortOrder

    data object ByImportance : TodoSortOrder
}
