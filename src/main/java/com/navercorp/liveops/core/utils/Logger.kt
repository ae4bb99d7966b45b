/*
 * Writes debug, error and info lines under one tag, only when isDevMode is set, and prefixes each
 * line with the simple class and method name of the caller.
 */
package com.navercorp.liveops.core.utils

import android.util.Log

object Logger {

    private const val TAG: String = "LiveOps"
    var isDevMode: Boolean = false

    private fun getPrefix(): String {
        val thread = Thread.currentThread()
        // The depth is fixed, so this names the right caller only when getPrefix is reached
        // directly from d, e or i; a wrapper or another call level shifts the frame.
        val trace = thread.stackTrace[4]
        var className = trace.className
        try {
            // With no dot, lastIndexOf gives -1 and the whole name is kept.
            className =
                className.substring(className.lastIndexOf('.') + 1) // simple className
        } catch (e: Throwable) {
            // do nothing.
        }
        return "${className}::${trace.methodName} "
    }

    fun d(message: String) {
        if(isDevMode) Log.d(TAG, getPrefix() + message)
    }

    fun e(message: String) {
        if(isDevMode) Log.e(TAG, getPrefix() + message)
    }

    fun i(message: String) {
        if(isDevMode) Log.i(TAG, getPrefix() + message)
    }

    fun throwable(e: Throwable) {
        if(isDevMode) {
            // A null message is logged as the text "null".
            Log.e(TAG, e.message.toString())
            e.printStackTrace()
        }
    }
}
