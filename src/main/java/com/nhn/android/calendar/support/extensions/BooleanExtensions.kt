/*
 * Converts true to 1 and false to 0.
 */
package com.nhn.android.calendar.support.extensions

fun Boolean.toInt() = if (this) 1 else 0
