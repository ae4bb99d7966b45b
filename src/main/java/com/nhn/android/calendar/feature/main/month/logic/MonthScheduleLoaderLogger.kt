/*
 * Writes every month schedule, one per line, under a fixed heading, and logs it at error level
 * with the given exception through Timber.
 */
package com.nhn.android.calendar.feature.main.month.logic

import com.nhn.android.calendar.core.mobile.model.ui.month.MonthSchedule

import timber.log.Timber

internal object MonthScheduleLoaderLogger {

    fun logUnsortedSchedules(
        monthSchedules: ArrayList<MonthSchedule>,
        exception: Exception,
    ) {
        var msg = "Month schedules is not sorted.\n"
        // The message grows by string concatenation, one line per schedule.
        monthSchedules.forEach {
            msg += "$it\n"
        }
        Timber.e(exception, msg)
    }
}
