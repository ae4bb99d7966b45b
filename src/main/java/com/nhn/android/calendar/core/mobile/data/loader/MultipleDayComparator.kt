/*
 * Orders multi-day items before single-day ones, treating any two multi-day or two single-day
 * items as equal so later comparisons decide.
 */
package com.nhn.android.calendar.core.mobile.data.loader

import com.nhn.android.calendar.legacy.model.ui.UIEventResource

internal class MultipleDayComparator : Comparator<UIEventResource> {
    override fun compare(left: UIEventResource, right: UIEventResource): Int {
        return when {
            (left.isMultiDay && right.isMultiDay) -> 0
            (left.isMultiDay) -> -1
            (right.isMultiDay) -> 1
            else -> 0
        }
    }
}
