/*
 * Writes sync failures to Timber at error level under a caller-given tag, with an optional
 * sync-type header in front. CalDAV failures are labelled skip or stop through SyncErrorChecker,
 * using the general rules in log and the PUT rules in logPut. On PUT, a same-day diary conflict is
 * logged only as a warning whose message is the header alone. Failed detail requests for ICS
 * entries get their own message, built from the list of failures.
 */
package com.nhn.android.calendar.work.mobile.sync.error

import androidx.annotation.VisibleForTesting

import com.nhn.android.calendar.core.mobile.caldav.exception.CalDavException
import com.nhn.android.calendar.core.mobile.caldav.exception.SameDayDiaryConflictException
import com.nhn.android.calendar.core.model.sync.SyncType

import java.net.UnknownHostException

import timber.log.Timber

object SyncErrorLogger {
    @JvmStatic
    fun log(
        tag: String,
        exception: Exception,
        type: SyncType? = null,
    ) {
        // A null type gives an empty header, so the message starts with the description; a type X
        // gives "syncType : X" plus a newline first.
        val headerMessage = type?.let { "syncType : $it\n" }.orEmpty()
        // For non-CalDAV exceptions the raw message is appended, and string concatenation renders
        // a null message as the text null.
        when (exception) {
            is CalDavException -> log(tag, headerMessage + describe(exception), exception)
            else -> log(tag, headerMessage + exception.message, exception)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun logIcsDetail(
        tag: String,
        exception: Exception,
        icsList: List<String>,
        type: SyncType? = null,
    ) {
        Timber.tag(tag).e(exception, buildIcsDetailMessage(type, exception, icsList))
    }

    @JvmStatic
    fun log(
        tag: String,
        message: String) {
        log(tag, message, null)
    }

    @JvmStatic
    fun log(
        tag: String,
        message: String,
        throwable: Throwable?) {
        Timber.tag(tag).e(throwable, message)
    }

    @JvmStatic
    fun logPut(
        tag: String,
        exception: Exception,
        type: SyncType? = null,
    ) {
        val headerMessage = type?.let { "syncType : $it\n" }.orEmpty()
        // when takes the first matching branch, so the diary conflict case is tested ahead of the
        // general CalDAV case.
        when (exception) {
            is SameDayDiaryConflictException -> Timber.tag(tag).w(exception, headerMessage)
            is CalDavException -> log(tag, headerMessage + describePutException(exception), exception)
            else -> log(tag, headerMessage + exception.message, exception)
        }
    }

    @VisibleForTesting
    fun describe(exception: Exception): String {
        // Skip is tested before stop, so an exception in both groups reads as skip; an exception
        // in neither falls back to its message, or an empty string when that is null.
        return when {
            SyncErrorChecker.isSyncSkip(exception) -> "sync skip ${exception.message}"
            SyncErrorChecker.isSyncStop(exception) -> "sync stop ${exception.message}"
            else -> exception.message ?: ""
        }
    }

    @VisibleForTesting
    fun describePutException(exception: Exception): String {
        return when {
            SyncErrorChecker.isSyncSkipForPutMethod(exception) -> "sync skip ${exception.message}"
            SyncErrorChecker.isSyncStopForPutMethod(exception) -> "sync stop ${exception.message}"
            else -> exception.message ?: ""
        }
    }

    fun buildIcsDetailMessage(
        type: SyncType?,
        exception: Exception,
        icsList: List<String>,
    ): String {
        // Unlike the other headers this one has no trailing newline, because the template below
        // adds its own line breaks.
        val headerMessage = type?.let { "syncType : $it" }.orEmpty()
        val exceptionDns =
            if (exception is UnknownHostException) "(DNS 오류)" else ""
        // The DNS marker appears only for UnknownHostException, and the failure list prints
        // through List.toString, for example [a.ics, b.ics].
        return "일정 상세 요청 실패 ${exceptionDns}\n$headerMessage\n실패 목록:${icsList}"
    }
}
