/*
 * Puts resources with isDays set before the others and treats two of the same kind as equal, so
 * later comparisons decide their order.
 */
package com.nhn.android.calendar.common.schedule

import com.nhn.android.calendar.ui.schedule.UIEventResource

internal class MultipleDayComparator : Comparator<UIEventResource> {
    override fun compare(left: UIEventResource, right: UIEventResource) = when {
        left.isDays && right.isDays -> 0
        left.isDays -> ZERO_LTE_THAN
        right.isDays -> ZERO_GTE_THAN
        else -> 0
    }
}
