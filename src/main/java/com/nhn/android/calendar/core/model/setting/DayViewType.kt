/*
 * Maps a stored string code to a day-view layout, falling back to DAY_LIST for any unknown code.
 */
package com.nhn.android.calendar.core.model.setting

enum class DayViewType(val value: String) {
    DAY_LIST("0"), TIME_LINE("1");

    companion object {
        @JvmStatic
        fun get(value: String): DayViewType {
            // For example, get("5") returns DAY_LIST.
            return DayViewType.entries.firstOrNull { it.value == value } ?: DAY_LIST
        }
    }
}
