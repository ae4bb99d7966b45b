package com.nhn.android.calendar.core.mobile.data.loader

import com.nhn.android.calendar.legacy.model.ui.UIEventResource

internal class AllDayTypeComparator : Comparator<UIEventResource> {
    private fun isAllDayPair(left: UIEventResource, right: UIEventResource): Boolean {
        return left.type?.isAllDaySchedule() == true &&
            right.type?.isAllDaySchedule() == true &&
            left.displayEnd != null &&
            right.displayEnd != null
    }

    override fun compare(left: UIEventResource, right: UIEventResource): Int {
        // Copied to locals so the null checks below smart-cast them for compareTo.
        val leftDisplayEndDatetime = left.displayEnd
        val rightDisplayEndDatetime = right.displayEnd

        // Two all-day items with end dates sort by display end, earliest first. Otherwise any
        // all-day item sorts before one that is not, and two all-day or two non-all-day items tie.
        return if (isAllDayPair(left, right) && leftDisplayEndDatetime != null && rightDisplayEndDatetime != null) {
            leftDisplayEndDatetime.compareTo(rightDisplayEndDatetime)
        } else {
            when {
                (left.type?.isAllDaySchedule() == true && right.type?.isAllDaySchedule() == true) -> 0
                (left.type?.isAllDaySchedule() == true) -> -1
                (right.type?.isAllDaySchedule() == true) -> 1
                else -> 0
            }
        }
    }
}
