package com.nhn.android.calendar.ui.widget.config

import androidx.annotation.StringRes
import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.util.ResourceUtils

enum class WidgetTodoCompleteFilter(val id: Int, @StringRes val nameResId: Int) {
    OFF(-2, -1),
    ALL(-1, R.string.todo_widget_view_all),
    PAST(1, R.string.todo_widget_view_last),
    TODAY(2, R.string.todo_menu_collect_today),
    THIS_WEEK(3, R.string.todo_menu_collect_this_week),
    LATER(4, R.string.todo_menu_collect_later),
    NO_COMPLETED(5, R.string.todo_menu_collect_no_completed_date);

    fun getName(): String {
        return ResourceUtils.getString(nameResId)
    }

    companion object {
        private fun parseFilter(id: String): WidgetTodoCompleteFilter {
            // An unknown numeric id maps to ALL, so "7" gives ALL. Ids must be bare digits as
            // toIdString writes them, because toInt throws on text such as " 2".
            return WidgetTodoCompleteFilter.values().find { id.toInt() == it.id } ?: ALL
        }

        /**
         * comma delimiter.
         */
        fun toIdString(completeFilters: List<WidgetTodoCompleteFilter>): String {
            return completeFilters.joinToString(separator = ",", transform = { it.id.toString() })
        }

        fun parseFilters(filterIds: String): List<WidgetTodoCompleteFilter> {
            return if (isAllFilter(filterIds)) {
                // "-1" expands to ALL plus the five date filters, with OFF excluded.
                values().toList().filter { it.id >= ALL.id }
            } else {
                filterIds.split(",").map { parseFilter(it) }
            }
        }

        fun getFilterNames(filterIds: String): String {
            return when {
                // Off gives an empty string, and all gives only ALL's label. Otherwise the labels
                // are joined with the default ", " separator, so "1,2" lists the PAST and TODAY
                // labels.
                isFilterOn(filterIds).not() -> ""
                isAllFilter(filterIds) -> ALL.getName()
                else -> {
                    val filters = filterIds.split(",").map { parseFilter(it) }
                    filters.joinToString { it.getName() }
                }
            }
        }

        fun isAllFilter(filterIds: String): Boolean {
            // Trimmed, so " -1 " also counts as all.
            return filterIds.trim() == ALL.id.toString()
        }

        fun isFilterOn(filterIds: String): Boolean {
            return filterIds.trim() != OFF.id.toString()
        }

        /**
         * Built on the first getFilterList call and reused afterwards; it holds ALL and the five
         * date filters.
         */
        private var items = listOf<WidgetTodoCompleteFilter>()

        fun getFilterList(): List<WidgetTodoCompleteFilter> {
            if (items.isEmpty()) {
                items = values().toList().filter { it.id > OFF.id }
            }
            return items
        }
    }
}
