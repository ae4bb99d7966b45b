/*
 * String shortcuts that delegate URL encoding and decoding to Urls.
 */
package com.nhn.android.calendar.support.extensions

import com.nhn.android.calendar.support.Urls

fun String.toUrlDecode(): String = Urls.decode(this)

fun String.toUrlEncode(): String = Urls.encode(this)
