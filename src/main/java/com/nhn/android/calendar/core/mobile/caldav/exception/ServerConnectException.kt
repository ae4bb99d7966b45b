/*
 * Connection failure with no status code, so statusCode keeps its default of 200.
 */
package com.nhn.android.calendar.core.mobile.caldav.exception

/**
 * Server Connect Fail Exception
 */
class ServerConnectException : CalDavException {
    constructor(message: String) : super(message)
    constructor(message: String, t: Throwable?) : super(message, t)
}
