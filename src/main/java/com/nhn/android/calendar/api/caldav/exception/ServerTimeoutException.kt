/*
 * Reports a timeout; no status is passed, so statusCode stays HTTP_OK.
 */
package com.nhn.android.calendar.api.caldav.exception

class ServerTimeoutException : CalDavException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable?) : super(message, cause)
}
