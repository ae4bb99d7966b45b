/*
 * Declares one operation that loads schedules from a start Datetime, with a flag controlling
 * whether the load is forced.
 */
package com.nhn.android.calendar.data.util;

import com.nhn.android.calendar.legacy.datetime.Datetime;

import org.jetbrains.annotations.NotNull;

public interface MonthScheduleLoaderDelegate {
    void loadSchedules(@NotNull Datetime startDate, boolean forceLoad);
}
