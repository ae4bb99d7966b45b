/*
 * Base type for CalDAV errors, optionally carrying an HTTP status code that is also shown in the
 * message.
 */
package com.nhn.android.calendar.api.caldav.exception

import com.nhn.android.calendar.sync.error.SyncErrorStatus
import java.net.HttpURLConnection.HTTP_OK

open class CalDavException : Exception {
    /**
     * Stays HTTP_OK when a constructor without a status code is used.
     */
    var statusCode = HTTP_OK

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable?) : super(message, cause)

    /**
     * The message gets a bracketed prefix produced by SyncErrorStatus.fromStatusCode for the given
     * code.
     */
    constructor(statusCode: Int, message: String) : super("[${SyncErrorStatus.fromStatusCode(statusCode)}] : $message") {
        this.statusCode = statusCode
    }

    constructor(statusCode: Int, message: String, cause: Throwable) : super("[${SyncErrorStatus.fromStatusCode(statusCode)}] : $message", cause) {
        this.statusCode = statusCode
    }

}
