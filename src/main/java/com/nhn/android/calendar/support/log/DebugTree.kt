package com.nhn.android.calendar.support.log

import timber.log.Timber

internal class DebugTree : Timber.DebugTree() {
    // Appends the line number to the default tag
    override fun createStackElementTag(element: StackTraceElement): String {
        val tag = super.createStackElementTag(element)
        return "$tag(${element.lineNumber})"
    }
}
