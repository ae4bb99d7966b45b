/*
 * Wraps a LongSparseArray of DiaryMonthMap values so callers can iterate it by position and check
 * whether it is empty.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.model

import android.util.LongSparseArray

class DiaryLoadedMap(private val map: LongSparseArray<DiaryMonthMap>) {

    fun forEachEntry(action: (key: Long, value: DiaryMonthMap) -> Unit) {
        // Visits entries in index order, which for LongSparseArray is ascending key order.
        repeat(map.size()) {
            action(map.keyAt(it), map.valueAt(it))
        }
    }

    fun isNotEmpty(): Boolean = map.size() != 0
}
