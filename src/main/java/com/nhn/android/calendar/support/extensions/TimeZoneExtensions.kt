/*
 * Compares the receiver with the Asia/Seoul zone using equals.
 */
package com.nhn.android.calendar.support.extensions

import java.util.TimeZone

fun TimeZone.isAsiaSeoul() = this == TimeZone.getTimeZone("Asia/Seoul")
