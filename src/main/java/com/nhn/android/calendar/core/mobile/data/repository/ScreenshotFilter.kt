package com.nhn.android.calendar.core.mobile.data.repository

/**
 * Keeps a selection string together with its argument values.
 */
private class ScreenshotFilter(val selection: String, val args: List<String>)
