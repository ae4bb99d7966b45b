/*
 * Signals an HTTP 403 response by fixing the status code.
 */
package com.nhn.android.calendar.core.mobile.caldav.exception

class ForbiddenException(message: String) : CalDavException(403, message)
