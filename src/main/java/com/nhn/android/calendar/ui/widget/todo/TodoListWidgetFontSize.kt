package com.nhn.android.calendar.ui.widget.todo

enum class TodoListWidgetFontSize(
    val code: Int,
    val headerTextSize: Float,
    val headerDateTextSize: Float,
    val headerDayOfWeekTextSize: Float,
    val todoFilterTextSize: Float,
    val todoNameTextSize: Float,
    val todoCompleteDateTextSize: Float,
    val todoCalendarNameTextSize: Float
) {
    NORMAL(
        code = 0,
        headerTextSize = 16f,
        headerDateTextSize = 15f,
        headerDayOfWeekTextSize = 14f,
        todoFilterTextSize = 14f,
        todoNameTextSize = 14f,
        todoCompleteDateTextSize = 12f,
        todoCalendarNameTextSize = 12f
    ),
    LARGE(
        code = 1,
        headerTextSize = 18f,
        headerDateTextSize = 17f,
        headerDayOfWeekTextSize = 16f,
        todoFilterTextSize = 16f,
        todoNameTextSize = 16f,
        todoCompleteDateTextSize = 14f,
        todoCalendarNameTextSize = 14f
    );

    companion object {
        fun fromCode(code: Int): TodoListWidgetFontSize {
            // Any unknown code, such as 2, falls back to NORMAL instead of throwing.
            return values().find { it.code == code } ?: NORMAL
        }
    }
}
