package com.nhn.android.calendar.core.mobile.data.loader

import com.google.common.collect.ComparisonChain
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.ui.UIEventResource

/**
 * Compares two schedule items to determine their order in a list.
 * The order is determined by the following hierarchy:
 * 1. **Schedule Type:** ordered by [ScheduleTypeComparator].
 * 2. **Multi-day:** Multi-day events are ordered before single-day events.
 * 3. **All-day:** All-day events are ordered before regular events.
 * 4. **Start Time:** Finally, events are ordered by their start time.
 */
class ScheduleUiResourceComparator : Comparator<UIEventResource> {
    override fun compare(left: UIEventResource, right: UIEventResource): Int {
        // ComparisonChain keeps the first non-zero result, so each later step only breaks ties
        // left by the earlier ones. Reordering the steps changes the list order.
        return ComparisonChain.start()
            .compare(left.type, right.type, ScheduleTypeComparator())
            .compare(left, right, MultipleDayComparator())
            .compare(left, right, AllDayTypeComparator())
            .compare(left.start, right.start, nullsFirst<Datetime>()).result()
    }
}
