package com.nhn.android.calendar.core.common

import timber.log.Timber

object WearSyncErrorLogger {
    private const val TAG = "WearSyncError"

    /**
     * Logged at error level under tag WearSyncError, including the exception's stack trace.
     */
    fun logError(wearSyncException: WearSyncException) {
        Timber.tag(TAG).e(wearSyncException)
    }
}
