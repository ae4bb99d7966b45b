/*
 * Classifies sync exceptions only by their runtime type into groups that decide whether a failed
 * step is skipped or stops the sync, with a separate pair of rules for PUT requests. Each check is
 * a stateless is-test, so subclasses of a listed exception match too. The PUT rules differ in one
 * place: ServerException counts as skip for PUT but as stop in the general rules.
 */
package com.nhn.android.calendar.work.mobile.sync.error

import com.nhn.android.calendar.core.mobile.caldav.exception.BadRequestException
import com.nhn.android.calendar.core.mobile.caldav.exception.BadStatusException
import com.nhn.android.calendar.core.mobile.caldav.exception.ConflictException
import com.nhn.android.calendar.core.mobile.caldav.exception.ForbiddenException
import com.nhn.android.calendar.core.mobile.caldav.exception.NotFoundException
import com.nhn.android.calendar.core.mobile.caldav.exception.PreconditionFailedException
import com.nhn.android.calendar.core.mobile.caldav.exception.ServerConnectException
import com.nhn.android.calendar.core.mobile.caldav.exception.ServerException
import com.nhn.android.calendar.core.mobile.caldav.exception.ServerTimeoutException
import com.nhn.android.calendar.core.mobile.caldav.exception.UnAuthorizationException

object SyncErrorChecker {
    @JvmStatic
    fun isExpiredSyncToken(exception: Exception): Boolean {
        return exception is ExpiredSyncTokenException
    }

    @JvmStatic
    fun isServerError(exception: Exception): Boolean {
        return exception is ServerException
    }

    @JvmStatic
    fun isServerTimeoutOrConnect(exception: Exception): Boolean {
        return exception is ServerTimeoutException || exception is ServerConnectException
    }

    @JvmStatic
    fun isSyncSkip(exception: Exception): Boolean {
        // SyncErrorLogger.describe tests this group before isSyncStop, so an exception matching
        // both groups is labelled skip.
        return (
            exception is ConflictException ||
                exception is NotFoundException ||
                exception is BadStatusException ||
                exception is PreconditionFailedException ||
                exception is BadRequestException ||
                exception is ForbiddenException
            )
    }

    @JvmStatic
    fun isSyncSkipForPutMethod(exception: Exception): Boolean {
        // Adding ServerException here moves server errors on PUT into the skip group, whereas
        // isSyncStop puts them in the stop group.
        return (
            isSyncSkip(exception) ||
                exception is ServerException
            )
    }

    @JvmStatic
    fun isSyncStop(exception: Exception): Boolean {
        return (
            exception is UnAuthorizationException ||
                exception is ServerException ||
                exception is ServerTimeoutException ||
                exception is ServerConnectException
            )
    }

    @JvmStatic
    fun isSyncStopForPutMethod(exception: Exception): Boolean {
        // Matches isSyncStop without ServerException, which isSyncSkipForPutMethod already claims
        // for PUT.
        return (
            exception is UnAuthorizationException ||
                exception is ServerTimeoutException ||
                exception is ServerConnectException
            )
    }
}
