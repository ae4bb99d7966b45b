/*
 * Strips ALL from a filter list, keeping the rest in order.
 */
@file:JvmName("WidgetTodoCompleteFilterKt")

package com.nhn.android.calendar.core.mobile.model.widget

fun List<WidgetTodoCompleteFilter>.withoutAllFilter(): List<WidgetTodoCompleteFilter> {
    return filterNot { it == WidgetTodoCompleteFilter.ALL }
}
