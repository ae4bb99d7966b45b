/*
 * Names the widget calendar display mode as a string value; fromValue maps null or unknown strings
 * to CUSTOM.
 */
package com.nhn.android.calendar.core.mobile.model.widget

enum class WidgetCalendarViewType(val value: String) {
    APP_SAME("APP_SAME"),
    CUSTOM("CUSTOM"),
    ;

    companion object {
        fun fromValue(value: String?): WidgetCalendarViewType {
            return entries.find { it.value == value } ?: CUSTOM
        }
    }
}
