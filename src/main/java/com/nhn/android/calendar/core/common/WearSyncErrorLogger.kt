/*
 * Logs WearSyncException values through Timber under a fixed tag. The extension functions wrap a
 * throwable into the matching WearSyncException subtype, passing the receiver along with any path
 * or sync time.
 */
package com.nhn.android.calendar.core.common

import timber.log.Timber

object WearSyncErrorLogger {
    private const val TAG = "WearSyncError"

    fun logError(wearSyncException: WearSyncException) {
        Timber.tag(TAG).e(wearSyncException)
    }
}

/**
 * This one extends Exception, while the others accept any Throwable.
 */
fun Exception.toMobileDataLoadFail() = WearSyncException.MobileDataLoadFail(this)

fun Throwable.toMobileDataResponseFail() = WearSyncException.MobileDataResponseFail(this)

fun Throwable.mapToSyncFailException(
    latestSyncTime: String,
) = WearSyncException.SyncFail(latestSyncTime, this)

fun Throwable.toWearRequestParsingError(
    path: String,
) = WearSyncException.WearRequestParsingError(path, this)

fun Throwable.mapToWearResponseParsingErrorException(
    path: String,
) = WearSyncException.WearResponseParsingError(path, this)
