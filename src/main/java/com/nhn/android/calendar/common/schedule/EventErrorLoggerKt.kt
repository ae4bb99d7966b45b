/*
 * Holds the log tag shared internally within the schedule package and used by EventErrorLogger.
 */
package com.nhn.android.calendar.common.schedule

internal const val TAG = "EventErrorLogger"
