/*
 * Lists the weekday a timetable ends on, keyed by a stored code and tied to a java.util.Calendar
 * weekday constant.
 */
package com.nhn.android.calendar.core.mobile.model.timetable

import java.text.DateFormatSymbols
import java.util.Calendar

enum class EndDayType(val code: Int, weekIndex: Int) {
    FRIDAY(1, Calendar.FRIDAY),
    SATURDAY(2, Calendar.SATURDAY),
    SUNDAY(3, Calendar.SUNDAY), ;

    val weekOfDayCount: Int

    init {
        weekOfDayCount = weekIndex
    }

    /**
     * The weekdays array is indexed by Calendar constants, so FRIDAY (6) gives the locale's name
     * for Friday.
     */
    fun getText(): String = DateFormatSymbols.getInstance().weekdays[weekOfDayCount]

    companion object {
        /**
         * Unknown codes fall back to FRIDAY.
         */
        @JvmStatic
        fun get(code: Int) = entries.firstOrNull { it.code == code } ?: FRIDAY
    }
}
