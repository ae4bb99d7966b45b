/*
 * Maps stored string codes to the day screen's list or timeline layout.
 */
package com.nhn.android.calendar.ui.main.day

import org.apache.commons.lang3.StringUtils

enum class DayViewType(val value: String) {
    DAY_LIST("0"),
    TIME_LINE("1");

    companion object {

        @JvmStatic
        operator fun get(value: String?): DayViewType {
            return when {
                StringUtils.equals(TIME_LINE.value, value) -> TIME_LINE
                else -> DAY_LIST
            }
        }
    }
}
