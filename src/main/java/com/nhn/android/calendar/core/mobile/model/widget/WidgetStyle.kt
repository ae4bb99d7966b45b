/*
 * Holds a widget's skin, alpha and a single font size code, and turns that code into each widget
 * kind's font size enum. Each conversion runs on first access, then is cached for that instance.
 */
package com.nhn.android.calendar.core.mobile.model.widget

data class WidgetStyle(
    val skin: WidgetSkin,
    val alpha: Int,
    val fontSize: Int,
) {
    val monthFontSize: MonthWidgetFontSize by lazy {
        MonthWidgetFontSize.fromCode(fontSize)
    }

    val dayListFontSize: DayListWidgetFontSize by lazy {
        DayListWidgetFontSize.fromCode(fontSize)
    }

    val ddayFontSize: DdayWidgetFontSize by lazy {
        DdayWidgetFontSize.fromCode(fontSize)
    }

    val timetableFontSize: TimetableWidgetFontSize by lazy {
        TimetableWidgetFontSize.fromCode(fontSize)
    }

    val todoListFontSize: TodoListWidgetFontSize by lazy {
        TodoListWidgetFontSize.fromCode(fontSize)
    }

    companion object {
        const val ZERO = 0
        const val ONE = 1
    }
}
