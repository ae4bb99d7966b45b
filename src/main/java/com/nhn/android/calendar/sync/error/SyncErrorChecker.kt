/*
 * Classifies sync exceptions by type into overlapping groups that callers use to skip an item,
 * stop a run or treat a failure as fatal. isSkippableError is isSkippableClientError plus
 * ServerException, and isStopError is isFatalError plus ServerException. So a ServerException is
 * both skippable and a stop error, and the outcome depends on which predicate a caller checks
 * first.
 */
package com.nhn.android.calendar.sync.error

import com.nhn.android.calendar.api.caldav.exception.BadRequestException
import com.nhn.android.calendar.api.caldav.exception.BadStatusException
import com.nhn.android.calendar.api.caldav.exception.ConflictException
import com.nhn.android.calendar.api.caldav.exception.ForbiddenException
import com.nhn.android.calendar.api.caldav.exception.NotFoundException
import com.nhn.android.calendar.api.caldav.exception.PreconditionFailedException
import com.nhn.android.calendar.api.caldav.exception.ServerConnectException
import com.nhn.android.calendar.api.caldav.exception.ServerException
import com.nhn.android.calendar.api.caldav.exception.ServerTimeoutException
import com.nhn.android.calendar.api.caldav.exception.UnAuthorizationException
import com.nhn.android.calendar.sync.flow.schedule.ExpiredSyncTokenException

object SyncErrorChecker {

    @JvmStatic
    fun isExpiredSyncToken(exception: Exception): Boolean {
        return exception is ExpiredSyncTokenException
    }

    @JvmStatic
    fun isServerException(exception: Exception): Boolean {
        return exception is ServerException
    }

    @JvmStatic
    fun isServerUnreachable(exception: Exception): Boolean {
        return exception is ServerTimeoutException ||
                exception is ServerConnectException
    }

    /**
     * These are six client-side types with no ServerException among them. A caller that checks
     * this before isStopError therefore sends server failures to its stop branch.
     */
    @JvmStatic
    fun isSkippableClientError(exception: Exception): Boolean {
        return exception is ConflictException ||
                exception is NotFoundException ||
                exception is BadStatusException ||
                exception is PreconditionFailedException ||
                exception is BadRequestException ||
                exception is ForbiddenException
    }

    @JvmStatic
    fun isSkippableError(exception: Exception): Boolean {
        return exception is ConflictException ||
                exception is NotFoundException ||
                exception is BadStatusException ||
                exception is PreconditionFailedException ||
                exception is BadRequestException ||
                exception is ForbiddenException ||
                exception is ServerException
    }

    @JvmStatic
    fun isStopError(exception: Exception): Boolean {
        return exception is UnAuthorizationException ||
                exception is ServerException ||
                exception is ServerTimeoutException ||
                exception is ServerConnectException
    }

    /**
     * Differs from isStopError only by leaving out ServerException. ServerTimeoutException is true
     * in both, while ServerException is true only in isStopError.
     */
    @JvmStatic
    fun isFatalError(exception: Exception): Boolean {
        return exception is UnAuthorizationException ||
                exception is ServerTimeoutException ||
                exception is ServerConnectException
    }
}
