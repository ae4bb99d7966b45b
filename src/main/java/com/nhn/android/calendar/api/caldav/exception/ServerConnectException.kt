/*
 * Reports a connection failure; no status is passed, so statusCode stays HTTP_OK.
 */
package com.nhn.android.calendar.api.caldav.exception

class ServerConnectException : CalDavException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable?) : super(message, cause)
}
