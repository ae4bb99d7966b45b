/*
 * Maps stored integer codes to the week of the month a repetition uses; 0 marks the last week and
 * -1 none.
 */
package com.nhn.android.calendar.core.model.repeat

enum class RepeatWeekType(val code: Int) {

    NONE(-1),
    LAST_WEEK(0),
    FIRST_WEEK(1),
    SECOND_WEEK(2),
    THIRD_WEEK(3),
    FOURTH_WEEK(4),
    FIFTH_WEEK(5);

    companion object {

        @JvmStatic
        fun get(code: Int): RepeatWeekType {
            return values().find { it.code == code } ?: NONE
        }

        @JvmStatic
        fun getWeekCode(ordInWeekOfMonth: Int): Int {
            // Any unmatched value, such as 6, comes back as -1.
            return get(ordInWeekOfMonth).code
        }
    }
}
