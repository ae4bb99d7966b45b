/*
 * Captures the current call stack by creating an unthrown Exception, then formats each frame on
 * its own line under a header for logging.
 */
package com.nhn.android.calendar.core.common.support.util

import kotlin.jvm.JvmStatic

object ExceptionUtils {

    private fun getStackTraceString(): String {
        val sb = StringBuilder()
        val throwable = Exception()
        for (stackTrace in throwable.stackTrace) {
            sb.append(stackTrace.toString()).append("\n")
        }
        return sb.toString()
    }

    @JvmStatic
    fun getStackTraceLog(): String {
        return "\n" + "----------------- StackTrace -----------------" + "\n" + getStackTraceString()
    }
}
