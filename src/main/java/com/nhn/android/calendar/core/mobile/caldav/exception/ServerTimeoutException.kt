/*
 * Timeout failure built from a message and optional cause; statusCode keeps the default of 200.
 */
package com.nhn.android.calendar.core.mobile.caldav.exception

/**
 * Server Connect Timeout Exception.
 */
class ServerTimeoutException : CalDavException {
    constructor(message: String) : super(message)
    constructor(
        message: String,
        t: Throwable?
    ) : super(message, t)
}
