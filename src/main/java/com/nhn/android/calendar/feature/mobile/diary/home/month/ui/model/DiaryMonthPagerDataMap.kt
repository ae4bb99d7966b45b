/*
 * Caches diary month data per pager key in a LongSparseArray, where each entry is not loaded,
 * loading, or loaded with a stale flag. needsLoad decides whether a fetch should start.
 * markLoading records a fetch in flight, and putMonthMap stores its result. Invalidation turns
 * Loading back into NotLoaded and marks loaded data as stale while keeping it readable.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model

import android.util.LongSparseArray
import com.nhn.android.calendar.core.mobile.domain.diary.model.DiaryMonthMap

internal class DiaryMonthPagerDataMap(
    private val map: LongSparseArray<Value>,
) {
    companion object {
        fun create(): DiaryMonthPagerDataMap {
            return DiaryMonthPagerDataMap(LongSparseArray())
        }

        /**
         * A missing key needs loading. Loading returns false, so a fetch already in flight is not
         * started a second time.
         */
        fun needsLoad(value: Value?): Boolean {
            return value == null || value is Value.NotLoaded ||
                (value is Value.PagerData && value.isInvalidated)
        }
    }

    /**
     * A missing key or NotLoaded is left as it is, so invalidating never adds entries.
     */
    private fun invalidateEntry(
        key: Long,
        value: Value?,
    ) {
        when (value) {
            is Value.Loading -> map.put(key, Value.NotLoaded)
            is Value.PagerData -> map.put(key, value.copy(isInvalidated = true))
            else -> {}
        }
    }

    fun invalidateAll() {
        // put only overwrites keys that are already present, so the size and the indices stay
        // fixed during the loop.
        for (index in 0 until map.size()) {
            val key = map.keyAt(index)
            val value = map.valueAt(index)
            invalidateEntry(key, value)
        }
    }

    fun invalidate(key: Long) {
        val value = map[key]
        invalidateEntry(key, value)
    }

    /**
     * Stale data is still returned; this is null only for a missing, NotLoaded or Loading entry.
     */
    fun getDiaryMonthMap(key: Long): DiaryMonthMap? {
        return (map[key] as? Value.PagerData)?.diaryMonthMap
    }

    fun getValue(key: Long): Value? {
        return map[key]
    }

    fun putMonthMap(
        key: Long,
        diaryMonthMap: DiaryMonthMap,
    ) {
        // A fresh PagerData has isInvalidated false, which clears any earlier stale flag.
        map.put(key, Value.PagerData(diaryMonthMap))
    }

    fun markLoading(key: Long) {
        map.put(key, Value.Loading)
    }

    sealed interface Value {
        data class PagerData(
            val diaryMonthMap: DiaryMonthMap,
            val isInvalidated: Boolean = false,
        ) : Value

        object NotLoaded : Value

        object Loading : Value
    }
}
