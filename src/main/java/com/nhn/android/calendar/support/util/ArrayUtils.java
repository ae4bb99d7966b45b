package com.nhn.android.calendar.support.util;

public class ArrayUtils {

    /**
     * Copy the given range from the source array to the destination array.
     *
     * @param src The source array, from which to copy elements.
     * @param srcPos The position of the first element in the source array to be copied.
     * @param dest The destination array, into which to copy elements.
     * @param destPos The starting position in the destination array.
     * @param numElements The number of array elements to be copied.
     */
    public static void copyRange(Object src, int srcPos, Object dest, int destPos, int numElements) {
        // Arguments pass straight to System.arraycopy, so mismatched array types or out-of-range
        // positions throw its exceptions.
        System.arraycopy(src, srcPos, dest, destPos, numElements);
    }

    /**
     * Copy the first numElements elements from the source array to the destination array.
     */
    public static void copyPrefix(Object src, Object dest, int numElements) {
        ArrayUtils.copyRange(src, 0, dest, 0, numElements);
    }

    public static int maxValue(final int[] values) {
        // Starting at 0 makes an empty array return 0 and keeps the result from going below 0.
        int max = 0;

        for (final int value : values) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

}
