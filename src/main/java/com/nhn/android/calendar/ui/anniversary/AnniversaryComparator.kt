/*
 * Orders anniversaries by descending dday, then by ascending last-update time. A null anniversary
 * or a missing update time on either side counts as equal.
 */
package com.nhn.android.calendar.ui.anniversary

import java.util.Comparator

internal class AnniversaryComparator : Comparator<Anniversary?> {
    override fun compare(lhs: Anniversary?, rhs: Anniversary?): Int {
        return when {
            lhs == null || rhs == null -> 0
            // Larger dday sorts first, so passed dates come before upcoming ones.
            lhs.dday > rhs.dday -> -1
            lhs.dday < rhs.dday -> 1
            lhs.event.lastUpdateDatetime == null || rhs.event.lastUpdateDatetime == null -> 0
            else -> lhs.event.getLastUpdateDatetime().compareTo(rhs.event.getLastUpdateDatetime())
        }
    }
}
