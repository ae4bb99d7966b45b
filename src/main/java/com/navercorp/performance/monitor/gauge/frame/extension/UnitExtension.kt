/*
 * Converts nanoseconds to milliseconds; simplify formats 1.5f as "1.50ms".
 */
package com.navercorp.performance.monitor.gauge.frame.extension

internal fun Long.nanoToMilli(): Float = this.toFloat() * 0.000001f

internal fun Float.simplify(): String = "%.2fms".format(this)
