package com.nhn.android.calendar.ui.widget.config.todo

import com.nhn.android.calendar.core.mobile.model.widget.WidgetTodoCompleteFilter

/**
 * One selectable filter row paired with its current checked state.
 */
data class WidgetTodoFilterChoiceModel(
    val filter: WidgetTodoCompleteFilter,
    val checked: Boolean,
)
