/*
 * Logs sync failures through Timber under a tag, prefixing CalDAV errors with a skip or stop label
 * chosen by SyncErrorChecker. logException uses the change-log classification and logSyncFailure
 * uses the event classification. Other exceptions log their message, or an empty string when it is
 * null.
 */
package com.nhn.android.calendar.sync.error

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.api.caldav.exception.CalDavException
import timber.log.Timber

object SyncErrorLogger {

    @JvmStatic
    fun logException(tag: String, exception: Exception) {
        if (exception is CalDavException) {
            logWithThrowable(tag, describeSyncError(exception), exception)
        } else {
            logWithThrowable(tag, exception.message ?: "", exception)
        }
    }

    @JvmStatic
    fun logMessage(tag: String, message: String) {
        logWithThrowable(tag, message, null)
    }

    @JvmStatic
    fun logWithThrowable(tag: String, message: String, throwable: Throwable?) {
        // Every logging path ends here, and throwable may be null, as logMessage passes.
        Timber.tag(tag).f(throwable, message)
    }

    @JvmStatic
    fun logEventDetailFailure(tag: String, exception: Exception, icsList: List<String>) {
        // The icsList is formatted into the %s placeholder rather than concatenated.
        Timber.tag(tag).f(exception, "request event detail failed %s", icsList)
    }

    @JvmStatic
    fun logSyncFailure(tag: String, exception: Exception) {
        if (exception is CalDavException) {
            logWithThrowable(tag, describeEventSyncError(exception), exception)
        } else {
            logWithThrowable(tag, exception.message ?: "", exception)
        }
    }

    @VisibleForTesting
    fun describeSyncError(exception: Exception): String {
        return when {
            // No type belongs to both of these sets, so the order of the checks does not change
            // the label.
            SyncErrorChecker.isSkippableClientError(exception) -> {
                "sync skip ${exception.message}"
            }
            SyncErrorChecker.isStopError(exception) -> {
                "sync stop ${exception.message}"
            }
            else -> {
                exception.message ?: ""
            }
        }
    }

    @VisibleForTesting
    fun describeEventSyncError(exception: Exception): String {
        return when {
            // Order matters here: ServerException is skippable and not fatal, so it gets sync
            // skip, while ServerTimeoutException gets sync stop.
            SyncErrorChecker.isSkippableError(exception) -> {
                "sync skip ${exception.message}"
            }
            SyncErrorChecker.isFatalError(exception) -> {
                "sync stop ${exception.message}"
            }
            else -> {
                exception.message ?: ""
            }
        }
    }
}
