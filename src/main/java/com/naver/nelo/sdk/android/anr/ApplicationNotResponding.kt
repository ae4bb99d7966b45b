package com.naver.nelo.sdk.android.anr

/**
 * An exception representing an Application Not Responding condition.
 */
class ApplicationNotResponding(message: String?, /**
                                                             * Gets the [Thread] of the UI thread being not
                                                             * responding.
                                                             */
                               val thread: Thread) : RuntimeException(message) {
    companion object {
        private const val serialVersionUID = 1L
    }

    init {
        // Replaces this exception's own trace with the stuck thread's trace, so a report shows
        // where that thread is blocked rather than where the exception was built.
        stackTrace = thread.stackTrace
    }
}
