/*
 * Helpers over a map from day type to datetime range: one returns the range of the key declared
 * first in its enum, the other changes each mapped range in place from one source range.
 */
package com.nhn.android.calendar.ui.write

import com.nhn.android.calendar.support.date.DatetimeRange

object SubjectTimeUtils {

    @JvmStatic
    fun getRangeOfEarliestDayType(rangeMap: HashMap<WriteStubSubjectTime.DayType, DatetimeRange>): DatetimeRange? {
        if (rangeMap.isEmpty()) {
            return null
        }
        // Earliest means lowest enum ordinal, so reordering the DayType constants changes which
        // range is returned.
        return rangeMap.keys.minByOrNull { it.ordinal }?.let { rangeMap[it] }
    }

    // Copies the start and end of the given range onto every range in the map.
    @JvmStatic
    fun applyFirstDayOfWeekRange(
        firstDayOfWeekRange: DatetimeRange?,
        rangeMap: HashMap<WriteStubSubjectTime.DayType, DatetimeRange>,
    ) {
        // A null source leaves every range in the map unchanged.
        if (firstDayOfWeekRange == null) {
            return
        }
        for (dayType in rangeMap.keys) {
            rangeMap[dayType]?.let {
                it.start.copyTimeFrom(firstDayOfWeekRange.start)
                it.end.copyTimeFrom(firstDayOfWeekRange.end)
            }
        }
    }
}
