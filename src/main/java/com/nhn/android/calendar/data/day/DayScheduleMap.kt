/*
 * Holds schedule lists keyed by a millisecond timestamp in a LongSparseArray and exposes only
 * iteration over them.
 */
package com.nhn.android.calendar.data.day

import android.util.LongSparseArray

data class DayScheduleMap(
    private val map: LongSparseArray<DayScheduleModelList>,
) {
    fun forEach(action: (timestampMillis: Long, scheduleList: DayScheduleModelList) -> Unit) = with(map) {
        // LongSparseArray keeps its keys sorted, so days arrive in ascending timestamp order.
        for (i in 0 until size()) {
            action(keyAt(i), valueAt(i))
        }
    }
}
