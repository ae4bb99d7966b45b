package com.nhn.android.calendar.core.common.support.extension

/**
 * @receiver [Boolean] Source Boolean
 *
 * @return [Int] true이면 1, false이면 0
 */
fun Boolean.toInt() = if (this) 1 else 0

/**
 * @receiver [Boolean]
 *
 * @return [Boolean]
 */
inline val Boolean?.isTrue get() = this == true

/**
 * @receiver [Boolean]
 *
 * @return [Boolean]
 */
inline val Boolean?.isFalse get() = this == false
