/*
 * Maps a java.time DayOfWeek to the string resource id of its short weekday name.
 */
package com.nhn.android.calendar.core.mobile.ui.util

import com.nhn.android.calendar.core.datetime.AppDayOfWeek
import com.nhn.android.calendar.core.mobile.ui.R
import java.time.DayOfWeek

object DateResourceUtils {

    /**
     * Ordered Sunday first, so position 0 is Sunday and position 6 is Saturday.
     */
    private val shortWeekdayResIds = intArrayOf(
        R.string.short_sunday,
        R.string.short_monday,
        R.string.short_tuesday,
        R.string.short_wednesday,
        R.string.short_thursday,
        R.string.short_friday,
        R.string.short_saturday,
    )

    /**
     * The index from sundayStartIndex must fall in 0..6 or the array lookup throws.
     */
    fun getShortWeekdayResId(dayOfWeek: DayOfWeek): Int = shortWeekdayResIds[with(AppDayOfWeek) { dayOfWeek.sundayStartIndex() }]
}
