/*
 * Orders search results by start time, falling back to end time when an item has no start. Items
 * with neither time sort after dated ones. Pairs where both are undated, or where the start times
 * are equal, fall back to the base ScheduleComparator order.
 */
package com.nhn.android.calendar.feature.mobile.search

import com.nhn.android.calendar.legacy.model.ui.UIEventResource

internal class SearchScheduleComparator :
    com.nhn.android.calendar.core.mobile.data.loader.comparator.ScheduleComparator() {

    override fun compare(o1: UIEventResource, o2: UIEventResource): Int {
        val startDatetime = o1.start ?: o1.end
        val endDatetime = o2.start ?: o2.end

        return when {
            startDatetime == null && endDatetime == null -> {
                super.compare(o1, o2)
            }

            // For example, if o1 has no times and o2 has a start, the result is 1, so o1 is placed
            // after o2.
            startDatetime == null -> {
                1
            }

            endDatetime == null -> {
                -1
            }

            else -> {
                val compareValue = compareStartDatetime(o1, o2)
                if (compareValue == 0) super.compare(o1, o2) else compareValue
            }
        }
    }
}
