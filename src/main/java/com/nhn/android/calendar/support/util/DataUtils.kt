/*
 * Maps integer flags to booleans and back, where only 1 counts as true, so 2 or -1 read as false.
 */
package com.nhn.android.calendar.support.util

object DataUtils {

    @JvmStatic
    fun intToBoolean(value: Int): Boolean {
        return value == 1
    }

    @JvmStatic
    fun booleanToInt(value: Boolean): Int {
        return if (value) 1 else 0
    }
}
