package com.nhn.android.calendar.ui.widget.ext

import com.nhn.android.calendar.core.mobile.model.widget.WidgetTodoCompleteFilter
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

internal val WidgetTodoCompleteFilter.filterLabel: String
    get() = if (this == WidgetTodoCompleteFilter.OFF) "" else ResourceUtils.getString(nameResId)

/**
 * Returns an empty string when isFilterActive rejects the ids, and the ALL label when isAllFilter
 * accepts them. Otherwise each id except "3" is mapped to its label, and distinct drops repeated
 * labels while keeping first-seen order. joinToString then joins them with its default ", "
 * separator. For example, "1,3,1" yields the label of fromId("1") once, if the earlier checks did
 * not catch it.
 */
internal fun filterLabelsFromIds(filterIds: String): String {
    if (!WidgetTodoCompleteFilter.Companion.isFilterActive(filterIds)) return ""
    if (WidgetTodoCompleteFilter.Companion.isAllFilter(filterIds)) return WidgetTodoCompleteFilter.ALL.filterLabel
    return filterIds.split(",")
        .filter { it != "3" }
        .map { id -> WidgetTodoCompleteFilter.Companion.fromId(id).filterLabel }
        .distinct()
        .joinToString()
}

internal fun WidgetTodoCompleteFilter.toDisplayText(): String = filterLabel
