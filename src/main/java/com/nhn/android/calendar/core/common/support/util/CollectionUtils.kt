/*
 * Provides null-tolerant emptiness checks, bounds checks for arrays and collections, list chunking
 * through Guava, and a floor-style key lookup in a LongSparseArray; each method stands alone with
 * no shared state.
 */
package com.nhn.android.calendar.core.common.support.util

import androidx.collection.LongSparseArray
import com.google.common.collect.Lists
import kotlin.jvm.JvmStatic

object CollectionUtils {

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean {
        return collection == null || collection.isEmpty()
    }

    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean {
        return !isEmpty(collection)
    }

    @JvmStatic
    fun <T> partition(source: List<T>?, size: Int): List<List<T>> {
        return if (source.isNullOrEmpty()) {
            emptyList()
        } else {
            // Guava returns consecutive sublists, and the last one may be shorter: 5 items with
            // size 2 give [2, 2, 1]; size must be positive.
            Lists.partition(source, size)
        }
    }

    @JvmStatic
    fun <T> isInvalidPosition(datas: Array<T>?, position: Int): Boolean {
        return datas == null || datas.isEmpty() || position < 0 || datas.size <= position
    }

    fun isInvalidCollectionPosition(collection: Collection<*>, position: Int): Boolean {
        return isEmpty(collection) || position < 0 || collection.size <= position
    }

    // Binary search over the keys; if the key is absent, returns the index of the greatest smaller key (-1 if none).
    fun findIndexOfKey(array: LongSparseArray<*>, key: Long): Int {
        var lo = 0
        var hi = array.size() - 1
        while (lo <= hi) {
            // Keys of a LongSparseArray are ascending, and this midpoint form stays within Int
            // range. With keys [10, 20, 30], key 25 ends with hi at 1, and key 5 gives -1.
            val mid = (hi - lo) / 2 + lo
            val midVal = array.keyAt(mid)
            when {
                key < midVal -> hi = mid - 1
                midVal < key -> lo = mid + 1
                else -> return mid // value found
            }
        }
        return hi
    }
}
