/*
 * Strings longer than maxLength are cut to that length; others return unchanged.
 */
package com.nhn.android.calendar.support.extensions

fun String.maxLength(maxLength: Int): String = if (length > maxLength) {
    substring(0, maxLength)
} else {
    this
}
