/*
 * Pairs a query selection clause with its argument values as read-only properties.
 */
package com.nhn.android.calendar.core.mobile.data.repository

internal class ScreenshotFilter(val selection: String, val selectionArgs: List<String>)
