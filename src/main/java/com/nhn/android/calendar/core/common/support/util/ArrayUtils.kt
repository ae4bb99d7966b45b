package com.nhn.android.calendar.core.common.support.util

import kotlin.jvm.JvmStatic

object ArrayUtils {

    // Caution: check unwanted values outside the array being copied in the destination array.
    // Elements of dest beyond arrayLen are left unchanged.
    @JvmStatic
    fun copy(src: Any, dest: Any, arrayLen: Int) {
        copy(src, 0, dest, 0, arrayLen)
    }

    // Caution: check unwanted values outside the array being copied in the destination array.
    // Copies an array from the specified source array,
    // beginning at the specified "srcPosition" to the destination array beginning at the specified position "destPosition".
    // A subsequence of array components are copied from the source array referenced by src to the destination array referenced by dest.
    // The number of components copied is equal to the length argument.
    @JvmStatic
    fun copy(src: Any, srcPosition: Int, dest: Any, destPosition: Int, arrayLen: Int) {
        // System.arraycopy throws if either range runs past its array or if src and dest are not
        // compatible array types.
        System.arraycopy(src, srcPosition, dest, destPosition, arrayLen)
    }

    @JvmStatic
    fun getMaxValue(array: IntArray): Int {
        // Starts at 0, so an empty array or one holding only negative values yields 0; for
        // example, [-3, -1] gives 0.
        var maxValue = 0
        for (number in array) {
            if (number > maxValue) {
                maxValue = number
            }
        }
        return maxValue
    }

}
