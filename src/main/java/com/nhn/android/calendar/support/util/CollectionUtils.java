/*
 * Null-tolerant helpers for collections: the emptiness and index checks all build on one
 * null-or-empty test, a binary search runs over the keys of a LongSparseArray, and list
 * partitioning short-circuits null or empty input before calling Guava.
 */
package com.nhn.android.calendar.support.util;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CollectionUtils {

    /**
     * LongSparseArray keeps its keys ascending, so this searches them directly. On a hit it
     * returns that index; on a miss it returns high, the index of the largest key below findKey,
     * or -1 when every key is larger or the array is empty. Keys [10, 20, 30] with findKey 25: mid
     * 1 (20) sends low to 2, mid 2 (30) sends high to 1, and the loop ends returning 1.
     */
    public static int binarySearchKey(LongSparseArray<?> solSparseArray, long findKey) {
        int low = 0;
        int high = solSparseArray.size() - 1;

        while (low <= high) {
            // Adding half the span to low keeps the midpoint from overflowing int, which low +
            // high could do.
            final int mid = ((high - low) / 2) + low;
            long midVal = solSparseArray.keyAt(mid);

            if (findKey < midVal) {
                high = mid - 1;
            } else if (findKey > midVal) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        return high;
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isIndexInvalid(Collection<?> collection, int index) {
        // True for a null or empty collection, or for any index outside 0 to size - 1.
        return isNullOrEmpty(collection) || index < 0 || collection.size() <= index;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isNullOrEmpty(collection);
    }

    @NonNull
    public static <T> List<List<T>> partition(List<T> list, int size) {
        // Null or empty input gets an immutable empty list. Lists.partition still throws
        // IllegalArgumentException when size is not positive.
        if (isNullOrEmpty(list)) {
            return Collections.emptyList();
        }
        return Lists.partition(list, size);
    }
}
