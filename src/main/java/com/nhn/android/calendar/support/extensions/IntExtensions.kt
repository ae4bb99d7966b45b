/*
 * Checks whether an Int equals exactly one.
 */
package com.nhn.android.calendar.support.extensions

fun Int.isOne() = this == 1
