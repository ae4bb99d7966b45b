/*
 * Sorts calendars by ascending sortOrder. When sortOrder is equal, ordinary calendars come first,
 * then to-do, then habit, and diary calendars come last. createDate settles any remaining tie.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import com.nhn.android.calendar.core.mobile.model.calendar.CalendarCommonResource
import java.util.Comparator

class CalendarComparator : Comparator<CalendarCommonResource> {
    override fun compare(calendar1: CalendarCommonResource, calendar2: CalendarCommonResource): Int {
        return when {
            calendar1.sortOrder < calendar2.sortOrder -> {
                -1
            }

            calendar1.sortOrder > calendar2.sortOrder -> {
                1
            }

            // The type checks run in priority order: diary, then habit, then to-do. For example,
            // with equal sortOrder a diary compared to a to-do returns 1 here, before the to-do
            // check is reached.
            calendar1.isDiary() && !calendar2.isDiary() -> {
                1
            }

            calendar2.isDiary() && !calendar1.isDiary() -> {
                -1
            }

            calendar1.isHabit() && !calendar2.isHabit() -> {
                1
            }

            calendar2.isHabit() && !calendar1.isHabit() -> {
                -1
            }

            calendar1.isTodo() && !calendar2.isTodo() -> {
                1
            }

            calendar2.isTodo() && !calendar1.isTodo() -> {
                -1
            }

            else -> {
                // Final tie-break on createDate as strings; equal texts compare as equal.
                calendar1.createDate.compareTo(calendar2.createDate)
            }
        }
    }
}
