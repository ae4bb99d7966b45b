/*
 * Converts an hour of day into a 12-hour value with an AM/PM flag, then formats it through
 * separate AM or PM string resources.
 */
package com.nhn.android.calendar.core.model.date

import android.content.Context
import com.nhn.android.calendar.core.model.R
import com.nhn.android.calendar.core.model.common.StringFormat

class Hour private constructor(
    private val hour: Int,
    private val isAm: Boolean
) {
    companion object {
        fun fromHourOfDay(hourOfDay: Int): Hour {
            // Both 0 and 24 become 12 AM, while 12 becomes 12 PM.
            return if (hourOfDay == 0 || hourOfDay == 24) {
                Hour(12, true)
            } else if (hourOfDay == 12) {
                Hour(hourOfDay, false)
            } else if (hourOfDay < 12) {
                Hour(hourOfDay, true)
            } else {
                // Afternoon hours drop by twelve, e.g. 13 gives 1 PM and 23 gives 11 PM.
                Hour(hourOfDay - 12, false)
            }
        }
    }

    fun getHour(): Int {
        return hour
    }

    /**
     * The 12-hour value is the only format argument.
     */
    fun formatLabel(context: Context): String = if (isAm) {
        StringFormat(R.string.manage_am_hour_format, listOf(hour)).formatString(context)
    } else {
        StringFormat(R.string.manage_pm_hour_format, listOf(hour)).formatString(context)
    }
}
