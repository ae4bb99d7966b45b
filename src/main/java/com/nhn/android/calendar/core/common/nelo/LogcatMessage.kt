/*
 * Holds the text read from each of the three logcat buffers.
 */
package com.nhn.android.calendar.core.common.nelo

data class LogcatMessage(
    val events: String,
    val main: String,
    val radio: String,
)
