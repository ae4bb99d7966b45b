/*
 * Signals an HTTP 400 response; the message gets the status prefix.
 */
package com.nhn.android.calendar.core.mobile.caldav.exception

class BadRequestException(message: String) : CalDavException(400, message)
