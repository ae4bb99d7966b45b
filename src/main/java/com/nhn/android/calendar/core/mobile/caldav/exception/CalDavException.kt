/*
 * Base exception for CalDAV failures. The status-code constructors record the code and prefix the
 * message with SyncErrorStatus's text for it, so CalDavException(404, "x") reads "[text for 404] :
 * x".
 */
package com.nhn.android.calendar.core.mobile.caldav.exception

import com.nhn.android.calendar.core.mobile.caldav.model.SyncErrorStatus

/**
 * CalDavClient Exception
 */
open class CalDavException : Exception {
    /**
     * Stays 200 when a message-only constructor is used.
     */
    var statusCode = 200

    constructor(message: String) : super(message)
    constructor(message: String, t: Throwable?) : super(message, t)
    constructor(statusCode: Int, message: String) : super("[${SyncErrorStatus.statusCodeToMessage(statusCode)}] : $message") {
        this.statusCode = statusCode
    }

    constructor(statusCode: Int, message: String, cause: Throwable) : super("[${
        SyncErrorStatus.statusCodeToMessage(statusCode)
    }] : $message", cause) {
        this.statusCode = statusCode
    }
}
