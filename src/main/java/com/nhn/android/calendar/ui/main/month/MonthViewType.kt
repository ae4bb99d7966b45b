/*
 * Two month view kinds; isWidget is true only for WIDGET_MONTH.
 */
package com.nhn.android.calendar.ui.main.month

enum class MonthViewType {

    MONTH,
    WIDGET_MONTH;

    fun isWidget(): Boolean {
        return this == WIDGET_MONTH
    }
}
