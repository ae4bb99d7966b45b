package com.nhn.android.calendar.core.mobile.model.widget

enum class TodoListWidgetFontSize(
    val code: Int,
    val headerTextSize: Float,
    val todoFilterTextSize: Float,
    val todoNameTextSize: Float,
    val todoCompleteDateTextSize: Float,
) {
    NORMAL(
        code = 0,
        headerTextSize = CommonHeaderFontSize.NORMAL.size,
        todoFilterTextSize = 15f,
        todoNameTextSize = 14f,
        todoCompleteDateTextSize = 13f,
    ),
    /**
     * Each non-header size is 2 larger than in NORMAL, for example 15 to 17 for the filter.
     */
    LARGE(
        code = 1,
        headerTextSize = CommonHeaderFontSize.LARGE.size,
        todoFilterTextSize = 17f,
        todoNameTextSize = 16f,
        todoCompleteDateTextSize = 15f,
    );

    companion object {
        fun fromCode(code: Int): TodoListWidgetFontSize {
            return entries.find { it.code == code } ?: NORMAL
        }
    }
}
