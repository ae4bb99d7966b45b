/*
 * Represents the week's first day as Sunday (0) or Monday (1), with a lookup from the stored
 * integer.
 */
package com.nhn.android.calendar.core.model.date

enum class WeekStartDay(val value: Int) {
    SUNDAY(0),
    MONDAY(1);

    fun isSunday(): Boolean {
        return WeekStartDay.SUNDAY == this
    }

    fun isMonday(): Boolean {
        return WeekStartDay.MONDAY == this
    }

    companion object {
        @JvmStatic
        fun get(value: Int): WeekStartDay {
            // Any value other than 1 maps to SUNDAY, e.g. 5 or -1.
            return if (value == MONDAY.value) MONDAY else SUNDAY
        }
    }
}
