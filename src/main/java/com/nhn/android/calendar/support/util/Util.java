/*
 * Tests whether value has every bit of flag set; a zero flag always passes.
 */
package com.nhn.android.calendar.support.util;

public class Util {
    public static boolean hasFlags(final int value, final int flag) {
        return (value & flag) == flag;
    }
}
