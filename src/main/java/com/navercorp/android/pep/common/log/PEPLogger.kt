/*
 * Defines a logging sink and a debug implementation that writes to Android's Log, appends extras
 * and the throwable's stack trace, and splits text that reaches the length limit.
 */
package com.navercorp.android.pep.common.log

import android.util.Log

interface PEPLogger {
    fun log(
        priority: Int,
        tag: String?,
        message: String,
        throwable: Throwable?,
        extras: Map<String, Any>
    )

    open class DebugLogger : PEPLogger {
        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            throwable: Throwable?,
            extras: Map<String, Any>,
        ) {
            // Extras, when present, start on their own line.
            val extrasText = if (extras.isEmpty()) "" else "\n${extras.convertExtrasToString()}"
            val fullMessage = if (throwable != null) {
                "$message$extrasText${"\n"}${Log.getStackTraceString(throwable)}"
            } else {
                "$message$extrasText"
            }

            // Text under 4000 characters is printed whole; text of 4000 or more goes through the
            // splitting loop.
            if (fullMessage.length < MAX_LOG_LENGTH) {
                Log.println(priority, tag, fullMessage)
                return
            }

            // Split long messages at line breaks, and lines longer than the limit into chunks
            var i = 0
            val length = fullMessage.length
            // Each pass handles one line: a 9000-character line with no break prints 0–4000,
            // 4000–8000 and 8000–9000, then i++ steps past the line break.
            while (i < length) {
                var newline = fullMessage.indexOf('\n', i)
                newline = if (newline != -1) newline else length
                do {
                    val end = minOf(newline, i + MAX_LOG_LENGTH)
                    val part = fullMessage.substring(i, end)
                    Log.println(priority, tag, part)
                    i = end
                } while (i < newline)
                i++
            }
        }

        companion object {
            private const val MAX_LOG_LENGTH = 4000
        }
    }
}
