@file:JvmName("GetDayResourceListUseCaseKt")

package com.nhn.android.calendar.domain.event

import com.nhn.android.calendar.core.mobile.data.loader.comparator.ScheduleComparator
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import java.util.Collections

// Sorts the list in place and returns the same instance.
fun List<UIEventResource>.sortResources(): List<UIEventResource> {
    // Lists with zero or one element are returned without building a comparator.
    if (size > 1) {
        Collections.sort(this, ScheduleComparator())
    }
    return this
}
