package com.nhn.android.calendar.core.mobile.model.widget

import androidx.annotation.StringRes
import com.nhn.android.calendar.core.mobile.model.R

enum class WidgetTodoCompleteFilter(@get:JvmName("idValue") val id: Int, @StringRes val nameResId: Int) {
    OFF(-2, 0),
    ALL(-1, R.string.todo_widget_view_all),
    PAST(1, R.string.todo_widget_view_last),
    TODAY(2, R.string.todo_menu_collect_today),
    LATER(4, R.string.todo_widget_view_later),
    NO_COMPLETED(5, R.string.no_complete_date);

    fun getId(): Int {
        return id
    }

    fun isDatedFilter(): Boolean {
        return this == PAST || this == TODAY || this == LATER
    }

    companion object {
        const val FADE_OUT_ID: Int = 3

        private var items: MutableList<WidgetTodoCompleteFilter> = mutableListOf()
        
        fun joinIds(completeFilters: List<WidgetTodoCompleteFilter>): String {
            return completeFilters.joinToString(",") { it.id.toString() }
        }

        /**
         * Each id must parse as an integer or this throws. Unknown numbers fall back to ALL.
         */
        fun fromId(id: String): WidgetTodoCompleteFilter {
            return WidgetTodoCompleteFilter.values()
                .firstOrNull { id.toInt() == it.id }
                ?: ALL
        }

        /**
         * For example, "-1" yields ALL, PAST, TODAY, LATER and NO_COMPLETED, while "1,3,4" yields
         * PAST and LATER.
         */
        fun parseFilters(filterIds: String): List<WidgetTodoCompleteFilter> {
            if (isAllFilter(filterIds)) {
                return WidgetTodoCompleteFilter.values()
                    .filter { it.id >= ALL.id }
            }

            return filterIds.split(",")
                .filterNot { it == FADE_OUT_ID.toString() }
                .map { fromId(it) }
        }

        fun isFilterActive(filterIds: String): Boolean {
            return filterIds.trim() != OFF.id.toString()
        }

        fun isAllFilter(filterIds: String): Boolean {
            return filterIds.trim() == ALL.id.toString()
        }

        /**
         * Built once and cached in items, and the same mutable list is returned every time, so
         * caller edits persist.
         */
        fun getSelectableFilters(): MutableList<WidgetTodoCompleteFilter> {
            if (items.isEmpty()) {
                items = WidgetTodoCompleteFilter.values()
                    .filter { it.id > OFF.id }
                    .toMutableList()
            }

            return items
        }
    }
}
