package com.nhn.android.calendar.core.mobile.common

/**
 * Names the app module that a log entry comes from, from the calling stack.
 */
interface MobileModuleFinder {
    fun getModuleName(limit: Int, stackTrace: Array<StackTraceElement>? = null): String?
}
