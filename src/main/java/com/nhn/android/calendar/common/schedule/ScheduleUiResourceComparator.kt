/*
 * Sorts UI event resources by a chain of keys: schedule type priority, then isDays items first,
 * then all-day items first in create order, then start. Guava's ComparisonChain stops at the first
 * nonzero result, so later keys only break ties.
 */
package com.nhn.android.calendar.common.schedule

import com.google.common.collect.ComparisonChain
import com.nhn.android.calendar.ui.schedule.UIEventResource

class ScheduleUiResourceComparator : Comparator<UIEventResource> {
    override fun compare(left: UIEventResource, right: UIEventResource) =
            ComparisonChain.start()
                    .compare(left.type, right.type, ScheduleTypeComparator())
                    .compare(left, right, MultipleDayComparator())
                    .compare(left, right, AllDayTypeComparator())
                    .compare(left.start, right.start)
                    .result()
}
