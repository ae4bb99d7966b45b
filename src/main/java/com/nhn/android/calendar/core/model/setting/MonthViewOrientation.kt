/*
 * Maps a stored integer to vertical or horizontal month paging.
 */
package com.nhn.android.calendar.core.model.setting

enum class MonthViewOrientation(val direction: Int) {
    VERTICAL(0), HORIZONTAL(1);

    val isHorizontal: Boolean
        get() = this == HORIZONTAL

    companion object {
        fun fromDirection(direction: Int): MonthViewOrientation {
            // Any direction other than 0 or 1, such as 2, yields HORIZONTAL.
            return entries.firstOrNull { it.direction == direction } ?: HORIZONTAL
        }
    }
}
