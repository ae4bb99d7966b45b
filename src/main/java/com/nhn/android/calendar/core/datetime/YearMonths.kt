/*
 * Gives the current year-month as read from AppClock's clock, not the system default.
 */
package com.nhn.android.calendar.core.datetime

import java.time.YearMonth

object YearMonths {

    fun currentYearMonth(): YearMonth = YearMonth.now(AppClock.clock)
}
