/*
 * Formats epoch milliseconds as a timestamp string in the default time zone, down to the
 * millisecond.
 */
package com.navercorp.performance.monitor.util

import java.text.SimpleDateFormat
import java.util.Date

internal fun Long.parse(): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Date(this))
}
