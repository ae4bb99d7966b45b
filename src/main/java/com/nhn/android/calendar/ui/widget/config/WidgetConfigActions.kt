package com.nhn.android.calendar.ui.widget.config

/**
 * Callbacks of the widget configure list, one a setting row.
 */
interface WidgetConfigActions {

    fun onOpacityChanged(value: Int)

    fun onAppSameCalendarViewChanged(value: Boolean)

    fun onDdayModeChanged(value: Boolean)

    fun onTodoFilterEnabledChanged(value: Boolean)

    fun onWhiteColorChanged(value: Boolean)

    fun onNormalFontSizeChanged(value: Boolean)

    fun onAlphaChangeFinished()
}
