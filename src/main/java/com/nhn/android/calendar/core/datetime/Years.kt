/*
 * Gives the current year as read from AppClock's clock, not the system default.
 */
package com.nhn.android.calendar.core.datetime

import java.time.Year

object Years {

    fun currentYear(): Year {
        return Year.now(AppClock.clock)
    }
}
