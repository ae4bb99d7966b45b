/*
 * Maps stored integer codes to the first day of the week.
 */
package com.nhn.android.calendar.ui.main

enum class WeekStartDay(val value: Int) {
    SUNDAY(0),
    MONDAY(1);

    fun isMonday(): Boolean {
        return this == MONDAY
    }

    fun isSunday(): Boolean {
        return this == SUNDAY
    }

    companion object {

        @JvmStatic
        operator fun get(value: Int): WeekStartDay {
            return when(value) {
                MONDAY.value -> { MONDAY }
                else -> { SUNDAY }
            }
        }
    }
}
