package com.navercorp.nid.nelo

import androidx.annotation.Keep

/**
 * Captures the stack trace and message of an exception for Nelo logs.
 */
@Keep
class NeloException(
    val exception: Exception?
) {
    /**
     * Stack trace of the exception, or of the current thread when there is no exception.
     */
    val stackTrace: String = buildString {
        // Without an exception this records the frames at the point where the NeloException is
        // constructed, not where a failure occurred.
        val elements = exception?.stackTrace ?: Thread.currentThread().stackTrace
        for (element in elements) {
            appendLine(element.toString())
        }
    }

    /**
     * The exception's string form, or null when there is no exception.
     */
    val exceptionMessage: String? = exception?.toString()
}
